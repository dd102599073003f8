/*
 * Clears ShareActivity's selected poiInfo when the share menu bar reports that its location entry
 * was deleted.
 */
package com.qq.ishare.activity;

import com.qq.ishare.component.ShareMenuBarView;

class LbsDeleteListener implements ShareMenuBarView.OnLbsDelCallBack {
    final ShareActivity activity;

    LbsDeleteListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLbsDeleted() {
        activity.poiInfo = null;
    }
}
