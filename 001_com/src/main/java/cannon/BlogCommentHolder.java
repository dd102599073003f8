/*
 * Wraps one BlogComment in a public mutable field, null by default.
 */
package cannon;

public final class BlogCommentHolder {

    public BlogComment value;

    public BlogCommentHolder() {
    }

    public BlogCommentHolder(BlogComment value) {
        this.value = value;
    }

}
