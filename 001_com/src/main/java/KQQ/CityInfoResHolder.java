/*
 * Wraps one CityInfoRes in a public field that callers can replace.
 */
package KQQ;

public final class CityInfoResHolder
{
    public CityInfoRes value;

    public CityInfoResHolder()
    {
    }

    public CityInfoResHolder(CityInfoRes value)
    {
        this.value = value;
    }
}
