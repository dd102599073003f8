/*
 * Shows one user's profile: a header with nickname, avatar and cover, the user's paged feed list,
 * or, for users whose state is not -1 or 2, a panel of friend-request controls. onCreate registers
 * feed, friend and account callbacks, shows a loading dialog and asks for the user's state.
 * updateUserInfo then picks the layout and requests the first page of feeds, and the feed methods
 * fill the adapter. Each result method compares its request id or user id with userInfo.uuid and
 * ignores results for other users. Scrolling to the end requests older feeds, and avatar and cover
 * bitmaps are applied in handleMessage. It must run inside ProfileMainActivity, because it casts
 * getParent() to that type to switch sliding on and off.
 */
package com.qq.ishare.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.adapter.BaseImageAdapter;
import com.qq.ishare.adapter.ProfileFeedAdapter;
import com.qq.ishare.cache.BitmapResult;
import com.qq.ishare.cache.IImageCacheListener;
import com.qq.ishare.cache.ImageCacheMgr;
import com.qq.ishare.component.CircleImageView;
import com.qq.ishare.component.CustomProgressDialog;
import com.qq.ishare.component.PhotoEntryDialog;
import com.qq.ishare.component.RoundImageView;
import com.qq.ishare.component.TitleButton;
import com.qq.ishare.manager.AccountManager;
import com.qq.ishare.manager.callback.AccountCallback;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.manager.callback.FriendCallback;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.photoeditor.PhotoEditor;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

public class ProfileActivity extends BaseListActivity implements IImageCacheListener
{
	static String TAG = "ProfileActivity";
	public static String EXTRA_USER_INFO = "userinfo";

	IShareUserInfo userInfo;
	IShareUserInfo userDetail;

	TitleButton titleButton;

	private AccountManager accountManager;
	private ImageCacheMgr imageCacheMgr;

	LinearLayout feedLayout;

	ProfileFeedAdapter feedAdapter;
	private View headerView;

	private RelativeLayout emptyLayout;
	
	private TextView nicknameText;
	private ImageView avatarImage;
	private ImageView coverImage;
	
	private RoundImageView avatarRoundImage;
	private ImageView coverSmallImage;
	private TextView tipText;
	private TextView titleNameText;
	
	RelativeLayout stateLayout;
	Button addFriendButton;
	Button acceptButton;
	Button rejectButton;
	TextView statusText;
	private CircleImageView avatarCircleImage;
	private ImageView coverLargeImage;

	private Bitmap cachedBitmap;
	private ImageView scrollTopButton;

	private Toast toast;
	private PhotoEntryDialog photoEntryDialog;
	private String photoPath;

	ListView feedListView;
	View loadMoreView;

	/**
	 * Index of the last visible row, counting the header and footer rows. onScroll keeps it
	 * current, and onScrollStateChanged compares it with the list's row count to decide when to
	 * load more.
	 */
	private int lastVisibleIndex = 0;
	private int firstVisibleIndex = 0;
	private int visibleCount;
	private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
	/**
	 * Stops a second load-more request from being sent while one is pending. It is set when a
	 * request is sent and cleared by onLoadMoreFeeds or onLoadMoreError.
	 */
	boolean isLoadingMore = false;
	
	private final int modeSingle = 1;
	private final int modeMulti = 2;
	private final int modeCamera = 3;
	/**
	 * In onActivityResult, modeMulti makes a picked or edited image the avatar and modeSingle
	 * makes it the cover. Any other value, including the initial 0 and modeCamera, means the
	 * result is ignored.
	 */
	private int pickMode = 0;
	/**
	 * Becomes false once a feed result reports no more pages. setHasMore then removes the footer,
	 * and scrolling to the end only shows the all-loaded toast.
	 */
	boolean hasMore = true;

	final void enableParentSlide()
	{
		ProfileMainActivity activityGroup = (ProfileMainActivity) getParent();
		activityGroup.setSlideEnabled(true);
	}

	private boolean isInitialized = false;

	/**
	 * Applies the first page of feeds for the shown user. A non-empty list replaces the adapter
	 * contents and, when the intent carries a SelectPos above 0, scrolls back to that row. An
	 * empty or null list keeps the current rows but still updates hasMore and the empty layout.
	 */
	void onRefreshFeeds(long reqId, boolean hasMore, ArrayList<IShareFeedDetailInfo> feedList)
	{
		if (reqId == userInfo.uuid)
		{
			if (feedList != null && feedList.size() > 0)
			{
				feedAdapter.setFeeds(feedList);
				feedAdapter.notifyDataSetChanged();
				int selectPos = getIntent().getIntExtra("SelectPos", -1);
				if (selectPos > 0)
				{
					feedListView.setSelection(selectPos);
				}
			}
			setHasMore(hasMore);
			updateEmptyState();
		}
	}

