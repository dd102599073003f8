/*
 * Mutable box holding one CSGetRecentShares in a public field, null until a value is assigned.
 */
package GardaNix;

/**
 * Holder for CSGetRecentShares
 *
 */
public final class CSGetRecentSharesHolder {
    public CSGetRecentShares value;

    public CSGetRecentSharesHolder() {
    }

    public CSGetRecentSharesHolder(CSGetRecentShares value) {
        this.value = value;
    }
}
