/*
 * Runs the home screen: a feed list whose header shows the user's cover, avatar, nickname and
 * weather, plus a new-message bar, a publish button and a scroll-to-top button. onCreate registers
 * five callback objects with the application's managers, builds the views and asks for the first
 * page with getHomeFeeds(0, 0L); onDestroy unregisters the same five objects and releases the
 * media player. Feed results come in through the package-private on...Loaded and error methods,
 * which replace or append rows through the adapter and reset the hasMore and loadingMore paging
 * flags. When scrolling stops at the bottom, the next page is requested using the time of the last
 * feed held. The camera photo path and photo source are kept in the saved instance state, so
 * onActivityResult can still use them if the activity was recreated while the camera or gallery
 * was open.
 */
package com.qq.ishare.activity;

import GardaNix.SCLikeSomeSharesRsp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.adapter.BaseImageAdapter;
import com.qq.ishare.adapter.HomeFeedAdapter;
import com.qq.ishare.cache.BitmapResult;
import com.qq.ishare.cache.IImageCacheListener;
import com.qq.ishare.cache.ImageCacheMgr;
import com.qq.ishare.cache.ShareSetting;
import com.qq.ishare.component.CircleImageView;
import com.qq.ishare.component.CustomProgressDialog;
import com.qq.ishare.component.EPullToRefreshListView;
import com.qq.ishare.component.PhotoEntryDialog;
import com.qq.ishare.manager.AccountManager;
import com.qq.ishare.manager.CreatFeedManager;
import com.qq.ishare.manager.FeedMgr;
import com.qq.ishare.manager.LBSManager;
import com.qq.ishare.manager.NotificationMgr;
import com.qq.ishare.manager.OpenPlatformMgr;
import com.qq.ishare.manager.callback.CreatFeedCallback;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.manager.callback.LbsCallback;
import com.qq.ishare.manager.callback.NotificationCallback;
import com.qq.ishare.manager.callback.OpenPlatformCallback;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.model.IShareFeedInfo;
import com.qq.ishare.model.IShareMessageInfo;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.model.IShareWeatherInfo;
import com.qq.ishare.photoeditor.PhotoEditor;
import com.qq.ishare.utility.AppUtil;
import com.qq.ishare.utility.DateTimeUtil;
import com.qq.ishare.utility.ImageUtil;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Avatar and cover bitmaps requested in onResume are applied in handleMessage, and only when their
 * key matches the current user's pic or cover.
 */
