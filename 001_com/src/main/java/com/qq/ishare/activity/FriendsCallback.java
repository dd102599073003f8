/*
 * Receives friend-manager results for MyFriendsActivity and applies them to its lists, adapter and
 * dialogs. Friend-list and circle-list loads each count their callbacks in a counter, pendingCount
 * or selectedCount, set their loaded flag and then call onDataLoaded. A failure requests again
 * while its counter is below 2, and error code -2 sets the counter to 2 so no retry follows.
 * Delete and remove results dismiss the progress dialog and then either update the shown data or
 * show a toast.
 */
package com.qq.ishare.activity;

import android.widget.Toast;

import com.qq.ishare.R;
import com.qq.ishare.component.CustomToast;
import com.qq.ishare.manager.callback.FriendCallback;
import com.qq.ishare.model.IShareCircleInfo;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

/**
 * Callback for MyFriendsActivity.
 */
class FriendsCallback extends FriendCallback.Stub {

    /** The friends activity. */
    final MyFriendsActivity friendsActivity;

    /**
     * Instantiates a new friends callback.
     * 
     * @param activity
     *            the friends activity
     */
    FriendsCallback(MyFriendsActivity activity) {
        friendsActivity = activity;
    }

    @Override
    public void onRequestFailed(Long userId, int errorCode, String errorMessage) {
        // Only results whose user id matches selfId are applied; others are ignored.
        if (friendsActivity.selfId == userId.longValue()) {
            Log.logDebug("MyFriendsActivity", "OnGetFriendFailed");

            // Success and failure both add to this counter, so they share one retry budget: a
            // failure arriving at 0 raises it to 1 and requests the list again, while one arriving
            // at 1 raises it to 2 and stops.
            friendsActivity.pendingCount += 1;

            friendsActivity.friendsLoaded = true;
            if (-2 == errorCode) {
                // Code -2 gets the network-error message and forces the counter to 2, so no retry
                // is made.
                friendsActivity.pendingCount = 2;
                CustomToast.showMessageResource(R.string.network_error, 2);
            } else {
                CustomToast.showMessage("获取好友列表失败,请稍候再试", 2);
            }
            if (friendsActivity.pendingCount < 2) {
                friendsActivity.friendManager.getMyFriends();
            }
            // Runs after every handled failure, whether or not a retry was issued.
            friendsActivity.onDataLoaded();
        }
    }

    @Override
    public void onFriendListLoaded(Long userId, ArrayList<IShareUserInfo> friends) {
        if (friendsActivity.selfId == userId.longValue()) {

            Log.logDebug("MyFriendsActivity", "OnGetFriendSuccess");
            Log.logDebug("MyFriendsActivity", "OnGetFriendSuccess time 1= " + System.currentTimeMillis());
            friendsActivity.pendingCount += 1;

            friendsActivity.friendsLoaded = true;
            // A null or empty list leaves the current list and adapter untouched.
            if (friends != null && friends.size() > 0) {
                friendsActivity.setFriendList(friends);
                friendsActivity.friendAdapter.notifyDataSetChanged();
            }
            friendsActivity.onDataLoaded();
            Log.logDebug("MyFriendsActivity", "OnGetFriendSuccess time 2= " + System.currentTimeMillis());
        }
    }

    @Override
    public void onCirclesLoaded(ArrayList<IShareCircleInfo> circles) {

        Log.logDebug("MyFriendsActivity", "friendCallBack OnGetCircleListSuccess...");

        // Counts circle callbacks the same way pendingCount counts friend callbacks.
        friendsActivity.selectedCount += 1;

        friendsActivity.circlesLoaded = true;

        Log.logDebug("MyFriendsActivity", "OnGetCircleListSuccess time 1= " + System.currentTimeMillis());
        if (circles != null) {
            friendsActivity.setCircleList(circles);
            friendsActivity.rebuildCirclePages();
            // A circle creation waiting for this list is resumed with true once circles arrive;
            // with a null list it stays waiting.
            if (friendsActivity.pendingCreate == true) {
                friendsActivity.pendingCreate = false;
                friendsActivity.checkCircleCreation(true);
            }
        }
        friendsActivity.onDataLoaded();

        Log.logDebug("MyFriendsActivity", "OnGetCircleListSuccess time 2= " + System.currentTimeMillis());
    }

    @Override
    public void onCircleListFailed(int errorCode, String errorMessage) {

        Log.logDebug("MyFriendsActivity", "friendCallBack OnGetCircleListFailed...");

        friendsActivity.selectedCount += 1;

        friendsActivity.circlesLoaded = true;

        // A waiting creation is resumed with false, and in that case neither a toast nor a retry
        // happens.
        if (friendsActivity.pendingCreate == true) {
            friendsActivity.pendingCreate = false;
            friendsActivity.checkCircleCreation(false);
        } else {
            if (-2 == errorCode) {
                friendsActivity.selectedCount = 2;
                CustomToast.showMessageResource(R.string.network_error, 2);
            } else {
                CustomToast.showMessage("获取圈子列表失败,请稍候再试", 2);
            }

            // As with friends, one more request is made only while the counter is below 2.
            if (friendsActivity.selectedCount < 2) {
                friendsActivity.friendManager.getCircleList();
            }
        }
        friendsActivity.onDataLoaded();
    }

    @Override
    public void onFriendRemoved(ArrayList<IShareUserInfo> friends) {
        friendsActivity.dismissProgress();
        CustomToast.showMessage("删除好友成功", 1);
        // The returned list replaces the shown one.
        friendsActivity.setFriendList(friends);
        friendsActivity.friendAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCircleDeleted(int circleId) {
        friendsActivity.dismissProgress();
        // removeCircleById reports whether the circle was removed; the pages are rebuilt only
        // then, otherwise a failure toast is shown.
        if (friendsActivity.removeCircleById(circleId)) {
            friendsActivity.rebuildCirclePages();
        } else {
            Toast.makeText(friendsActivity.getApplicationContext(), "删除圈子失败，请稍候重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDeleteCircleFailed(int circleId, int errorCode, String errorMessage) {
        friendsActivity.dismissProgress();
        // Code -2 gets the network-error message, and any other code gets a generic failure text.
        if (-2 == errorCode) {
            CustomToast.showMessageResource(R.string.network_error, 2);
        } else {
            CustomToast.showMessage("删除圈子失败，请稍候重试", 2);
        }
    }

    @Override
    public void onRemoveFriendFailed(int errorCode, String errorMessage) {
        friendsActivity.dismissProgress();
        if (-2 == errorCode) {
            CustomToast.showMessageResource(R.string.network_error, 2);
        } else {
            CustomToast.showMessage("删除好友失败，请稍候重试", 2);
        }
    }

}
