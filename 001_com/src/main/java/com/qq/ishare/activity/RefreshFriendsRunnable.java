package com.qq.ishare.activity;

/**
 * Runnable to refresh friends and circles.
 */
class RefreshFriendsRunnable implements Runnable {

    /** The friends activity. */
    final MyFriendsActivity friendsActivity;

    /**
     * Instantiates a new refresh friends runnable.
     * 
     * @param activity
     *            the friends activity
     */
    RefreshFriendsRunnable(MyFriendsActivity activity) {
        friendsActivity = activity;
    }

    @Override
    public void run() {
        // Both loads are requested together; each answers through its own callback.
        friendsActivity.friendManager.getMyFriends();
        friendsActivity.friendManager.getCircleList();
    }
}
