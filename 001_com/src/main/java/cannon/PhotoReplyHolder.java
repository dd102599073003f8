/*
 * Public box for one PhotoReply; the empty constructor leaves it null.
 */
package cannon;

public final class PhotoReplyHolder {
    public PhotoReply value;

    public PhotoReplyHolder() {
    }

    public PhotoReplyHolder(PhotoReply value) {
        this.value = value;
    }
}
