/*
 * Shows a checkable member list for one of three modes named by the type extra: picking friends
 * for a new circle, adding friends to an existing circle, or removing members from it. Create and
 * add modes request the friend list from the friend manager and get the reply through
 * friendCallback, registered before any request. Delete mode shows the circle's current members at
 * once. showMembers resets the parallel selectedStates list, excludeExistingMembers drops friends
 * already in the circle, and onDestroy unregisters the callback and clears the dialogs, adapter
 * and lists.
 */
package com.qq.ishare.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.adapter.BaseImageAdapter;
import com.qq.ishare.adapter.CircleAddOrDelMemberAdapter;
import com.qq.ishare.component.CustomAlertDialog;
import com.qq.ishare.component.CustomProgressDialog;
import com.qq.ishare.component.CustomToast;
import com.qq.ishare.component.TitleButton;
import com.qq.ishare.manager.NewFriendManager;
import com.qq.ishare.manager.callback.FriendCallback;
import com.qq.ishare.model.IShareCircleInfo;
import com.qq.ishare.model.IShareUserInfo;

import java.util.ArrayList;

public class CircleAddOrDelMemberActivity extends BaseListActivity {
    /**
     * Parallel to members: entry i is the checked state of member i.
     */
    ArrayList<Boolean> selectedStates;
    CircleAddOrDelMemberAdapter memberAdapter;
    private ListView memberListView;
    ArrayList<Long> selectedIds;
    private IShareCircleInfo circleInfo;
    Intent launchIntent;
    String type;
    private TitleButton titleButton;
    TextView confirmView;
    TextView cancelView;
    CustomAlertDialog alertDialog;
    NewFriendManager friendManager;
    private int pageOffset = 0;
    boolean creatingCircle = false;
    ArrayList<IShareUserInfo> members = null;
    int selectedCount = 0;
    boolean initialized = false;
    private FriendCallback friendCallback = new CircleAddOrDelMemberCallback(this);

    /**
     * Returns the friends list itself when there is no circle or no member list, and otherwise a
     * new list. Each friend is scanned against every member, so the cost grows as friends times
     * members.
     */
    ArrayList<IShareUserInfo> excludeExistingMembers(
            ArrayList<IShareUserInfo> friends) {

        ArrayList<IShareUserInfo> nonMembers = null;
        if ((this.circleInfo == null) || (this.circleInfo.members == null))
            return friends;

        nonMembers = new ArrayList<IShareUserInfo>();
        int j = -1;
        for (int i = 0; i < friends.size(); i++) {
            j = 0;
            while (j < this.circleInfo.members.size()) {
                if (friends.get(i).uuid == this.circleInfo.members.get(j).uuid)
                    break;
                j++;
            }

            // j reaches the member count only when no uuid matched. With friend uuids 1, 2, 3 and
            // one member of uuid 2, the result holds 1 and 3.
            if (j == this.circleInfo.members.size())
                nonMembers.add(friends.get(i));
        }

        return nonMembers;
    }

    private void bindListeners() {
        this.memberListView.setOnScrollListener(this);
        this.memberListView.setOnItemClickListener(new CircleMemberItemClickListener(this));
        this.cancelView.setOnClickListener(new CircleSelectAllClickListener(this));
        this.confirmView.setOnClickListener(new CircleConfirmClickListener(this));
    }

    private void loadMembers() {
        // Cleared first so create mode runs with no circle, which makes excludeExistingMembers
        // return friends unchanged; the other modes replace it from the intent.
        this.circleInfo = ((IShareCircleInfo) null);
        if (this.type.equals("CreateCircleActivity")) {
            // In create mode the title is the new circle's name from the name extra, and a
            // progress dialog covers the friend request.
            this.titleButton.setTitleText(this.launchIntent.getStringExtra("name"));

            this.progressDialog.setMessage("获取圈子信息ing...");
            this.progressDialog.show();
            this.friendManager.getMyFriends();
        } else if (this.type.equals("CircleManagerActivity-Add")) {
            this.circleInfo = ((IShareCircleInfo) getIntent()
                    .getSerializableExtra("CircleInfoToUI"));
            if (this.circleInfo != null) {
                this.titleButton.setTitleText("为\"" + this.circleInfo.name + "\"添加成员");
                // Add mode requests friends only when the circle carries a member list, and it
                // shows no progress dialog.
                if (this.circleInfo.members != null) {
                    this.friendManager.getMyFriends();
                }
            }
        } else if (this.type.equals("CircleManagerActivity-Del")) {
            this.circleInfo = ((IShareCircleInfo) getIntent()
                    .getSerializableExtra("CircleInfoToUI"));
            if (this.circleInfo != null) {
                this.titleButton.setTitleText("从\"" + this.circleInfo.name + "\"中删除成员");

                // Delete mode needs no request; a circle with no members leaves the list without
                // an adapter.
                if ((this.circleInfo.members != null) && (this.circleInfo.members.size() > 0))
                    showMembers(this.circleInfo.members);
            }
        } else {
            // Any other type shows an error toast and loads nothing.
            CustomToast.showMessage("类型异常", 2);
        }
    }

