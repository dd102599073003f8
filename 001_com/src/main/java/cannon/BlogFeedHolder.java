/*
 * Public mutable box for one BlogFeed; it starts null without an argument.
 */
package cannon;

public final class BlogFeedHolder
{
    public BlogFeed value;

    public BlogFeedHolder()
    {
    }

    public BlogFeedHolder(BlogFeed the_value)
    {
        value = the_value;
    }

}
