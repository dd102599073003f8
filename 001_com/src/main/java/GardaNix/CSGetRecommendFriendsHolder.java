/*
 * Mutable box with a public CSGetRecommendFriends field, null when built with no argument.
 */
package GardaNix;

/**
 * Holder for CSGetRecommendFriends
 *
 */
public final class CSGetRecommendFriendsHolder {
    public CSGetRecommendFriends value;

    public CSGetRecommendFriendsHolder() {
    }

    public CSGetRecommendFriendsHolder(CSGetRecommendFriends value) {
        this.value = value;
    }
}
