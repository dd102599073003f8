package com.qq.ishare.activity;

import com.qq.ishare.component.OnViewChangeListener;

/**
 * Listener invoked when the current page changes.
 */
class ViewChangeListener implements OnViewChangeListener {

    /** The friends activity. */
    final MyFriendsActivity friendsActivity;

    /**
     * Instantiates a new view change listener.
     * 
     * @param activity
     *            the friends activity
     */
    ViewChangeListener(MyFriendsActivity activity) {
        friendsActivity = activity;
    }

    @Override
    public void onViewChanged(int newPage) {
        // The indicator is redrawn only when the page actually changes.
        if (friendsActivity.currentPage != newPage) {
            friendsActivity.currentPage = newPage;
            friendsActivity.updatePageIndicator(newPage);
        }
    }

}
