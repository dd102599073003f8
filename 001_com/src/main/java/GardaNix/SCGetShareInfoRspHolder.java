/*
 * Wraps one mutable SCGetShareInfoRsp reference in value so a callee can hand a result back.
 */
package GardaNix;

public final class SCGetShareInfoRspHolder
{
    public SCGetShareInfoRsp value;

    public SCGetShareInfoRspHolder()
    {
    }

    public SCGetShareInfoRspHolder(SCGetShareInfoRsp scgetshareinforsp)
    {
        value = scgetshareinforsp;
    }
}
