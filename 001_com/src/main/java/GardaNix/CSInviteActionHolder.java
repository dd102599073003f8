/*
 * Boxes one CSInviteAction reference that code receiving the holder may replace.
 */
package GardaNix;

/**
* 邀请操作
*/
public final class CSInviteActionHolder
{
    public CSInviteActionHolder()
    {
    }

    public CSInviteActionHolder(CSInviteAction value)
    {
        this.value = value;
    }

    public CSInviteAction value;
}
