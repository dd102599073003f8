/*
 * Shows the locate icon and loading layout, then asks the application's LBS manager for a new
 * location, whose results ShareLbsCallback receives.
 */
package com.qq.ishare.activity;

import android.view.View;

import com.qq.ishare.IShareApplication;

class LbsRefreshClickListener implements View.OnClickListener {

    final ShareLBSActivity activity;

    LbsRefreshClickListener(ShareLBSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.locateIcon.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.VISIBLE);
        IShareApplication.getInstance().getLbsManager().requestLocation();
    }
}
