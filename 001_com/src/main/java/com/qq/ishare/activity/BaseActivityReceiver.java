/*
 * Routes broadcasts to BaseActivity.onEvent. A non-empty "SetNickName" extra is sent as event 1.
 * Otherwise, a "com.qq.ishare.ui.return.type" string from the extras bundle is sent as event 0,
 * and any other intent is ignored.
 */
package com.qq.ishare.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class BaseActivityReceiver extends BroadcastReceiver {
	final BaseActivity activity;
	BaseActivityReceiver(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		String str = intent.getStringExtra("SetNickName");
		if (str != null && str.length() != 0) {
			activity.onEvent(1, str);
		} else {
			str = bundle != null ? bundle.getString("com.qq.ishare.ui.return.type") : null;
			if (str != null) {
				activity.onEvent(0, str);
			}
		}
	}
}
