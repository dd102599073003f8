/*
 * Posts message 1048 to the event dispatcher. Pending copies are removed first, so a burst of
 * changes collapses into a single message.
 */
package com.qq.ishare.manager;

import com.qq.ishare.event.EventController;
import com.qq.ishare.event.EventDispatcher;

/**
 * 好友或资料变化后通知界面刷新：向EventController发出事件1048。必须在主线程创建
 */
public class SyncManager {
	private final EventDispatcher dispatcher = EventDispatcher.getInstance(EventController.getInstance());

	public void notifyChanged() {
		dispatcher.removeMessages(1048);
		dispatcher.sendEmptyMessage(1048);
	}

	/**
	 * 退出登录时丢弃尚未发出的通知
	 */
	public void stop() {
		dispatcher.removeMessages(1048);
	}
}
