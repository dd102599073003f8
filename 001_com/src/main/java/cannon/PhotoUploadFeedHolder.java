/*
 * Public mutable box for one PhotoUploadFeed; the empty constructor leaves it null.
 */
package cannon;

public final class PhotoUploadFeedHolder {
    public PhotoUploadFeed value;

    public PhotoUploadFeedHolder() {
    }

    public PhotoUploadFeedHolder(PhotoUploadFeed value) {
        this.value = value;
    }
}
