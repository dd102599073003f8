/*
 * Sets the done flag on completion and then runs the follow-up callback, which may be left null.
 */
package com.qq.ishare.photoeditor.action;

import com.qq.ishare.photoeditor.OnDoneCallback;

//Callback that sets done when done
class DoneFlagCallback implements OnDoneCallback {
    Runnable callback;

    boolean done;

    @Override
    public void onDone() {
        done = true;
        if (null != callback) {
            callback.run();
        }
    }
}
