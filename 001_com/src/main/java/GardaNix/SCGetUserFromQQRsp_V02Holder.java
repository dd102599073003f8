/*
 * Wraps one mutable SCGetUserFromQQRsp_V02 reference in value so a callee can return it.
 */
package GardaNix;

public final class SCGetUserFromQQRsp_V02Holder
{
    public SCGetUserFromQQRsp_V02 value;

    public SCGetUserFromQQRsp_V02Holder()
    {
    }

    public SCGetUserFromQQRsp_V02Holder(SCGetUserFromQQRsp_V02 scgetuserfromqqrsp_v02)
    {
        value = scgetuserfromqqrsp_v02;
    }
}
