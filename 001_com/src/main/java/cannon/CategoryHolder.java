/*
 * Public mutable box for one Category; it starts null without an argument.
 */
package cannon;

public final class CategoryHolder
{
    public Category value;

    public CategoryHolder()
    {
    }

    public CategoryHolder(Category the_value)
    {
        value = the_value;
    }

}
