/*
 * Mutable box holding one SCLoginVerifyPicRsp reference in its public value field, null by
 * default.
 */
package GardaNix;

public final class SCLoginVerifyPicRspHolder
{
    public SCLoginVerifyPicRspHolder()
    {
    }

    public SCLoginVerifyPicRspHolder(SCLoginVerifyPicRsp value)
    {
        this.value = value;
    }

    public SCLoginVerifyPicRsp value;
}
