/*
 * Binds home-feed entries to list rows. getItemView inflates or recycles a row and its ViewHolder,
 * then bindFeed fills in the avatar, nickname, header, photos or location, like and comment
 * counters, and the latest comment. loadFeedPic and loadHeadPic tag each ImageView with its md5 id
 * and an ImageData, show the default or cached bitmap, and may call requestFeedImage; refreshImage
 * later finds views by that md5 tag and sets the delivered bitmap. The feed list is the caller's
 * own ArrayList, changed in place by the add, replace, remove and like methods, most of which then
 * call notifyDataSetChanged. markedFeedIds is shared by markFeed/unmarkFeed, which patch a visible
 * row at once, and bindFeedType, which reapplies the marked look on every rebind.
 */
package com.qq.ishare.adapter;

import GardaNix.SCLikeSomeSharesRsp;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.ishare.CommonConstants;
import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.cache.BitmapResult;
import com.qq.ishare.component.FeedImageView;
import com.qq.ishare.component.RoundImageView;
import com.qq.ishare.engine.localimage.LocalImageEngineImpl;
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
import java.util.Set;
import java.util.List;

public class HomeFeedAdapter extends
		BaseListAdapter<IShareFeedDetailInfo> {

	static String LOG_TAG = "HomeFeedAdapter";

	/**
	 * Same ArrayList object the constructor received, so every add, remove or replace here changes
	 * the caller's list too.
	 */
	ArrayList<IShareFeedDetailInfo> feedList = null;
	
	/**
	 * Last state passed to setScrollState; before any call it is 0, which equals
	 * SCROLL_STATE_IDLE, so requests start as not fast.
	 */
	private int scrollState;
	
	/**
	 * Ids marked through markFeed; bindFeedType reads this on every bind so the marked header
	 * survives row recycling.
	 */
	private Set<Long> markedFeedIds = new HashSet<Long>();

	/**
	 * One listener instance per adapter is shared by every row, so per-row data must be stored in
	 * view tags during binding.
	 */
	private OnClickListener picClickListener = new HomeFeedPhotoClickListener(this);
	
	private OnClickListener picClickListenerLeft = new FeedPhoto0ClickListener(this);
	
	private OnClickListener picClickListenerCenter = new FeedPhoto1ClickListener(this);
	
	private OnClickListener picClickListenerRight = new FeedPhoto3ClickListener(this);
	
	private OnClickListener picClickListenerAlt = new FeedPhoto2ClickListener(this);
	
	private OnClickListener avatarClickListener = new HeadPicClickListener(this);

	private OnClickListener lbsClickListener = new LbsTagClickListener(this);
	
	private OnClickListener repostClickListener = new FeedDetailClickListener(this);
	
	private OnClickListener likeClickListener = new HomeFeedLikeClickListener(this);

	private OnClickListener commentClickListener = new HomeFeedDetailClickListener(this);
	
	private LayoutInflater inflater;
	private ListView listView;
	
	Context context;
	
	public HomeFeedAdapter selfRef = this;
	
	public HomeFeedAdapter(Context context, ListView listView, ArrayList<IShareFeedDetailInfo> feedList) {
		super(context, listView, feedList);
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.feedList = feedList;
		this.listView = listView;
	}
	
	/**
	 * Packs the location name and GPS position for the location views' click listener; with no
	 * gps, tagX and tagY stay 0.
	 */
	private HomeFeedAdapter.LbsTagInfo buildLbsTag(IShareFeedInfo feed) {
		HomeFeedAdapter.LbsTagInfo tag = new HomeFeedAdapter.LbsTagInfo();
		tag.name = feed.location;
		if (feed.gps != null) {
			tag.tagX = feed.gps.getLatitude();
			tag.tagY = feed.gps.getLongitude();
		}
		
		return tag;
	}

	/**
	 * Rows are recycled, so every branch sets visibility explicitly on both paths; leaving one out
	 * would show a previous feed's views.
	 */
	private void bindFeed(int position, HomeFeedAdapter.ViewHolder holder, View rowView) {
		IShareFeedDetailInfo feedInfo = (IShareFeedDetailInfo) getItem(position);
		IShareFeedInfo feed = feedInfo.feed;
		
		IShareUserInfo user = feed.user;
		
		// Created per bind because it carries this row's feedInfo, unlike the shared listeners.
		holder.userClickArea.setOnClickListener(new HomeFeedDetailInfoClickListener(this, feedInfo));
		
		// Stored so findViewByFeedId can locate this row later for markFeed and unmarkFeed.
		holder.feedId = feed.id;
		Log.logVerbose(LOG_TAG, "feedId = " + holder.feedId);

		// The avatar listener is attached once at inflation, so the user for this row travels in
		// the tag_user tag.
		holder.avatarView.setTag(R.id.tag_user, user);
		loadHeadPic(user.uuid, user.pic, holder.avatarView);
		if (user.nick != null) {
			holder.nickNameView.setText(user.nick);
		}

		bindFeedType(feedInfo, holder);

		// Type 4 feeds show only the location tag; content, photos and the location container are
		// hidden.
		if (feed.type == 4) {
			if (!StringUtil.isBlank(feed.location)) {

				holder.lbsTagText.setText(feed.location);

				holder.lbsTagView.setTag(buildLbsTag(feed));
				holder.lbsTagView.setVisibility(View.VISIBLE);

			} else {
				holder.lbsTagView.setVisibility(View.GONE);
			}

			holder.lbsTagContainer.setVisibility(View.GONE);

			holder.contentView.setVisibility(View.GONE);
			holder.picsContainer.setVisibility(View.GONE);
		} else {

			holder.lbsTagView.setVisibility(View.GONE);
			
			ArrayList<ISharePhotoInfo> photos = feed.photos;
			// No photos hides the whole picture container.
			if (photos.size() > 0) {
				holder.picsContainer.setVisibility(View.VISIBLE);
				int picSize = photos.size();
				Log.logInfo("2Pics", " " + holder.picViews.size());
				// The picViews index layout comes from getItemView: 0-3 are the wide views, 4-5
				// the two-photo squares, 6-9 the four-photo squares. One photo uses index 3, two
				// use 4-5, three use 0-2, four use 6-9. A count of 5 or more uses the four-photo
				// layout and shows the first four photos.
				switch (picSize) {
				case 1: {
					for (int i = 0; i < holder.picViews.size(); i++) {
						ImageView iView = holder.picViews.get(i);
						// Clearing the plain tag drops the md5 id a previous bind stored with
						// setImageTag, and the feed object is then attached under tag_feed for the
						// click listeners.
						iView.setTag(null);
						iView.setVisibility(View.GONE);
						iView.setTag(R.id.tag_feed, feedInfo);
					}
					holder.picViews.get(3).setVisibility(View.VISIBLE);
					holder.picViews.get(3).setSquare(false);
					holder.picViews.get(3).getMeasuredWidth();
					// Passes true as bIsSoloFeed, so loadFeedPic uses size type 2.
					loadFeedPic(user.uuid, photos.get(0), holder.picViews.get(3), true, feedInfo.type);
					break;
				}
				case 2:
				case 3:
				case 4:
				default:
					for (int i = 0; i < holder.picViews.size(); i++) {

						FeedImageView picView = holder.picViews.get(i);
						if (2 == picSize) {
							if (i != 4 && i != 5) {
								picView.setTag(null);
								picView.setVisibility(View.GONE);
							} else {
								picView.setVisibility(View.VISIBLE);
								picView.setSquare(true);
								picView.setTag(R.id.tag_feed, feedInfo);
								holder.picViews.get(i)
										.getMeasuredWidth();
								// i - 4 maps views 4 and 5 onto photos 0 and 1.
								loadFeedPic(user.uuid, photos.get(i - 4), picView,
										false, feedInfo.type);
							}
						} else if (3 == picSize) {
							if (i != 0 && i != 1 && i != 2) {
								picView.setTag(null);
								picView.setVisibility(View.GONE);
							} else {
								picView.setVisibility(View.VISIBLE);
								picView.setSquare(true);
								picView.setTag(R.id.tag_feed, feedInfo);
								holder.picViews.get(i)
										.getMeasuredWidth();
								loadFeedPic(user.uuid, photos.get(i), picView,
										false, feedInfo.type);
							}
						} else {
							if (i != 6 && i != 7 && i != 8 && i != 9) {
								picView.setTag(null);
								picView.setVisibility(View.GONE);
							} else {
								picView.setVisibility(View.VISIBLE);
								picView.setSquare(true);
								picView.setTag(R.id.tag_feed, feedInfo);
								holder.picViews.get(i).getMeasuredWidth();
								int photoId = photos.get(i - 6).id;
								// i - 6 maps views 6 to 9 onto photos 0 to 3, so with six photos
								// only the first four are shown.
								loadFeedPic(user.uuid, photos.get(i - 6), picView, false, feedInfo.type);
							}
						}

					}
					break;
				}
				
			} else {
				holder.picsContainer.setVisibility(View.GONE);
			}

			if (!StringUtil.isBlank(feed.content)) {
				holder.contentView.setText(feed.content);

				holder.contentView.setVisibility(View.VISIBLE);
			} else {
				holder.contentView.setVisibility(View.GONE);
			}

			// Outside type 4 the location appears in lbsTagContainer, not lbsTagView, which was
			// hidden above.
			if (!StringUtil.isBlank(feed.location)) {
				holder.contentText.setText(feed.location);
				holder.lbsTagContainer.setTag(buildLbsTag(feed));
				holder.lbsTagContainer.setVisibility(View.VISIBLE);
			} else {
				holder.lbsTagContainer.setVisibility(View.GONE);
			}
		}

		holder.likeButton.setOnClickListener(likeClickListener);
		// bindCounters reads the like flag from this tag, so it must be set before the call below.
		holder.likeButton.setTag(feedInfo);
		holder.commentButton.setOnClickListener(commentClickListener);
		holder.commentButton.setTag(feedInfo);

		// A distance of -1 swaps in the other hint layout and hides the comment button; the like
		// button is shown either way.
		if (feed.distance == -1) {
			holder.unlikedHintLayout.setVisibility(View.VISIBLE);
			holder.likedHintLayout.setVisibility(View.GONE);
			holder.commentButton.setVisibility(View.GONE);
			holder.likeButton.setVisibility(View.VISIBLE);
		} else {
			holder.unlikedHintLayout.setVisibility(View.GONE);
			holder.likedHintLayout.setVisibility(View.VISIBLE);
			holder.commentButton.setVisibility(View.VISIBLE);
			holder.likeButton.setVisibility(View.VISIBLE);
		}

		bindCounters(holder.likeButton,holder.commentButton,feedInfo);

		IShareCommentInfo feedComment = feedInfo.comment;

		// The comment row appears only when a comment exists and the comment count is positive.
		if (feedComment != null && feedInfo.count > 0) {

			holder.commentContainer.setVisibility(View.VISIBLE);
			IShareUserInfo commentuser = feedComment.user;
			loadHeadPic(user.uuid, commentuser.pic, holder.commentAvatar);
			
			holder.commentTime.setText(DateTimeUtil.formatTimeAgo(feedComment.time));

			StringBuilder commentStr = new StringBuilder();
			commentStr.append(feedComment.user.nick).append(":")
					.append(feedComment.content);
			
			// Covers the nickname plus the colon; for nick "Ann" the text is "Ann:..." and the
			// bold span runs from 0 to 4.
			int separatePos = feedComment.user.nick.length() + 1;
			
			// Nickname part (including the colon) is shown bold
			SpannableStringBuilder spanStr = new SpannableStringBuilder(commentStr.toString());
			// TextAppearanceSpan takes its size in pixels, so 20 is a pixel size.
			spanStr.setSpan(new TextAppearanceSpan("", Typeface.BOLD, 20, null, null), 0, separatePos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			holder.commentText.setText(spanStr);

		} else {
			holder.commentContainer.setVisibility(View.GONE);
		}

	}

	private void loadFeedPic(long userId, ISharePhotoInfo photo, ImageView picView,boolean bIsSoloFeed, int feedType) {
		
		// Size type 1 is used for multi-photo cells and avatars; a single-photo feed uses 2.
		byte nSizeType = 1;

		// Multi-photo cells of a nonzero feed type load from a local file path built from the URL
		// and never call requestFeedImage.
		if (!bIsSoloFeed && feedType != 0) {
			setImageTag(picView, photo.md5Id, nSizeType,
					(byte) 103);
			Log.logVerbose(LOG_TAG, "setFeedPic strMD5Id = " + photo.md5Id);

			String[] splitRet = photo.url.split("/");
			// The last path segment of the URL is the file name; for "a/b/c.jpg" this gives
			// "c.jpg".
			String imgName = splitRet[splitRet.length - 1];
			LocalImageEngineImpl engine = new LocalImageEngineImpl();
			String fullPath = engine.getFeedPath(imgName, (byte)3);
			
			BitmapResult feedImageResult = loadBitmap(fullPath, nSizeType, 103);
			Log.logVerbose(LOG_TAG, "getImageCache strMD5Id = " + photo.md5Id);
			// The default bitmap is set first so a recycled view never keeps the previous feed's
			// picture while loading.
			picView.setImageBitmap(IShareApplication.getInstance()
					.getImageCacheManager().getDefaultBitmap());
			
			// The condition reduces to !isEmptyResult(feedImageResult).
			if (!isEmptyResult(feedImageResult) == false ? false : true) {
				picView.setImageBitmap(feedImageResult.bitmap);
			}
			
		} else 
		{
			if (bIsSoloFeed) {
				nSizeType = 2;
			}
			// The tag must be set before any request so refreshImage can match the view by md5 id
			// when the bitmap arrives.
			setImageTag(picView, photo.md5Id, nSizeType,
					(byte) 103);
			Log.logVerbose(LOG_TAG, "setFeedPic strMD5Id = " + photo.md5Id);

			BitmapResult feedImageResult = loadBitmap(photo.md5Id, nSizeType, 103);
			Log.logVerbose(LOG_TAG, "getImageCache strMD5Id = " + photo.md5Id);
			
			picView.setImageBitmap(IShareApplication.getInstance()
					.getImageCacheManager().getDefaultBitmap());
			
			if (!isEmptyResult(feedImageResult)) {
				picView.setImageBitmap(feedImageResult.bitmap);
			}

			// When isCompleteResult reports true, an async fetch is started with category 103.
			if (isCompleteResult(feedImageResult)) {
				Log.logVerbose(LOG_TAG, "requestImage feed strMD5Id = " + photo.md5Id);
				requestFeedImage(userId, picView, photo.md5Id, nSizeType,
						103);
			}
		}

	}

	/**
	 * Same flow as loadFeedPic, with size type 1 and category 101, which requestFeedImage routes
	 * to loadAsyncOptional.
	 */
	private void loadHeadPic(long userId, String md5id, ImageView headPic) {
		Log.logVerbose(LOG_TAG, "setHeadPic uuid = " + userId + ", md5id = " + md5id);
		byte nSizeType = 1;
		
		setImageTag(headPic, md5id, nSizeType,
				(byte) 101);
		BitmapResult headImageResult = loadBitmap(md5id, nSizeType,
				101);
		
		headPic.setImageBitmap(
				IShareApplication.getInstance().getImageCacheManager().getDefaultBitmap());

		if (!isEmptyResult(headImageResult)) {
			headPic.setImageBitmap(headImageResult.bitmap);
		}
		
		if (isCompleteResult(headImageResult)) {
			requestFeedImage(userId, headPic, md5id, nSizeType,
					101);
		}

	}

	/**
	 * Called after refreshImage delivers a bitmap; marks the view loaded and no longer requested,
	 * and does nothing on views without ImageData.
	 */
	private void clearImageTag(ImageView iv) {
		ImageData data = (ImageData) iv
				.getTag(R.id.tag_imagedata);
		if (data != null) {
			data.requested = false;
			data.loaded = true;
		}
	}

	/**
	 * Reuses the ImageData already on a recycled view instead of allocating a new one, and resets
	 * both flags for the new image.
	 */
	private void setImageTag(ImageView iv, String md5Id, byte sizeType,
			byte category) {
		iv.setTag(md5Id);
		ImageData data = (ImageData) iv
				.getTag(R.id.tag_imagedata);
		if (data == null)
			data = new ImageData();

		data.md5Id = md5Id;
		data.sizeType = sizeType;
		data.category = category;
		data.requested = false;
		data.loaded = false;

		iv.setTag(R.id.tag_imagedata,
				data);

	}

	/**
	 * The header, repost button and time view are mutually exclusive; the marked check runs last
	 * so it overrides every type.
	 */
	private void bindFeedType(IShareFeedDetailInfo feed,
			HomeFeedAdapter.ViewHolder holder) {

		Log.logInfo(LOG_TAG, "nFeedType = " + feed.type);
		// Type 1 shows the favorite header and hides both the repost button and the time.
		if (feed.type == 1) {
			holder.typeHeaderView.setVisibility(View.VISIBLE);
			holder.typeTextView.setText(R.string.favorite_feed);
			holder.repostButton.setVisibility(View.GONE);
			holder.timeView.setVisibility(View.GONE);

		} else if (feed.type == 2) {
			holder.typeHeaderView.setVisibility(View.GONE);
			holder.repostButton.setVisibility(View.VISIBLE);
			holder.timeView.setVisibility(View.GONE);

			holder.repostButton.setTag(feed);
			holder.repostButton.setOnClickListener(repostClickListener);
		} else {
			holder.typeHeaderView.setVisibility(View.GONE);
			holder.repostButton.setVisibility(View.GONE);
			holder.timeView.setVisibility(View.VISIBLE);

			holder.timeView.setText(DateTimeUtil.formatTimeAgo(feed.feed.time));
		}
		
		if(markedFeedIds.contains(feed.feed.id)) {
			holder.typeHeaderView.setVisibility(View.VISIBLE);
			holder.typeTextView.setText(R.string.favorite_marked);
			holder.repostButton.setVisibility(View.GONE);
			holder.timeView.setVisibility(View.GONE);
		}
	}

	/**
	 * Scans only the list's current child views, so it returns null for a feed whose row is
	 * scrolled off screen.
	 */
	private View findViewByFeedId(long feedId) {

		int count = listView.getChildCount();
		for (int i = 0; i < count; ++i) {
			View itemView = listView.getChildAt(i);
			if (itemView == null) {
				continue;
			}
			HomeFeedAdapter.ViewHolder holder = (HomeFeedAdapter.ViewHolder) itemView.getTag();
			// Relies on getItemView storing the ViewHolder as each row's tag.
			if (holder != null && holder.feedId == feedId) {
				return itemView;
			}
		}

		return null;
	}

	/**
	 * The picViews order built here is fixed; bindFeed's index switch depends on it, so adding or
	 * reordering views must update both.
	 */
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {	
		
		Log.logInfo(LOG_TAG, "Position = " + position);
		
		HomeFeedAdapter.ViewHolder holder; /* cached the Views form layout */
		View rowView = convertView;
		/* recycle existing view if passed as parameter */
		if (rowView == null) {
			
			rowView = inflater.inflate(R.layout.favorite_feed_cell, parent, false);

			holder = new HomeFeedAdapter.ViewHolder();

			holder.avatarView = (ImageView) rowView
					.findViewById(R.id.personal_item_photo);
			holder.avatarView.setOnClickListener(avatarClickListener);
			
			holder.nickNameView = (TextView) rowView
					.findViewById(R.id.personal_item_nickname);

			holder.timeView = (TextView) rowView
					.findViewById(R.id.personal_item_time);

			holder.typeHeaderView = rowView
					.findViewById(R.id.personal_item_type_head);

			holder.typeTextView = (TextView) rowView
					.findViewById(R.id.personal_item_text);

			holder.repostButton = (Button) rowView
					.findViewById(R.id.personal_item_repost_button);

			holder.contentView = (TextView) rowView
					.findViewById(R.id.personal_item_content);

			holder.picsContainer = (LinearLayout) rowView
					.findViewById(R.id.personal_item_pics_container);

			FeedImageView picleft1 = ((FeedImageView) rowView
					.findViewById(R.id.personal_item_pic1));
			// Views 0, 4 and 6 share the left listener, 1, 5 and 7 the center one, 2 and 8 the Alt
			// one, 3 the general photo listener, and 9 the right one.
			picleft1.setOnClickListener(picClickListenerLeft);
			holder.picViews.add(picleft1);
			FeedImageView piccenter1 = ((FeedImageView) rowView
					.findViewById(R.id.personal_item_pic2));
			piccenter1.setOnClickListener(picClickListenerCenter);
			
			holder.picViews.add(piccenter1);
			FeedImageView picright2 = ((FeedImageView) rowView
					.findViewById(R.id.top_pic3));
			picright2.setOnClickListener(picClickListenerAlt);
			
			holder.picViews.add(picright2);
			FeedImageView picleftbottom = ((FeedImageView) rowView
					.findViewById(R.id.top_pic4));
			picleftbottom.setOnClickListener(picClickListener);
			
			holder.picViews.add(picleftbottom);

			FeedImageView picleft1_2 = ((FeedImageView) rowView
					.findViewById(R.id.personal_item_pic1_square));
			picleft1_2.setOnClickListener(picClickListenerLeft);
			
			holder.picViews.add(picleft1_2);
			FeedImageView piccenter1_2 = ((FeedImageView) rowView
					.findViewById(R.id.personal_item_pic2_square));
			piccenter1_2.setOnClickListener(picClickListenerCenter);
			
			holder.picViews.add(piccenter1_2);

			FeedImageView picleft1_3 = ((FeedImageView) rowView
					.findViewById(R.id.personal_item_pic1_square_10));
			picleft1_3.setOnClickListener(picClickListenerLeft);
			
			holder.picViews.add(picleft1_3);
			FeedImageView piccenter1_3 = ((FeedImageView) rowView
					.findViewById(R.id.personal_item_pic2_square_10));
			piccenter1_3.setOnClickListener(picClickListenerCenter);
			
			holder.picViews.add(piccenter1_3);
			FeedImageView picright1_3 = ((FeedImageView) rowView
					.findViewById(R.id.personal_item_pic3_square_10));
			picright1_3.setOnClickListener(picClickListenerAlt);
			
			holder.picViews.add(picright1_3);
			FeedImageView picleftbottom_3 = ((FeedImageView) rowView
					.findViewById(R.id.personal_item_pic4_square_10));
			picleftbottom_3.setOnClickListener(picClickListenerRight);
			
			holder.picViews.add(picleftbottom_3);
			Log.logInfo("pic array count == " , holder.picViews.size());
			holder.lbsTagView = (LinearLayout) rowView
					.findViewById(R.id.lbs_tag);
			holder.lbsTagView.setOnClickListener(lbsClickListener);

			holder.lbsTagText = (TextView) rowView.findViewById(R.id.lbs_tag_text);
			
			holder.contentText = (TextView) rowView
					.findViewById(R.id.personal_item_pop_content);
			
			holder.unlikedHintLayout = (LinearLayout) rowView
					.findViewById(R.id.personal_item_count_layout);
			
			holder.likedHintLayout = (LinearLayout) rowView
					.findViewById(R.id.personal_item_count_layout_1);
			
			holder.actionLayout = (LinearLayout) rowView
					.findViewById(R.id.personal_item_actionLayout);
			
			holder.likeButton = (Button) rowView
					.findViewById(R.id.personal_item_like);
			
			holder.commentButton = (Button) rowView
					.findViewById(R.id.personal_item_comment);
			
			holder.lbsTagContainer = (LinearLayout) rowView
					.findViewById(R.id.lbs_tag_container);
			holder.lbsTagContainer.setOnClickListener(lbsClickListener);

			holder.commentContainer = (LinearLayout) rowView
					.findViewById(R.id.personal_item_comment_layout);
			
			holder.commentText = (TextView) rowView.findViewById(R.id.personal_item_comment_info);
			
			holder.commentAvatar = (RoundImageView) rowView.findViewById(R.id.personal_item_comment_photo);
			holder.commentTime = (TextView) rowView.findViewById(R.id.personal_item_comment_time);
			
			holder.userClickArea = (LinearLayout) rowView.findViewById(R.id.personal_item_user);
			
			// Needed by the recycle branch below and by findViewByFeedId.
			rowView.setTag(holder);
		} else {
			/* we've just avoided calling findViewById() on resource every time */
			holder = (HomeFeedAdapter.ViewHolder) rowView.getTag();
		}
		
		bindFeed(position, holder, rowView);
		
		return rowView;
	}

	/**
	 * Linear search skipping entries with no feed; returns the removed entry or null, and does not
	 * notify the list, so callers must.
	 */
	public IShareFeedDetailInfo removeFeedById(long feedId) {
		IShareFeedDetailInfo feedInfo = null;
		if (feedList == null) {
			return null;
		}

		int size = feedList.size();
		int index = -1;
		for (int i = 0; i < size; ++i) {
			feedInfo = feedList.get(i);
			if (feedInfo.feed == null) {
				continue;
			}

			if (feedInfo.feed.id == feedId) {
				index = i;
				break;
			}
		}

		if (index >= 0) {
			return feedList.remove(index);
		}

		return null;
	}

	/**
	 * Removes the row of a share being created, matched by the local id it was built with, and
	 * redraws the list.
	 */
	public void removeFeedByLocalId(long localId) {
		// The list is redrawn only when a row was actually removed.
		if (removeFeedById(localId) != null) {
			notifyDataSetChanged();
		}
	}

	/**
	 * Returns without requesting when there is no scroll listener, scrolling is disabled, or md5Id
	 * is blank.
	 */
	public void requestFeedImage(long feedId, ImageView iv, String md5Id,
			byte sizeType, int category) {
		if (scrollListener == null) {
			return;
		}
		
		if (!scrollListener.isScrollEnabled()) {
			return;
		}

		if (StringUtil.isBlank(md5Id)) {
			return;
		}
		
		boolean bIsFast;
		// Devices with level above 1 treat only a fling as fast; lower levels treat any movement,
		// touch scroll included, as fast.
		if (CommonConstants.deviceLevel > 1) {
			bIsFast = (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING);
		
		} else {
			bIsFast = (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		}
		
		// 101 (avatars) goes to loadAsyncOptional and 103 (feed photos) to updateAsyncOptional;
		// any other category requests nothing.
		switch (category) {
		case 101:
			cacheMgr.loadAsyncOptional(md5Id, feedId, sizeType, bIsFast, this);
			break;
		case 103:
			cacheMgr.updateAsyncOptional(md5Id, feedId, sizeType, bIsFast, this);
			break;
		}

	}

	/**
	 * For each matching feed, flag 1 adds one to the like count in index; any other flag subtracts
	 * one, floored at 0, so 0 stays 0.
	 */
	public void onLikeResult(SCLikeSomeSharesRsp res) {
		int i = 0;

		for (IShareFeedDetailInfo feedInfo : feedList) {

			if (feedInfo.feed.id == res.vSid.get(i)) {
				boolean isLike = false;
				if (res.vLikeFlag[i] == 1) {
					isLike = true;
				}

				feedInfo.flag = res.vLikeFlag[i];
				
				if (isLike) {
					feedInfo.index++;
				} else {
					if (feedInfo.index <= 0) {
						feedInfo.index = 0;
					} else {
						feedInfo.index--;
					}
				}
			}
		}

		notifyDataSetChanged();
	}
	
	/**
	 * Returning to idle rebinds the visible rows, so image requests made during scrolling are
	 * repeated with bIsFast false.
	 */
	public void setScrollState(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		
		if (this.scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			notifyDataSetChanged();
		}
	}
	
	/**
	 * The count text is padded with sixteen spaces after the icon and left empty when the count is
	 * 0, leaving only the icon.
	 */
	public void bindCounters(Button likeButton, Button commentButton, IShareFeedDetailInfo feedInfo) {
		HomeFeedImageGetter imageGetter = new HomeFeedImageGetter(this);
		
		IShareFeedDetailInfo feedinfo = (IShareFeedDetailInfo)likeButton.getTag();
		boolean isLike = feedinfo.flag == 1 ? true : false;
		
		CharSequence strCount = "";
		if (feedinfo.index == 0) {
			strCount = "";
		} else {
			strCount = "                "  + String.valueOf(feedInfo.index);
		}
		if (isLike) {
			StringBuffer lbsTagText = new StringBuffer();
			// Html.fromHtml passes the resource id in src to imageGetter; the pressed icon marks a
			// liked feed (flag 1).
			lbsTagText.append("<img src=\"").append(R.drawable.feed_praise_press).append("\"/>")
			.append(strCount);
			
			likeButton.setText(Html.fromHtml(lbsTagText.toString(), imageGetter, null));
			
		} else {
			StringBuffer lbsTagText = new StringBuffer();
			lbsTagText.append("<img src=\"").append(R.drawable.feed_praise).append("\"/>")
			.append(strCount);
			
			likeButton.setText(Html.fromHtml(lbsTagText.toString(), imageGetter, null));
		}
		likeButton.setClickable(true);
		
		String commentInfo = "";
		if (feedInfo.count > 0) {
			commentInfo = "                "  + String.valueOf(feedInfo.count);
			
		} else {
			commentInfo = "";
		}
		StringBuffer strBufferLbsTagText = new StringBuffer();
		strBufferLbsTagText.append("<img src=\"").append(R.drawable.feed_comment).append("\"/>")
		.append(commentInfo);
		commentButton.setText(Html.fromHtml(strBufferLbsTagText.toString(), imageGetter, null));
		
	}

	/**
	 * Type 1 entries skip the lookup and are always inserted at the top; other types replace the
	 * entry with the same feed id in place, or are inserted at the top when none matches.
	 */
	public void addOrUpdateFeed(IShareFeedDetailInfo feedInfo) {

		IShareFeedInfo feed = feedInfo.feed;

		boolean bIsFound = false;
		if (feedInfo.type != 1) {
			for (IShareFeedDetailInfo oldfeedInfo : feedList) {
				IShareFeedInfo oldfeed = oldfeedInfo.feed;

				if (oldfeed.id == feed.id) {
					int index = feedList.indexOf(oldfeedInfo);
					feedList.set(index, feedInfo);
					bIsFound = true;

					Log.logVerbose(LOG_TAG, "change oldfeed lFeedId = "
							+ oldfeed.id + " nFeedType = " + oldfeed.type);
					Log.logVerbose(LOG_TAG, "change lFeedId = " + feed.id
							+ " nFeedType = " + feed.type);

					break;
				}
			}
		}

		if (!bIsFound) {
			feedList.add(0, feedInfo);

			Log.logVerbose(LOG_TAG, "insert lFeedId = " + feed.id
					+ " nFeedType = " + feedInfo.type);
		}

		notifyDataSetChanged();
	}
	
	/**
	 * Ignores null input; every ImageView in the list tagged with md5id gets the bitmap and its
	 * ImageData marked loaded.
	 */
	@Override
	public void refreshImage(String md5id, Bitmap bm) {
		if (md5id == null || listView == null || bm == null)
			return;

		Set<View> sets = findViewsByTag(listView, md5id, 2);
		if (sets != null) {
			for (View i : sets) {

				if (i == null || !(i instanceof ImageView))
					continue;

				ImageView iv = (ImageView) i;

				if (iv != null && bm != null) {
					iv.setImageBitmap(bm);
					clearImageTag(iv);
				}
			}
			sets.clear();
		}
	}

	public void appendFeeds(ArrayList<IShareFeedDetailInfo> feeds) {
		feedList.addAll(feeds);
		notifyDataSetChanged();
	}

	/**
	 * Sets type 2 on the first matching feed, which makes bindFeedType show the repost button; the
	 * list is redrawn even when nothing matches.
	 */
	public void updateFeedTypeById(long feedId) {
		boolean bIsFound = false;

		for (IShareFeedDetailInfo feedInfo : feedList) {
			IShareFeedInfo feed = feedInfo.feed;
			if (feed != null && feed.id == feedId) {
				bIsFound = true;
				feedInfo.type = 2;
			}

			if (bIsFound) {
				break;
			}
		}

		notifyDataSetChanged();
	}

	/**
	 * Does not call notifyDataSetChanged; the caller must do so.
	 */
	public void removeFeed(IShareFeedDetailInfo feed) {
		feedList.remove(feed);
	}

	/**
	 * Keeps the same list object, so the caller's reference sees the new contents.
	 */
	public void replaceFeeds(ArrayList<IShareFeedDetailInfo> feeds) {
		feedList.clear();
		feedList.addAll(feeds);
		notifyDataSetChanged();
	}

	public boolean isFeedMarked(long id) {
		return markedFeedIds.contains(id);
	}
	
	/**
	 * Patches the visible row at once; the id added to the set makes later rebinds show the marked
	 * header too.
	 */
	public void markFeed(long id) {

		View rowView = findViewByFeedId(id);
		if (rowView != null) {
			HomeFeedAdapter.ViewHolder holder = (HomeFeedAdapter.ViewHolder) rowView.getTag();

			holder.typeHeaderView.setVisibility(View.VISIBLE);
			holder.typeTextView.setText(R.string.favorite_marked);
			holder.repostButton.setVisibility(View.GONE);
			holder.timeView.setVisibility(View.GONE);
		}

		markedFeedIds.add(id);
	}

	/**
	 * Resets a visible row to the time view regardless of the feed's type, then drops the id so
	 * rebinds use bindFeedType's normal rules.
	 */
	public void unmarkFeed(long id) {
		View rowView = findViewByFeedId(id);
		if (rowView != null) {
			HomeFeedAdapter.ViewHolder holder = (HomeFeedAdapter.ViewHolder) rowView.getTag();

			holder.typeHeaderView.setVisibility(View.GONE);
			holder.typeTextView.setText(R.string.favorite_feed);
			holder.repostButton.setVisibility(View.GONE);
			holder.timeView.setVisibility(View.VISIBLE);
		}

		markedFeedIds.remove(id);
	}

	@Override
	public int getCount() {
		return feedList.size();
	}

	@Override
	public Object getItem(int position) {
		// An out-of-range position is caught and printed, and null is returned.
		Object feedInfo = null;
		try {
			feedInfo = feedList.get(position);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return feedInfo;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// A null observer is ignored instead of being passed to the superclass.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

/**
 * Stored as the tag of lbsTagView or lbsTagContainer for the shared location click listener.
 */
public static class LbsTagInfo {
		public String name;
		public int tagX;
		public int tagY;
	}

/**
 * Stored as each row's tag so recycled rows skip findViewById and findViewByFeedId can read
 * feedId.
 */
public static class ViewHolder {
		public ImageView avatarView;
		public TextView nickNameView;
		public TextView timeView;
		public View typeHeaderView;
		public TextView typeTextView;
		public Button repostButton;

		public TextView contentView;

		public LinearLayout picsContainer;
		/**
		 * Holds ten picture views in the order getItemView adds them; bindFeed indexes into it by
		 * position.
		 */
		public List<FeedImageView> picViews = new ArrayList<FeedImageView>();

		public LinearLayout lbsTagView;
		public TextView lbsTagText;
		public TextView contentText;
		public LinearLayout unlikedHintLayout;
		public LinearLayout likedHintLayout;
		public LinearLayout actionLayout;
		public Button likeButton;
		public Button commentButton;
		public LinearLayout lbsTagContainer;
		public LinearLayout commentContainer;

		public LinearLayout userClickArea;
		
		public TextView commentText;
		public RoundImageView commentAvatar;
		public TextView commentTime;

		/* for cached the feedId */
		public long feedId;
	}
}
