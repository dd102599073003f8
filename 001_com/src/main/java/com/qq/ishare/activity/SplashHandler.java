/*
 * Drives SplashActivity's timers and login data on the handler's thread. What 1 triggers
 * scheduleLaunch. What 2, the login timeout, cancels any pending 1 and shows a toast. It then
 * opens LoginActivity and finishes the splash. SplashLoginCallback removes pending 2 messages when
 * login succeeds. Whats 1002, 1008 and 1010 store the String in msg.obj as loginA8, loginUin or
 * loginNickname.
 */
package com.qq.ishare.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.qq.ishare.R;
import com.qq.ishare.utility.Log;

class SplashHandler extends Handler {

    final SplashActivity activity;

    SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Log.logDebug("SplashActivity", "SPLASH_TIME");
                activity.scheduleLaunch();
                break;
            case 2:
                Log.logDebug("SplashActivity", "LOGIN_TIMEOUT");
                if (activity.splashHandler != null) {
                    // Removing pending launch messages stops scheduleLaunch from running after the
                    // timeout has already sent the user to the login screen.
                    activity.splashHandler.removeMessages(1);
                }

                Toast.makeText(activity.appContext, "网络异常，请重新登录", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);

                activity.finish();
                activity.overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_up);
                break;
            // These cases cast msg.obj to String, so senders must put a String (or null) there.
            case 1002:
                activity.loginA8 = (String) msg.obj;
                break;
            case 1008:
                activity.loginUin = (String) msg.obj;
                break;
            case 1010:
                activity.loginNickname = (String) msg.obj;
                break;
        }
    }

}
