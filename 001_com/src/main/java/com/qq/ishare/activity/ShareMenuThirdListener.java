package com.qq.ishare.activity;

import android.view.View;

/**
 * Click handler for the third share target; note that state 3 passes platform 4, not 3.
 */
class ShareMenuThirdListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareMenuThirdListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // states 1 and 2 toggle the target, state 3 hands over to open platform 4
        switch (activity.shareToMenu.getRenrenState()) {
            case 1:
                activity.shareToMenu.setRenrenState(2);
                break;
            case 2:
                activity.shareToMenu.setRenrenState(1);
                break;
            case 3:
                activity.openPlatformMgr.shareTo(activity, 4);
                break;
        }
    }
}