	final void onRefreshFeedsDelayed(long reqId, boolean hasMore, ArrayList<IShareFeedDetailInfo> feedList)
	{
		if (reqId == userInfo.uuid)
		{
			if (feedList != null && feedList.size() > 0)
			{
				feedAdapter.setFeeds(feedList);
				feedAdapter.notifyDataSetChanged();
			}
			setHasMore(hasMore);
			// Unlike onRefreshFeeds, this variant does not restore SelectPos. Instead it posts
			// message 777 to the handler half a second later, after the adapter has its rows.
			handler.sendEmptyMessageDelayed(777, 500);
			updateEmptyState();
		}
	}

	/**
	 * The footer is removed as soon as hasMore is false, and nothing in this class adds it back. A
	 * later true value only re-enables the load-more request.
	 */
	private void setHasMore(boolean hasMore)
	{
		this.hasMore = hasMore;
		if (!this.hasMore)
		{
			feedListView.removeFooterView(loadMoreView);
		}
	}

	/**
	 * Appends an older page to the adapter instead of replacing its rows, then hides the footer
	 * and updates hasMore and the empty layout.
	 */
	final void onLoadMoreFeeds(long reqId, boolean hasMore, ArrayList<IShareFeedDetailInfo> feedList)
	{
		if (reqId == userInfo.uuid)
		{
			// Cleared first so that the next scroll to the end can request another page, even when
			// this page came back empty.
			isLoadingMore = false;
			loadMoreView.setVisibility(View.GONE);
			if (feedList != null && feedList.size() > 0)
			{
				feedAdapter.addFeeds(feedList);
				feedAdapter.notifyDataSetChanged();
			}
			setHasMore(hasMore);
			updateEmptyState();
		}
	}

