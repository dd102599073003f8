/*
 * Boxes one CSGetUserState reference that code receiving the holder may read or replace.
 */
package GardaNix;

/**
* 获取用户的状态信息.
*/
public final class CSGetUserStateHolder
{
    public CSGetUserStateHolder()
    {
    }

    public CSGetUserStateHolder(CSGetUserState value)
    {
        this.value = value;
    }

    public CSGetUserState value;
}
