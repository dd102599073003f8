/*
 * Mutable box holding one CSGetResetInfo; the no-argument constructor leaves value null.
 */
package GardaNix;

/**
 * Holder for CSGetResetInfo
 *
 */
public final class CSGetResetInfoHolder {
    public CSGetResetInfo value;

    public CSGetResetInfoHolder() {
    }

    public CSGetResetInfoHolder(CSGetResetInfo value) {
        this.value = value;
    }
}
