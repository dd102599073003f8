/*
 * Holds one SCGetPoiRsp in a public, reassignable field.
 */
package GardaNix;

public final class SCGetPoiRspHolder
{
    public SCGetPoiRsp value;

    public SCGetPoiRspHolder()
    {
    }

    public SCGetPoiRspHolder(SCGetPoiRsp value)
    {
        this.value = value;
    }
}
