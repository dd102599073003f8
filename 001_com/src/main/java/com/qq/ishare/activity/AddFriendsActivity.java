/*
 * Lets the user find people to add, showing recommended, invited and inviting users or the results
 * of a text search as AddFriendInfo rows in friendList, drawn through AddFriendAdapter. Typing
 * cancels any pending seek and trims the text, and searchFriends clears the rows and keeps the
 * sequence number NewFriendManager returns. The add*Items methods turn user lists into rows, and
 * refreshList sorts them. Rows are told apart by sort key: 1 for invites, 7 for users and seek
 * results, and 2, 8 and 9 for the rows without a user that updateHeaderItems and refreshList
 * insert or remove. The callbacks and event listener registered in onCreate are removed in
 * onDestroy, and in recommend mode Back leads to LoginActivity.
 */
package com.qq.ishare.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.adapter.AddFriendAdapter;
import com.qq.ishare.adapter.BaseImageAdapter;
import com.qq.ishare.adapter.FriendInfoData;
import com.qq.ishare.adapter.NotifyListener;
import com.qq.ishare.component.CustomProgressDialog;
import com.qq.ishare.component.TitleButton;
import com.qq.ishare.manager.LoginManager;
import com.qq.ishare.manager.NewFriendManager;
import com.qq.ishare.manager.callback.FriendCallback;
import com.qq.ishare.manager.callback.LoginCallback;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AddFriendsActivity extends BaseListActivity {
    /**
     * Intent extra key; a true value puts the screen in recommend mode when onCreate reads it.
     */
    public static String isRecommendKey = "isRecommend";
    public static String recommendDataKey = "recommendData";
    public static int requestCodeSearch = 100001;
    public static int requestCodeInvite = 100002;
    public static String qqGroupInfoKey = "QQGroupInfo";
    public static String qqGroupUserNumKey = "QQGroupInfoUserNum";
    private View emptyView;
    AddFriendAdapter adapter;
    Context context;
    ArrayList<FriendInfoData.AddFriendInfo> friendList;
    ListView listView;
    View searchContainer;
    private View listContainer;
    EditText searchEdit;
    private Button searchButton;
    CustomProgressDialog progressDialog;
    /**
     * Rows without a user, created once in onCreate and added or removed by identity through
     * contains and remove, so the same objects must be reused.
     */
    private FriendInfoData.AddFriendInfo searchHeaderItem;
    private FriendInfoData.AddFriendInfo friendHeaderItem;
    private IShareUserInfo currentUser = null;
    /**
     * Sequence number of the latest seek from seekIShareUsers; values above 0 are cancelled when
     * the search text changes.
     */
    int searchSeq = 0;
    private FriendInfoData.RecommendFriendData recommendData = null;
    private boolean recommendMode = false;
    /**
     * Set by Back in recommend mode so that onLogoutFinished acts only on a logout this screen
     * started.
     */
    private boolean logoutPending = false;
    NewFriendManager newFriendManager = null;
    private LoginManager loginManager = null;
    Handler handler = new AddFriendsHandler(this);
    private FriendCallback friendCallback = new AddFriendsCallback(this);
    private LoginCallback loginCallback = new AddFriendsLoginCallback(this);
    public NotifyListener notifyListener = new AddFriendsNotifyListener(this);
    private TextWatcher searchWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            if (s == null)
                return;
            // Cancels the previous seek, if one was started, each time the text changes; searchSeq
            // itself is not reset here.
            if (AddFriendsActivity.this.searchSeq > 0)
                AddFriendsActivity.this.newFriendManager.cancelSeek(AddFriendsActivity.this.searchSeq);
            // Trimming edits the Editable, so Android calls the watchers again; on that pass the
            // length is 14 and nothing changes.
            AddFriendsActivity.this.limitLength(s);
            AddFriendsActivity.this.updateEmptyState();
            // The seek itself, with the narrowing of the box, is SearchTextWatcher's, registered after this one.
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.logDebug("AddFriendsActivity", "onTextChanged s");
        }
    };

    // Trims the search text to at most 14 characters.
    void limitLength(Editable text) {
        if (text.length() > 14) {
            // Deletes from index 14 to the end: for 17 characters the start is 17 - (17 - 14) =
            // 14, leaving 14, and the cursor then moves to the new end.
            text.delete(text.length() - (text.length() - 14), text.length());
            this.searchEdit.setSelection(text.length(), text.length());
        }
    }

    /**
     * Clears the rows and refreshes the adapter before the seek starts, so old rows are not shown
     * while results are pending; the returned sequence is kept for cancellation.
     */
    void searchFriends(String query) {
        Log.logDebug("AddFriendsActivity", "searchFriends..");
        this.friendList.clear();
        if ((this.adapter != null) && (this.listView != null))
            this.adapter.notifyDataSetChanged();
        this.searchSeq = this.newFriendManager.seekIShareUsers(1, query);
        Log.logDebug("AddFriendsActivity", "searchFriends mSearchSeq = " + this.searchSeq);
    }

    /**
     * Acts only when Back in recommend mode set logoutPending, and clears the flag first so a
     * second call does nothing before it opens LoginActivity and closes this screen.
     */
    final void onLogoutFinished() {
        if (this.logoutPending) {
            this.logoutPending = false;
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    final void dismissProgress() {
        if (this.progressDialog != null)
            this.progressDialog.dismiss();
    }

    private void initViews() {
        this.searchEdit = ((EditText) findViewById(R.id.add_friends_search_input));
        this.searchButton = ((Button) findViewById(R.id.add_friends_search_button));
        this.searchContainer = findViewById(R.id.add_friends_search_container);
        this.listContainer = findViewById(R.id.add_friends_list_container);
        this.searchEdit.addTextChangedListener(this.searchWatcher);
        this.searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        this.searchButton.setOnClickListener(new AddFriendsClearClickListener(this));
    }

    /**
     * Builds a new cancelable dialog on each call and shows it; onCreate calls it before any data
     * is requested.
     */
    private void showProgress() {
        this.progressDialog = CustomProgressDialog.create(this, getResources().getString(R.string.adding_friend));
        this.progressDialog.setCancelable(true);
        this.progressDialog.setMessage(getResources().getString(R.string.adding_friend));
        this.progressDialog.show();
    }

    // Shows the invite header only while invite items (sort key 1) exist, then prepends a sort-key-8 item.
    final void updateHeaderItems() {
        boolean hasInvites = false;
        Iterator<FriendInfoData.AddFriendInfo> iterator = this.friendList.iterator();
        while (iterator.hasNext()) {
            FriendInfoData.AddFriendInfo item = iterator.next();
            if ((item != null) && (item.getSortKey() == 1)) {
                hasInvites = true;
                break;
            }
        }
        // The contains check keeps the header row from being added twice.
        if (hasInvites) {
            if (!this.friendList.contains(this.friendHeaderItem))
                this.friendList.add(0, this.friendHeaderItem);
        } else if (this.friendList.contains(this.friendHeaderItem)) {
            this.friendList.remove(this.friendHeaderItem);
        }
        // A new sort-key-8 row goes in at index 0 on every call, so each call adds one more such
        // row.
        FriendInfoData.AddFriendInfo dividerItem = new FriendInfoData.AddFriendInfo();
        dividerItem.setSortKey(8);
        this.friendList.add(0, dividerItem);
    }

    /**
     * Switches between the empty view and the list, so emptyView and listView must already be set.
     */
    final void updateEmptyState() {
        if (this.friendList.size() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.listView.setVisibility(View.GONE);
            this.listContainer.postInvalidate();
        } else {
            this.emptyView.setVisibility(View.GONE);
            this.listView.setVisibility(View.VISIBLE);
            this.listContainer.postInvalidate();
        }
    }

    /**
     * Builds a seek-result row with sort key 7 that copies the user's state, and returns null for
     * a null user.
     */
    public FriendInfoData.AddFriendInfo createSeekItem(IShareUserInfo stUserInfo) {
        FriendInfoData.AddFriendInfo item = null;
        if (stUserInfo != null) {
            item = new FriendInfoData.AddFriendInfo();
            item.setUser(stUserInfo);
            item.setSortKey(7);
            item.setState(stUserInfo.state);
            if (stUserInfo != null)
                Log.logDebug("AddFriendsActivity", "userInfo.stUser uuid = " + stUserInfo.uuid);
        }
        return item;
    }

    /**
     * Outside recommend mode the title's right button image is set to 0; in recommend mode it gets
     * a click listener instead. The list uses this activity as scroll listener and a one-pixel
     * divider.
     */
    public void initTitleAndList() {
        Log.logDebug("AddFriendsActivity", "initLayout");
        TitleButton titleButton = (TitleButton) findViewById(R.id.add_friends_title);
        if (titleButton != null) {
            if (!this.recommendMode)
                titleButton.setRightButtonResource(0);
            if (this.recommendMode)
                titleButton.setRightButtonClickListener(new AddFriendsBackClickListener(this));
        }
        this.listView = ((ListView) findViewById(R.id.add_friends_list));
        if (this.listView != null) {
            this.listView.setOnScrollListener(this);
            this.listView.setDivider(new ColorDrawable(getResources().getColor(R.color.line_bg)));
            this.listView.setDividerHeight(1);
        }
    }

    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);
        // 1048 is the event onCreate registers for: the search is run again when the box holds
        // non-blank text, and recommendations are requested otherwise.
        if ((msg != null) && (msg.what == 1048)) {
            Log.logDebug("AddFriendsActivity", "friendListChangeRsp");
            if ((this.searchEdit != null) && (this.searchEdit.getText() != null) && (!StringUtil.isBlank(this.searchEdit.getText().toString())))
                searchFriends(this.searchEdit.getText().toString());
            else
                this.newFriendManager.getRecommendFriends();
        }
    }

    @Override
    protected void onScrollStateUpdated(AbsListView view, int state) {
        // Redraws rows after a scroll state change only while the base class reports scrolling
        // enabled.
        if ((this.adapter != null) && (isScrollEnabled()))
            this.adapter.notifyDataSetChanged();
    }

    public void addUserListItems(List<IShareUserInfo> users) {
        // users.size() is read before the null check, so a null list throws here.
        Log.logDebug("AddFriendsActivity", "convertUserListToFriendList size = " + users.size());
        // Appends one sort-key-7 row per user without sorting; refreshList sorts later.
        if ((users != null) && (users.size() > 0) && (this.friendList != null)) {
            Iterator iterator = users.iterator();
            while (iterator.hasNext()) {
                IShareUserInfo user = (IShareUserInfo) iterator.next();
                FriendInfoData.AddFriendInfo item = createUserItem(user);
                this.friendList.add(item);
            }
        }
    }

    /**
     * Search header row with no user and sort key 2, kept in searchHeaderItem.
     */
    public FriendInfoData.AddFriendInfo createHeaderItem() {
        FriendInfoData.AddFriendInfo item = new FriendInfoData.AddFriendInfo();
        item.setUser((IShareUserInfo) null);
        item.setSortKey(2);
        return item;
    }

    /**
     * Same as createSeekItem except that the user's state is not copied to the row.
     */
    public FriendInfoData.AddFriendInfo createUserItem(IShareUserInfo stUserInfo) {
        FriendInfoData.AddFriendInfo item = null;
        if (stUserInfo != null) {
            item = new FriendInfoData.AddFriendInfo();
            item.setUser(stUserInfo);
            item.setSortKey(7);
            if (stUserInfo != null)
                Log.logDebug("AddFriendsActivity", "userInfo.stUser uuid = " + stUserInfo.uuid);
        }
        return item;
    }

    public void addSeekResults(List<IShareUserInfo> users) {
        Log.logDebug("AddFriendsActivity", "convertSeekListToFriendList size = " + users.size());
        if ((users != null) && (users.size() > 0) && (this.friendList != null)) {
            Iterator iterator = users.iterator();
            while (iterator.hasNext()) {
                IShareUserInfo user = (IShareUserInfo) iterator.next();
                FriendInfoData.AddFriendInfo item = createSeekItem(user);
                this.friendList.add(item);
            }
        }
    }

    /**
     * Row with no user and sort key 9; onCreate stores it as friendHeaderItem.
     */
    public FriendInfoData.AddFriendInfo createFooterItem() {
        FriendInfoData.AddFriendInfo item = new FriendInfoData.AddFriendInfo();
        item.setUser((IShareUserInfo) null);
        item.setSortKey(9);
        return item;
    }

    /**
     * Invite row with sort key 1, the key updateHeaderItems looks for before it shows
     * friendHeaderItem.
     */
    public FriendInfoData.AddFriendInfo createInviteItem(IShareUserInfo stUserInfo) {
        FriendInfoData.AddFriendInfo item = null;
        if (stUserInfo != null) {
            item = new FriendInfoData.AddFriendInfo();
            item.setUser(stUserInfo);
            item.setSortKey(1);
            if (stUserInfo != null)
                Log.logDebug("AddFriendsActivity", "userInfo.stUser uuid = " + stUserInfo.uuid);
        }
        return item;
    }

    /**
     * Appends one sort-key-1 row per user, unsorted.
     */
    public void addInviteItems(List<IShareUserInfo> users) {
        Log.logDebug("AddFriendsActivity", "convertInviteListToFriendList size = " + users.size());
        if ((users != null) && (users.size() > 0) && (this.friendList != null)) {
            Log.logDebug("AddFriendsActivity", "convertInviteListToFriendList size = " + users.size());
            Iterator iterator = users.iterator();
            while (iterator.hasNext()) {
                IShareUserInfo user = (IShareUserInfo) iterator.next();
                FriendInfoData.AddFriendInfo item = createInviteItem(user);
                this.friendList.add(item);
            }
        }
    }

    // Shows the search header only while seek results (sort key 7) exist, then sorts the list.
    public void refreshList() {
        // A finished load ends the progress dialog shown in onCreate.
        if ((this.progressDialog != null) && (this.progressDialog.isShowing()))
            this.progressDialog.dismiss();
        if (this.friendList.size() != 0) {
            boolean hasSeekResults = false;
            Iterator<FriendInfoData.AddFriendInfo> iterator = this.friendList.iterator();
            while (iterator.hasNext()) {
                FriendInfoData.AddFriendInfo item = iterator.next();
                if ((item != null) && (item.getSortKey() == 7)) {
                    hasSeekResults = true;
                    break;
                }
            }
            if (hasSeekResults) {
                if (!this.friendList.contains(this.searchHeaderItem))
                    this.friendList.add(this.searchHeaderItem);
            } else if (this.friendList.contains(this.searchHeaderItem)) {
                this.friendList.remove(this.searchHeaderItem);
            }
            // Sorting uses AddFriendInfo's own ordering, which decides where the header rows land.
            Collections.sort(this.friendList);
            return;
        }
        // Only an empty list reaches updateEmptyState; a non-empty list returns after sorting
        // without changing visibility.
        updateEmptyState();
    }

    /**
     * Builds user rows like addUserListItems but sets each row's state to 2.
     */
    public void addRecommendItems(List<IShareUserInfo> users) {
        Log.logDebug("AddFriendsActivity", "convertToInviteListToFriendList size = " + users.size());
        if ((users != null) && (users.size() > 0) && (this.friendList != null)) {
            Log.logDebug("AddFriendsActivity", "convertToInviteListToFriendList size = " + users.size());
            Iterator iterator = users.iterator();
            while (iterator.hasNext()) {
                IShareUserInfo user = (IShareUserInfo) iterator.next();
                FriendInfoData.AddFriendInfo item = createUserItem(user);
                item.setState(2);
                this.friendList.add(item);
            }
        }
    }

    /**
     * Removes the first row whose user has the same uuid, skipping rows without a user, and
     * returns whether one was removed.
     */
    public boolean removeUserItem(IShareUserInfo user) {
        boolean removed = false;
        if (user != null) {
            Iterator<FriendInfoData.AddFriendInfo> iterator = this.friendList.iterator();
            while (iterator.hasNext()) {
                FriendInfoData.AddFriendInfo item = iterator.next();
                if ((item != null) && (item.getUser() != null)
                        && (item.getUser().uuid == user.uuid)) {
                    Log.logDebug("AddFriendsActivity", "del info from list, nickname"
                            + item.getUser().nick);
                    // The break right after the removal stops the iterator from advancing over the
                    // changed list, which would throw ConcurrentModificationException.
                    this.friendList.remove(item);
                    removed = true;
                    break;
                }
            }
        }
        return removed;
    }

    @Override
    protected BaseImageAdapter getImageAdapter() {
        return this.adapter;
    }

    /**
     * Returns the first row whose user has the same uuid, or null when none matches or user is
     * null.
     */
    public FriendInfoData.AddFriendInfo findUserItem(
            IShareUserInfo user) {
        if (user != null) {
            Iterator<FriendInfoData.AddFriendInfo> iterator = this.friendList.iterator();
            while (iterator.hasNext()) {
                FriendInfoData.AddFriendInfo item = iterator.next();
                if ((item != null)
                        && (item.getUser() != null)
                        && (item.getUser().uuid == user.uuid))
                    return item;
            }
        }
        return null;
    }

    /**
     * Outside recommend mode this closes with result 12. In recommend mode it marks a logout as
     * pending. With no dialog, or one already showing, it goes straight to LoginActivity.
     * Otherwise it reuses the dialog as a non-cancelable logout message and asks LoginManager to
     * log out, and onLogoutFinished completes the move.
     */
    public void onBackPressed() {
        if (!this.recommendMode) {
            setResult(12);
            finish();
        } else {
            this.logoutPending = true;
            if ((this.progressDialog == null) || (this.progressDialog.isShowing())) {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
            else {
                this.progressDialog.setMessage("登出中，请稍候...");
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
                this.loginManager.logout();
            }
        }
    }

    /**
     * Order matters here: friendList must exist before updateHeaderItems and the adapter, and
     * setContentView must run before initTitleAndList and initViews look up views. listView comes
     * from initTitleAndList and must be non-null for setAdapter.
     */
    protected void onCreate(Bundle savedInstanceState) {
        Log.logDebug("AddFriendsActivity", "onCreate");
        super.onCreate(savedInstanceState);
        this.context = getApplicationContext();
        Intent intent = getIntent();
        if (intent != null)
            this.recommendMode = intent.getBooleanExtra(isRecommendKey,
                    false);
        this.friendList = new ArrayList();
        // Runs while friendHeaderItem is still null, so on the empty list it only inserts the
        // sort-key-8 row at index 0.
        updateHeaderItems();
        this.searchHeaderItem = createHeaderItem();
        this.friendHeaderItem = createFooterItem();
        setContentView(R.layout.addfriend);
        initTitleAndList();
        initViews();
        this.adapter = new AddFriendAdapter(this, this.listView, this.friendList, this.notifyListener);
        this.listView.setAdapter(this.adapter);
        this.emptyView = findViewById(R.id.add_friends_empty);
        // The dialog stays up until refreshList or dismissProgress closes it.
        showProgress();
        // When recommend data is already held, rows are built from it at once and NewFriendManager
        // is not asked.
        if (this.recommendData != null) {
            addUserListItems(this.recommendData.recommendedUsers);
            addRecommendItems(this.recommendData.invitedUsers);
            addInviteItems(this.recommendData.invitingUsers);
            refreshList();
            updateHeaderItems();
        }
        this.newFriendManager = IShareApplication.getInstance().getNewFriendManager();
        this.newFriendManager.getCallbackHelper().register(this.friendCallback);
        this.loginManager = IShareApplication.getInstance().getLoginManager();
        this.loginManager.getCallbackHelper().register(this.loginCallback);
        // Registers for message 1048 so onMessage is called; this is undone in
        // onDestroy.
        IShareApplication.getInstance().getEventController().addListener(1048, this);
        // Without held data, the list is filled by a recommendation request.
        if (this.recommendData == null)
            this.newFriendManager.getRecommendFriends();
    }

    /**
     * Undoes each registration made in onCreate, then dismisses and drops the dialog.
     */
    protected void onDestroy() {
        Log.logDebug("AddFriendsActivity", "onDestroy");
        this.loginManager.getCallbackHelper().unregister(this.loginCallback);
        this.newFriendManager.getCallbackHelper().unregister(this.friendCallback);
        IShareApplication.getInstance().getEventController().removeListener(1048, this);
        super.onDestroy();
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    protected void onPause() {
        Log.logDebug("AddFriendsActivity", "onPause");
        super.onPause();
    }

    /**
     * Android calls this after onStart, so the restored mode is set after onCreate has already
     * used the intent value to set up the title.
     */
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null)
            this.recommendMode = savedInstanceState.getBoolean("AddFriend.Recommend");
    }

    protected void onResume() {
        Log.logDebug("AddFriendsActivity", "onResume");
        super.onResume();
        // Skips the adapter restart when there are no rows.
        if ((this.adapter != null) && (this.adapter.getCount() > 0)) {
            this.adapter.onStart();
            this.adapter.notifyDataSetChanged();
        }
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null)
            outState.putBoolean("AddFriend.Recommend", this.recommendMode);
    }

    /**
     * Reads the signed-in user on each start and passes its uuid to the adapter, which onCreate
     * has already created.
     */
    protected void onStart() {
        Log.logDebug("AddFriendsActivity", "onStart");
        super.onStart();
        this.currentUser = IShareApplication.getInstance().getAccountManager().getUserInfo();
        if ((this.currentUser != null) && (this.adapter != null))
            this.adapter.setOwnUin(this.currentUser.uuid);
    }

    protected void onStop() {
        Log.logDebug("AddFriendsActivity", "onStop");
        super.onStop();
    }
}
