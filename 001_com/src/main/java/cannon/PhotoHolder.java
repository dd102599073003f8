/*
 * Public box for one Photo; the empty constructor leaves it null.
 */
package cannon;

public final class PhotoHolder {
    public Photo value;

    public PhotoHolder() {
    }

    public PhotoHolder(Photo value) {
        this.value = value;
    }
}
