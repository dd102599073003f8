/*
 * Callback contract that EventDispatcher uses to forward each handled Message.
 */
package com.qq.ishare.event;

import android.os.Message;

public interface EventListener {
	
	void onMessage( Message msg );

}
