/*
 * Mutable box holding one CSGetShareInfo; value stays null unless assigned.
 */
package GardaNix;

/**
 * Holder for CSGetShareInfo
 *
 */
public final class CSGetShareInfoHolder {
    public CSGetShareInfo value;

    public CSGetShareInfoHolder() {
    }

    public CSGetShareInfoHolder(CSGetShareInfo value) {
        this.value = value;
    }
}
