/*
 * Holds one SCGetPoiFromSosoRsp in a public field that callers can reassign.
 */
package GardaNix;

public final class SCGetPoiFromSosoRspHolder
{
    public SCGetPoiFromSosoRsp value;

    public SCGetPoiFromSosoRspHolder()
    {
    }

    public SCGetPoiFromSosoRspHolder(SCGetPoiFromSosoRsp value)
    {
        this.value = value;
    }
}
