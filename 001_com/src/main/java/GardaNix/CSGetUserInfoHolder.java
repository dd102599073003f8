package GardaNix;

/**
 * Boxes one CSGetUserInfo reference that code receiving the holder may replace.
 */
public final class CSGetUserInfoHolder
{
    public CSGetUserInfoHolder()
    {
    }

    public CSGetUserInfoHolder(CSGetUserInfo value)
    {
        this.value = value;
    }

    public CSGetUserInfo value;
}
