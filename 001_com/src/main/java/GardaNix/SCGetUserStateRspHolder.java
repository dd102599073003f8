/*
 * Wraps one mutable SCGetUserStateRsp reference in value so a callee can return it.
 */
package GardaNix;

public final class SCGetUserStateRspHolder
{
    public SCGetUserStateRsp value;

    public SCGetUserStateRspHolder()
    {
    }

    public SCGetUserStateRspHolder(SCGetUserStateRsp scgetuserstatersp)
    {
        value = scgetuserstatersp;
    }
}
