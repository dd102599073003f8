/*
 * Mutable box holding one PhotoCmt, letting code swap the referenced comment.
 */
package cannon;

public final class PhotoCmtHolder {
    public PhotoCmt value;

    public PhotoCmtHolder() {
    }

    public PhotoCmtHolder(PhotoCmt value) {
        this.value = value;
    }
}
