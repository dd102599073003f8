/*
 * Wraps one CityInfoWithCellidReq in a public field, letting a callee hand back a new request
 * object.
 */
package KQQ;

public final class CityInfoWithCellidReqHolder
{
    public CityInfoWithCellidReq value;

    public CityInfoWithCellidReqHolder()
    {
    }

    public CityInfoWithCellidReqHolder(CityInfoWithCellidReq value)
    {
        this.value = value;
    }
}
