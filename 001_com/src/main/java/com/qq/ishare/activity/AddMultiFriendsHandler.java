/*
 * Handles messages for AddMultiFriendsActivity on the thread that owns the handler. What 0 redraws
 * the list, and any other what is ignored.
 */
package com.qq.ishare.activity;

import android.os.Handler;
import android.os.Message;

class AddMultiFriendsHandler extends Handler {
    final AddMultiFriendsActivity activity;

    AddMultiFriendsHandler(AddMultiFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 0:
                // refresh the list
                if (activity.adapter != null && activity.listView != null) {
                    // This runs only when both adapter and listView exist, so a message that
                    // arrives before they are set does nothing.
                    activity.adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
