/*
 * Wraps one mutable SCGetUserInfoRsp reference in value so a callee can hand it back.
 */
package GardaNix;

public final class SCGetUserInfoRspHolder
{
    public SCGetUserInfoRsp value;

    public SCGetUserInfoRspHolder()
    {
    }

    public SCGetUserInfoRspHolder(SCGetUserInfoRsp scgetuserinforsp)
    {
        value = scgetuserinforsp;
    }
}