	/**
	 * Only resets the load-more state and reports failure. hasMore keeps its value, so scrolling
	 * to the end again sends the same request once more.
	 */
	void onLoadMoreError(long reqId)
	{
		if (reqId == userInfo.uuid)
		{
			isLoadingMore = false;
			loadMoreView.setVisibility(View.GONE);
			Toast.makeText(this, R.string.refresh_fail, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Receives details for the shown user and dismisses the loading dialog. States -1 and 2 hide
	 * the friend panel and request the first feed page. Any other state hides the feeds and the
	 * empty layout, clears the right title button and shows the friend panel with the buttons
	 * allowed for that state. The previous info is kept so that state 2 can skip image reloads.
	 */
	void updateUserInfo(IShareUserInfo info)
	{
		if (userInfo.uuid == info.uuid)
		{
			dismissLoading();
			IShareUserInfo oldUserInfo = userInfo;
			userInfo = info;
			this.userDetail = info;

			titleButton.setTitleText(userInfo.nick);
			nicknameText.setText(userInfo.nick);
			titleNameText.setText(userInfo.nick);
			if (userDetail == null)
			{
				Log.logWarn(TAG, "getUserStateRsp data is null");
			}
			else
			{
				if (userDetail.state == -1 || userDetail.state == 2)
				{
					stateLayout.setVisibility(View.GONE);
					// 去更新feed列表
					IShareApplication.getInstance().getFeedManager().getPersonalFeeds(userInfo.uuid, 0, 0);

					// Only for uuids above 20000 does the title get its right button and the
					// parent re-enable the slide that onCreate switched off.
					if (userInfo.uuid > 20000L)
					{
						titleButton.setRightButtonResource(R.drawable.download_btn_bg);
						enableParentSlide();
					}

					if (userDetail.state == 2)
					{
						Log.logVerbose(TAG, "dealGetUserStateSuccess user cover md5id = " + userInfo.cover);

						// Avatar and cover are requested again only when the new key differs (by
						// !=) from the previous info's key. onResume reloads both in any case.
						if (oldUserInfo.pic != userInfo.pic)
						{
							imageCacheMgr.loadAsyncWithSize(userInfo.pic, userInfo.uuid, (byte) 1, this);
						}
						if(oldUserInfo.cover != userInfo.cover){
							imageCacheMgr.loadAsyncWithListener(userInfo.cover, userInfo.uuid, this);
						}
					}
				}
				else
				{
					feedLayout.setVisibility(View.GONE);
					emptyLayout.setVisibility(View.GONE);
					titleButton.setRightButtonResource(0);
					stateLayout.setVisibility(View.VISIBLE);
					// State 1 shows statusText without setting its text, so it keeps whatever text
					// it had before. States in this branch other than 0, 1, 3, 4 and 5 leave every
					// button as it was.
					if (userDetail.state == 0 || userDetail.state == 5)
					{
						addFriendButton.setVisibility(View.VISIBLE);
						acceptButton.setVisibility(View.GONE);
						rejectButton.setVisibility(View.GONE);
						statusText.setVisibility(View.GONE);
					}
					else if (userDetail.state == 3)
					{
						addFriendButton.setVisibility(View.GONE);
						acceptButton.setVisibility(View.GONE);
						rejectButton.setVisibility(View.GONE);
						statusText.setVisibility(View.VISIBLE);
						statusText.setText(R.string.send_request);
					}
					else if (userDetail.state == 1)
					{
						addFriendButton.setVisibility(View.GONE);
						acceptButton.setVisibility(View.GONE);
						rejectButton.setVisibility(View.GONE);
						statusText.setVisibility(View.VISIBLE);
					}
					else if (userDetail.state == 4)
					{
						addFriendButton.setVisibility(View.GONE);
						acceptButton.setVisibility(View.VISIBLE);
						rejectButton.setVisibility(View.VISIBLE);
						statusText.setVisibility(View.GONE);
					}
					
					Log.logVerbose(TAG, "dealGetUserStateSuccess user cover md5id = " + userInfo.cover);
					// In this branch both images are always requested, without comparing them with
					// the previous info.
					imageCacheMgr.loadAsyncWithSize(userInfo.pic, userInfo.uuid, (byte) 1, this);
					imageCacheMgr.loadAsyncWithListener(userInfo.cover, userInfo.uuid, this);
				}
			}
		}
	}

	void onRefreshError(long reqId)
	{

		if (reqId == userInfo.uuid)
		{
			Toast.makeText(this, R.string.refresh_fail, Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Counts only adapter rows, so the header and footer never make a profile look non-empty.
	 */
	final void updateEmptyState()
	{
		if (feedAdapter.getCount() > 0)
		{
			feedLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		}
		else
		{
			feedLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	final void dismissLoading()
	{
		if (progressDialog != null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
	}

	/**
	 * The dialog cannot be cancelled, so the user must pick retry or exit. The reqId Long is
	 * unboxed for the comparison with the uuid.
	 */
	void showErrorDialog(Long reqId, int errorType, String errorDesc)
	{
		if (userInfo.uuid == reqId)
		{
			Log.logVerbose(TAG, errorDesc);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(false);
			builder.setTitle(R.string.error_title);
			builder.setMessage(R.string.load_profile_error);
			builder.setPositiveButton(R.string.retry, new ProfileRetryLoadListener(this));
			builder.setNegativeButton(R.string.exit, new ProfileExitListener(this));
			builder.show();
		}
	}

	/**
	 * These three callback objects are registered in onCreate and must be unregistered with the
	 * same instances in onDestroy.
	 */
	private AccountCallback accountCallback = new ProfileAccountCallback(this);

	private FriendCallback friendCallback = new ProfileFriendCallback(this);
	
	private FeedManagerCallback feedCallback = new ProfileFeedCallback(this);


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The callbacks are registered before this method sends any request, so they are already
		// in place when results come back.
		IShareApplication.getInstance().getFeedManager().getCallbackHelper().register(feedCallback);
		IShareApplication.getInstance().getNewFriendManager().getCallbackHelper().register(friendCallback);
		accountManager = IShareApplication.getInstance().getAccountManager();
		accountManager.getCallbacks().register(accountCallback);
		imageCacheMgr = IShareApplication.getInstance().getImageCacheManager();
		setContentView(R.layout.profile_layout);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// set slide on parent activity
		((ProfileMainActivity) this.getParent()).setSlideEnabled(false);
		Bundle bundle = getIntent().getExtras();
		// The intent must carry a serialized IShareUserInfo under EXTRA_USER_INFO, because its
		// nick and uuid are read straight away.
		userInfo = (IShareUserInfo) bundle.getSerializable(EXTRA_USER_INFO);
		progressDialog = CustomProgressDialog.create(this, "Loading...");
		progressDialog.setCancelable(true);
		// Stays on screen until updateUserInfo receives this user's details, or until the user
		// cancels it.
		progressDialog.show();
		// sets up the titlebar
		titleButton = (TitleButton) findViewById(R.id.titlebtn);
		titleButton.setTitleText(userInfo.nick);
		titleButton.setRightButtonClickListener(new ProfileOpenMainListener(this));
		// sets up the feed list
		feedLayout = (LinearLayout) findViewById(R.id.feedLayout);
		feedListView = (ListView) findViewById(R.id.feed_list);
		feedListView.setSelector(new ColorDrawable(0));
		feedListView.setDividerHeight(0);

		headerView = LayoutInflater.from(ProfileActivity.this).inflate(R.layout.profile_header, null);
		nicknameText = (TextView) headerView.findViewById(R.id.nickname);
		nicknameText.setText(userInfo.nick);
		avatarImage = (ImageView) headerView.findViewById(R.id.profile_avatar);
		coverImage = (ImageView) headerView.findViewById(R.id.profile_cover);

		// The header cannot be selected and is added before setAdapter, as older ListView versions
		// require. It occupies row 0 of the list.
		feedListView.addHeaderView(headerView, null, false);
		feedListView.setOnItemClickListener(this);
		feedListView.setOnScrollListener(this);
		loadMoreView = LayoutInflater.from(ProfileActivity.this).inflate(R.layout.fullimage_footer, null);
		// The footer stays in the list but hidden until a load-more request runs. setHasMore
		// removes it once there are no more pages.
		feedListView.addFooterView(loadMoreView);
		loadMoreView.setVisibility(View.GONE);
		ArrayList<IShareFeedDetailInfo> feedList = new ArrayList<IShareFeedDetailInfo>();
		feedAdapter = new ProfileFeedAdapter(this, feedListView, feedList);
		feedListView.setAdapter(feedAdapter);
		feedListView.setOnScrollListener(this);

		emptyLayout = (RelativeLayout) findViewById(R.id.profileemptyLayout);
		titleNameText = (TextView) findViewById(R.id.profile_nickname_txt);
		titleNameText.setText(userInfo.nick);
		avatarRoundImage = (RoundImageView) findViewById(R.id.profile_round_imageview);
		coverSmallImage = (ImageView) findViewById(R.id.cover_small_imageview);
		tipText = (TextView) findViewById(R.id.tip_txt);
		
		String description = getResources().getString(R.string.share_host_text);
		description = String.format(description, "Ta");
		tipText.setText(description);
		
		stateLayout = (RelativeLayout) findViewById(R.id.profilestateLayout);
		TextView inviteTipText = (TextView)findViewById(R.id.invite_tip_text);
		description = getResources().getString(R.string.add_guest);
		description = String.format(description, "Ta");
		inviteTipText.setText(description);
		avatarCircleImage = (CircleImageView) findViewById(R.id.profile_circle_view);
		coverLargeImage = (ImageView) findViewById(R.id.cover_large_imageview);
		
		addFriendButton = (Button) findViewById(R.id.add_friend_button);
		addFriendButton.setOnClickListener(new ProfileAddFriendClickListener(this));

		acceptButton = (Button) findViewById(R.id.profile_accept_btn);
		rejectButton = (Button) findViewById(R.id.profile_reject_btn);
		acceptButton.setOnClickListener(new ProfileRequestFriendClickListener(this));
		rejectButton.setOnClickListener(new ProfileRemoveFriendClickListener(this));
		statusText = (TextView) findViewById(R.id.waitaccept_txt);

		photoEntryDialog = new PhotoEntryDialog(this);
		scrollTopButton = (ImageView) findViewById(R.id.scroll_top_btn);
		scrollTopButton.setOnClickListener(new ProfileScrollTopClickListener(this));

		// Requests the state for this uuid. updateUserInfo, which chooses the layout, acts on a
		// result for the same uuid.
		IShareApplication.getInstance().getNewFriendManager().getUserState(userInfo.uuid);

		// When the profile belongs to the account manager's own user, the tip is replaced with the
		// self text.
		if (IShareApplication.getInstance().getAccountManager().getUserInfo() != null
				&& IShareApplication.getInstance().getAccountManager().getUserInfo().uuid == userInfo.uuid)
		{
			tipText.setText(R.string.share_host_self_text);
		}

	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (progressDialog != null)
		{
			progressDialog.dismiss();
			progressDialog = null;
		}

		if (cachedBitmap != null && !cachedBitmap.isRecycled())
		{
			cachedBitmap.recycle();
			cachedBitmap = null;
			System.gc();
		}

		// Unregisters the same callback instances that onCreate registered.
		IShareApplication.getInstance().getFeedManager().getCallbackHelper().unregister(feedCallback);
		IShareApplication.getInstance().getNewFriendManager().getCallbackHelper().unregister(friendCallback);
		accountManager.getCallbacks().unregister(accountCallback);
	}

	@Override
	protected void onResume()
	{
		Log.logVerbose(TAG, "onResume");
		super.onResume();

		if (feedAdapter != null && feedAdapter.getCount() > 0)
		{
			feedAdapter.notifyDataSetChanged();
		}

		// Avatar (with size flag 1) and cover are requested again on every resume, so the images
		// are filled in again when the activity returns to the front.
		if (userInfo != null)
		{
			Log.logVerbose(TAG, "onResume user cover md5id = " + userInfo.cover);
			imageCacheMgr.loadAsyncWithSize(userInfo.pic, userInfo.uuid, (byte) 1, this);
			imageCacheMgr.loadAsyncWithListener(userInfo.cover, userInfo.uuid, this);
		}
	}

	@Override
	protected void onPause()
	{
		Log.logVerbose(TAG, "onPause");
		super.onPause();
		if (photoEntryDialog != null)
		{
			photoEntryDialog.dismiss();
		}
	}

	private Handler handler = new Handler(new ProfileMessageHandler(this));

	int pageIndex = 0;

	@Override
	public void handleMessage(Message msg)
	{
		// Only messages whose what is 1024 and whose BitmapResult holds a bitmap are used, and the
		// result's key decides between avatar and cover. Each bitmap is set only on views that are
		// visible at that moment, so hidden views keep their old image. If pic and cover had the
		// same key, only the avatar views would be updated.
		if (msg != null && msg.what == 1024)
		{
			BitmapResult result = (BitmapResult) msg.obj;
			if (result != null && result.bitmap != null)
			{
				if (result.key.equals(userInfo.pic))
				{
					if (avatarImage.getVisibility() == View.VISIBLE)
					{
						avatarImage.setImageBitmap(result.bitmap);
					}

					if (avatarRoundImage.getVisibility() == View.VISIBLE)
					{
						avatarRoundImage.setImageBitmap(result.bitmap);
					}
					if (avatarCircleImage.getVisibility() == View.VISIBLE)
					{
						avatarCircleImage.setImageBitmap(result.bitmap);
					}
				}
				else if (result.key.equals(userInfo.cover))
				{
					if (coverImage.getVisibility() == View.VISIBLE)
					{
						coverImage.setImageBitmap(result.bitmap);
					}

					if (coverSmallImage.getVisibility() == View.VISIBLE)
					{
						coverSmallImage.setImageBitmap(result.bitmap);
					}
					
					if (coverLargeImage.getVisibility() == View.VISIBLE)
					{
						coverLargeImage.setImageBitmap(result.bitmap);
					}
					
				}

			}
		}
	}

	@Override
	protected BaseImageAdapter getImageAdapter()
	{

		return feedAdapter;
	}

	public boolean isLoadMoreEnabled()
	{
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The item is looked up by the id the list reports, not by position. A null item, or one
		// without a feed, does nothing.
		IShareFeedDetailInfo info = (IShareFeedDetailInfo) feedAdapter.getItem((int) id);
		if (info == null || info.feed == null)
		{
			return;
		}

		Intent intent = new Intent(ProfileActivity.this, FeedDetailActivity.class);

		intent.putExtra(FeedDetailActivity.EXTRA_FEED_ID, info.feed.id);
		startActivity(intent);
		// The profile finishes after opening the detail screen, so going back from the detail
		// screen does not return to this instance.
		this.finish();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		this.visibleCount = visibleItemCount;
		// For example, a first row of 3 with 5 visible rows gives lastVisibleIndex 7.
		lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
		this.firstVisibleIndex = firstVisibleItem;
		// the scroll-to-top button is only shown once the list has moved past the header
		if (firstVisibleItem > 1)
		{
			if (scrollTopButton != null && !scrollTopButton.isShown())
			{
				scrollTopButton.setVisibility(View.VISIBLE);
			}
		}
		else if (scrollTopButton != null && scrollTopButton.isShown())
		{
			scrollTopButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		this.scrollState = scrollState;
		if (feedAdapter != null)
		{
			feedAdapter.setScrollState(view, scrollState);
		}

		if (feedAdapter != null)
		{
			// view.getCount() includes the header and, while it is present, the footer. With 10
			// feeds and both extra rows the count is 12, so loading starts when lastVisibleIndex
			// reaches 11. After the footer is removed, the same check passes at 10.
			if (lastVisibleIndex >= view.getCount() - 1)
			{
				int lastPos = feedAdapter.getCount() - 1;

				IShareFeedDetailInfo lastFeed = (IShareFeedDetailInfo) feedAdapter.getItem(lastPos);
				// Older feeds are requested with mode 1 and the time of the last loaded feed,
				// while the first page uses mode 0 and time 0.
				if (lastFeed != null && lastFeed.feed != null && hasMore && !isLoadingMore)
				{
					isLoadingMore = true;
					loadMoreView.setVisibility(View.VISIBLE);
					IShareApplication.getInstance().getFeedManager().getPersonalFeeds(userInfo.uuid, 1, lastFeed.feed.time);
				}
				else if (!hasMore)
				{

					// One Toast is kept and reused, so repeated scrolls to the end update a single
					// toast instead of queueing many.
					if (toast != null)
					{
						toast.setText(R.string.load_all);
					}
					else
					{
						toast = Toast.makeText(getApplicationContext(), R.string.load_all, Toast.LENGTH_SHORT);
					}
					toast.show();

				}
			}
			else if (firstVisibleIndex == 0)
			{
				IShareFeedDetailInfo firstFeed = (IShareFeedDetailInfo) feedAdapter.getItem(0);
				if (firstFeed != null && firstFeed.feed != null)
				{
				}
			}
		}

		// Outside a fling, the first visible row is written as SelectPos on the intent at the top
		// of the activity stack manager. ProfileMainActivity passes a SelectPos extra on to this
		// activity, and onRefreshFeeds restores it.
		if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_FLING)
		{
			Intent intent = IShareApplication.getInstance().getActivityStacksMgr().peek();
			if (intent != null)
			{
				intent.putExtra("SelectPos", firstVisibleIndex);
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The photo dialog is dismissed for every result, including cancelled ones.
		photoEntryDialog.dismiss();
		switch (requestCode)
		{
		case 0:
			if (resultCode == RESULT_OK)
			{
				// For request 0, when that resolve info is present, the stored photoPath is
				// applied directly. Otherwise the photo goes to PhotoEditor, whose result comes
				// back as request 3.
				if (IShareApplication.getInstance().getBaibianResolveInfo() != null)
				{
					String path = photoPath;
					if (pickMode == modeMulti)
					{
						accountManager.addAvatar(path);
					}
					else if (pickMode == modeSingle)
					{
						accountManager.addCover(path);
					}

				}
				else
				{
					Intent intent = new Intent(this, PhotoEditor.class);
					intent.putExtra("com.qq.ishare.photoeditor.extra_input", photoPath);
					intent.putExtra("com.qq.ishare.photoeditor.iscropmode", intent.getBooleanExtra("com.qq.ishare.photoeditor.iscropmode", true));
					startActivityForResult(intent, 3);
				}

			}
			break;
		case 1:
		case 3:
			if (resultCode == RESULT_OK)
			{
				// Requests 1 and 3 use only the first path in the returned image list. An empty or
				// missing list is ignored.
				ArrayList<String> files = data.getStringArrayListExtra("com.qq.ishare.ui.gallery.imagelist");
				if (files != null && files.size() > 0)
				{
					String path = files.get(0);
					if (pickMode == modeMulti)
					{
						accountManager.addAvatar(path);
					}
					else if (pickMode == modeSingle)
					{
						accountManager.addCover(path);
					}
				}
			}

			break;
		}
	}

	@Override
	public void onBackPressed()
	{
		Intent data = new Intent();
		// Hands the latest user details back to the caller as userdetail. The value is null if no
		// details arrived.
		data.putExtra("userdetail", userDetail);
		setResult(RESULT_OK, data);
		finish();
	}
	
	
}
