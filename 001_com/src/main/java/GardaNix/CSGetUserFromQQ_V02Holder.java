/*
 * Boxes one CSGetUserFromQQ_V02 reference that code receiving the holder may read or replace.
 */
package GardaNix;

/**
*     请求从QQ好友中获取分享数据
*/
public final class CSGetUserFromQQ_V02Holder
{
    public CSGetUserFromQQ_V02Holder()
    {
    }

    public CSGetUserFromQQ_V02Holder(CSGetUserFromQQ_V02 value)
    {
        this.value = value;
    }

    public CSGetUserFromQQ_V02 value;
}
