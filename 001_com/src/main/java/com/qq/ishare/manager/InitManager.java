/*
 * Wipes application state at two levels: initLocalData resets each local database data-op
 * singleton, and clearAll empties the in-memory state held by the application's managers.
 */
package com.qq.ishare.manager;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.manager.db.AccountLocalDataOp;
import com.qq.ishare.manager.db.CircleLocalDataOp;
import com.qq.ishare.manager.db.CreateFeedLocalDataOp;
import com.qq.ishare.manager.db.FeedLocalDataOp;
import com.qq.ishare.manager.db.FriendLocalDataOp;
import com.qq.ishare.manager.db.NotificationLocalDataOp;
import com.qq.ishare.utility.Log;

public class InitManager extends BaseManager {

	/**
	 * Only the data-op singletons are touched here. Manager caches, such as images, feeds,
	 * account, friends and notifications, are left to clearAll.
	 */
	public void initLocalData() {
		AccountLocalDataOp.getInstance().onReset();
		CircleLocalDataOp.getInstance().onReset();
		CreateFeedLocalDataOp.getInstance().onReset();
		FeedLocalDataOp.getInstance().onReset();
		FriendLocalDataOp.getInstance().onReset();
		NotificationLocalDataOp.getInstance().onReset();
	}

	/**
	 * 清除各模块的数据
	 * */
	public void clearAll() {
		Log.logInfo("InitManager", "clear-enter");
		// Each call goes through the application singleton's getters, so clearAll needs
		// IShareApplication to be initialized first.
		IShareApplication.getInstance().getImageCacheManager().clearAll();
		IShareApplication.getInstance().getFeedManager().clearCaches();
		IShareApplication.getInstance().getAccountManager().clearCurrentAccount();
		IShareApplication.getInstance().getNewFriendManager().clear();
		IShareApplication.getInstance().getNotificationManager().reset(IShareApplication.getInstance());
		Log.logInfo("InitManager", "clear-end");
	}
}
