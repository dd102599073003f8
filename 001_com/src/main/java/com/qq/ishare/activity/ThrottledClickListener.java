package com.qq.ishare.activity;

import android.view.View;

/**
 * Click listener that keeps the view unclickable while a circle is being created.
 */
class ThrottledClickListener implements View.OnClickListener {

    /** The friends activity. */
    final MyFriendsActivity friendsActivity;

    /** The view. */
    final View view;

    /**
     * Instantiates a new throttled click listener.
     * 
     * @param activity
     *            the friends activity
     * @param view
     *            the view
     */
    ThrottledClickListener(MyFriendsActivity activity, View view) {
        this.friendsActivity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Disabled while creation runs; turned back on at once only when the attempt is refused.
        if (this.view.isClickable()) {
            this.view.setClickable(false);
            if (!friendsActivity.tryCreateCircle()) {
                this.view.setClickable(true);
            }
        }
    }

}