public class HomeActivity extends BaseListActivity implements IImageCacheListener,
        EPullToRefreshListView.OnRefreshListener {
    static String TAG = "HomeActivity";

    private static int headerOffset = 100;

    private FrameLayout unusedPlaceholder;

    View guideView;
    boolean showGuide;
    EPullToRefreshListView listView;
    HomeFeedAdapter feedAdapter;
    CreatFeedManager creatFeedManager;
    FeedMgr feedManager;
    LBSManager lbsManager;
    NotificationMgr notificationMgr;
    MediaPlayer mediaPlayer;
    CustomProgressDialog loadingDialog;
    Dialog actionDialog;
    View.OnClickListener feedShareListener;
    View.OnClickListener feedActionListener;
    View publishButton;
    View messageLayout;
    ImageView coverImage;
    View coverContainer;
    int firstVisible;
    PhotoEntryDialog photoEntryDialog;
    String tmpPhotoPath;
    int photoSource;
    IShareUserInfo myInfo;

    private TextView messageText;
    private TextView weatherText;
    private TextView nickText;
    private CircleImageView avatarView;
    private View scrollTopButton;
    private ImageCacheMgr imageCacheMgr;
    private AccountManager accountManager;
    /**
     * Handed to HomeFeedAdapter at creation; the paging check in onScrollStateUpdated reads its
     * size and its last element to choose the time for the next page.
     */
    private ArrayList<IShareFeedDetailInfo> feedList = new ArrayList<IShareFeedDetailInfo>();
    /**
     * Starts true so that the first bottom-of-list check may page; after that each server result
     * sets it.
     */
    private boolean hasMore = true;
    /**
     * Set when a page request goes out and cleared by onRefreshedFeeds, onMoreFeedsLoaded and
     * onLoadError, so a pending request can't be sent twice.
     */
    private boolean loadingMore = false;
    /**
     * Adapter index of the last row on screen, header rows included; set in onScroll.
     */
    private int lastVisible;
    private Handler handler = new Handler(new HomeMessageHandler(this));

    private FeedManagerCallback feedCallback = new HomeFeedManagerCallback(this);
    private CreatFeedCallback createFeedCallback = new HomeCreateFeedCallback(this);
    private LbsCallback weatherCallback = new HomeWeatherCallback(this);
    private NotificationCallback notificationCallback = new HomeNotificationCallback(this);
    private OpenPlatformCallback openPlatformCallback = new HomeOpenPlatformCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys must match those written in onSaveInstanceState, or a photo result arriving
        // after recreation would find no path or source.
        if (savedInstanceState != null) {
            tmpPhotoPath = savedInstanceState.getString("home.photo.path");
            photoSource = savedInstanceState.getInt("home.photo.source");
        }
        IShareApplication app = IShareApplication.getInstance();
        feedManager = app.getFeedManager();
        creatFeedManager = app.getCreatFeedManager();
        lbsManager = app.getLbsManager();
        notificationMgr = app.getNotificationManager();
        accountManager = app.getAccountManager();
        imageCacheMgr = app.getImageCacheManager();
        // Each registration uses the field instance so that onDestroy can unregister the very same
        // object.
        feedManager.getCallbackHelper().register(feedCallback);
        creatFeedManager.getCallbackHelper().register(createFeedCallback);
        lbsManager.getCallbacks().register(weatherCallback);
        notificationMgr.getCallbacks().register(notificationCallback);
        app.getOpenPlatformMgr().getCallbacks().register(openPlatformCallback);

        setContentView(R.layout.home);
        listView = (EPullToRefreshListView) findViewById(R.id.home_list);
        // Inflated against the list for layout params but not attached; addHeaderView below puts
        // it in, which shifts every feed's adapter position by the header count.
        View header = LayoutInflater.from(this).inflate(R.layout.home_header, listView, false);
        coverContainer = header;
        coverImage = (ImageView) header.findViewById(R.id.home_cover_image);
        coverImage.setOnClickListener(new OpenDirectoryClickListener(this));
        avatarView = (CircleImageView) header.findViewById(R.id.home_avatar);
        avatarView.setOnClickListener(new HomeProfileClickListener(this));
        nickText = (TextView) header.findViewById(R.id.home_nickname);
        weatherText = (TextView) header.findViewById(R.id.home_weather);
        listView.addHeaderView(header);
        feedAdapter = new HomeFeedAdapter(this, listView, feedList);
        listView.setAdapter(feedAdapter);
        listView.setOnRefreshListener(this);
        listView.setOnTouchListener(new HomeTouchListener(this));

        messageLayout = findViewById(R.id.home_message_layout);
        messageText = (TextView) findViewById(R.id.home_message_text);
        messageLayout.setOnClickListener(new HomeMessagesClickListener(this));
        publishButton = findViewById(R.id.home_publish_button);
        publishButton.setOnClickListener(new HomeShareClickListener(this));
        publishButton.setOnLongClickListener(new HomeQuickShareLongClickListener(this));
        scrollTopButton = findViewById(R.id.home_scroll_top);
        scrollTopButton.setOnClickListener(new HomeScrollToTopClickListener(this, handler));
        listView.setOnScrollListener(this);
        guideView = findViewById(R.id.home_guide);
        // The guide overlay appears only when the stored setting asks for it.
        showGuide = ShareSetting.isMainShowGuide(this);
        if (showGuide) {
            guideView.setVisibility(View.VISIBLE);
            guideView.setOnTouchListener(new HideOverlayTouchListener(this));
        }

        photoEntryDialog = new PhotoEntryDialog(this);
        loadingDialog = CustomProgressDialog.createFromResource(this, R.string.loading);
        mediaPlayer = new MediaPlayer();
        // The first request uses mode 0 and time 0; paging later uses mode 1 with the oldest
        // feed's time.
        feedManager.getHomeFeeds(0, 0L);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // User info is read again on every resume, so nickname and images follow account changes;
        // the image loads report back to this activity as listener.
        myInfo = accountManager.getUserInfo();
        if (myInfo != null) {
            nickText.setText(myInfo.nick);
            imageCacheMgr.loadAsyncWithSize(myInfo.pic, myInfo.uuid, (byte) 1, this);
            imageCacheMgr.loadAsyncWithListener(myInfo.cover, myInfo.uuid, this);
        }
        handler.post(new HomeUpdateRunnable(this));
        feedAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        IShareApplication app = IShareApplication.getInstance();
        feedManager.getCallbackHelper().unregister(feedCallback);
        creatFeedManager.getCallbackHelper().unregister(createFeedCallback);
        lbsManager.getCallbacks().unregister(weatherCallback);
        notificationMgr.getCallbacks().unregister(notificationCallback);
        app.getOpenPlatformMgr().getCallbacks().unregister(openPlatformCallback);
        // Nulled after release so that a second pass finds nothing to release.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected BaseImageAdapter getImageAdapter() {
        return feedAdapter;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only code 1024 is handled, and nothing happens without user info, since the result key
        // is compared against myInfo's fields.
        if (msg == null || msg.what != 1024 || myInfo == null) {
            return;
        }
        BitmapResult result = (BitmapResult) msg.obj;
        if (result != null && result.bitmap != null) {
            // If pic and cover are the same key, the bitmap goes to the avatar only.
            if (result.key.equals(myInfo.pic)) {
                avatarView.setImageBitmap(result.bitmap);
            } else if (result.key.equals(myInfo.cover)) {
                coverImage.setImageBitmap(result.bitmap);
            }
        }
    }

    @Override
    public void onRefresh() {
        handler.post(new HomeRefreshRunnable(this));
    }

    @Override
    public void onLoadMore() {
        handler.post(new PlaySoundRunnable(this));
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // The list's own pull header tracks the first row too.
        listView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        firstVisible = firstVisibleItem;
        // For example, firstVisibleItem 5 and visibleItemCount 4 give lastVisible 8.
        lastVisible = firstVisibleItem + visibleItemCount - 1;
        // With one header view, the button shows once row 2 is first on screen and hides at rows 0
        // and 1.
        scrollTopButton.setVisibility(firstVisibleItem > listView.getHeaderViewsCount()
                ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onScrollStateUpdated(AbsListView view, int state) {
        // While the list moves, message 999 is sent and the paging check is skipped; once idle,
        // 888 follows after 500 ms.
        feedAdapter.setScrollState(view, state);
        if (state != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            handler.sendEmptyMessage(999);
            return;
        }
        handler.sendEmptyMessageDelayed(888, 500);
        // The last row in sight asks for the page after the oldest feed shown, found by its time.
        if (lastVisible >= view.getCount() - 1 && hasMore && !loadingMore && feedList.size() > 0) {
            // For example, with 21 rows counting headers, lastVisible must reach 20; if the last
            // entry has no feed, nothing is sent and loadingMore stays false.
            IShareFeedDetailInfo last = feedList.get(feedList.size() - 1);
            if (last.feed != null) {
                loadingMore = true;
                feedManager.getHomeFeeds(1, last.feed.time);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The entry dialog is closed even when the pick was cancelled.
        photoEntryDialog.dismiss();
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
        case 0:
        case 1:
            // When photoSource is 3, the photo starts a new share instead of becoming the cover.
            if (photoSource == 3) {
                // The photo goes to a new share, which reads it as its own camera or gallery result.
                Intent result = data;
                // Request 0 brings no path list in its data, so the saved path is wrapped in the
                // same extra that a gallery result carries.
                if (requestCode == 0) {
                    ArrayList<String> paths = new ArrayList<String>();
                    paths.add(tmpPhotoPath);
                    result = new Intent();
                    result.putStringArrayListExtra("com.qq.ishare.ui.gallery.imagelist", paths);
                }
                Intent intent = new Intent(this, ShareActivity.class);
                intent.putExtra("intent", result);
                intent.putExtra("requestCode", requestCode);
                intent.putExtra("resultCode", resultCode);
                intent.putExtra("BaiBianPath", tmpPhotoPath);
                startActivity(intent);
            } else if (requestCode == 0) {
                // Otherwise a request 0 photo is first cropped in PhotoEditor, whose result comes
                // back as request 3 and becomes the cover.
                Intent intent = new Intent(this, PhotoEditor.class);
                intent.putExtra("com.qq.ishare.photoeditor.extra_input", tmpPhotoPath);
                intent.putExtra("com.qq.ishare.photoeditor.iscropmode", true);
                startActivityForResult(intent, 3);
            } else {
                // A request 1 result is used as the cover straight away, with no crop step.
                setCover(data);
            }
            break;
        case 3:
            setCover(data);
            break;
        case 19:
            // Request 19 scrolls to the top after a 100 ms delay.
            handler.postDelayed(new ScrollToTopRunnable(this), 100);
            break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("home.photo.path", tmpPhotoPath);
        outState.putInt("home.photo.source", photoSource);
    }

    private void setCover(Intent data) {
        // Null data, a missing list or an empty list leaves the cover unchanged.
        ArrayList<String> paths = data == null ? null
                : data.getStringArrayListExtra("com.qq.ishare.ui.gallery.imagelist");
        if (paths != null && paths.size() > 0) {
            // The first path is decoded scaled to the cover view's current size, then handed to
            // the account manager.
            coverImage.setImageBitmap(ImageUtil.decodeFileScaledMin(paths.get(0),
                    coverImage.getWidth(), coverImage.getHeight()));
            accountManager.addCover(paths.get(0));
        }
    }

    void stopListRefreshing() {
        listView.onRefreshComplete();
    }

    void showMessageCount(int count, IShareMessageInfo message) {
        if (count <= 0) {
            messageLayout.setVisibility(View.GONE);
            return;
        }
        // For example, count 3 with a message from sender "A" saying "hi" gives "A: hi (3条新消息)";
        // with no message or no sender, only the count text shows.
        String text = count + "条新消息";
        if (message != null && message.sender != null) {
            text = message.sender.nick + ": " + message.content + " (" + text + ")";
        }
        messageText.setText(text);
        messageLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the resend-or-delete menu of a share that failed to post; null hides it.
     */
    public void showFeedMenu(IShareFeedDetailInfo detail) {
        // Any open menu is closed first, so at most one is on screen.
        if (actionDialog != null && actionDialog.isShowing()) {
            actionDialog.dismiss();
        }
        if (detail == null || detail.feed == null) {
            return;
        }
        // The listeners are kept in fields, and the dialog receives only this activity.
        feedShareListener = new ReCreateFeedClickListener(this, detail.feed, detail);
        feedActionListener = new DeleteFeedClickListener(this, detail.feed, detail);
        actionDialog = new ResendOrDeleteDialog(this, this);
        actionDialog.show();
    }

    public void setFeedStatus(IShareFeedDetailInfo detail, byte like) {
        // detail.feed must be non-null here; no check is made.
        feedManager.likeShare(detail.feed.id, like);
    }

    void updateWeather(IShareWeatherInfo weather) {
        if (weather != null) {
            // For example, city X, condition Y, low 3 and high 9 give "X Y 3~9℃"; a null weather
            // keeps the old text.
            weatherText.setText(weather.city + " " + weather.condition + " " + weather.lowTemp
                    + "~" + weather.highTemp + "℃");
        }
    }

    void onRefreshError() {
        stopListRefreshing();
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // With nothing to show, a dialog offers a retry; otherwise a toast appears and the current
        // feeds stay.
        if (feedList.isEmpty()) {
            new AlertDialog.Builder(this).setMessage(R.string.refresh_fail)
                    .setPositiveButton(R.string.retry, new HomeLogoutClickListener(this))
                    .setNegativeButton(R.string.dialog_cancel, new DismissDialogClickListener(this))
                    .show();
        } else {
            Toast.makeText(this, R.string.refresh_fail, Toast.LENGTH_SHORT).show();
        }
    }

    void onLoadError() {
        // Clearing the flag lets the next idle stop at the bottom send the request again.
        loadingMore = false;
        Toast.makeText(this, R.string.refresh_fail, Toast.LENGTH_SHORT).show();
    }

    void onSharesLoaded(SCLikeSomeSharesRsp rsp) {
        feedAdapter.onLikeResult(rsp);
    }

    /** New feeds from the server replace the list. */
    void onRefreshedFeeds(boolean more, ArrayList<IShareFeedDetailInfo> feeds) {
        stopListRefreshing();
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // A refresh resets paging from the server's answer, whatever was loaded before.
        hasMore = more;
        loadingMore = false;
        feedAdapter.replaceFeeds(feeds);
    }

    /** The page after the oldest feed shown is appended. */
    void onMoreFeedsLoaded(boolean more, ArrayList<IShareFeedDetailInfo> feeds) {
        hasMore = more;
        loadingMore = false;
        // A null page still updates both flags but leaves the rows as they are.
        if (feeds != null) {
            feedAdapter.appendFeeds(feeds);
        }
    }

    /** The feeds kept on the device show until the server answers. */
    void onLocalFeedsLoaded(boolean more, ArrayList<IShareFeedDetailInfo> feeds) {
        // An empty local cache doesn't blank a list that already has rows.
        if (feeds != null && !feeds.isEmpty()) {
            feedAdapter.replaceFeeds(feeds);
        }
    }

    void onFeedDeleted(long feedId) {
        // The list is redrawn only if a feed with that id was actually removed.
        if (feedAdapter.removeFeedById(feedId) != null) {
            feedAdapter.notifyDataSetChanged();
        }
    }
}
