/*
 * Handler callback for home-screen messages: 888 shows the publish button, 999 hides it, and 777
 * only writes a log entry.
 */
package com.qq.ishare.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.qq.ishare.utility.Log;

class HomeMessageHandler implements Handler.Callback {
    final HomeActivity homeActivity;

    HomeMessageHandler(HomeActivity activity) {
        this.homeActivity = activity;
    }

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {

		case 888:
			homeActivity.publishButton.setVisibility(View.VISIBLE);
			break;

		case 999:
			homeActivity.publishButton.setVisibility(View.INVISIBLE);
			break;

		case 777:
			Log.logVerbose(HomeActivity.TAG, "mhandle 777 call GetPics");
			break;
		}

		// Returning false lets the Handler's own handleMessage run after these cases.
		return false;
	}
}
