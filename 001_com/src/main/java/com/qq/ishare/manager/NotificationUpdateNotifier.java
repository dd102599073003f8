/*
 * Reports the current unread count and the latest message to a notification callback. It stores no
 * payload. Instead, call reads both values from NotificationCacheDataOp each time it runs, so each
 * callback gets the cache state at the moment of its own call.
 */
package com.qq.ishare.manager;

import com.qq.ishare.cache.NotificationCacheDataOp;
import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.NotificationCallback;
import com.qq.ishare.model.IShareMessageInfo;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.LogicDataTransforUtil;

/**
 * The Class NotificationUpdateNotifier.
 */
class NotificationUpdateNotifier implements CallbackHelper.Caller<NotificationCallback> {

    /**
     * The manager.
     */
    final NotificationMgr manager;

    /**
     * 
     * @param manager
     */
    NotificationUpdateNotifier(NotificationMgr manager) {
        this.manager = manager;
    }

    /*
     * (non-Javadoc)
     * @see com.qq.ishare.manager.callback.CallbackHelper.Caller#call
     */
    @Override
    public void call(NotificationCallback cb) {

        final int num = NotificationCacheDataOp.getInstance().getUnreadCount();
        // The latest cache entry is converted to IShareMessageInfo. The result can be null, which
        // the branch below handles.
        final IShareMessageInfo notify = LogicDataTransforUtil.toIShareMessageInfo(NotificationCacheDataOp.getInstance().getLatest());

        // The null check avoids reading content from a missing message. In both branches the count
        // is logged.
        if (notify != null) {
            Log.logInfo("NotificationMgr", "onUpdateNotification--num:" + num + " notify content:" + notify.content);
        } else {
            Log.logInfo("NotificationMgr", "onUpdateNotification--num:" + num + " notify content:null");
        }
        // A null notify is passed on as is, so callbacks must accept a count paired with no
        // message.
        cb.onNewMessageCount(num, notify);
    }
}
