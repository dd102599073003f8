package com.qq.ishare.activity;

import android.view.View;

/**
 * Click handler for the second share target; states 1 and 2 flip between each other, state 3
 * shares through platform 2.
 */
class ShareMenuSecondListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareMenuSecondListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // states 1 and 2 toggle the target, state 3 hands over to open platform 2
        switch (activity.shareToMenu.getSinaWeiboState()) {
            case 1:
                activity.shareToMenu.setSinaWeiboState(2);
                break;
            case 2:
                activity.shareToMenu.setSinaWeiboState(1);
                break;
            case 3:
                activity.openPlatformMgr.shareTo(activity, 2);
                break;
        }
    }
}
