/*
 * Wraps one mutable SCGetUserFromQQRsp reference in value so a callee can hand it back.
 */
package GardaNix;

public final class SCGetUserFromQQRspHolder
{
    public SCGetUserFromQQRsp value;

    public SCGetUserFromQQRspHolder()
    {
    }

    public SCGetUserFromQQRspHolder(SCGetUserFromQQRsp scgetuserfromqqrsp)
    {
        value = scgetuserfromqqrsp;
    }
}
