/*
 * Shows the signed-in user's profile: a header with nick, avatar and cover above a paged list of
 * that user's feeds, or an empty layout when the list has no items. Feed results arrive through
 * the feed callback, which calls the package-private on...Loaded, Refreshed and Failed methods.
 * Each of these ignores results whose user id differs from userInfo.uuid, then updates the
 * adapter, the hasMore flag and which of contentLayout and emptyLayout is visible. Paging starts
 * from onScrollStateChanged and onFeedDeleted, both guarded by hasMore and isLoadingMore. Avatar
 * and cover bitmaps return from the image cache into handleMessage, and chosen photos return
 * through onActivityResult to the account manager.
 */
package com.qq.ishare.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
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
import com.qq.ishare.component.PhotoEntryDialog;
import com.qq.ishare.component.RoundImageView;
import com.qq.ishare.component.TitleButton;
import com.qq.ishare.manager.AccountManager;
import com.qq.ishare.manager.FeedMgr;
import com.qq.ishare.manager.callback.AccountCallback;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.photoeditor.PhotoEditor;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

public class MyProfileActivity extends BaseListActivity implements IImageCacheListener{
	static String TAG="MyProfileActivity";
	/* drawable cache */
	private ImageCacheMgr imageCacheMgr;
	/* feed manager */
	FeedMgr feedMgr;
	private AccountManager accountManager;
	/* photo entry dialog */
	PhotoEntryDialog photoEntryDialog;
	
	/**
	 * ListView positions, counting the header row at 0, recorded by onScroll and read by
	 * onScrollStateChanged to decide whether the end of the list is on screen.
	 */
	private int lastVisibleIndex = 0;
	private int firstVisibleIndex = 0;
	private int visibleItemCount;
	private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
	private boolean pending = false;

	private LinearLayout contentLayout;
	private View headerView;
	private TextView headerNameText;
	private ImageView headerAvatar;
	private ImageView headerBackground;
	private ImageView backToTopButton;
	private TextView titleNameText;
	private TitleButton titleButton;
	private View loadingFooter;
	private RelativeLayout unusedLayout;

	/* empty view */
	private RelativeLayout emptyLayout;
	private TextView emptyText;
	private ImageView emptyBackground;
	private RoundImageView emptyAvatar;
	/**
	 * Set when a load-more request is sent and cleared by onMoreFeedsLoaded or onLoadMoreFailed;
	 * while it is set, neither scrolling nor a delete sends another request.
	 */
	private boolean isLoadingMore = false;

	/* photo action mode flags */
	private final int modeCamera = 1, modeGallery = 2, modeCrop = 3;
	/**
	 * Target for a picked photo: onActivityResult passes the path to addAvatar for 2 and to
	 * addCover for 1. It is written in onSaveInstanceState and restored in onCreate, so the choice
	 * survives the activity being recreated while another activity is in front.
	 */
	int photoAction = 0;
	public static String EXTRA_USER_INFO = "userinfo";
	public static String EXTRA_MENU_ENTRY = "menuEntry";

	/* user info */
	private IShareUserInfo userInfo;

	/* feed list */
	ProfileFeedAdapter feedAdapter;
	ListView listView;
	/**
	 * Starts true. Once false, setHasMore has removed the footer from the list, and a later true
	 * value does not add it back.
	 */
	private boolean hasMore = true;
	private Toast toast;
	/* image path */
	String imagePath;
	
	/* account callback */
	private AccountCallback accountCallback = new MyProfileAccountCallback(this);
	/* feed manager callback */
	private FeedManagerCallback feedCallback = new MyProfileFeedCallback(this);
	
	/**
	 * Replaces the adapter contents with a refreshed page for this user. A null or empty list
	 * keeps the old items, but hasMore and the empty/content switch are still updated.
	 */
	final void onFeedsRefreshed(long db_user_id, boolean hasmore,
			ArrayList<IShareFeedDetailInfo> feeds) {
		if (db_user_id == userInfo.uuid) {
			if (feeds != null && feeds.size() > 0) {
				feedAdapter.setFeeds(feeds);
				feedAdapter.notifyDataSetChanged();
			}
			setHasMore(hasmore);
			updateEmptyState();
		}
	}

