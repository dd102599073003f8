/*
 * Handler callback for the own-profile screen that returns false for every message, leaving each
 * one to the Handler's own handleMessage.
 */
package com.qq.ishare.activity;

import android.os.Handler;
import android.os.Message;

class MyProfileMessageHandler implements Handler.Callback {
	final MyProfileActivity activity;

	MyProfileMessageHandler(MyProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		int what = msg.what;

		return false;
	}

}
