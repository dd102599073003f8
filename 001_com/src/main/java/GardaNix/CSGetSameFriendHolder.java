/*
 * Mutable box holding one CSGetSameFriend; value stays null unless assigned.
 */
package GardaNix;

/**
 * Holder for CSGetSameFriend
 *
 */
public final class CSGetSameFriendHolder {
    public CSGetSameFriend value;

    public CSGetSameFriendHolder() {
    }

    public CSGetSameFriendHolder(CSGetSameFriend value) {
        this.value = value;
    }
}
