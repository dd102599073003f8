package com.qq.ishare.activity;

import android.view.View;

/**
 * Click handler for the first share target; the menu's first state decides whether a tap toggles
 * the target or opens a platform share.
 */
class ShareMenuFirstListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareMenuFirstListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // states 1 and 2 toggle the target, state 3 hands over to open platform 1
        switch (activity.shareToMenu.getTencentWeiboState()) {
            case 1:
                activity.shareToMenu.setTencentWeiboState(2);
                break;
            case 2:
                activity.shareToMenu.setTencentWeiboState(1);
                break;
            case 3:
                activity.openPlatformMgr.shareTo(activity, 1);
                break;
        }
    }
}