    final void showMembers(ArrayList<IShareUserInfo> users) {
        if (this.members == null) {
            this.members = new ArrayList<IShareUserInfo>();
        }
        if (this.selectedStates == null) {
            this.selectedStates = new ArrayList<Boolean>();
        }
        // The old lists are cleared before members is pointed at users. One false is then added
        // per user so the two lists line up by index.
        this.selectedStates.clear();
        this.members.clear();

        this.members = users;
        for (int i = 0; i < this.members.size(); i++) {
            this.selectedStates.add(Boolean.valueOf(false));
        }

        // The adapter is built on the first call only; later calls keep it and set it on the list
        // again.
        if (this.memberAdapter == null)
            this.memberAdapter = new CircleAddOrDelMemberAdapter(this, this.memberListView,
                    this.members, this.selectedStates);

        this.memberListView.setAdapter(this.memberAdapter);
    }

    @Override
    protected void onScrollStateUpdated(AbsListView view, int state) {
        // Rows are refreshed only when the new scroll state is idle.
        if ((this.memberAdapter != null) && (isScrollEnabled()))
            this.memberAdapter.notifyDataSetChanged();
    }

    @Override
    protected BaseImageAdapter getImageAdapter() {
        return this.memberAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.circle_add_or_delete_member);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.launchIntent = getIntent();
        this.type = this.launchIntent.getStringExtra("type");

        friendManager = IShareApplication.getInstance().getNewFriendManager();
        // Create mode needs only friends, while the other modes also need circles. finish() does
        // not end onCreate, so the setup below still runs.
        if (this.type.equals("CreateCircleActivity")) {
            if (!friendManager.hasFriends()) {
                finish();
            }
        } else if ((!friendManager.hasCircles()) || (!friendManager.hasFriends())) {
            finish();
        }

        this.memberListView = ((ListView) findViewById(R.id.CircleAddOrDelListView));
        this.confirmView = ((TextView) findViewById(R.id.CircleConfirm));
        this.cancelView = ((TextView) findViewById(R.id.CircleCancel));
        this.titleButton = ((TitleButton) findViewById(R.id.CircleTitleButton));
        this.selectedIds = new ArrayList<Long>();
        this.members = new ArrayList<IShareUserInfo>();
        this.selectedStates = new ArrayList<Boolean>();
        // Placeholder; loadMembers sets circleInfo to null or to the intent's circle.
        this.circleInfo = new IShareCircleInfo();
        this.progressDialog = CustomProgressDialog.create(this, "Loading...");
        this.alertDialog = CustomAlertDialog.create(this);

        friendManager = IShareApplication.getInstance().getNewFriendManager();
        // Registered before loadMembers issues any request.
        this.friendManager.getCallbackHelper().register(this.friendCallback);

        bindListeners();
        loadMembers();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy and before the fields below are nulled.
        this.friendManager.getCallbackHelper().unregister(this.friendCallback);
        super.onDestroy();
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
        if (this.alertDialog != null) {
            this.alertDialog.dismiss();
            this.alertDialog = null;
        }
        if (this.memberAdapter != null) {
            // super.onDestroy has already removed this adapter from the bitmap dispatcher and
            // released it, because getImageAdapter still returned it at that point.
            this.memberAdapter.recycle();
        }
        if (this.memberListView != null) {
            this.memberListView = null;
        }
        if (this.selectedStates != null) {
            this.selectedStates.clear();
            this.selectedStates = null;
        }
        if (this.members != null) {
            this.members.clear();
            this.members = null;
        }
        if (this.selectedIds != null) {
            this.selectedIds.clear();
            this.selectedIds = null;
        }
        circleInfo = null;
        launchIntent = null;
        type = null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On resume, rows are redrawn only when the adapter already has entries.
        if ((this.memberAdapter != null) && (this.memberAdapter.getCount() > 0))
            this.memberAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
