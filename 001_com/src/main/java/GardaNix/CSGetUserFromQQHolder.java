/*
 * Boxes one CSGetUserFromQQ reference that code receiving the holder may read or replace.
 */
package GardaNix;

/**
*     请求从QQ好友中获取分享数据
*/
public final class CSGetUserFromQQHolder
{
    public CSGetUserFromQQHolder()
    {
    }

    public CSGetUserFromQQHolder(CSGetUserFromQQ value)
    {
        this.value = value;
    }

    public CSGetUserFromQQ value;
}
