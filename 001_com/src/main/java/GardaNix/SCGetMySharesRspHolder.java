/*
 * Holds one SCGetMySharesRsp in a public field that callers can reassign.
 */
package GardaNix;

public final class SCGetMySharesRspHolder
{
    public SCGetMySharesRsp value;

    public SCGetMySharesRspHolder()
    {
    }

    public SCGetMySharesRspHolder(SCGetMySharesRsp value)
    {
        this.value = value;
    }
}
