/*
 * Wraps one Album in a public mutable field, null by default.
 */
package cannon;

public final class AlbumHolder {

    public Album value;

    public AlbumHolder() {
    }

    public AlbumHolder(Album value) {
        this.value = value;
    }

}
