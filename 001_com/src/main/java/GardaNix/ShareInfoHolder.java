/*
 * Boxes one ShareInfo in a public field that callers can read or replace.
 */
package GardaNix;

public final class ShareInfoHolder {

    public ShareInfo value;

    public ShareInfoHolder() {
        super();
    }

    public ShareInfoHolder(ShareInfo value) {
        this.value = value;
    }

}
