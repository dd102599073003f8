/*
 * Public box for one PrivBlog; the empty constructor leaves it null.
 */
package cannon;

public final class PrivBlogHolder {
    public PrivBlog value;

    public PrivBlogHolder() {
    }

    public PrivBlogHolder(PrivBlog value) {
        this.value = value;
    }
}
