package com.qq.ishare.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.qq.ishare.cache.ShareSetting;

/**
 * Touch listener for the overlay view.
 */
class OverlayTouchListener implements View.OnTouchListener {

    /** The friends activity. */
    final MyFriendsActivity friendsActivity;

    /**
     * Instantiates a new overlay touch listener.
     * 
     * @param activity
     *            the friends activity
     */
    OverlayTouchListener(MyFriendsActivity activity) {
        friendsActivity = activity;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        // Any touch turns the guide off for good and removes the overlay; returning true consumes
        // the event.
        ShareSetting.setFriendsShowGuide(friendsActivity, false);
        ((ViewGroup) friendsActivity.emptyView).removeAllViews();
        friendsActivity.emptyView.setVisibility(View.GONE);
        return true;
    }

}
