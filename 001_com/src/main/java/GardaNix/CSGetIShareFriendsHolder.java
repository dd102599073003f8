/*
 * Holds one CSGetIShareFriends in a public field so a callee can hand back a replacement.
 */
package GardaNix;

public final class CSGetIShareFriendsHolder
{
    public CSGetIShareFriendsHolder()
    {        
    }
    
    public CSGetIShareFriendsHolder(CSGetIShareFriends value)
    {
        this.value = value;
    }
    
    public CSGetIShareFriends value;
}
