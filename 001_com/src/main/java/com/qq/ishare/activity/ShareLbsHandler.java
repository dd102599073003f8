/*
 * Handler callback for ShareLBSActivity. What 1 hides the locate icon if it exists, what 2 hides
 * the loading layout, and other values do nothing.
 */
package com.qq.ishare.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ShareLbsHandler implements Handler.Callback {

    final ShareLBSActivity activity;

    ShareLbsHandler(ShareLBSActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // hide the locate icon
                if (activity.locateIcon != null) {
                    activity.locateIcon.setVisibility(View.INVISIBLE);
                }
                break;

            case 2:
                // hide the loading view
                activity.loadingLayout.setVisibility(View.INVISIBLE);
                break;

            default:
                break;
        }
        // Under Handler.Callback, returning false lets the owning Handler's own handleMessage
        // process the message as well.
        return false;
    }

}
