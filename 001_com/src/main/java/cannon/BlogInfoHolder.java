/*
 * Public mutable box for one BlogInfo; it starts null without an argument.
 */
package cannon;

public final class BlogInfoHolder
{
    public BlogInfo value;

    public BlogInfoHolder()
    {
    }

    public BlogInfoHolder(BlogInfo the_value)
    {
        value = the_value;
    }

}
