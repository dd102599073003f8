/*
 * Rebuilds the local friend table from the friend cache on its own thread: run() logs, empties the
 * table, then saves each cached UserIdInfo one at a time in list order.
 */
package com.qq.ishare.manager;

import GardaNix.UserIdInfo;

import com.qq.ishare.cache.FriendCacheDataOp;
import com.qq.ishare.manager.db.FriendLocalDataOp;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

class FriendListUpdateThread extends Thread
{    
    final NewFriendManager newFriendManager;

    FriendListUpdateThread(NewFriendManager m) {
        newFriendManager = m;
    }

    @Override
    public void run() 
    {
        Log.logInfo(newFriendManager.tag, "call UpdateFriendListLocalData");
        // Clearing comes first, so the table ends up holding only the entries saved below.
        FriendLocalDataOp.getInstance().clearTable();
        
        // store the cached friends locally
        ArrayList<UserIdInfo> tempList = FriendCacheDataOp.getInstance().getUserIdInfoCopy();
        // An empty list from the cache leaves the table cleared with nothing saved.
        for (int i = 0; i <tempList.size(); i++) {
            FriendLocalDataOp.getInstance().save(tempList.get(i));
        }
    }
}
