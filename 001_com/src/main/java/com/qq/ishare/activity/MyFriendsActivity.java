/*
 * Shows the user's circles as horizontal pages above a scrolling friend list and hands taps to
 * dialogs and small listener classes. onCreate wires the views and registers callbacks with the
 * friend and other managers, and onDestroy unregisters them. Each onResume, and each page result
 * that comes back, clears the load flags and posts a refresh. onDataLoaded closes the progress
 * dialog only once both lists are marked loaded. Creating a circle goes through tryCreateCircle,
 * which may wait for the circle list through pendingCreate before checkCircleCreation applies the
 * count limit.
 */
package com.qq.ishare.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.adapter.BaseImageAdapter;
import com.qq.ishare.adapter.FriendInfoData;
import com.qq.ishare.adapter.MyFriendListAdapter;
import com.qq.ishare.cache.BitmapResult;
import com.qq.ishare.cache.ShareSetting;
import com.qq.ishare.component.CustomProgressDialog;
import com.qq.ishare.component.CustomToast;
import com.qq.ishare.component.GroupLogoButton;
import com.qq.ishare.component.ImageScrollIndex;
import com.qq.ishare.component.ViewScrollLayout;
import com.qq.ishare.manager.NewFriendManager;
import com.qq.ishare.manager.OtherManager;
import com.qq.ishare.manager.callback.FriendCallback;
import com.qq.ishare.manager.callback.OtherManagerCallback;
import com.qq.ishare.model.IShareCircleInfo;
import com.qq.ishare.model.IShareUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The right pane of the main screen: the user's circles, paged four to a screen, above the friend
 * list. Friends and circles are loaded again each time the pane is resumed.
 */
public class MyFriendsActivity extends BaseListActivity {

	/** Circles shown on one page of the circle strip. */
	private static final int CIRCLES_PER_PAGE = 4;

	/** Most circles a user may own; creation is refused at this count. */
	private static final int MAX_CIRCLES = 19;

	CircleActionDialog circleDialog;
	MyFriendsActionDialog friendDialog;
	/**
	 * friendAdapter was built over this same list object, so setFriendList refills the rows the
	 * adapter reads instead of replacing the list.
	 */
	List<FriendInfoData.NormalFriendInfo> friendList = new ArrayList<FriendInfoData.NormalFriendInfo>();
	private ArrayList<IShareCircleInfo> circleList = new ArrayList<IShareCircleInfo>();
	long selfId;
	/**
	 * pendingCount and selectedCount are zeroed on every resume; currentPage is the circle page
	 * kept across rebuilds and reset only when it no longer exists.
	 */
	int pendingCount, selectedCount, currentPage;
	/**
	 * The load flags are cleared in onResume; pendingCreate marks a circle creation that is
	 * waiting for the circle list.
	 */
	boolean friendsLoaded, circlesLoaded, pendingCreate;
	NewFriendManager friendManager;
	OtherManager otherManager;
	MyFriendListAdapter friendAdapter;
	View emptyView;
	View addCircleButton;
	private ViewScrollLayout circlePages;
	private ViewGroup pageIndexContainer;
	private ImageScrollIndex pageIndex;

	/** Circle dialog: quick share to the circle, delete the circle. */
	View.OnClickListener circleClickListener = new QuickShareCircleClickListener(this);
	View.OnClickListener secondaryClickListener = new DeleteCircleClickListener(this);
	/** Friend dialog: quick share to the friend, report the user, delete the friend. */
	View.OnClickListener addCircleClickListener = new QuickShareFriendClickListener(this);
	View.OnClickListener friendClickListener = new ReportUserClickListener(this);
	View.OnClickListener moreClickListener = new FriendDeleteClickListener(this);

