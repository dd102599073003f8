/*
 * Handler callback for ProfileActivity; returning false for every message lets the Handler's own
 * handleMessage process each one.
 */
package com.qq.ishare.activity;

import android.os.Handler;
import android.os.Message;

class ProfileMessageHandler implements Handler.Callback {
        final ProfileActivity activity;
        ProfileMessageHandler(ProfileActivity activity){
            this.activity = activity;
        }
        @Override
        public boolean handleMessage(Message msg) {
            int what = msg.what;

            return false;
        }
}
