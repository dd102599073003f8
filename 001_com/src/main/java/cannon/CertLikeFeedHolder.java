/*
 * Public mutable box for one CertLikeFeed; it starts null without an argument.
 */
package cannon;

public final class CertLikeFeedHolder
{
    public CertLikeFeed value;

    public CertLikeFeedHolder()
    {
    }

    public CertLikeFeedHolder(CertLikeFeed the_value)
    {
        value = the_value;
    }

}
