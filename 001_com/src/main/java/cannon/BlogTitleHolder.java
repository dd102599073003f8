/*
 * Public mutable box for one BlogTitle; it starts null without an argument.
 */
package cannon;

public final class BlogTitleHolder
{
    public BlogTitle value;

    public BlogTitleHolder()
    {
    }

    public BlogTitleHolder(BlogTitle the_value)
    {
        value = the_value;
    }

}