	/**
	 * Created along with the activity, so posted refreshes run on its thread after the current
	 * callback returns.
	 */
	private final Handler handler = new Handler();
	private FriendCallback friendCallback = new FriendsCallback(this);
	private OtherManagerCallback otherCallback = new FriendsOtherCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_friends);

		friendManager = IShareApplication.getInstance().getNewFriendManager();
		otherManager = IShareApplication.getInstance().getOtherManager();
		selfId = IShareApplication.getInstance().getAccountManager().getUuid();
		progressDialog = CustomProgressDialog.create(this, "Loading...");
		circleDialog = new CircleActionDialog(this, this);
		friendDialog = new MyFriendsActionDialog(this, this);

		ListView listView = (ListView) findViewById(R.id.my_friends_list);
		listView.setOnScrollListener(this);
		friendAdapter = new MyFriendListAdapter(this, listView, friendList, new FriendsNotifyListener(this));
		listView.setAdapter(friendAdapter);

		circlePages = (ViewScrollLayout) findViewById(R.id.my_friends_circle_pages);
		circlePages.setOnViewChangeListener(new ViewChangeListener(this));
		pageIndexContainer = (ViewGroup) findViewById(R.id.my_friends_page_index);
		findViewById(R.id.my_friends_add_friend).setOnClickListener(new AddFriendClickListener(this));
		addCircleButton = findViewById(R.id.my_friends_create_circle);
		addCircleButton.setOnClickListener(new ThrottledClickListener(this, addCircleButton));

		// The guide covers the pane until it is first touched.
		emptyView = findViewById(R.id.my_friends_guide);
		if (ShareSetting.isFriendsShowGuide(this)) {
			emptyView.setVisibility(View.VISIBLE);
			emptyView.setOnTouchListener(new OverlayTouchListener(this));
		}

		// Paired with the unregister calls in onDestroy.
		friendManager.getCallbackHelper().register(friendCallback);
		otherManager.getCallbacks().register(otherCallback);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reset before the refresh is posted, so onDataLoaded waits for fresh answers to both
		// loads instead of reusing flags from the last resume.
		pendingCount = 0;
		selectedCount = 0;
		friendsLoaded = false;
		circlesLoaded = false;
		handler.post(new RefreshFriendsRunnable(this));
	}

	@Override
	protected void onDestroy() {
		friendManager.getCallbackHelper().unregister(friendCallback);
		otherManager.getCallbacks().unregister(otherCallback);
		super.onDestroy();
		dismissProgress();
		circleDialog.dismiss();
		friendDialog.dismiss();
	}

	@Override
	protected BaseImageAdapter getImageAdapter() {
		return friendAdapter;
	}

	/** Results of the pages this pane starts (10, 11, 16, 24); MainActivity forwards them. */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Made clickable again on any result, because a create-circle tap may have left it
		// unclickable while the started page was open.
		addCircleButton.setClickable(true);
		handler.post(new RefreshFriendsRunnable(this));
	}

	void showFriendOptions(FriendInfoData.NormalFriendInfo info) {
		friendDialog.setFriendInfo(info);
		// Putting the new info into a dialog that is already open is enough; show is called only
		// when it is closed.
		if (!friendDialog.isShowing()) {
			friendDialog.show();
		}
	}

	/** Closes the progress dialog once both lists have answered. */
	void onDataLoaded() {
		// While a creation is pending the dialog stays up, and checkCircleCreation closes it
		// instead.
		if (friendsLoaded && circlesLoaded && !pendingCreate) {
			dismissProgress();
		}
	}

	void setFriendList(ArrayList<IShareUserInfo> users) {
		// The list is cleared first, so a null argument leaves the friend list empty rather than
		// stale.
		friendList.clear();
		if (users == null) {
			return;
		}
		for (IShareUserInfo user : users) {
			FriendInfoData.NormalFriendInfo info = new FriendInfoData.NormalFriendInfo();
			info.setUser(user);
			friendList.add(info);
		}
	}

	void setCircleList(ArrayList<IShareCircleInfo> circles) {
		circleList.clear();
		// circles must not be null, because addAll throws on null; setFriendList, by contrast,
		// accepts null.
		circleList.addAll(circles);
	}

	/** Lays the circles out again, four to a page, each with its members' avatars and name. */
	void rebuildCirclePages() {
		// Every page and the page indicator are rebuilt from scratch, and a new ImageScrollIndex
		// replaces the old one.
		circlePages.removeAllViews();
		pageIndexContainer.removeAllViews();
		pageIndex = new ImageScrollIndex(this, null);
		pageIndexContainer.addView(pageIndex);
		LinearLayout page = null;
		for (int i = 0; i < circleList.size(); i++) {
			// For example, six circles start pages at i = 0 and i = 4, so the first page holds
			// four items and the second holds two; each page also adds one indicator item.
			if (i % CIRCLES_PER_PAGE == 0) {
				page = new LinearLayout(this);
				circlePages.addView(page);
				pageIndex.addItem();
			}
			// Zero width with weight 1 splits a page evenly among its circles, so a last page with
			// fewer than four makes each item wider.
			page.addView(createCircleItem(circleList.get(i)),
					new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		// After a deletion the saved page may be gone; with no circles the child count is 0 and
		// the strip returns to page 0.
		if (currentPage >= circlePages.getChildCount()) {
			currentPage = 0;
		}
		circlePages.snapToScreen(currentPage);
		updatePageIndicator(currentPage);
	}

	private View createCircleItem(IShareCircleInfo circle) {
		LinearLayout item = new LinearLayout(this);
		item.setOrientation(LinearLayout.VERTICAL);
		GroupLogoButton logo = new GroupLogoButton(this, null);
		logo.clearLogos();
		ImageView[] slots = { logo.getFirstLogo(), logo.getSecondLogo(), logo.getThirdLogo(), logo.getFourthLogo() };
		// Member avatars fill the four slots in order; members past the fourth are not shown, and
		// a circle whose members are null shows none.
		for (int i = 0; circle.members != null && i < circle.members.size() && i < slots.length; i++) {
			BitmapResult result = friendAdapter.loadBitmap(circle.members.get(i).pic, (byte) 1, 101);
			slots[i].setVisibility(View.VISIBLE);
			// When the adapter reports an empty result, the image cache's default bitmap stands in
			// for the avatar.
			slots[i].setImageBitmap(friendAdapter.isEmptyResult(result)
					? IShareApplication.getInstance().getImageCacheManager().getDefaultBitmap() : result.bitmap);
		}
		// The circle is stored as the logo's tag, where the listeners given the logo can read it.
		logo.setTag(circle);
		logo.setOnClickListener(new CircleLogoClickListener(this, logo));
		logo.setOnLongClickListener(new CircleLongClickListener(this));
		item.addView(logo);
		TextView name = new TextView(this);
		name.setText(circle.name);
		item.addView(name);
		return item;
	}

	/** Goes on with a circle creation once the circle list is known; ok is false when it failed. */
	void checkCircleCreation(boolean ok) {
		dismissProgress();
		// With MAX_CIRCLES at 19, a list of 18 circles opens the create page with request code 16,
		// while 19 circles show the limit message and make the button clickable again.
		if (ok && circleList.size() < MAX_CIRCLES) {
			startActivityForResult(new Intent(this, CreateCircleActivity.class), 16);
			return;
		}
		// When ok is false the list could not be fetched, so a fixed failure message is shown in
		// place of the limit message.
		CustomToast.showMessage(ok ? getString(R.string.circle_num_limit) : "获取圈子列表失败,请稍候再试", 2);
		addCircleButton.setClickable(true);
	}

	void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	boolean removeCircleById(int circleId) {
		for (int i = 0; i < circleList.size(); i++) {
			// Only the first circle with this id is removed; when none matches, the list is left
			// unchanged and false is returned.
			if (circleList.get(i).id == circleId) {
				circleList.remove(i);
				return true;
			}
		}
		return false;
	}

	/** Starts a circle creation, or waits for the circle list; false when it is refused at once. */
	boolean tryCreateCircle() {
		// Without a circle list the limit cannot be checked, so the request is marked pending
		// behind the progress dialog and counts as accepted.
		if (!circlesLoaded) {
			pendingCreate = true;
			progressDialog.show();
			return true;
		}
		// Checking the limit here refuses a full list at once, without showing or closing the
		// progress dialog.
		if (circleList.size() >= MAX_CIRCLES) {
			CustomToast.showMessage(getString(R.string.circle_num_limit), 2);
			return false;
		}
		checkCircleCreation(true);
		return true;
	}

	void updatePageIndicator(int page) {
		// pageIndex is null until rebuildCirclePages first runs, so page changes that arrive
		// before then are ignored.
		if (pageIndex != null) {
			pageIndex.highlightItem(page);
		}
	}

	/** Asks the server to drop the friend; FriendsCallback shows the list it returns. */
	void deleteFriend(FriendInfoData.NormalFriendInfo info) {
		ArrayList<Long> ids = new ArrayList<Long>();
		// The manager takes a list of ids; here the list holds just this friend's uuid.
		ids.add(info.getUser().uuid);
		friendManager.removeFriend(ids);
		progressDialog.show();
	}
}
