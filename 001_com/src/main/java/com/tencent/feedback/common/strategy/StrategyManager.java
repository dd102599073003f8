/*
 * Owns the process-wide strategy. loadStrategy builds it lazily from preferences, and save
 * replaces it, stores its user action switch and tells the listeners. query replays the current
 * strategy to each listener on a background thread, followed by onInitByQuery. Listeners are
 * always called on a copy of the list, so others may be added during a notification.
 */
package com.tencent.feedback.common.strategy;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.feedback.common.Logger;
import com.tencent.feedback.upload.UploadHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the strategy in the app's preferences and tells the listeners when it changes.
 */
public final class StrategyManager {
	private static final String PREFS = "feedback_strategy";
	private static final String KEY_USER_ACTION = "user_action";
	private static StrategyManager instance;
	private static UploadHandler uploadHandler;
	private final List<StrategyListener> listeners = new ArrayList<StrategyListener>();
	private StrategyBean bean;

	private StrategyManager() {
	}

	/**
	 * The context is not used here; every call returns the same instance.
	 */
	public static synchronized StrategyManager getInstance(Context context) {
		if (instance == null) {
			instance = new StrategyManager();
		}
		return instance;
	}

	/**
	 * Static, so it governs query for every caller; until a handler is set, query does nothing.
	 */
	public static synchronized void setUploadHandler(UploadHandler handler) {
		uploadHandler = handler;
	}

	public void addListener(StrategyListener listener) {
		synchronized (listeners) {
			// Null and repeated listeners are ignored, so each one is told of an event once.
			if (listener != null && !listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
	}

	public synchronized StrategyBean loadStrategy(Context context) {
		if (bean == null) {
			bean = new StrategyBean();
			// Only the user action switch lives in preferences, and it reads true when it was
			// never saved.
			bean.setUserActionEnabled(prefs(context).getBoolean(KEY_USER_ACTION, true));
		}
		return bean;
	}

	public void save(Context context, StrategyBean newBean) {
		boolean userAction;
		// The bean's lock is released before this manager's is taken, so the two locks are never
		// held together.
		synchronized (newBean) {
			userAction = newBean.isUserActionEnabled();
		}
		synchronized (this) {
			bean = newBean;
		}
		// commit writes on the calling thread, and the listeners are told afterwards with no lock
		// held.
		prefs(context).edit().putBoolean(KEY_USER_ACTION, userAction).commit();
		for (StrategyListener listener : copyListeners()) {
			listener.onUploadStrategyChange(newBean);
		}
	}

	/**
	 * Settles the strategy after start, on its own thread: the listeners get it, then
	 * onInitByQuery. Without an upload handler nothing could be sent, so nothing is started.
	 */
	public void query(final Context context) {
		synchronized (StrategyManager.class) {
			if (uploadHandler == null) {
				Logger.info("no upload handler, no query");
				return;
			}
		}
		Thread t = new Thread() {
			public void run() {
				StrategyBean current = loadStrategy(context);
				for (StrategyListener listener : copyListeners()) {
					listener.onUploadStrategyChange(current);
					listener.onInitByQuery();
				}
			}
		};
		t.setName("RQD_QueryThread");
		t.start();
	}

	private List<StrategyListener> copyListeners() {
		synchronized (listeners) {
			return new ArrayList<StrategyListener>(listeners);
		}
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
