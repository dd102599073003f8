/*
 * Shows one shared feed in detail: the owner in the title bar, the text, time, optional location,
 * photos, a paged strip of reader avatars, a like button and a comment list with an input box.
 * onCreate takes the feed from the launching intent or from the feed manager, binds it, and then
 * loadFeedContent asks the feed manager for readers and comments. The handle and on methods take
 * those results, and most of them act only when the feed id matches this screen's feedId. Three
 * loaded flags are shared so that the progress dialog closes once feed, readers and comments have
 * all answered. Images are read from ImageCacheMgr first and otherwise loaded asynchronously, and
 * finished bitmaps are sent by handleMessage to the title icon, the photos and the reader cells,
 * each matched by key.
 */
package com.qq.ishare.activity;

import GardaNix.SCLikeSomeSharesRsp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.adapter.BaseImageAdapter;
import com.qq.ishare.adapter.CommentListAdapter;
import com.qq.ishare.adapter.NotifyListener;
import com.qq.ishare.adapter.PhotoData;
import com.qq.ishare.cache.BitmapResult;
import com.qq.ishare.cache.IImageCacheListener;
import com.qq.ishare.cache.ImageCacheMgr;
import com.qq.ishare.component.CustomProgressDialog;
import com.qq.ishare.component.CustomToast;
import com.qq.ishare.component.FeedImageView;
import com.qq.ishare.component.TitleButton;
import com.qq.ishare.component.ViewScrollLayout;
import com.qq.ishare.manager.OtherManager;
import com.qq.ishare.manager.callback.FeedManagerCallback;
import com.qq.ishare.manager.callback.OtherManagerCallback;
import com.qq.ishare.model.IShareCommentInfo;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.model.IShareFeedInfo;
import com.qq.ishare.model.ISharePhotoInfo;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.utility.DateTimeUtil;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.PhoneUtil;
import com.qq.ishare.utility.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * feed详情 Activity
 */
public class FeedDetailActivity extends BaseListActivity implements IImageCacheListener {
    /**
     * Intent extra key for a serialized IShareFeedDetailInfo. When it is present, onCreate uses it
     * instead of fetching the feed, and takes feedId from it.
     */
    public static String EXTRA_FEED_DETAIL = "feedDetail";

    /**
     * Intent extra key for the feed id as a long. It is read with a default of 0, and an id of 0
     * stops onCreate from rendering.
     */
    public static String EXTRA_FEED_ID = "feedId";

    /**
     * The feed being shown. Its index field serves as the like count, and its flag (1 means liked)
     * picks the first like-button state. handleFeedLoaded replaces it.
     */
    IShareFeedDetailInfo feedInfo = null;

    /**
     * Every server result is checked against this id before it changes the screen.
     */
    private long feedId = 0;

    /**
     * Owner avatar key. bindFeedDetail sets it only when the owner has a nick, and handleMessage
     * compares it, trimmed, with the key of each loaded bitmap to update the title icon.
     */
    private String imageUrl = null;

    /**
     * Number of avatars per page of the reader strip. Both reader-strip builders and the
     * page-arrow rules depend on it.
     */
    private int readersPerPage = 8;

    /**
     * Page of the reader strip to snap to after a rebuild. It is reset to 0 when the rebuilt strip
     * has no such page.
     */
    int readerPage = 0;

    /**
     * Together with readersLoaded and commentsLoaded, this gates dismissProgressWhenLoaded. The
     * reader and comment flags are set on failure as well as on success, so a failed request still
     * lets the dialog close.
     */
    private boolean feedLoaded = false;

    private boolean readersLoaded = false;

    private boolean commentsLoaded = false;

    private boolean autoLoad = true;

    private ImageCacheMgr imageCacheMgr = null;

    Button likeButton;

    TextView commentHintView;

    OtherManager otherManager = null;

    private TextView timeView;

    private TextView summaryView;

    private TextView reportButton;

    private TextView noteText;

    boolean liked = false;

    private ViewGroup photoContainer;

    private View headerView;

    ListView commentList;

    List<IShareCommentInfo> comments;

    private CommentListAdapter commentAdapter;

    private View readerSection;

    private ViewScrollLayout readerScrollLayout;

    /**
     * Ordered readers behind the avatar strip: likers first and highlighted, then the other
     * readers. refreshReaderList moves the current user within this list.
     */
    private List<IShareUserInfo> readers;

    /**
     * Position the current user returns to on unlike. It is set from the likers count when readers
     * load, and to the user's earlier position on each like.
     */
    private int selfIndex;

    ImageView fillImage;

    /**
     * Registered in onCreate and unregistered in onDestroy. It is built at construction, so it
     * already exists when it is registered.
     */
    FeedManagerCallback feedCallback = new FeedDetailCallback(this);

    private OtherManagerCallback otherCallback = new FeedDetailOtherCallback(this);

    private TitleButton titleButton;

    View inputBox;

    EditText commentInput;

    TextView inputTipView;

    private Button sendButton;

    CustomProgressDialog progressDialog;

    /**
     * Bitmaps that onDestroy recycles and then clears.
     */
    private ArrayList<Bitmap> recycledBitmaps;

    IShareUserInfo feedOwner;

    /**
     * Reader cell and avatar sizes in pixels. computeReaderCellSize fills them before each strip
     * build and applyPhotoSizes reads them; before that they are 0.
     */
    private int photoCellWidth;

    private int photoCellHeight;

    private int thumbWidth;

    private int thumbHeight;

    private int horizontalPadding;

    private View ownerRow;

    private Context appContext;

    /**
     * Set to this in onCreate.
     */
    FeedDetailActivity activityRef;

