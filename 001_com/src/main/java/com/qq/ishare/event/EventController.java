/*
 * Singleton that keeps UI listeners per Message.what code and passes each message it receives to
 * the listeners registered for that code. addListener, removeListener and dispatch all lock the
 * listeners map. Delivery runs on the caller's thread, outside the lock and on a snapshot, so a
 * listener may register or unregister during delivery without changing the current round.
 */
package com.qq.ishare.event;

import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//控制页面的事件
public class EventController implements EventListener {

	private static EventController instance = null;

	/**
	 * For each code the list holds no duplicates, and it is removed once it becomes empty.
	 */
	private Map<Integer, List<UIEventListener>> listeners = null;

	private EventController(){
		listeners = new HashMap<Integer, List<UIEventListener>>();
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized EventController getInstance(){
		if( instance == null ){
			instance = new EventController();
		}

		return instance;
	}

	/*
	 * dispatch
	 */
	private void dispatch(Message msg){ 

		List<UIEventListener> objs = null;
		

			// Copy the list under the lock that add and remove take, then deliver outside it.
			synchronized( listeners ){
				List<UIEventListener> current = listeners.get(msg.what);
				if( current != null ){
					objs = new ArrayList<UIEventListener>(current);
				}
			}
			if( objs != null ){
				for( UIEventListener listener : objs ){
					listener.onMessage(msg);
				}
			}

	}

	/*
	 * add listener
	 */
	public void addListener( int eventType, UIEventListener listener ){
		synchronized( listeners ){
			List<UIEventListener> objs = listeners.get(eventType);
			if( objs == null ){
				objs = new ArrayList<UIEventListener>();
				listeners.put(eventType, objs);
			}

			// A duplicate registration, judged by equals, is ignored.
			if( !objs.contains(listener) ){ //add 
				objs.add(listener);
			}
		}
	}

	/*
	 * on message
	 */
	@Override
	public void onMessage(Message msg) { 

		dispatch(msg);

	}

	/*
	 * remove listener
	 */
	public void removeListener( int eventType, UIEventListener listener){ 
		synchronized( listeners ){
			List<UIEventListener> objs = listeners.get(eventType);
			if( objs != null ){ 
				if( objs.contains(listener) ){ //remove
					objs.remove(listener);
				}
				// Dropping the empty list leaves no dead keys; a later add creates a fresh list.
				if( objs.isEmpty() ){ //remove from map
					listeners.remove(eventType);
				}
			}
		}
	}

}
