/*
 * Keeps notifications in a shared in-memory cache that is filled from the database on first use,
 * and turns cache entries into IShareNotificationInfo lists for listeners. A pushed notification
 * is saved to the database and the cache unless its id is already cached. Asking for the new list
 * marks every unread entry read in the database, then announces the list and the changed unread
 * state. Every public read or write path calls ensureLoaded first, so the cache is loaded before
 * it is read or added to.
 */
package com.qq.ishare.manager;

import GardaNix.CommentInfo;
import GardaNix.CommonId;

import android.content.Context;

import com.qq.ishare.cache.NotificationCacheDataOp;
import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.NotificationCallback;
import com.qq.ishare.manager.db.NotificationLocalDataOp;
import com.qq.ishare.manager.db.NotificationLocalDataOp.IShareNotification;
import com.qq.ishare.model.IShareNotificationInfo;
import com.qq.ishare.utility.LogicDataTransforUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 通知管理：保存服务器推送的通知，提供已读的本地通知列表和未读的新通知列表
 */
public class NotificationMgr {
	CallbackHelper<NotificationCallback> callbacks = new CallbackHelper<NotificationCallback>();

	public CallbackHelper<NotificationCallback> getCallbacks() {
		return callbacks;
	}

	/**
	 * 首次使用时从数据库载入通知
	 */
	private void ensureLoaded() {
		NotificationCacheDataOp cache = NotificationCacheDataOp.getInstance();
		// The database is read only while the cache reports itself not loaded. A null database
		// result is reported to listeners with code 1 before it is stored.
		if (!cache.isLoaded()) {
			ArrayList<IShareNotification> all = NotificationLocalDataOp.getInstance().getAllNotifications();
			if (all == null) {
				callbacks.dispatch(new NotificationListErrorNotifier(this, 1));
			}
			cache.setNotifications(all);
		}
	}

	private ArrayList<IShareNotificationInfo> toInfoList(ArrayList<IShareNotification> list) {
		ArrayList<IShareNotificationInfo> result = new ArrayList<IShareNotificationInfo>();
		for (IShareNotification n : list) {
			IShareNotificationInfo info = new IShareNotificationInfo();
			info.id = n.notificationId;
			info.type = n.type;
			info.time = n.createTime;
			info.detail = n.detail;
			info.sender = LogicDataTransforUtil.toIShareUserInfoFromId(n.sender);
			// A comment notice's id is the comment's; its row opens the commented share
			info.extra = n.type == 1 ? LogicDataTransforUtil.toIShareCommentInfo(new CommentInfo(new CommonId(
					n.notificationId, n.replyId), n.detail, n.createTime, n.sender, null))
					: LogicDataTransforUtil.toIShareMessageInfo(n);
			result.add(info);
		}
		// The list is sorted after conversion, so callers get the comparator's order whatever
		// order the cache returned.
		Collections.sort(result, new NotificationTimeComparator(this));
		return result;
	}

	/**
	 * 服务器推送的通知：存入数据库和未读列表，再通知未读数变化
	 */
	public void onPushMsg(ArrayList<IShareNotificationInfo> list) {
		ensureLoaded();
		NotificationCacheDataOp cache = NotificationCacheDataOp.getInstance();
		for (IShareNotificationInfo info : list) {
			// Ids already cached are skipped, so a repeated push adds neither a second database
			// row nor a second list entry. The update is still dispatched even when every item was
			// skipped.
			if (cache.containsId(info.id)) {
				continue;
			}
			IShareNotification n = NotificationLocalDataOp.getInstance().createNotification(info.type, info.detail,
					LogicDataTransforUtil.toUserIdInfo(info.sender), info.id, info.time);
			// replyId is set after creation because createNotification takes no reply id.
			// toInfoList needs it to build the comment's CommonId.
			n.replyId = info.replyId;
			NotificationLocalDataOp.getInstance().saveNotification(n);
			cache.add(n);
		}
		callbacks.dispatch(new NotificationUpdateNotifier(this));
	}

	/**
	 * 已读的本地通知，新的在前
	 */
	public ArrayList<IShareNotificationInfo> buildNotificationList() {
		ensureLoaded();
		return toInfoList(NotificationCacheDataOp.getInstance().getRead());
	}

	/**
	 * 已读和未读的通知一起，新的在前；未读的标为已读
	 */
	public void requestNewNotificationList() {
		ensureLoaded();
		NotificationCacheDataOp cache = NotificationCacheDataOp.getInstance();
		ArrayList<IShareNotification> all = cache.getUnread();
		// Unread entries come first in the combined list, but toInfoList re-sorts it, so this
		// order does not reach listeners.
		all.addAll(cache.getRead());
		// Each id returned by takeUnreadIds is marked read in the database before listeners are
		// told, so a later reload from the database agrees with what they were shown.
		for (Long id : cache.takeUnreadIds()) {
			NotificationLocalDataOp.getInstance().markRead(id);
		}
		callbacks.dispatch(new NotificationListUpdateNotifier(this, toInfoList(all)));
		callbacks.dispatch(new NotificationUpdateNotifier(this));
	}

	/**
	 * 异步同步通知列表
	 */
	public void onSyncEvent(int type, long time) {
		// Starts LocalNotificationLoader on its own thread and returns at once.
		new LocalNotificationLoader(this).start();
	}

	/**
	 * 重新通知未读数和最新一条通知
	 */
	public void refresh() {
		callbacks.dispatch(new NotificationUpdateNotifier(this));
	}

	public void reset(Context context) {
		NotificationCacheDataOp.getInstance().clear();
	}
}