	/**
	 * Appends a further page. The loading flag and footer are cleared even when the page is empty,
	 * so a later scroll to the end can request again while hasMore is still true.
	 */
	final void onMoreFeedsLoaded(long db_user_id, boolean hasmore,
			ArrayList<IShareFeedDetailInfo> feeds) {
		if (db_user_id == userInfo.uuid) {
			isLoadingMore = false;
			loadingFooter.setVisibility(View.GONE);
			if (feeds != null && feeds.size() > 0) {
				feedAdapter.addFeeds(feeds);
				feedAdapter.notifyDataSetChanged();
			}
			setHasMore(hasmore);
			updateEmptyState();
		}
	}

	/**
	 * Same as onFeedsRefreshed, but also posts MESSAGE_SCROLL_LIST_TO_LISTVIEW to the handler 500
	 * ms later.
	 */
	final void onInitialFeedsLoaded(long db_user_id, boolean hasmore,
			ArrayList<IShareFeedDetailInfo> feeds) {
		if (db_user_id == userInfo.uuid) {
			if (feeds != null && feeds.size() > 0) {
				feedAdapter.setFeeds(feeds);
				feedAdapter.notifyDataSetChanged();
			}
			setHasMore(hasmore);
			handler.sendEmptyMessageDelayed(MESSAGE_SCROLL_LIST_TO_LISTVIEW,
					500L);
			updateEmptyState();
		}
	}

