/*
 * Callback that EventController calls for each Message whose code it registered for.
 */
package com.qq.ishare.event;

import android.os.Message;

public interface UIEventListener {
	
	void onMessage( Message msg );

}
