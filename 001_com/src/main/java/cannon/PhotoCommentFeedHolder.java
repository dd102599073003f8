/*
 * Public mutable box for one PhotoCommentFeed; the empty constructor leaves it null.
 */
package cannon;

public final class PhotoCommentFeedHolder {
    public PhotoCommentFeed value;

    public PhotoCommentFeedHolder() {
    }

    public PhotoCommentFeedHolder(PhotoCommentFeed value) {
        this.value = value;
    }
}
