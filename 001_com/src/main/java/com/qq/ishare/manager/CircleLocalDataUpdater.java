/*
 * Writes the cached circle list into local storage on its own thread. run clears the circle table,
 * then saves each entry of the list returned by getCircleInfoCopy, one save per entry. Starting
 * the thread with start() keeps this work off the caller's thread; calling run() directly would
 * not.
 */
package com.qq.ishare.manager;

import GardaNix.CircleInfo;

import com.qq.ishare.cache.FriendCacheDataOp;
import com.qq.ishare.manager.db.CircleLocalDataOp;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

/**
 * The Class CircleLocalDataUpdater.
 */
class CircleLocalDataUpdater extends Thread {

    /**
     * The manager.
     */
    final NewFriendManager manager;

    /**
     * 
     * @param manager
     */
    CircleLocalDataUpdater(NewFriendManager manager) {
        this.manager = manager;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Thread#run()
     */
    @Override
    public void run() {

        // 将好友圈数据保存到数据库
        Log.logInfo(manager.tag, "call UpdateCircleListLocalData");
        // Clearing comes before any save, so rows from earlier runs are not kept beside this list.
        // With an empty list, the table is left cleared and nothing is saved.
        CircleLocalDataOp.getInstance().clearTable();
        ArrayList<CircleInfo> circleinfos = FriendCacheDataOp.getInstance().getCircleInfoCopy();
        // The index loop saves entries in list order, from 0 to size minus 1.
        for (int i = 0; i < circleinfos.size(); i++) {
            CircleLocalDataOp.getInstance().save(circleinfos.get(i));
        }
    }
}