	/**
	 * Releases the load-more guard and hides the footer, so scrolling to the end again retries;
	 * items already shown stay.
	 */
	final void onLoadMoreFailed(long db_user_id) {
		if (db_user_id == userInfo.uuid) {
			isLoadingMore = false;
			loadingFooter.setVisibility(View.GONE);
			Toast.makeText(this, R.string.network_error,
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Removing the footer lowers the ListView count by one, which changes the end-of-list test in
	 * onScrollStateChanged.
	 */
	private void setHasMore(boolean hasmore) {
		hasMore = hasmore;
		if (!hasMore) {
			listView.removeFooterView(loadingFooter);
		}
	}

	/**
	 * Shows the list when the adapter holds at least one item and the empty layout otherwise, for
	 * example after the last remaining feed is deleted.
	 */
	private void updateEmptyState(){
		if (feedAdapter.getCount() > 0) {
			contentLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		} else {
			contentLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Removes a deleted feed and, when the list runs short, asks for more. Example: with 11 items,
	 * deleting one leaves 10, which meets itemcount <= 10. If hasMore is true and no load is
	 * running, getPersonalFeeds is then called with the time of the new last item as the paging
	 * cursor.
	 */
	void onFeedDeleted(long feedId) {
		if (feedAdapter != null) {
			// The pending mark is cleared even when the feed is no longer in the adapter.
			feedAdapter.unmarkPending(feedId);
			IShareFeedDetailInfo deletedItem = feedAdapter.removeFeed(feedId);
			// removeFeed returns null when the id was not found, and then nothing is redrawn or
			// loaded.
			if (deletedItem != null) {
				Log.logInfo("DeleteFeed",
						"onDeleteShareSucess in MyProfileActivity, feedId="
								+ feedId);
				feedAdapter.notifyDataSetChanged();
				int itemcount = feedAdapter.getCount();
				IShareFeedDetailInfo last;
				if (itemcount <= 10 && hasMore && !isLoadingMore) {
					Log.logInfo(
							"DeleteFeed",
							"onDeleteShareSucess in MyProfileActivity, feedId="
									+ feedId + ": will get more");
					last = (IShareFeedDetailInfo) feedAdapter.getItem(itemcount - 1);
					if (last != null) {
						Log.logInfo(
								"DeleteFeed",
								"onDeleteShareSucess in MyProfileActivity, feedId="
										+ feedId + ": getting more");
						isLoadingMore = true;
						loadingFooter.setVisibility(View.VISIBLE);
						// Mode 1 with the last feed's time is the same call onScrollStateChanged
						// makes for load-more; onResume passes 0 and 0L for the first page.
						feedMgr.getPersonalFeeds(userInfo.uuid, 1,
								last.feed.time);
					}
				}
				updateEmptyState();
			}
		}
	}
	
	/**
	 * Only shows a network error toast; the list, hasMore and isLoadingMore are left as they were.
	 */
	void onRefreshFailed(long db_user_id) {
		if(db_user_id == userInfo.uuid)
			Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
	}
	
	/* main handler */
	private static final int MESSAGE_SCROLL_LIST_TO_LISTVIEW = 0x309;

	/**
	 * the switcher for auto load more.
	 */
	public boolean supportsLoadMore() {
		return true;
	}
	/* activity logic start */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The dialog is dismissed for every result, including cancelled ones, before the request
		// code is checked.
		photoEntryDialog.dismiss();
		switch (requestCode) {
		// Request code 0: on success the image at imagePath is opened in PhotoEditor, and that
		// editor's result comes back here with request code modeCrop (3).
		case 0:
			if (resultCode == RESULT_OK) {
				Intent intent = new Intent(this, PhotoEditor.class);
				intent.putExtra(
						"com.qq.ishare.photoeditor.extra_input",
						imagePath);
				// The new intent carries no such extra yet, so the default is used and true is
				// always put.
				intent.putExtra(
						"com.qq.ishare.photoeditor.iscropmode",
						intent
						.getBooleanExtra(
								"com.qq.ishare.photoeditor.iscropmode",
								true));
				startActivityForResult(intent, modeCrop);
			}
			break;
		// Request 1 and modeCrop both return paths in the gallery image-list extra. Only the first
		// path is used, and photoAction decides whether it becomes the avatar (2) or the cover
		// (1); any other value drops it.
		case 1:
		case modeCrop:

			if (resultCode == RESULT_OK) {
				ArrayList<String> imagePathList = data
						.getStringArrayListExtra("com.qq.ishare.ui.gallery.imagelist");
				if (imagePathList != null && imagePathList.size() > 0) {
					String imagePath = imagePathList.get(0);
					if (photoAction == 2) {
						accountManager.addAvatar(imagePath);
					} else if (photoAction == 1) {
						accountManager.addCover(imagePath);
					}
				}
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the image path and target saved before recreation, so a result that arrives
		// afterwards is still routed correctly.
		if (savedInstanceState != null) {
			imagePath = savedInstanceState.getString("profile.image.path");
			photoAction = savedInstanceState.getInt("profile.photo.action");
		}
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		feedMgr = IShareApplication.getInstance().getFeedManager();
		// Both callbacks are registered here and removed in onDestroy, so the managers stop
		// calling this activity once it is destroyed.
		feedMgr.getCallbackHelper().register(feedCallback);
		accountManager = IShareApplication.getInstance().getAccountManager();
		accountManager.getCallbacks().register(accountCallback);
		imageCacheMgr = IShareApplication.getInstance().getImageCacheManager();
		setContentView(R.layout.my_profile);
		// The user info comes from the launch extras; when it is missing, none of the views are
		// looked up, and onResume leaves them alone.
		userInfo = (IShareUserInfo) getIntent().getSerializableExtra(EXTRA_USER_INFO);
		if (userInfo == null) {
			Log.logWarn(TAG, "userinfo is Null!");
		} else {
			titleButton = (TitleButton) findViewById(R.id.title_button);
			titleButton.setTitleText(userInfo.nick);
			titleButton.setRightButtonResource(R.drawable.title_btn_menu);
			titleButton
					.setRightButtonClickListener(new MyProfileOpenMainListener(this));
			contentLayout = (LinearLayout) findViewById(R.id.contentlayout);
			listView = (ListView) findViewById(R.id.interest_listview);
			listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
			listView.setDividerHeight(0);
			headerView = LayoutInflater.from(this).inflate(
					R.layout.myprofile_header, null);
			headerNameText = (TextView)headerView.findViewById(R.id.myprofile_headname);
			headerNameText.setText(userInfo.nick);
			headerAvatar = (ImageView) headerView.findViewById(R.id.head_logo);
			headerBackground = (ImageView) headerView.findViewById(R.id.profile_listview_background);
			// Passing false makes the header unselectable, so it gets no item clicks. It still
			// occupies position 0, so ListView positions run one ahead of adapter indexes.
			listView.addHeaderView(headerView, null, false);
			listView.setOnItemClickListener(this);
			listView.setOnScrollListener(this);
			// footer
			loadingFooter = LayoutInflater.from(this).inflate(
					R.layout.myprofile_footer, null);
			// Added before setAdapter, which older ListView versions require for footers. It stays
			// hidden until a load-more starts.
			listView.addFooterView(loadingFooter);
			loadingFooter.setVisibility(View.GONE);

			ArrayList<IShareFeedDetailInfo> data = new ArrayList<IShareFeedDetailInfo>();
			feedAdapter = new ProfileFeedAdapter(this, listView, data, true);
			feedAdapter.setItemClickListener(itemClickListener);
			listView.setAdapter(feedAdapter);
			listView.setOnScrollListener(this);
			
			unusedLayout = (RelativeLayout)findViewById(R.id.emptyview_visibility_placeholder);
			unusedLayout.setVisibility(View.GONE);
			/* empty layout */
			emptyLayout = (RelativeLayout)findViewById(R.id.emptyview_myprofile);
			/* empty title */
			titleNameText = (TextView)findViewById(R.id.emptyview_myprofile_name);
			titleNameText.setText(userInfo.nick);
			/* empty avatar */
			emptyAvatar = (RoundImageView)findViewById(R.id.emptyview_myprofile_logo);
			/* empty background */
			emptyBackground = (ImageView)findViewById(R.id.emptyview_myprofile_background);
			/* empty text */
			emptyText = (TextView)findViewById(R.id.emptyview_myprofile_text);
			emptyText.setText(R.string.myprofile_empty);
			backToTopButton = (ImageView)findViewById(R.id.gobacktolistview_button);
			backToTopButton.setOnClickListener(new MyProfileScrollTopClickListener(this));
			
			photoEntryDialog = new PhotoEntryDialog(this);
			/* set listeners */
			setAvatarClickListeners();
			setBackgroundClickListeners();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("profile.image.path", imagePath);
		outState.putInt("profile.photo.action", photoAction);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		feedMgr.getCallbackHelper().unregister(feedCallback);
		accountManager.getCallbacks().unregister(accountCallback);
	}

	/**
	 * feed item click listener.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is looked up by row id. An item whose deletion is still pending is not opened.
		IShareFeedDetailInfo itemObject = (IShareFeedDetailInfo) feedAdapter
				.getItem((int) id);
		if (itemObject != null && itemObject.feed != null) {
			if (feedAdapter.isPending(itemObject.feed.id)) {
				return;
			}
			Intent intent = new Intent(this, FeedDetailActivity.class);
			intent.putExtra(FeedDetailActivity.EXTRA_FEED_ID, itemObject.feed.id);
			startActivity(intent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		boolean needsScrollToTop = false;
		Intent intentfromMainActivity = getIntent();
		if (intentfromMainActivity != null) {
			needsScrollToTop = intentfromMainActivity.getBooleanExtra(
					EXTRA_MENU_ENTRY, false);
			// Clearing the intent makes the menu-entry extra act once: later resumes see no
			// intent, so they neither scroll nor reload.
			setIntent(null);
		}
		// Re-read on every resume, so a nick, avatar or cover changed elsewhere is shown on
		// return.
		userInfo = accountManager.getUserInfo();
		if (userInfo != null && titleButton != null) {
			titleButton.setTitleText(userInfo.nick);
			headerNameText.setText(userInfo.nick);
			titleNameText.setText(userInfo.nick);
			if (needsScrollToTop) {
				handler.postDelayed(new MyProfileScrollToTopTask(this),
						100L);
				// Page 0 with cursor 0L requests the newest feeds; the answer arrives through the
				// feed callback.
				feedMgr.getPersonalFeeds(userInfo.uuid, 0, 0L);
			}
			// The avatar is requested with size flag 1 and the cover without one. handleMessage
			// tells the two results apart by comparing the result key with userInfo.pic and
			// userInfo.cover.
			imageCacheMgr.loadAsyncWithSize(userInfo.pic, userInfo.uuid,
					(byte) 1, this);
			imageCacheMgr.loadAsyncWithListener(userInfo.cover, userInfo.uuid,
					this);
		}
		if (feedAdapter != null && feedAdapter.getCount() > 0)
			feedAdapter.notifyDataSetChanged();
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg != null) {
			switch (msg.what) {
			// A message with what 1024 carries a BitmapResult. A key that matches neither the
			// current pic nor the current cover is dropped, and a bitmap is only set on views that
			// are visible.
			case 1024:
				BitmapResult result = (BitmapResult) msg.obj;
				if (result != null && result.bitmap != null) {
					if (result.key.equals(userInfo.pic)) {
						if (headerAvatar.getVisibility() == View.VISIBLE)
							headerAvatar.setImageBitmap(result.bitmap);
						if(emptyAvatar.getVisibility() == View.VISIBLE)
							emptyAvatar.setImageBitmap(result.bitmap);
					} else if (result.key.equals(userInfo.cover)) {
						if (headerBackground.getVisibility() == View.VISIBLE)
							headerBackground.setImageBitmap(result.bitmap);
						if (emptyBackground.getVisibility() == View.VISIBLE)
							emptyBackground.setImageBitmap(result.bitmap);
					}
				}
				break;
			}
		}
	}

	@Override
	protected BaseImageAdapter getImageAdapter() {
		return feedAdapter;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.visibleItemCount = visibleItemCount;
		// Example: firstVisibleItem 3 with 5 rows visible gives lastVisibleIndex 7. The
		// back-to-top button appears once position 2 or later is at the top, meaning the header
		// and the first feed row have scrolled off.
		lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
		firstVisibleIndex = firstVisibleItem;
		if (firstVisibleItem > 1) {
			if (backToTopButton != null && !backToTopButton.isShown())
				backToTopButton.setVisibility(View.VISIBLE);
		} else {
			if (backToTopButton != null && backToTopButton.isShown())
				backToTopButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The load-more check runs on every scroll state change, not only on idle. view.getCount()
		// includes the header and, while attached, the footer, so the test passes when the footer
		// row (or, after it is removed, the last feed) is on screen.
		this.scrollState = scrollState;
		if (feedAdapter != null) {
			feedAdapter.setScrollState(view, scrollState);
		}
		if (feedAdapter != null) {
			if (lastVisibleIndex >= view.getCount() - 1) {
				// The request pages back from the time of the last loaded feed in the adapter.
				int index = feedAdapter.getCount() - 1;
				IShareFeedDetailInfo current = (IShareFeedDetailInfo) feedAdapter
						.getItem(index);
				if (current != null && current.feed != null
						&& hasMore && !isLoadingMore) {
					isLoadingMore = true;
					loadingFooter.setVisibility(View.VISIBLE);
					feedMgr.getPersonalFeeds(userInfo.uuid,
							1,
									current.feed.time);
				}else if (!hasMore){
					if (toast == null) {
						toast = Toast.makeText(getApplicationContext(),
								R.string.load_all,
								Toast.LENGTH_SHORT);
					} else {
						toast.setText(R.string.load_all);
					}
					toast.show();
				}
			} else if (firstVisibleIndex == 0) {
				IShareFeedDetailInfo first = (IShareFeedDetailInfo) feedAdapter
						.getItem(0);
				if (first != null && first.feed != null) {
				}
			}
		}
	}
	
	/* set clicks */
	private void setAvatarClickListeners(){
		// Both the header avatar and the empty-layout avatar get a listener, so the avatar can be
		// tapped whichever of the two layouts is showing.
		if (headerAvatar != null)
			headerAvatar.setOnClickListener(new MyProfileAvatarPickListener(this));
		if (emptyAvatar != null)
			emptyAvatar.setOnClickListener(new MyProfileAvatarPickAltListener(this));
	}
	
	private void setBackgroundClickListeners(){
		// Same pairing for the cover image in the header and in the empty layout.
		if (headerBackground != null)
			headerBackground.setOnClickListener(new MyProfileCoverPickListener(this));
		if(emptyBackground != null)
			emptyBackground.setOnClickListener(new MyProfileCoverPickAltListener(this));
	}
	/* listeners */
	
	/* item click listener */
    private View.OnClickListener itemClickListener = new MyProfileDeleteConfirmListener(this);
	/* main handler to handle all messages */
	private Handler handler = new Handler(new MyProfileMessageHandler(this));

}
