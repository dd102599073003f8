/*
 * Lets the user pick people to add from a QQ group or friend list. onCreate asks NewFriendManager
 * for the group named in the intent, and rows are built from userGroups, a map from a group number
 * in string form to its users, visited in groupKeys order. Each row's sort key mirrors its user's
 * state, so moving a user to another group changes both the state and where the row falls.
 * moveUserToGroup is the one place that edits the groups. It then rebuilds friendList from scratch
 * and refreshes the adapter, so row objects taken before a move are no longer in the list after
 * it.
 */
package com.qq.ishare.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.adapter.AddMultiFriendAdapter;
import com.qq.ishare.adapter.BaseImageAdapter;
import com.qq.ishare.adapter.FriendInfoData;
import com.qq.ishare.adapter.NotifyListener;
import com.qq.ishare.cache.BitmapResult;
import com.qq.ishare.cache.IImageCacheListener;
import com.qq.ishare.component.CustomProgressDialog;
import com.qq.ishare.component.TitleButton;
import com.qq.ishare.manager.NewFriendManager;
import com.qq.ishare.manager.callback.FriendCallback;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AddMultiFriendsActivity extends BaseListActivity implements
        IImageCacheListener {
    public static String isRecommendKey = "isRecommend";
    public static String recommendDataKey = "recommendData";
    public static int requestCodeSearch = 100001;
    public static int requestCodeInvite = 100002;
    public static String qqGroupInfoKey = "QQGroupInfo";
    public static String qqGroupUserNumKey = "QQGroupInfoUserNum";
    /**
     * Group id and member count read from the intent in onCreate and passed to
     * getQQGroupOrFriends; both default to 0.
     */
    private int qqGroupInfo;
    private int qqGroupUserNum;
    AddMultiFriendAdapter adapter;
    ArrayList<FriendInfoData.AddFriendInfo> friendList;
    /**
     * Users per group, keyed by the group number as a string; groupKeys gives the order in which
     * the groups become rows.
     */
    HashMap<String, ArrayList<IShareUserInfo>> userGroups;
    ArrayList<String> groupKeys;
    ListView listView;
    CustomProgressDialog progressDialog;
    private View emptyView;
    private IShareUserInfo currentUser = null;
	private FriendInfoData.RecommendFriendData recommendData = null;
    NewFriendManager newFriendManager = null;
    Handler handler = new AddMultiFriendsHandler(this);
	private FriendCallback friendCallback = new AddMultiFriendsCallback(this);
    public NotifyListener notifyListener = new AddMultiFriendsNotifyListener(
            this);

    // Moves the user with the given QQ number from one group to another and rebuilds the list.
    private void moveUserToGroup(String sortKey, String Qqnum, int groupID) {
        int UserNum;
        // A null sortKey, as when the user was not found, leaves the groups and rows untouched.
        if (sortKey != null) {
            // The old group must exist in userGroups, and so must the group for groupID when a
            // match is found, or a NullPointerException follows.
            ArrayList groupUsers = (ArrayList) this.userGroups.get(sortKey);
            // Searches from the last user back and stops at the first QQ number match; the same
            // user object moves to the new group after its state is set to groupID.
            for (int i = -1 + groupUsers.size(); i >= 0; i--) {
                IShareUserInfo user = (IShareUserInfo) groupUsers
                        .get(i);
                if (user.qq.lQQ.equals(Qqnum)) {
                    user.state = groupID;
                    ((ArrayList) this.userGroups.get(Integer.toString(groupID)))
                            .add(user);
                    groupUsers.remove(user);
                    break;
                }
            }
            // Rebuilds every row from the groups in groupKeys order, so each new row's sort key
            // follows the new state: a user moved from group "1" to 6 becomes a sort-key-6 row.
            this.friendList.clear();
            Iterator iterator = this.groupKeys.iterator();
            while (iterator.hasNext()) {
                ArrayList users = (ArrayList) this.userGroups
                        .get((String) iterator.next());
                addOtherInviteUsers(users);
            }
            for (UserNum = 0; UserNum < this.friendList.size(); UserNum++) {
                FriendInfoData.AddFriendInfo item = this.friendList
                        .get(UserNum);
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    final void dismissProgress() {
        if (this.progressDialog != null)
            this.progressDialog.dismiss();
    }

    private void showProgress() {
        this.progressDialog = CustomProgressDialog.create(this, getResources()
                .getString(R.string.adding_friend));
        this.progressDialog.setCancelable(true);
        this.progressDialog.setMessage(getResources().getString(R.string.adding_friend));
        this.progressDialog.show();
    }

    final void updateEmptyState() {
        if (this.friendList.size() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.listView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.GONE);
            this.listView.setVisibility(View.VISIBLE);
        }
    }

	/**
	 * Maps user state to sort key: states 0 and 5 both give 0, and 1, 2, 4, 6 and 7 keep their own
	 * number. Any other state leaves the sort key as the new AddFriendInfo has it. Returns null
	 * for a null user.
	 */
	public FriendInfoData.AddFriendInfo createFriendItem(IShareUserInfo stUserInfo) {
		FriendInfoData.AddFriendInfo item = null;
		if (stUserInfo != null) {
			item = new FriendInfoData.AddFriendInfo();
			item.setUser(stUserInfo);
			switch (stUserInfo.state) {
			case 0:
			case 5:
				item.setSortKey(0);
				break;

			case 1:
				item.setSortKey(1);
				break;

			case 2:
				item.setSortKey(2);
				break;

			case 4:
				item.setSortKey(4);
				break;

			case 6:
				item.setSortKey(6);
				break;

			case 7:
				item.setSortKey(7);
			}
			if (stUserInfo != null) {
                Log.logDebug(
                            "AddFriendsActivity",
                            "userInfo.stUser uuid = " + stUserInfo.uuid);
			}
		}

		return item;

	}

    /**
     * The list view is looked up only when the title view is found; the title's right button image
     * is set to 0, and this activity listens for scrolling.
     */
    public void initLayout() {
        Log.logDebug("AddMultiFriendsActivity", "initLayout");
        TitleButton titleButton = (TitleButton) findViewById(R.id.multi_add_friends_title);
        if (titleButton != null) {
            Log.logDebug("AddMultiFriendsActivity", "initLayout222222");
            titleButton.setRightButtonResource(0);
            this.listView = ((ListView) findViewById(R.id.multi_add_friends_list));
            if (this.listView != null) {
                Log.logDebug("AddMultiFriendsActivity", "initLayout33333");
                this.listView.setOnScrollListener(this);
                this.listView.setDivider(new ColorDrawable(getResources()
                        .getColor(R.color.line_bg)));
                this.listView.setDividerHeight(1);
            }
        }
    }

    /**
     * Moves the row's user to group 6, taking it from the group named by the row's sort key; a
     * sort-key-1 row leaves group "1", and a user whose state was 5 has key 0, so it is looked for
     * in group "0".
     */
    public void moveItemToSpecialGroup(int position) {
        FriendInfoData.AddFriendInfo item = this.friendList
                .get(position);
        moveUserToGroup("" + item.getSortKey(), item.getUser().qq.lQQ,
                6);
    }

    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);
        // Event 1048 asks for recommendations again.
        if ((msg != null) && (msg.what == 1048)) {
            Log.logDebug("AddMultiFriendsActivity", "friendListChangeRsp");
            this.newFriendManager.getRecommendFriends();
        }
    }

    @Override
    protected void onScrollStateUpdated(AbsListView view,
                                            int state) {
        if ((this.adapter != null) && (isScrollEnabled()))
            this.adapter.notifyDataSetChanged();
    }

    /**
     * Appends one row per user without sorting; moveUserToGroup calls it once per group.
     */
    public void addOtherInviteUsers(List<IShareUserInfo> users) {
        Log.logDebug("AddMultiFriendsActivity",
                "convertOtherInviteMeUserList size = " + users.size());
        if ((users != null) && (users.size() > 0)
                && (this.friendList != null)) {
            Iterator iterator = users.iterator();
            while (iterator.hasNext()) {
                IShareUserInfo user = (IShareUserInfo) iterator
                        .next();
                FriendInfoData.AddFriendInfo item = createFriendItem(user);
                this.friendList.add(item);
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Message 1024 carries a BitmapResult; any non-null result redraws the rows so loaded
        // images appear.
        if ((msg != null) && (msg.what == 1024)) {
            BitmapResult result = (BitmapResult) msg.obj;
            if ((result != null) && (this.adapter != null)
                    && (this.listView != null))
                this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Finds the user's row by QQ number, moves the user to group 2 and returns whether the row was
     * found; when it was not found, the null group key makes the move do nothing.
     */
    public boolean refreshUserItem(IShareUserInfo user) {
        boolean found = false;
        String groupKey = null;
        if (user != null) {
            Iterator iterator = this.friendList.iterator();
            while (iterator.hasNext()) {
                FriendInfoData.AddFriendInfo item = (FriendInfoData.AddFriendInfo) iterator
                        .next();
                if (item != null) {
                    if (item.getUser() != null) {
                        if (item.getUser().qq.lQQ
                                .equals(user.qq.lQQ)) {
                            found = true;
                            Log.logDebug("AddMultiFriendsActivity",
                                    "Update info from list, nickname"
                                            + item.getUser().nick);
                            groupKey = "" + item.getSortKey();
                            break;
                        }
                    }
                }
            }
            moveUserToGroup(groupKey, user.qq.lQQ, 2);
            return found;
        }
        return found;
    }


    /**
     * Like refreshUserItem but moves the user to group 1 and returns the matching row; after the
     * rebuild that row object is no longer in friendList.
     */
    public FriendInfoData.AddFriendInfo moveUserToFriends(IShareUserInfo user) {
        FriendInfoData.AddFriendInfo foundItem = null;
        String groupKey = null;
        if (user != null) {
            Iterator iterator = this.friendList.iterator();
            while (iterator.hasNext()) {
                FriendInfoData.AddFriendInfo item = (FriendInfoData.AddFriendInfo) iterator
                        .next();
                if (item != null) {
                    if (item.getUser() != null) {
                        if (item.getUser().qq.lQQ
                                .equals(user.qq.lQQ)) {
                            foundItem = item;
                            groupKey = "" + item.getSortKey();
                            break;
                        }
                    }
                }
            }
            moveUserToGroup(groupKey, user.qq.lQQ, 1);
            return foundItem;
        }
        return foundItem;
    }

    @Override
    protected BaseImageAdapter getImageAdapter() {
        return this.adapter;
    }

    /**
     * Always closes with result 12 for the caller.
     */
    public void onBackPressed() {
        setResult(12);
        finish();
    }

    /**
     * setContentView must run before initLayout, and listView must be found there for setAdapter.
     * When no recommend data is held, the group id and member count are read from the intent,
     * defaulting to 0, and the request is sent while the progress dialog is up.
     */
    protected void onCreate(Bundle savedInstanceState) {
        Log.logDebug("AddMultiFriendsActivity", "onCreate");
        super.onCreate(savedInstanceState);
        getApplicationContext();
        this.friendList = new ArrayList();
        this.userGroups = new HashMap();
        this.groupKeys = new ArrayList();
        setContentView(R.layout.multiaddfriend);
        initLayout();
        this.adapter = new AddMultiFriendAdapter(this, this.listView, this.friendList, this.notifyListener);
        this.listView.setAdapter(this.adapter);
        this.emptyView = findViewById(R.id.multi_add_friends_empty);
        showProgress();
        this.newFriendManager = IShareApplication.getInstance().getNewFriendManager();
        this.newFriendManager.getCallbackHelper().register(this.friendCallback);
        IShareApplication.getInstance().getEventController().addListener(1048, this);
        Intent intent = getIntent();
		if (this.recommendData == null) {
			this.qqGroupInfo = intent.getIntExtra(qqGroupInfoKey, 0);
			this.qqGroupUserNum = intent.getIntExtra(qqGroupUserNumKey, 0);
			this.newFriendManager.getQQGroupOrFriends((byte) 0, qqGroupInfo,
					qqGroupUserNum, 0);
		}

    }

    /**
     * Removes the two registrations made in onCreate, then dismisses and drops the dialog.
     */
    protected void onDestroy() {
        Log.logDebug("AddFriendsActivity", "onDestroy");
        this.newFriendManager.getCallbackHelper().unregister(this.friendCallback);
        IShareApplication.getInstance().getEventController().removeListener(1048, this);
        super.onDestroy();
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    protected void onPause() {
        Log.logDebug("AddMultiFriendsActivity", "onPause");
        super.onPause();
    }

    /**
     * Restarts and redraws the adapter only when it has rows.
     */
    protected void onResume() {
        Log.logDebug("AddMultiFriendsActivity", "onResume");
        super.onResume();
        if ((this.adapter != null) && (this.adapter.getCount() > 0)) {
            this.adapter.onStart();
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Passes the signed-in user's uuid to the adapter on each start.
     */
    protected void onStart() {
        Log.logDebug("AddMultiFriendsActivity", "onStart");
        super.onStart();
        this.currentUser = IShareApplication.getInstance().getAccountManager().getUserInfo();
        if ((this.currentUser != null) && (this.adapter != null))
            this.adapter.setOwnUin(this.currentUser.uuid);
    }

    protected void onStop() {
        Log.logDebug("AddMultiFriendsActivity", "onStop");
        super.onStop();
    }
}