    /**
     * 显示progress dialog
     */
    private void showProgressDialog() {
        // A new dialog is created on each call, and dismissProgress closes whichever dialog this
        // field last held. Making it cancelable lets the user close it without waiting for the
        // loads.
        progressDialog = CustomProgressDialog.create(this, getResources().getString(R.string.is_db_ded_loading));
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * 在数据加载完成后进行关闭
     */
    private void dismissProgressWhenLoaded() {
        // The dialog closes only after all three requests have answered. For example, if comments
        // arrive first nothing happens, and the dialog closes once the feed and reader flags are
        // also true.
        if (feedLoaded && readersLoaded && commentsLoaded) {
            dismissProgress();
        }
    }

    /**
     * 关闭对话框
     */
    final void dismissProgress() {
        // The null check lets error handlers call this before any dialog exists or after one has
        // been dismissed.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Inflates one reader cell and shows the extra fill image only when isSelf is true (callers
     * pass user.highlighted). It sizes the cell from the computeReaderCellSize values and starts
     * the avatar load through the type-1 cache path, using size 101. The cell is tagged with the
     * avatar key so that updateReaderAvatar can find it when an async bitmap arrives. It returns
     * null only when inflation gives null.
     */
    public View createReaderView(LayoutInflater inflater, IShareUserInfo userInfo, int index, boolean isSelf) {
        View result = null;
        View cell = null;

        cell = inflater.inflate(R.layout.cell_image, null);
        if (cell != null) {
            View fillView = cell.findViewById(R.id.ImageContainer);
            View thumbContainer = cell.findViewById(R.id.readImageFrame);
            ImageView thumbView = (ImageView) thumbContainer.findViewById(R.id.readImageFillLayout);
            if (isSelf) {
                thumbView.setVisibility(View.VISIBLE);
            } else {
                thumbView.setVisibility(View.GONE);
            }
            if (fillView != null && thumbContainer != null) {
                applyPhotoSizes(fillView, thumbContainer);
            }

            ImageView imageView = (ImageView) cell.findViewById(R.id.thumbnailImage);
            loadImageInto(imageView, userInfo.pic, userInfo.uuid, 101, true);

            // The tag must equal the key passed to loadImageInto, because updateReaderAvatar finds
            // cells by comparing this tag with the key of the loaded bitmap.
            cell.setTag(userInfo.pic);

            result = cell;
        }
        return result;
    }

    /**
     * 为每个读者的显示框指定大小
     * 
     * @param fillView
     *            填充的View
     * @param thumbView
     *            用户头像
     */
    private void applyPhotoSizes(View fillView, View thumbView) {
        // Reuses the views' existing LayoutParams, so the cell layout must supply them. The size
        // fields must already be computed by computeReaderCellSize, or the cells get zero size.
        ViewGroup.LayoutParams params = null;

        params = fillView.getLayoutParams();
        params.width = photoCellWidth;
        params.height = photoCellHeight;
        fillView.setLayoutParams(params);

        params = thumbView.getLayoutParams();
        params.width = thumbWidth;
        params.height = thumbHeight;
        thumbView.setLayoutParams(params);
    }

    /**
     * 计算被赞者显示框的大小
     */
    private void computeReaderCellSize() {
        // Eight cells share the screen width minus the padding on both sides. Example: a 480 px
        // screen with 10 px padding gives (480-20)/8 = 57 px wide and 57*6/7 = 48 px high, with a
        // 48×48 avatar square. Each step uses integer division and rounds down.
        int screenWidth = PhoneUtil.getScreenWidth(appContext);
        horizontalPadding = getResources().getDimensionPixelSize(R.dimen.chat_photo_padding);
        photoCellWidth = (screenWidth - horizontalPadding * 2) / 8;
        photoCellHeight = photoCellWidth * 6 / 7;

        thumbWidth = photoCellWidth * 6 / 7;
        thumbHeight = thumbWidth;
    }

    /*
     * @see
     * com.qq.ishare.activity.BaseListActivity#getAdapter()
     */
    @Override
    protected BaseImageAdapter getImageAdapter() {
        // Gives the base list activity the comment adapter. The field is null after onDestroy.
        return commentAdapter;
    }

    /*
     * @see
     * com.qq.ishare.activity.BaseListActivity#onListScrolled(android.widget
     * .AbsListView, int)
     */
    @Override
    protected void onScrollStateUpdated(AbsListView view, int scrollState) {
        // Refreshes the comment rows only while the base class reports scrolling as enabled. The
        // null check covers the time after onDestroy.
        if (commentAdapter != null && isScrollEnabled()) {
            commentAdapter.notifyDataSetChanged();
        }
    }

    /*
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityRef = this;

        // The activity stack and the feed callback are registered before any request is sent,
        // which happens later in this method through loadFeedContent.
        IShareApplication.getInstance().getActivityStacksMgr().push(this);
        IShareApplication.getInstance().getFeedManager().getCallbackHelper().register(feedCallback);

        Log.logDebug("FeedDetailActivity", "onCreate");
        Log.logDebug("FeedDetailActivity", toString());
        setContentView(R.layout.feed_detail_activity);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        appContext = this.getApplicationContext();

        // 标题
        titleButton = (TitleButton) findViewById(R.id.titleButton);

        // 评论
        commentList = (ListView) findViewById(R.id.commentList);
        // Scroll events come to this activity, which clears focus from the comment input and then
        // passes them to the base class.
        commentList.setOnScrollListener(this);
        headerView = LayoutInflater.from(this).inflate(R.layout.feed_detail_listitem, null);

        // 头部(第一 或许也是唯一一条动态信息）
        photoContainer = (ViewGroup) headerView.findViewById(R.id.PhotoContainer);
        summaryView = (TextView) headerView.findViewById(R.id.feedSummary);
        timeView = (TextView) headerView.findViewById(R.id.feedTime);
        // The feed itself is the list header, so it scrolls with the comments and holds list
        // position 0. onCommentAdded relies on this.
        commentList.addHeaderView(headerView);
        // 尾部评论条
        View footLayout = LayoutInflater.from(this).inflate(R.layout.feed_detail_listfooter, null);
        commentList.addFooterView(footLayout);

        commentList.setDivider(new ColorDrawable(getResources().getColor(R.color.gray)));
        commentList.setDividerHeight(1);

        // 添加评论框
        inputBox = findViewById(R.id.inputBox);
        commentInput = (EditText) findViewById(R.id.commentInput);
        fillImage = (ImageView) findViewById(R.id.inputFillImage);
        inputTipView = (TextView) findViewById(R.id.inputTipText);
        sendButton = (Button) findViewById(R.id.sendButton);

        // Later code clears and refills this list instead of replacing it, so the instance handed
        // to the adapter stays the one being changed.
        comments = new ArrayList<IShareCommentInfo>();
        commentAdapter = new CommentListAdapter(this, commentList, comments, notifyListener);
        commentList.setAdapter(commentAdapter);

        // 点赞用户列表
        readerSection = headerView.findViewById(R.id.readImageRL);
        readerScrollLayout = (ViewScrollLayout) headerView.findViewById(R.id.readImageSV);
        readers = new ArrayList<IShareUserInfo>();

        // 位置信息
        ownerRow = headerView.findViewById(R.id.owner_location_row);
        noteText = (TextView) headerView.findViewById(R.id.feed_locaction);
        reportButton = (TextView) headerView.findViewById(R.id.feed_report);
        commentHintView = (TextView) findViewById(R.id.commentHintText);
        // 被赞按钮
        likeButton = (Button) headerView.findViewById(R.id.feedLikebtn);
        recycledBitmaps = new ArrayList<Bitmap>();
        // 进度提示框
        showProgressDialog();
        // Must run after reportButton is found, because it sets that button's click listener.
        setupReportDialog();
        // Needs appContext, commentInput and sendButton, which are all assigned above.
        setupInputBox();

        imageCacheMgr = IShareApplication.getInstance().getImageCacheManager();
        otherManager = IShareApplication.getInstance().getOtherManager();
        otherManager.getCallbacks().register(otherCallback);
        System.out.println("ON Create do changeLikeState");

        // The like button's listener is a field built at construction, so it is ready here.
        likeButton.setClickable(true);
        likeButton.setOnClickListener(commentSendListener);

        Intent intent = getIntent();
        // The default of 0 means no id was passed.
        feedId = intent.getLongExtra(EXTRA_FEED_ID, 0);
        feedInfo = (IShareFeedDetailInfo) intent.getSerializableExtra(EXTRA_FEED_DETAIL);
        // With no serialized detail, the feed manager's syncGetFeedDetail is asked for the feed by
        // id. With a detail, the id is taken from it so that later result checks use the same
        // value.
        if (feedInfo == null) {
            feedInfo = IShareApplication.getInstance().getFeedManager().syncGetFeedDetail(feedId);
        } else {
            feedId = feedInfo.feed.id;
        }

        // try to render according to the passed-in data
        if (feedInfo != null && feedId != 0) {
            // The screen renders at once only when there is both a feed and a non-zero id.
            // Otherwise it waits with the dialog open until handleFeedLoaded binds a matching
            // result.
            feedLoaded = true;
            bindFeedDetail(feedInfo);
            updateReportVisibility();
            loadFeedContent();
        }
        // Launchers pass isBack=true to skip the slide-in animation.
        if (!intent.getBooleanExtra("isBack", false)) {
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    /*
     * 释放内存，注销回调
     * 
     * @see com.qq.ishare.activity.BaseListActivity#onDestroy()
     */
    @Override
    protected void onDestroy() {
        // Both callback objects are unregistered so results for this feed stop reaching the
        // destroyed activity. Then the lists, views and adapter are released and nulled.
        Log.logDebug("FeedDetailActivity", "onDestroy..");
        super.onDestroy();
        imageCacheMgr.setListener(this);
        otherManager.getCallbacks().unregister(otherCallback);
        IShareApplication.getInstance().getFeedManager().getCallbackHelper().unregister(feedCallback);

        if (comments != null) {
            comments.clear();
            comments = null;
        }
        if (commentAdapter != null) {
            commentAdapter.recycle();
            commentAdapter = null;
        }
        if (readerSection != null) {
            readerSection = null;
        }
        if (readerScrollLayout != null) {
            readerScrollLayout.removeAllViews();
            readerScrollLayout = null;
        }
        if (readers != null) {
            readers.clear();
            readers = null;
        }
        if (photoContainer != null) {
            photoContainer.removeAllViews();
            photoContainer = null;
        }
        // Only bitmaps that are not already recycled are recycled, so none is recycled twice.
        if (recycledBitmaps != null) {
            for (Bitmap bitmap : recycledBitmaps) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            recycledBitmaps.clear();
            recycledBitmaps = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.logDebug("FeedDetailActivity", "onPause...");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the comment rows on returning to the screen, but only when there are any.
        if (commentAdapter != null && commentAdapter.getCount() > 0) {
            commentAdapter.notifyDataSetChanged();
        }
        Log.logDebug("FeedDetailActivity", "onResume...");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.logDebug("FeedDetailActivity", "onStop...");
    }

    /*
     * @see
     * com.qq.ishare.activity.BaseListActivity#dispatchKeyEvent(android.
     * view.KeyEvent)
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // result stays true for the back key, so both its down and up events are consumed. Only
        // the first down event, with no repeat, acts on it.
        boolean result = true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                // The activity stack manager may handle going back. When it returns false, the
                // activity finishes itself with a slide-right animation.
                if (IShareApplication.getInstance().getActivityStacksMgr().backToPrevious(FeedDetailActivity.this)) {

                } else {
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
            }
        } else {
            result = super.dispatchKeyEvent(event);
        }
        return result;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Dragging the list removes focus from the comment input, and the event then goes to the
        // base class.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            if (commentInput != null && commentInput.hasFocus()) {
                commentInput.clearFocus();
            }
        }

        super.onScrollStateChanged(view, scrollState);
    }

    /**
     * 绑定分享包信息到标题栏中， 及相关按钮的监听器
     * 
     * @param feedDetailInfo
     *            分享包数据信息
     */
    public void bindFeedDetail(IShareFeedDetailInfo feedDetailInfo) {

        // Fills the title, summary, time and location from the detail. It makes no reader or
        // comment requests; loadFeedContent does that. feedOwner is set here and is read by
        // loadFeedContent and updateReportVisibility.
        IShareFeedInfo shareFeedInfo = feedDetailInfo.feed;

        feedOwner = feedDetailInfo.feed.user;

        if (titleButton != null && shareFeedInfo != null && shareFeedInfo.user != null) {
            if (shareFeedInfo.user.nick != null) {
                titleButton.setTitleText(shareFeedInfo.user.nick);

                imageUrl = shareFeedInfo.user.pic;
                if (imageUrl != null) {

                    // 判断是否存在缓存
                    BitmapResult iconResult = imageCacheMgr.getBitmapResultOfType(imageUrl, (byte) 1);
                    if ((iconResult != null && iconResult.bitmap != null && iconResult.kind == 0)) {
                        imageCacheMgr.loadAsyncWithSize(imageUrl, shareFeedInfo.user.uuid, (byte) 1, this);
                    }
                    if (iconResult != null && iconResult.bitmap != null)
                        titleButton.setIconBitmap(iconResult.bitmap);
                }
            }
        }

        if (summaryView != null) {
            // The summary is hidden when the content is null, empty or blank.
            if (shareFeedInfo != null && !StringUtil.isBlank(shareFeedInfo.content)) {
                summaryView.setVisibility(View.VISIBLE);
                summaryView.setText(shareFeedInfo.content);
            } else {
                summaryView.setVisibility(View.GONE);
            }
        }

        if (timeView != null) {
            String formatTime = DateTimeUtil.formatTimeAgo(shareFeedInfo.time);
            timeView.setText(formatTime);
        }
        // This only ever makes the location row visible, and only when the text is not blank and a
        // gps value exists. Otherwise the row keeps the state it has in the layout.
        if (!(StringUtil.isBlank(shareFeedInfo.location)) && shareFeedInfo.gps != null) {
            ownerRow.setVisibility(View.VISIBLE);
            noteText.setText(shareFeedInfo.location);
            ownerRow.setOnClickListener(new FeedDetailLocationClickListener(this, shareFeedInfo));
        }
    }

    public void likeFeed(IShareFeedDetailInfo feedDetailInfo, byte likeFlag) {
        // Sends the like flag for this feed's id. The button and reader strip change only later,
        // in onLikeResponse.
        IShareApplication.getInstance().getFeedManager().likeShare(feedDetailInfo.feed.id, likeFlag);
    }

    /**
     * Built at construction and set on likeButton in onCreate.
     */
    private final View.OnClickListener commentSendListener = new FeedDetailLikeClickListener(this);

    /**
     * Passed to the comment adapter in onCreate.
     */
    public NotifyListener notifyListener = new FeedDetailNotifyListener(this);

    /**
     * Walks every page of the reader strip and every cell in that page's readImageLayout,
     * comparing each cell's tag with url. The first match whose bitmap is non-null and not
     * recycled gets the bitmap, and both loops then stop, so a second cell with the same key keeps
     * its old image. A null or recycled bitmap updates nothing.
     */
    public void updateReaderAvatar(String url, Bitmap bitmap) {
        if (readerScrollLayout != null) {
            boolean updated = false;

            for (int i = 0; i < readerScrollLayout.getChildCount(); i++) {
                View view = readerScrollLayout.getChildAt(i);
                if (view != null) {
                    ViewGroup group = (ViewGroup) view.findViewById(R.id.readImageLayout);
                    if (group != null) {
                        for (int j = 0; j < group.getChildCount(); j++) {
                            View cellView = group.getChildAt(j);
                            if (cellView != null) {
                                String tagUrl = (String) cellView.getTag();
                                if (tagUrl != null && tagUrl.equals(url)) {
                                    ImageView imageView = (ImageView) cellView.findViewById(R.id.thumbnailImage);
                                    // This ends the search of the current page only; the outer
                                    // loop goes on to the next page.
                                    if (imageView == null) {
                                        break;
                                    }
                                    if (bitmap != null && !bitmap.isRecycled()) {
                                        imageView.setImageBitmap(bitmap);
                                        updated = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                if (updated) {
                    break;
                }
            }
        }

    }

    /**
     * 将评论添加到评论列表
     * 
     * @param comments
     *            comments information list
     */
    public void addComments(List<IShareCommentInfo> comments) {
        // Appends in the given order after the existing comments and does not drop duplicates. A
        // null or empty list does nothing. Callers that want to replace the comments clear the
        // list first.
        if (comments != null && comments.size() > 0) {
            for (IShareCommentInfo comment : comments) {
                this.comments.add(comment);
            }
        }
    }

    /**
     * 从服务器返回的数据中构建读者列表
     * 
     * @param readers
     *            读者列表
     * @param likers
     *            排在前面并被标记的读者列表
     */
    public void buildReaderList(List<IShareUserInfo> readers, List<IShareUserInfo> likers) {
        // The list is cleared even when the new lists are empty, so an empty result leaves no
        // readers.
        if (this.readers != null) {
            this.readers.clear();
        }
        HashMap<String, IShareUserInfo> likerMap = new HashMap<String, IShareUserInfo>();

        // Both lists are rebuilt only when the full reader list is non-empty. likers must
        // not be null here, because it is iterated without a check.
        if (this.readers != null && readers != null && readers.size() > 0) {

            // Likers come first and are highlighted. Their uins are then used to drop
            // duplicates from the full list, so no user appears twice.
            for (IShareUserInfo liker : likers) {
                liker.highlighted = true;
                this.readers.add(liker);
                likerMap.put("" + liker.uuid, liker);
            }

            for (IShareUserInfo user : readers) {
                // The uin is turned into a string to key the map, and it matches the key written
                // for each liker above.
                IShareUserInfo repeatLiker = likerMap.get("" + user.uuid);
                // Example: likers [A] and readers [A, B] give [A highlighted, B not highlighted].
                // The flags are written on the passed objects themselves.
                if (repeatLiker == null) {
                    user.highlighted = false;
                    this.readers.add(user);
                }
            }
        }
    }

    /**
     * Update like button according to current like state
     * 
     * @param likeState
     *            current like state
     */
    public void updateLikeButton(boolean likeState) {
        // Builds HTML with one img tag whose src is the drawable resource id as decimal text,
        // which FeedDetailImageGetter is given to resolve. The like count follows the image.
        FeedDetailImageGetter mImgGetter = new FeedDetailImageGetter(this);
        String strCount = "";
        // 点赞数
        if (feedInfo.index == 0) {
            strCount = "";
        } else {
            strCount = "                " + String.valueOf(feedInfo.index);
        }

        // true picks ishare_like_status_normal, and false picks ishare_like_status_clicked.
        if (likeState) {
            StringBuffer htmlString = new StringBuffer();
            htmlString.append("<img src=\"").append(R.drawable.ishare_like_status_normal).append(
                    "\"/>").append(strCount);
            Spanned span = Html.fromHtml(htmlString.toString(), mImgGetter, null);
            likeButton.setText(span);
        } else {
            StringBuffer htmlString = new StringBuffer();
            htmlString.append("<img src=\"").append(R.drawable.ishare_like_status_clicked).append(
                    "\"/>").append(strCount);
            Spanned span = Html.fromHtml(htmlString.toString(), mImgGetter, null);
            likeButton.setText(span);
        }
        // liked records the state now shown, and the button is made clickable again.
        likeButton.setClickable(true);
        liked = likeState;
    }

    /**
     * 在加载feed动态框的同时，预先将动态内的图片下载完成
     */
    public void loadFeedContent() {
        if (feedInfo != null && feedInfo.feed != null) {
            // A flag of 1 means the feed is liked.
            this.updateLikeButton(feedInfo.flag == 1 ? true : false);

            // Loads the owner avatar through type 1 with feedOwner's uuid, so bindFeedDetail must
            // have run first to set both fields.
            if (!StringUtil.isBlank(imageUrl)) {
                imageCacheMgr.loadAsyncWithSize(imageUrl, feedOwner.uuid, (byte) 1, this);
            }

            // 加载feed点赞用户信息
            IShareApplication.getInstance().getFeedManager().getFeedReaders(feedInfo.feed.id);
            // 加载feed评论信息列表
            IShareApplication.getInstance().getFeedManager().getCommentList(feedInfo.feed.id, 0, 0);
            // 获取图片
            if (photoContainer == null) {
                Log.logDebug("FeedDetailActivity", "getFeedContentData mSharePicList = null");
                return;
            }
            // Two parallel lists, the md5 keys and the urls, are kept in photo order. Every
            // photo's click listener shares them along with that photo's own index.
            ArrayList<ISharePhotoInfo> photoList = feedInfo.feed.photos;
            ArrayList<String> imageUrlList = new ArrayList<String>();
            ArrayList<String> imagePathList = new ArrayList<String>();
            if (photoList != null) {
                for (ISharePhotoInfo info : photoList) {
                    imageUrlList.add(info.md5Id);
                    imagePathList.add(info.url);
                }
            }
            if (photoList != null) {
                int i = 0;
                for (ISharePhotoInfo info : photoList) {
                    View photoView = LayoutInflater.from(appContext).inflate(R.layout.photo_view, null, false);

                    if (photoView != null) {
                        FeedImageView imageView = (FeedImageView) photoView.findViewById(R.id.fillImageview);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                        if (feedOwner != null && info != null) {
                            // Size 103 takes the local type-2 cache path. A true result means a
                            // bitmap was shown at once, so it is cropped; photos still loading
                            // stay centered inside until refreshPhotoBitmap crops them.
                            boolean synced = loadImageInto(imageView, info.md5Id, feedOwner.uuid, 103, true);
                            if (synced) {
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            }
                        }

                        PhotoData pd = new PhotoData();
                        pd.photo = info;
                        pd.isSelected = false;

                        // refreshPhotoBitmap finds this view again through the md5Id in its
                        // PhotoData tag.
                        photoView.setTag(pd);
                        // listen for the click
                        photoView.setOnClickListener(new FeedDetailPhotoClickListener(this, imageUrlList,
                                imagePathList, i));
                        photoContainer.addView(photoView);

                        Log.logDebug("FeedDetailActivity", "downpic md5id = " + info.md5Id);
                    }
                    // i goes up even when inflation fails, which keeps each listener's index lined
                    // up with the url lists.
                    i++;
                }
            }
        } else {
            Log.logDebug("FeedDetailActivity", "getFeedContentData mFeedInfo = null");
        }
    }

    /**
     * 异步加载用户头像，feed动态内图片
     */
    @Override
    public void handleMessage(Message msg) {
        // Only messages with what 1024 are handled, and they carry a BitmapResult in obj. Each
        // result is offered to the title icon when its key equals the trimmed imageUrl, then to
        // the photos and to the reader cells, and each target takes only matching keys.
        if (msg == null) {
            return;
        }
        if (msg.what == 1024) {
            BitmapResult cacheResult = (BitmapResult) msg.obj;
            if (cacheResult != null && cacheResult.key != null) {
                if (imageUrl != null && imageUrl.trim().equals(cacheResult.key)) {
                    if (cacheResult.bitmap != null && titleButton != null) {
                        titleButton.setIconBitmap(cacheResult.bitmap);
                    }
                }
                refreshPhotoBitmap(cacheResult.key, cacheResult.kind, cacheResult.bitmap);
                this.updateReaderAvatar(cacheResult.key, cacheResult.bitmap);
            }
        }
    }

    /**
     * 刷新读者列表
     */
    public void refreshReaderList(boolean isAdd) {
        // Rebuilds the whole strip after a like or an unlike. On like, the current user moves to
        // the front, highlighted, and selfIndex records the earlier position (a user at index 5
        // gives selfIndex 5); if the user is not found, selfIndex ends at the list size. On
        // unlike, the user goes back to selfIndex, not highlighted.
        Log.logDebug("FeedDetailActivity", "reFreshReaderList...");
        IShareUserInfo selfUser = IShareApplication.getInstance().getAccountManager().getUserInfo();

        // Move the current user inside "readers"
        if (isAdd) {
            selfIndex = 0;
            for (IShareUserInfo user : readers) {
                if (user.uuid == selfUser.uuid) {
                    user.highlighted = true;
                    // The remove inside the for-each is followed at once by break, so the iterator
                    // is not used again.
                    readers.remove(user);
                    readers.add(0, user);
                    break;
                }
                selfIndex++;
            }
        } else {
            // On unlike, the user is put back at the position saved by the last like, or at the
            // position set from the number of likers when the reader list loaded.
            for (IShareUserInfo user : readers) {
                if (user.uuid == selfUser.uuid) {
                    user.highlighted = false;
                    readers.remove(user);
                    readers.add(selfIndex, user);
                    break;
                }
            }
        }

        // Unlike initReaderList, this shows the section even when the list is empty.
        readerSection.setVisibility(View.VISIBLE);

        readerScrollLayout.removeAllViews();

        this.computeReaderCellSize();

        LayoutInflater inflater = LayoutInflater.from(appContext);

        // create all the ViewGroups to display user thumbs,
        // each ViewGroup(page) may contains at most
        // 8(readersPerPage) users
        View layoutParent = null;
        ViewGroup readImageLayout = null;
        for (int i = 0; i < readers.size(); i++) {
            IShareUserInfo userInfo = readers.get(i);

            // A new page starts every 8 readers. With 19 readers, pages start at 0, 8 and 16. The
            // left arrow shows on pages 2 and 3 (i/8 > 0), and the right arrow shows when i+8 <
            // 19, which is true on the first two pages.
            if (i % readersPerPage == 0) {
                // create a new page for user thumbs
                layoutParent = inflater.inflate(R.layout.chat_page, null);

                readImageLayout = (ViewGroup) layoutParent.findViewById(R.id.readImageLayout);
                LinearLayout leftLL = (LinearLayout) layoutParent.findViewById(R.id.readImageLL);
                if (leftLL != null && (i / readersPerPage > 0)) {
                    leftLL.setVisibility(View.VISIBLE);
                } else {
                    leftLL.setVisibility(View.GONE);
                }

                LinearLayout rightLL = (LinearLayout) layoutParent.findViewById(R.id.readImageRR);
                if (rightLL != null && (i + readersPerPage < readers.size())) {
                    rightLL.setVisibility(View.VISIBLE);
                } else {
                    rightLL.setVisibility(View.GONE);
                }
            }

            if (layoutParent != null && readImageLayout != null) {
                IShareUserInfo user = readers.get(i);
                if (user != null) {
                    View cellView = this.createReaderView(inflater, user, i % readersPerPage, user.highlighted);

                    // Cells here use FeedDetailUserClickListener and the strip uses
                    // FeedDetailPageChangeListener, while initReaderList uses the profile and
                    // view-change listeners.
                    cellView.setOnClickListener(new FeedDetailUserClickListener(this, user));
                    readImageLayout.addView(cellView);
                }
            }

            // Each page is attached as soon as it is created. Later cells for that page go into
            // its readImageLayout, which is already in the strip.
            if (i % readersPerPage == 0) {
                if (layoutParent != null) {
                    readerScrollLayout.addView(layoutParent);
                }
            }
        }

        if (readerScrollLayout.getChildCount() > 0) {
            // Keeps the current page across rebuilds unless that page no longer exists. For
            // example, on page index 2 with only 2 pages left, the strip snaps to page 0.
            if (readerScrollLayout.getChildCount() <= readerPage) {
                readerPage = 0;
            }
            readerScrollLayout.snapToScreen(readerPage);
            readerScrollLayout.setOnViewChangeListener(new FeedDetailPageChangeListener(this));
        }
        Log.logDebug("FeedDetailActivity", "initReaderList invalide");
        readerScrollLayout.postInvalidate();
    }

    /**
     * 初始化读者列表
     */
    public void initReaderList() {

        // Builds the strip from readers with the same paging as refreshReaderList. It hides the
        // section when the list is empty and does not move the current user.
        Log.logDebug("FeedDetailActivity", "initReaderList...");

        // readers is null after onDestroy.
        if (readers == null) {
            return;
        }
        // 隐藏resourceSection
        if (readers.size() <= 0) {
            readerSection.setVisibility(View.GONE);
        } else {
            readerSection.setVisibility(View.VISIBLE);

            readerScrollLayout.removeAllViews();

            this.computeReaderCellSize();

            LayoutInflater inflater = LayoutInflater.from(appContext);

            // create all the ViewGroups to display user thumbs,
            // each ViewGroup(page) may contains at most
            // 8(readersPerPage) users
            View layoutParent = null;
            ViewGroup readImageLayout = null;
            for (int i = 0; i < readers.size(); i++) {

                if (i % readersPerPage == 0) {
                    // create a new page for user thumbs
                    layoutParent = inflater.inflate(R.layout.chat_page, null);

                    readImageLayout = (ViewGroup) layoutParent.findViewById(R.id.readImageLayout);
                    LinearLayout leftLL = (LinearLayout) layoutParent.findViewById(R.id.readImageLL);
                    if (leftLL != null && (i / readersPerPage > 0)) {
                        leftLL.setVisibility(View.VISIBLE);
                    } else {
                        leftLL.setVisibility(View.GONE);
                    }

                    LinearLayout rightLL = (LinearLayout) layoutParent.findViewById(R.id.readImageRR);
                    if (rightLL != null && (i + readersPerPage < readers.size())) {
                        rightLL.setVisibility(View.VISIBLE);
                    } else {
                        rightLL.setVisibility(View.GONE);
                    }
                }

                if (layoutParent != null && readImageLayout != null) {
                    IShareUserInfo user = readers.get(i);
                    if (user != null) {
                        View cellView = this.createReaderView(inflater, user, i % readersPerPage, user.highlighted);

                        cellView.setOnClickListener(new FeedDetailProfileClickListener(this, user));
                        readImageLayout.addView(cellView);
                    }
                }

                if (i % readersPerPage == 0) {
                    if (layoutParent != null) {
                        readerScrollLayout.addView(layoutParent);
                    }
                }
            }

            if (readerScrollLayout.getChildCount() > 0) {
                if (readerScrollLayout.getChildCount() <= readerPage) {
                    readerPage = 0;
                }
                readerScrollLayout.snapToScreen(readerPage);
                readerScrollLayout.setOnViewChangeListener(new FeedDetailViewChangeListener(this));
            }
            Log.logDebug("FeedDetailActivity", "initReaderList invalide");
            readerScrollLayout.postInvalidate();
        }
    }

    /**
     * 将异步加载完成的图片显示到照片列表中
     * 
     * @param url
     *            图片MD5
     * @param type
     *            待刷新图片类型
     * @param bitmap
     *            新下载的缓存位图
     */
    private void refreshPhotoBitmap(String url, int type, Bitmap bitmap) {
        // Does nothing without a key or a bitmap. Views that are hidden or have no PhotoData tag
        // are skipped.
        if (url == null || bitmap == null) {
            return;
        }

        if (photoContainer != null && photoContainer.getChildCount() > 0) {
            for (int i = 0; i < photoContainer.getChildCount(); i++) {
                View photoView = photoContainer.getChildAt(i);
                PhotoData pd = (PhotoData) photoView.getTag();
                if (photoView == null || photoView.getVisibility() != View.VISIBLE || pd == null) {
                    continue;
                }

                // The photo's md5Id is compared with the result key without regard to case. When a
                // key matches several photos, each of them is updated.
                if (pd.photo.md5Id.equalsIgnoreCase(url)) {
                    // An out-of-memory error while setting the bitmap is caught, so one large
                    // image does not stop the rest of the screen.
                    try {
                        ImageView imageView = (ImageView) photoView.findViewById(R.id.fillImageview);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setImageBitmap(bitmap);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }

                    // A type-1 result for a feed photo leads to a type-2 update request for the
                    // same key.
                    if (type == 1 && feedInfo != null && feedInfo.feed != null
                            && feedInfo.feed.user != null) {
                        imageCacheMgr.updateAsync(url, feedInfo.feed.user.uuid, (byte) 2, this);
                    }
                }
            }
        } else {
            Log.logDebug("FeedDetailActivity", "mSharePicList null");
        }
    }

    /**
     * 展示图片到ImageView
     * 
     * @param view
     *            显示的目标视图
     * @param key
     *            图片的MD5
     * @param userId
     *            用户的ID
     * @param size
     *            图片类型
     * @param isAsync
     *            是否进行异步加载
     * @return 是否成功加载
     */
    private boolean loadImageInto(final ImageView view, final String key, final long userId, final int size,
            final boolean isAsync) {
        // Returns true only when a cached bitmap with a non-zero kind was shown. Size 103 reads
        // the local type-2 cache and also asks for an update when that result's kind is 1; other
        // sizes read type 1. When nothing usable is cached and isAsync is true, an async load
        // starts with this activity as the listener, and the method returns false.
        boolean result = false;
        if (view == null || StringUtil.isBlank(key)) {
            return result;
        }

        BitmapResult bmResult = null;

        if (size == 103) {
            bmResult = imageCacheMgr.getLocalBitmapResult(key, (byte) 2);
            if (bmResult != null && bmResult.kind == 1) {
                if (this.feedInfo != null && this.feedInfo.feed != null && this.feedInfo.feed.user != null) {
                    imageCacheMgr.updateAsync(key, this.feedInfo.feed.user.uuid, (byte) 2, this);
                }
            }
        } else {
            bmResult = imageCacheMgr.getBitmapResultOfType(key, (byte) 1);
        }
        // The view is tagged with the key whether or not a bitmap is found.
        view.setTag(key);
        if (bmResult.bitmap != null && bmResult.kind != 0) {
            view.setImageBitmap(bmResult.bitmap);
            result = true;
        } else {
            if (isAsync) {
                if (size == 103) {
                    imageCacheMgr.updateAsync(key, userId, (byte) 2, this);
                } else {
                    imageCacheMgr.loadAsyncWithSize(key, userId, (byte) 1, this);
                }
            }
        }
        return result;
    }

    /**
     * 设置输入框监听器
     */
    public void setupInputBox() {
        // Sets the input to four fifths of the screen width; for example, a 480 px screen gives
        // 384 px. The focus and text listeners are fields built at construction.
        if (commentInput != null) {
            android.view.ViewGroup.LayoutParams params = commentInput.getLayoutParams();
            int screenWidth = PhoneUtil.getScreenWidth(appContext);
            params.width = screenWidth * 4 / 5;
            commentInput.setLayoutParams(params);
            commentInput.postInvalidate();

            sendButton.setOnClickListener(new FeedDetailCommentSubmitListener(this));
            commentInput.setOnFocusChangeListener(inputFocusListener);
            commentInput.addTextChangedListener(inputTextWatcher);
        }
    }

    /**
     * 发送评论
     * 
     * @param s
     *            评论内容
     */
    void sendComment(String s) {
        Log.logDebug("FeedDetailActivity", "sendComment");
        // Null text is dropped. Any other text, including an empty string, is sent to addComment
        // for this feed.
        if (feedInfo != null && feedInfo.feed != null) {
            if (s == null)
                return;
            Log.logDebug("FeedDetailActivity", "sendComment 2");
            IShareApplication.getInstance().getFeedManager().addComment(feedInfo.feed.id, s);
        }
    }

    private final TextWatcher inputTextWatcher = new FeedDetailCommentTextWatcher(this);

    private final View.OnFocusChangeListener inputFocusListener = new FeedDetailCommentFocusListener(this);

    /**
     * 限制评论的最大长度
     */
    void limitCommentLength(Editable s) {
        // s.length() - (s.length() - 140) equals 140, so every character past 140 is deleted. For
        // example, pasting up to 150 characters removes the last 10, then the cursor moves to the
        // end and a toast is shown.
        if (s.length() > 140) {
            s.delete(s.length() - (s.length() - 140), s.length());
            commentInput.setSelection(s.length(), s.length());
            CustomToast.showMessage(getResources().getString(R.string.max_length_hint), 2);
        }
    }

    public void onLikeResponse(SCLikeSomeSharesRsp rsp) {
        if (rsp != null) {
            // Reads only the first entry of vLikeFlag. A value of 1 means the feed is now liked
            // and the count goes up by one. Otherwise the count goes down and is clamped at 0 (0 →
            // -1 → 0). The button and reader strip are then rebuilt with the same state.
            if (rsp.vLikeFlag[0] == 1) {
                feedInfo.index++;
            } else {
                feedInfo.index--;
                if (feedInfo.index < 0) {
                    feedInfo.index = 0;
                }
            }

            this.updateLikeButton(rsp.vLikeFlag[0] == 1 ? true : false);

            this.refreshReaderList(rsp.vLikeFlag[0] == 1 ? true : false);
        }
    }

    /**
     * 处理服务器中分享包的所有评论信息
     */
    void onLoadAllCommentsResult(long feedId, boolean hasMore, ArrayList<IShareCommentInfo> commentList) {
        // commentsLoaded is set even for an empty result. A null or empty list keeps the existing
        // comments instead of clearing them.
        if (this.feedId == feedId) {
            commentsLoaded = true;
            if (commentList != null && commentList.size() > 0) {
                this.comments.clear();
                addComments(commentList);
                this.commentAdapter.notifyDataSetChanged();
            }
            dismissProgressWhenLoaded();
        }
    }

    /**
     * @param feedId
     *            分享包的ID
     * @param commentList
     *            评论记录列表
     */
    final void handleMoreCommentsLoaded(long feedId, boolean hasMore, ArrayList<IShareCommentInfo> commentList) {
        if (this.feedId == feedId && commentList != null && commentList.size() > 0) {
        }
    }

    /**
     * 刷新评论列表
     * 
     * @param feedId
     *            待刷新的分享包ID
     * @param commentList
     *            评论记录列表
     */
    final void handleCommentsRefreshed(long feedId, boolean hasMore, ArrayList<IShareCommentInfo> commentList) {
        // Replaces the comments only when the result is not empty. It does not touch the loaded
        // flags or the dialog.
        if (this.feedId == feedId && commentList != null && commentList.size() > 0) {
            this.comments.clear();
            this.addComments(commentList);
            this.commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 处理添加评论信息失败
     * 
     * @param lFeedId
     *            分享包ID
     */
    final void handleAddCommentNetError(long lFeedId) {
        Log.logDebug("FeedDetailActivity", "dealAddCommentNetError");
        Log.logDebug("FeedDetailActivity", "dealAddCommentNetError lFeedId = " + lFeedId);
        Log.logDebug("FeedDetailActivity", "dealAddCommentNetError mFeedId = " + this.feedId);
        // On a match, the dialog is closed and a failure toast is shown.
        if (feedId == lFeedId) {
            this.dismissProgress();
            Toast.makeText(this, "添加评论失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 处理评论添加成功,将评论添加并显示到评论框中
     * 
     * @param commentInfo
     *            评论数据
     */
    void onCommentAdded(final IShareCommentInfo commentInfo) {
        Log.logDebug("FeedDetailActivity", "dealAddCommentSucess");
        if (commentInfo != null) {
            Log.logDebug("FeedDetailActivity", "dealAddCommentSucess feedId" + commentInfo.id);
        }
        Log.logDebug("FeedDetailActivity", "dealAddCommentSucess mFeedId = " + feedId);
        // Matches the feed id against the comment's replyId, not its own id. The new comment goes
        // to the top, and setSelection(1) is used because position 0 is the feed header.
        if (feedId == commentInfo.replyId) {
            this.dismissProgress();
            comments.add(0, commentInfo);
            commentAdapter.notifyDataSetChanged();
            commentList.setSelection(1);
        }
    }

    /**
     * 在分享包被删除后关闭进度框，并置按钮为不可见
     * 
     * @param feedId
     *            被删除的分享包ID
     */
    void handleFeedDeleted(long feedId) {
        // On a match, the input box and report button are hidden and the time text is replaced.
        // The loaded flags are left as they are.
        if (this.feedId == feedId) {
            Toast.makeText(this, "亲，该分享已经被删除了！", Toast.LENGTH_SHORT).show();
            dismissProgress();
            if (inputBox != null) {
                inputBox.setVisibility(View.GONE);
            }
            if (timeView != null) {
                timeView.setText("分享已被删除！");
            }
            if (reportButton != null) {
                reportButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 向服务器取回读者列表失败
     * 
     * @param feedId
     *            分享包ID
     */
    final void handleReaderListError(long feedId) {
        if (this.feedId == feedId) {
            // The flag is set even though the request failed, so the dialog can still close once
            // the other two answer.
            readersLoaded = true;
            Toast.makeText(this, getString(R.string.fail_to_get_reader_list), Toast.LENGTH_SHORT).show();
            dismissProgressWhenLoaded();
        }
    }

    /**
     * 向服务器取回评论失败
     * 
     * @param feedId
     *            分享包ID
     */
    final void handleCommentListError(long feedId) {
        if (this.feedId == feedId) {
            // As with readers, a failed comment request still counts as answered for the dialog.
            commentsLoaded = true;
            Toast.makeText(this, getString(R.string.fail_to_get_comment_list), Toast.LENGTH_SHORT).show();
            dismissProgressWhenLoaded();
        }
    }

    final void handleMoreCommentsFailed(long feedId) {
    }

    /**
     * 处理分享详情加载完成
     */
    void handleFeedLoaded(long feedId, IShareFeedDetailInfo feedDetail) {
        if (this.feedId == feedId) {
            // Closes the dialog directly, without waiting for readers or comments. loadFeedContent
            // sends the reader and comment requests again for this detail.
            feedLoaded = true;
            feedInfo = feedDetail;

            bindFeedDetail(this.feedInfo);
            updateReportVisibility();
            loadFeedContent();

            dismissProgress();
        }
    }

    /**
     * 加载读者列表
     */
    void handleReaderListLoaded(long feedId, ArrayList<IShareUserInfo> readerList, ArrayList<IShareUserInfo> likers) {

        if (this.feedId == feedId) {
            readersLoaded = true;
            // A null or empty reader list leaves the strip as it was, but still marks readers as
            // loaded.
            if (readerList != null && readerList.size() > 0) {
                // The current user's fallback position for unliking is the last slot among the
                // likers. This value is 0 when likers is empty.
                selfIndex = Math.max(0, likers.size() - 1);
                buildReaderList(readerList, likers);
                this.initReaderList();
            }
            dismissProgressWhenLoaded();
        }
    }

    void handleFeedLoadFailed(long feedId) {
        if (this.feedId == feedId) {
            // Closes the dialog and shows a toast. The loaded flags are unchanged.
            dismissProgress();
            Toast.makeText(this, "分享信息获取失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void updateReportVisibility() {
        // Starts out showing the button and hides it when the owner's uuid is below 20000 or
        // equals the current account's uuid. With no feed data the button is shown. This only ever
        // sets VISIBLE, so a hide result leaves the layout's default state.
        boolean showIt = true;
        if (feedInfo != null && feedInfo.feed != null && feedInfo.feed.user != null) {
            if (feedInfo.feed.user.uuid < 20000) {
                showIt = false;
            }
            long qq = IShareApplication.getInstance().getAccountManager().getUuid();
            if (feedOwner != null && feedInfo.feed.user.uuid == qq) {
                showIt = false;
            }
        }
        if (reportButton != null && showIt) {
            reportButton.setVisibility(View.VISIBLE);
        }
    }

    private void setupReportDialog() {
        // The dialog is configured once here and handed to the report button's click listener
        // instead of being shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("举报");
        builder.setMessage(R.string.dialog_report_tips);
        builder.setPositiveButton(R.string.dialog_sure, new FeedDetailReportClickListener(this));
        builder.setNegativeButton(R.string.dialog_cancel, new FeedDetailCancelClickListener(this));

        reportButton.setOnClickListener(new FeedDetailDialogClickListener(this, builder));
    }

}
