/*
 * Handler singleton that forwards every handled Message to one replaceable EventListener, and
 * drops messages while that listener is null.
 */
package com.qq.ishare.event;

import android.os.Handler;
import android.os.Message;

public class EventDispatcher extends Handler {

	private static EventDispatcher instance = null;

	private EventListener listener = null;

	private EventDispatcher( EventListener listener ){
		this.listener = listener;
	}

	/**
	 * The listener argument only matters on the first call; later calls return the existing
	 * instance unchanged.
	 */
	public static EventDispatcher getInstance( EventListener listener ){
		if( instance == null ){
			instance = new EventDispatcher(listener);
		}
		return instance;
	}

	public void setListener(EventListener l) {
		listener = l;
	}

	@Override
	public void handleMessage(Message msg){
		if( this.listener != null ){
			this.listener.onMessage(msg);
		}
	}

}
