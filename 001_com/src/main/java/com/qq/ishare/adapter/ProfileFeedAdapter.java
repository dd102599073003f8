/*
 * Renders feed entries into recycled ListView rows and tracks which feeds are still being sent.
 * getItemView inflates a row once, keeps its child views in a ViewHolder stored as the row's tag,
 * and hands it to bindView, which fills it from the item at that position and picks which of ten
 * image slots to show from the photo count. Images go through loadPhoto or loadAvatar: a bitmap
 * from loadBitmap is shown at once, and loadImage may start an asynchronous load whose throttling
 * depends on the state passed to setScrollState. markPending and unmarkPending edit the pending-id
 * set and patch the visible row directly; bindView reads the same set, so rows that are rebound
 * later agree with it. The items list is the caller's own list object, and addFeeds, setFeeds and
 * removeFeed change it in place without calling notifyDataSetChanged.
 */
package com.qq.ishare.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.ishare.CommonConstants;
import com.qq.ishare.R;
import com.qq.ishare.cache.BitmapResult;
import com.qq.ishare.component.FeedImageView;
import com.qq.ishare.model.IShareCommentInfo;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.model.IShareFeedInfo;
import com.qq.ishare.model.ISharePhotoInfo;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.utility.DateTimeUtil;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProfileFeedAdapter extends BaseListAdapter<IShareFeedDetailInfo> {
	/**
	 * Used only by bindLikeButton to reach resources for the like icons.
	 */
	Context context;
	private LayoutInflater inflater;
	/**
	 * Same list object that was handed to the constructor and to super; getCount, getItem,
	 * findFeedById and removeFeed all read it directly.
	 */
	ArrayList<IShareFeedDetailInfo> items = null;
	/**
	 * One listener instance serves all ten image slots of every row; it is attached once, at
	 * inflation.
	 */
	private View.OnClickListener photoClickListener = new PhotoClickListener(
			this);
	private View.OnClickListener textClickListener = new TextClickListener(this);
	private boolean showActions;
	/**
	 * Stays null until setItemClickListener is called; bindView attaches it only when it is
	 * non-null.
	 */
	private View.OnClickListener itemClickListener;

	/**
	 * Scanned by findViewByFeedId to find the on-screen row for a feed.
	 */
	private ListView listView;

	public ProfileFeedAdapter(Context context, ListView listView,
			ArrayList<IShareFeedDetailInfo> items) {
		// With showActions false, bindView hides the like button as INVISIBLE.
		this(context, listView, items, false);
	}

	public ProfileFeedAdapter(Context context, ListView listView,
			ArrayList<IShareFeedDetailInfo> items, boolean showActions) {
		super(context, listView, items);
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
		this.showActions = showActions;
		this.listView = listView;
	}

	private static String TAG = "ProfileFeedAdapter";

	/**
	 * Every container is set to VISIBLE or GONE on each path, because the row may be recycled from
	 * a feed of a different shape.
	 */
	private void bindView(int position, ViewHolder holder, View view) {
		IShareFeedDetailInfo item = (IShareFeedDetailInfo) this.getItem(position);
		final IShareFeedInfo feed = item.feed;
		IShareUserInfo user = feed.user;

		// Lets findViewByFeedId match this row to a feed id after binding.
		holder.feedId = feed.id;

		boolean isPending = pendingIds.contains(feed.id);

		if (isPending == true) {
			holder.timeText.setText(R.string.suffix_sending);
		} else {
			holder.timeText.setText(DateTimeUtil.formatTimeAgo(feed.time));
		}

		// Type 4 feeds show only the location, in the title container; photos, content and the
		// lower location line are hidden.
		if (feed.type == 4) {
			if (StringUtil.isBlank(feed.location)) {
				holder.titleContainer.setVisibility(View.GONE);
			} else {
				holder.titleText.setText(feed.location);
				holder.titleText.setTag(feed.gps);
				holder.titleContainer.setVisibility(View.VISIBLE);
			}
			holder.textContainer.setVisibility(View.GONE);
			holder.contentText.setVisibility(View.GONE);
			holder.photoContainer.setVisibility(View.GONE);
		} else {
			holder.titleContainer.setVisibility(View.GONE);
			List<ISharePhotoInfo> photos = feed.photos;
			// feed.photos must be non-null here, since size() is called on it without a check.
			int photosCount = photos.size();
			if (photosCount > 0) {
				holder.photoContainer.setVisibility(View.VISIBLE);
				int pidx = 0;
				FeedImageView imgView = null;
				int idx = 0;
				// each photo count has its own group of image views in the layout
				switch (photosCount) {
				// A single photo goes in slot 3, non-square and loaded as big; all ten slots are
				// first cleared and hidden, and each one gets the item under the refer_feed_item
				// key.
				case 1:
					for (idx = 0; idx < holder.photoViews.size(); idx++) {
						imgView = holder.photoViews.get(idx);
						imgView.setTag(null);
						imgView.setVisibility(View.GONE);
						imgView.setTag(com.qq.ishare.R.id.refer_feed_item, item);
					}
					pidx = 0;
					holder.photoViews.get(3).setVisibility(View.VISIBLE);
					holder.photoViews.get(3).setSquare(false);
					// The view id is reused to carry the photo's index in feed.photos (0 here).
					holder.photoViews.get(3).setId(pidx);
					holder.photoViews.get(3).getMeasuredWidth();
					loadPhoto(user.uuid, photos.get(pidx), holder.photoViews.get(3), true);
					break;
				// Two photos use slots 4 and 5; for example idx 5 gives pidx 1, the second photo.
				case 2:
					for (idx = 0; idx < holder.photoViews.size(); idx++) {
						imgView = holder.photoViews.get(idx);
						if (idx == 4 || idx == 5) {
							pidx = idx - 4;
							imgView.setVisibility(View.VISIBLE);
							imgView.setSquare(true);
							imgView.setTag(com.qq.ishare.R.id.refer_feed_item, item);
							imgView.setId(pidx);
							holder.photoViews.get(idx).getMeasuredWidth();
							loadPhoto(user.uuid, photos.get(pidx), imgView, false);
						} else {
							imgView.setTag(null);
							imgView.setVisibility(View.GONE);
						}
					}
					break;

				// Three photos use slots 0 to 2, so the slot index equals the photo index.
				case 3:
					for (idx = 0; idx < holder.photoViews.size(); idx++) {
						imgView = holder.photoViews.get(idx);
						if (idx == 0 || idx == 1 || idx == 2) {
							pidx = idx;
							imgView.setVisibility(View.VISIBLE);
							imgView.setSquare(true);
							imgView.setTag(com.qq.ishare.R.id.refer_feed_item, item);
							imgView.setId(pidx);
							holder.photoViews.get(idx).getMeasuredWidth();
							loadPhoto(user.uuid, photos.get(pidx), imgView, false);
						} else {
							imgView.setTag(null);
							imgView.setVisibility(View.GONE);
						}
					}
					break;
				// Four photos use slots 6 to 9, mapped to photo indices 0 to 3; more than four show
				// the first four.
				case 4:
				default:
					for (idx = 0; idx < holder.photoViews.size(); idx++) {
						imgView = holder.photoViews.get(idx);
						if (idx == 6 || idx == 7 || idx == 8 || idx == 9) {
							pidx = idx - 6;
							imgView.setVisibility(View.VISIBLE);
							imgView.setSquare(true);
							imgView.setTag(com.qq.ishare.R.id.refer_feed_item, item);
							imgView.setId(pidx);
							holder.photoViews.get(idx).getMeasuredWidth();
							int imageSize = photos.get(pidx).size;
							loadPhoto(user.uuid, photos.get(pidx), imgView, false);
						} else {
							imgView.setTag(null);
							imgView.setVisibility(View.GONE);
						}
					}
					break;
				}

			} else {
				holder.photoContainer.setVisibility(View.GONE);
			}

			if (StringUtil.isBlank(feed.content)) {
				holder.contentText.setVisibility(View.GONE);
			} else {
				holder.contentText.setText(feed.content);
				holder.contentText.setVisibility(View.VISIBLE);
			}

			// For non-type-4 feeds the location appears in the lower text container, not the
			// title.
			if (StringUtil.isBlank(feed.location)) {
				holder.textContainer.setVisibility(View.GONE);
			} else {
				holder.textView.setText(feed.location);
				holder.textView.setTag(feed.gps);
				holder.textContainer.setVisibility(View.VISIBLE);
			}
		}

		// A distance of -1 selects the plain action bar; any other value shows the liked bar with
		// its count.
		if (feed.distance == -1) {
			holder.plainActions.setVisibility(View.VISIBLE);
			holder.likedActions.setVisibility(View.GONE);
		} else {
			holder.plainActions.setVisibility(View.GONE);
			holder.likedActions.setVisibility(View.VISIBLE);
			holder.likeCountContainer.setVisibility(View.VISIBLE);
			holder.likeCount.setText(String.valueOf(item.count));
			// The tag has to be set before bindLikeButton, which reads the liked flag back from
			// this tag.
			holder.likeIcon.setTag(item);
			bindLikeButton(holder.likeIcon, holder.likeCountText, item);
		}

		IShareCommentInfo comment = item.comment;

		// The comment block is hidden when there is no comment or item.count is zero or negative.
		if (comment == null || item.count <= 0) {
			holder.commentContainer.setVisibility(View.GONE);
		} else {
			holder.commentContainer.setVisibility(View.VISIBLE);
			IShareUserInfo commentUser = comment.user;
			loadAvatar(user.uuid, commentUser.pic, holder.commentAvatar);
			holder.commentTime
					.setText(DateTimeUtil.formatTimeAgo(comment.time));
			// The bold span covers the nick plus the colon, so length + 1 is used; for nick "Ann"
			// the span runs from 0 to 4 over "Ann:".
			String szStr = comment.user.nick + ":" + comment.content;
			int length = comment.user.nick.length();
			SpannableStringBuilder builderStr = new SpannableStringBuilder(szStr);
			builderStr.setSpan(new TextAppearanceSpan("", Typeface.BOLD, 20, null,
					null), 0, length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			holder.commentText.setText(builderStr);
		}

		// The button carries the feed id as its tag and cannot be clicked while the feed is
		// pending; INVISIBLE keeps its space in the layout.
		if (this.showActions) {
			holder.likeButton.setVisibility(View.VISIBLE);
			holder.likeButton.setTag(feed.id);
			if (this.itemClickListener != null) {
				holder.likeButton.setOnClickListener(itemClickListener);
			}
			holder.likeButton.setClickable(!isPending);
		} else {
			holder.likeButton.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * isBig picks image type 2 for the single large photo and 1 otherwise. The url becomes the
	 * view's plain tag before loading. A non-empty loadBitmap result is shown at once, and when
	 * isCompleteResult holds, loadImage is called with purpose 103, which it routes to
	 * updateAsyncOptional.
	 */
	private void loadPhoto(long selfUid, ISharePhotoInfo photo, ImageView view,
			boolean isBig) {
		byte imageType = (byte) (isBig ? 2 : 1);
		view.setTag(photo.url);
		BitmapResult result = loadBitmap(photo.url, imageType,
				103);
		if (!isEmptyResult(result)) {
			view.setImageBitmap(result.bitmap);
		}
		if (isCompleteResult(result)) {
			loadImage(selfUid, view, photo.url, imageType,
					103);
		}
	}

	/**
	 * Same flow as loadPhoto but with image type 1 and purpose 101, which loadImage routes to
	 * loadAsyncOptional.
	 */
	private void loadAvatar(long uid, String url, ImageView view) {
		view.setTag(url);
		BitmapResult result = loadBitmap(url, (byte) 1,
				101);
		if (!isEmptyResult(result)) {
			view.setImageBitmap(result.bitmap);

		}
		if (isCompleteResult(result)) {
			loadImage(uid, view, url, (byte) 1,
					101);
		}
	}

	/**
	 * Checks only the children the list currently has attached, so it returns null for a feed that
	 * is scrolled off screen or for a row without a ViewHolder tag.
	 */
	private View findViewByFeedId(long feedId) {
		int count = this.listView.getChildCount();
		for (int i = 0; i < count; i++) {
			View view = listView.getChildAt(i);
			if (view == null) {
				continue;
			}

			ViewHolder holder = (ViewHolder) view.getTag();
			if (holder == null) {
				continue;
			}

			if (holder.feedId == feedId) {
				return view;
			}
		}
		return null;
	}

	/**
	 * Linear scan that returns the first entry whose feed id matches; it returns null when items
	 * is null or nothing matches.
	 */
	private IShareFeedDetailInfo findFeedById(long feedId) {
		if (items != null) {
			int length = items.size();
			IShareFeedDetailInfo feed = null;
			for (int i = 0; i < length; i++) {
				feed = items.get(i);
				if (feed.feed != null && feed.feed.id == feedId) {
					return feed;
				}
			}
		}

		return null;
	}

	/**
	 * On reuse the holder comes back from the view's tag, and bindView rebinds every part of it.
	 */
	@Override
	public View getItemView(int position, View view, ViewGroup parent) {
		Log.logInfo(TAG, "Position = " + position);
		ViewHolder holder;
		if (view == null) {
			view = this.inflater.inflate(R.layout.iss_layout_feed_item, parent,
					false);
			holder = new ViewHolder();
			holder.timeText = (TextView) view
					.findViewById(R.id.iss_feed_item_time);
			holder.contentText = (TextView) view
					.findViewById(R.id.iss_feed_content);
			holder.photoContainer = (LinearLayout) view
					.findViewById(R.id.iss_feed_photo_layout);
			FeedImageView fivitem0 = (FeedImageView) view
					.findViewById(R.id.iss_feed_image0);
			fivitem0.setOnClickListener(photoClickListener);
			// Slots are appended in image0 to image9 order, so list index equals slot number;
			// bindView's switch depends on this order.
			holder.photoViews.add(fivitem0);

			FeedImageView fivitem1 = (FeedImageView) view
					.findViewById(R.id.iss_feed_image1);
			fivitem1.setOnClickListener(photoClickListener);
			holder.photoViews.add(fivitem1);

			FeedImageView fivitem2 = (FeedImageView) view
					.findViewById(R.id.iss_feed_image2);
			fivitem2.setOnClickListener(photoClickListener);
			holder.photoViews.add(fivitem2);

			FeedImageView fivitem3 = (FeedImageView) view
					.findViewById(R.id.iss_feed_image3);
			fivitem3.setOnClickListener(photoClickListener);
			holder.photoViews.add(fivitem3);

			FeedImageView fivitem4 = (FeedImageView) view
					.findViewById(R.id.iss_feed_image4);
			fivitem4.setOnClickListener(photoClickListener);
			holder.photoViews.add(fivitem4);

			FeedImageView fivitem5 = (FeedImageView) view
					.findViewById(R.id.iss_feed_image5);
			fivitem5.setOnClickListener(photoClickListener);
			holder.photoViews.add(fivitem5);

			FeedImageView fivitem6 = (FeedImageView) view
					.findViewById(R.id.iss_feed_image6);
			fivitem6.setOnClickListener(photoClickListener);
			holder.photoViews.add(fivitem6);

			FeedImageView fivitem7 = (FeedImageView) view
					.findViewById(R.id.iss_feed_image7);
			fivitem7.setOnClickListener(photoClickListener);
			holder.photoViews.add(fivitem7);

			FeedImageView fivitem8 = (FeedImageView) view
					.findViewById(R.id.iss_feed_image8);
			fivitem8.setOnClickListener(photoClickListener);
			holder.photoViews.add(fivitem8);

			FeedImageView fivitem9 = (FeedImageView) view
					.findViewById(R.id.iss_feed_image9);
			fivitem9.setOnClickListener(photoClickListener);
			holder.photoViews.add(fivitem9);
			Log.logInfo("pic array count == ", Integer.valueOf(holder.photoViews.size()));

			holder.titleContainer = (LinearLayout) view
					.findViewById(R.id.iss_feed_title_layout);
			holder.titleText = (TextView) view
					.findViewById(R.id.iss_feed_title_text);
			holder.titleText.setOnClickListener(textClickListener);
			holder.textView = (TextView) view
					.findViewById(R.id.iss_feed_location_text);
			holder.textView.setOnClickListener(textClickListener);
			holder.plainActions = (LinearLayout) view
					.findViewById(R.id.iss_feed_action);
			holder.likedActions = (LinearLayout) view
					.findViewById(R.id.iss_feed_liked_actions);
			holder.likeCountContainer = (LinearLayout) view
					.findViewById(R.id.iss_feed_likelist_container);
			holder.likeCountText = (TextView) view
					.findViewById(R.id.iss_feed_item_count_text);
			holder.likeIcon = (ImageView) view
					.findViewById(R.id.iss_feed_like_icon);
			holder.likeCount = (TextView) view
					.findViewById(R.id.iss_feed_item_like_count);
			holder.textContainer = (LinearLayout) view
					.findViewById(R.id.iss_feed_location_layout);
			holder.commentContainer = (LinearLayout) view
					.findViewById(R.id.iss_feed_comment_container);
			holder.commentText = (TextView) view
					.findViewById(R.id.iss_feed_comment_text);
			holder.commentAvatar = (ImageView) view
					.findViewById(R.id.iss_comment_avatar);
			holder.commentTime = (TextView) view
					.findViewById(R.id.iss_comment_time);
			holder.headerContainer = (LinearLayout) view
					.findViewById(R.id.iss_feed_header);
			holder.likeButton = (ImageView) view.findViewById(R.id.iss_feed_like);
			// findViewByFeedId, markPending and unmarkPending all read this tag back as a
			// ViewHolder.
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		bindView(position, holder, view);

		return view;
	}

	/**
	 * 保持对FeedView的UI引用
	 */
	public static class ViewHolder {
		TextView timeText;
		public TextView contentText;

		public LinearLayout photoContainer;
		/**
		 * Filled once at inflation with exactly ten slots; bindView indexes slots 0 to 9 directly.
		 */
		public List<FeedImageView> photoViews = new ArrayList<FeedImageView>();

		public LinearLayout titleContainer;
		public TextView titleText;

		public LinearLayout textContainer;
		public TextView textView;

		public LinearLayout plainActions;

		public LinearLayout likedActions;
		public LinearLayout likeCountContainer;
		public TextView likeCountText;
		public ImageView likeIcon;
		public TextView likeCount;

		public LinearLayout commentContainer;
		public TextView commentText;
		public ImageView commentAvatar;
		public TextView commentTime;
		public LinearLayout headerContainer;

		public ImageView likeButton;

		/**
		 * Id of the feed last bound into this row, used to find the row again by id.
		 */
		public long feedId;
	}

	/**
	 * Removes only the first entry whose feed id matches and returns it, or null when there is
	 * none; the list view is not notified.
	 */
	public IShareFeedDetailInfo removeFeed(long feedId) {
		IShareFeedDetailInfo removed = null;
		if (items != null) {
			int length = items.size();
			IShareFeedDetailInfo it = null;
			int index = -1;
			for (int i = 0; i < length; i++) {
				it = items.get(i);
				if (it.feed != null && it.feed.id == feedId) {
					index = i;
					break;
				}
			}

			if (index >= 0) {
				removed = items.remove(index);
			}
		}
		return removed;
	}

	/**
	 * Nothing happens unless scrollListener exists and reports scrolling enabled, or when the url
	 * is blank. On devices with deviceLevel above 1, throttling applies only while flinging;
	 * otherwise it applies in any non-idle state. For example, a touch scroll is throttled on
	 * level 1 but not on level 2. Purposes other than 101 and 103 are ignored.
	 */
	public void loadImage(long selfUid, ImageView imageView, String url,
			byte ImageType, int purpose) {
		if (scrollListener != null && scrollListener.isScrollEnabled()) {

			if (StringUtil.isBlank(url)) {
				return;
			}

			boolean doThrottling = true;
			if (CommonConstants.deviceLevel > 1) {
				doThrottling = (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING);
			} else {
				doThrottling = (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
			}

			switch (purpose) {
			case 101:
				cacheMgr.loadAsyncOptional( url, selfUid, ImageType, doThrottling, this);
				break;
			case 103:
				cacheMgr.updateAsyncOptional( url, selfUid, ImageType, doThrottling,
						this);
			}

		}
	}

	public void setItemClickListener(View.OnClickListener listener) {
		itemClickListener = listener;
	}

	/**
	 * Starts at 0, which is SCROLL_STATE_IDLE, so loads are not throttled before the first scroll
	 * event.
	 */
	private int scrollState;

	/**
	 * Returning to idle rebinds the visible rows, so images requested during the scroll are
	 * requested again with throttling off.
	 */
	public void setScrollState(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		if (this.scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			this.notifyDataSetChanged();
		}
	}

	/**
	 * The liked state comes from likeButton's tag, which must already hold an
	 * IShareFeedDetailInfo; the count comes from info.index, and zero or negative values show "0".
	 */
	public void bindLikeButton(ImageView likeButton, TextView textView,
			IShareFeedDetailInfo info) {
		Resources resources = this.context.getResources();
		Drawable unlikedIcon = resources.getDrawable(R.drawable.ic_unlike);
		Drawable likedIcon = resources.getDrawable(R.drawable.ic_liked);

		unlikedIcon.setBounds(0, 0, unlikedIcon.getMinimumWidth(),
				unlikedIcon.getMinimumHeight());
		likedIcon.setBounds(0, 0, likedIcon.getMinimumWidth(),
				likedIcon.getMinimumHeight());

		IShareFeedDetailInfo detail = (IShareFeedDetailInfo) likeButton.getTag();
		boolean liked = false;
		if (detail.flag == 1) {
			liked = true;
		}

		if (liked) {
			likeButton.setImageDrawable(likedIcon);
		} else {
			likeButton.setImageDrawable(unlikedIcon);
		}

		if (info.index > 0) {
			textView.setText(String.valueOf(info.index));
		} else {
			textView.setText("0");
		}
	}

	/**
	 * Appends to the shared list; the caller still has to trigger a redraw.
	 */
	public void addFeeds(ArrayList<IShareFeedDetailInfo> newItems) {
		this.items.addAll(newItems);
	}

	/**
	 * Clears and refills the same list object, so the caller's reference sees the new contents.
	 */
	public void setFeeds(ArrayList<IShareFeedDetailInfo> newItems) {
		this.items.clear();
		this.items.addAll(newItems);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		Object item = null;
		try {
			item = items.get(position);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return item;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Ids of feeds shown as sending; bindView reads it on every bind.
	 */
	private Set<Long> pendingIds = new HashSet<Long>();

	public boolean isPending(long feedId) {
		return pendingIds.contains(feedId);
	}

	/**
	 * The visible row is patched at once because no rebind happens here; adding the id makes later
	 * binds show the sending state as well.
	 */
	public void markPending(long feedId) {
		View view = findViewByFeedId(feedId);
		if (view != null) {
			ViewHolder holder = (ViewHolder) view.getTag();
			holder.timeText.setText(R.string.suffix_sending);
			holder.likeButton.setClickable(false);
		}
		pendingIds.add(feedId);
	}

	/**
	 * The time text is restored only if the feed is still in items; the like button is made
	 * clickable again either way.
	 */
	public void unmarkPending(long feedId) {
		View view = findViewByFeedId(feedId);
		if (view != null) {
			ViewHolder holder = (ViewHolder) view.getTag();
			IShareFeedDetailInfo detail = findFeedById(feedId);
			if (detail != null && detail.feed != null) {
				holder.timeText
						.setText(DateTimeUtil.formatTimeAgo(detail.feed.time));
			}
			holder.likeButton.setClickable(true);
		}
		pendingIds.remove(feedId);
	}

	/**
	 * A null observer is ignored instead of being passed to super.
	 */
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

}
