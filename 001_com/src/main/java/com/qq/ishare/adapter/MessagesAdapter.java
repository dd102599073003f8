/*
 * Binds notification entries to list rows, choosing text, avatar, click handling and feed preview
 * by each entry's type code. getItemView creates or reuses a row holder and resets its optional
 * views, then bindView fills it. A comment entry that has no feed detail asks the NotifyListener
 * for it; once the detail is present, bindFeedText and bindPhotos draw it. Avatar and photo views
 * are tagged with their image key, so refreshImage can use findViewsByTag to put a bitmap that
 * arrives later for that key into whichever visible row shows it.
 */
package com.qq.ishare.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.ishare.R;
import com.qq.ishare.cache.BitmapResult;
import com.qq.ishare.component.CollapseImageView;
import com.qq.ishare.model.IShareCommentInfo;
import com.qq.ishare.model.IShareFeedDetailInfo;
import com.qq.ishare.model.IShareMessageInfo;
import com.qq.ishare.model.IShareNotificationInfo;
import com.qq.ishare.model.ISharePhotoInfo;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.utility.DateTimeUtil;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.StringUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MessagesAdapter extends BaseListAdapter<IShareNotificationInfo> {

	/**
	 * Holds the list also passed to the base constructor; getItemView indexes it directly and
	 * removeCommentNotification deletes from it in place.
	 */
	public List<IShareNotificationInfo> messages = null;
	public LayoutInflater inflater = null;
	NotifyListener listener = null;
	/**
	 * Side length in pixels for feed thumbnails, read from the message_feed_photo dimension and
	 * truncated to int; it is used as both width and height.
	 */
	private int photoSize = 0;

	public MessagesAdapter(
			Context context,
			ListView listView,
			List<IShareNotificationInfo> messages,
			NotifyListener listener) {
		super(context, listView, messages);

		this.inflater = LayoutInflater.from(context);
		this.messages = messages;
		this.listener = listener;

		this.photoSize = (int)this.context.getResources().getDimension(R.dimen.message_feed_photo);
	}

	/**
	 * The type code picks which extra class the entry carries and which click listener the whole
	 * row gets: types 2, 4 to 7 and 3 read an IShareMessageInfo, and type 1 reads an
	 * IShareCommentInfo. Any other type leaves the text empty and no user, so only the time is
	 * set, and avatar handling runs only when a user was found.
	 */
	private void bindView(View convertView, IShareNotificationInfo msgInfo,
			FriendInfoData.MessageHolder holder) {

		String text = "";
		IShareUserInfo user = null;

		// The photo strip is cleared, untagged and hidden first so a reused row never keeps the
		// previous entry's thumbnails; the null check covers a holder whose strip is unset.
		if (holder.collapseImage != null) {
			holder.collapseImage.setTag(null);
			holder.collapseImage.removeAllViews();
			holder.collapseImage.setVisibility(View.GONE);
		}

		Log.logDebug("MessagesAdapter", "nMsgType = " + msgInfo.type);

		switch (msgInfo.type) {
		case 2:
		case 4:
		case 5:
		case 6:
		case 7:
			IShareMessageInfo msgInfoType2 = (IShareMessageInfo) msgInfo.extra;
			if (msgInfoType2 != null) {
				text = msgInfoType2.content;
				user = msgInfoType2.sender;
				convertView.setOnClickListener(new MessagesNameClickListener(
						this, user));
			}
			break;
		case 1:
			IShareCommentInfo cmtInfo = (IShareCommentInfo) msgInfo.extra;
			if (cmtInfo != null) {
				text = cmtInfo.user.nick + " : " + cmtInfo.content;
				user = cmtInfo.user;
				IShareFeedDetailInfo feedDetail = cmtInfo.feedDetail;
				// Without feed detail the row shows no preview and the listener is asked for it,
				// but only while canLoadImages allows; the row's click listener still receives the
				// null detail.
				if (feedDetail == null) {
					if (canLoadImages()) {
						// 22: request the feed detail of this comment
						listener.onNotify(22, cmtInfo.replyId);
					}

				} else {
					bindFeedText(feedDetail, holder);

					Log.logDebug("MessageAdapter",
							"time = " + System.currentTimeMillis());

					bindPhotos(feedDetail, holder);

					Log.logDebug("MessageAdapter",
							"time2 = " + System.currentTimeMillis());
				}

				convertView.setOnClickListener(new CommentClickListener(this,
						cmtInfo, feedDetail));

			}
			break;
		case 3:
			msgInfoType2 = (IShareMessageInfo) msgInfo.extra;
			if (msgInfoType2 != null) {
				text = msgInfoType2.content;
				user = msgInfoType2.sender;
				convertView
						.setOnClickListener(new MessagesRefreshClickListener(
								this));

			}
			break;
		}
		
		// The avatar is tagged with its URL before loading so refreshImage can find it by key, and
		// the default bitmap goes in first so a reused row never shows the previous user's picture
		// until a non-empty cached result replaces it.
		if (user != null) {
			holder.imageUrl = user.pic;
			holder.avatar.setTag(holder.imageUrl);
			BitmapResult result = loadBitmap(holder.imageUrl, (byte) 1,
					101);
			holder.avatar.setImageBitmap(cacheMgr.getDefaultBitmap());
			if (!isEmptyResult(result)) {
				holder.avatar.setVisibility(View.VISIBLE);
				holder.avatar.setImageBitmap(result.bitmap);
			}
			// requestImage, carrying the sender's uuid, is called only when isCompleteResult
			// reports true for the cached result and canLoadImages allows.
			if (isCompleteResult(result) && canLoadImages()) {
				Log.logDebug("MessageAdapter", " holder.strHeadMD5 = "
						+ holder.imageUrl);
				requestImage(holder.imageUrl, user.uuid, (byte) 1,
						101);
			}
		}

		if (user != null)
			holder.avatar
					.setOnClickListener(new MessagesAvatarClickListener(this,
							user));
		holder.contentText.setText(text);
		holder.timeText.setText(formatTime(msgInfo.time));

	}

	/**
	 * Non-blank feed text goes in quotes into replyText; otherwise non-blank text of the detail's
	 * comment goes into nameText and its actionView block is shown. If feed is null or both texts
	 * are blank, nothing changes and the views stay hidden as getItemView left them.
	 */
	private void bindFeedText(IShareFeedDetailInfo cmtFeedDetail,
			FriendInfoData.MessageHolder holder) {
		if (cmtFeedDetail.feed != null) {
			if (!StringUtil
					.isBlank(cmtFeedDetail.feed.content)) {
				holder.replyText.setVisibility(View.VISIBLE);
				holder.actionView.setVisibility(View.GONE);
				holder.nameText.setVisibility(View.GONE);
				holder.replyText
						.setText("\""
								+ cmtFeedDetail.feed.content
								+ "\"");
			} else if (cmtFeedDetail.comment != null
					&& !StringUtil
							.isBlank(cmtFeedDetail.comment.content)) {
				holder.replyText.setVisibility(View.GONE );
				holder.actionView.setVisibility(View.VISIBLE);
				holder.nameText.setVisibility(View.VISIBLE);
				holder.nameText
						.setText(cmtFeedDetail.comment.content);
			}
		}
	}

	private String formatTime(long sec) {
		return DateTimeUtil.formatTimeAgo(sec);
	}

	/**
	 * Only the first photo's md5Id is used; it becomes both holder.lastKey and the strip's tag so
	 * refreshImage can target the strip. holder.position records the photo count. With three
	 * photos and a cached bitmap, that same bitmap is added three times at photoSize by photoSize;
	 * with one photo it is added once. When nothing is cached the strip is shown with no children.
	 */
	private void bindPhotos(IShareFeedDetailInfo cmtFeedDetail,
			FriendInfoData.MessageHolder holder) {
		if (cmtFeedDetail.feed != null && cmtFeedDetail.feed.photos != null) {
			int photoCount = cmtFeedDetail.feed.photos.size();
			holder.position = photoCount;
			if (photoCount > 0) {
				holder.collapseImage.setVisibility(View.VISIBLE);
				holder.collapseImage.removeAllViews();
				ISharePhotoInfo photo = cmtFeedDetail.feed.photos.get(0);
				if (photo != null && photo.md5Id != null) {

					//MD5只取会话中的第一张
					holder.lastKey = photo.md5Id;
					holder.collapseImage.setTag(photo.md5Id);

					BitmapResult result = loadBitmap(photo.md5Id, (byte) 1,
							103);

					if (!isEmptyResult(result)) {
						if (photoCount > 1) {
							for (int i = 0; i < photoCount; ++i)
								holder.collapseImage.addImage(result.bitmap, photoSize,
										photoSize, true);
						} else
							holder.collapseImage.addImage(result.bitmap, photoSize,
									photoSize, true);

					}

					if (isCompleteResult(result) && canLoadImages()) {
						Log.logDebug("MessageAdapter", " photoUI.strMD5Id = "
								+ photo.md5Id);

						// The request carries the uuid of the feed's owner, not that of the
						// commenter.
						requestImage(photo.md5Id, cmtFeedDetail.feed.user.uuid,
								(byte) 1, 103);
					}
				}
			}
		}
	}

	/**
	 * Loading is allowed only when the context is a BaseScrollListener whose isScrollEnabled
	 * returns true; a null context or any other context type blocks it.
	 */
	private boolean canLoadImages() {
		if (context == null)
			return false;
		else if (this.context instanceof BaseScrollListener)
			return ((BaseScrollListener) this.context).isScrollEnabled();
		else
			return false;
	}

	/**
	 * A null entry yields a null row. New rows inflate messagelistitem and store a MessageHolder
	 * as the view tag. Reused rows take the holder back, hide the reply text, comment block and
	 * photo strip, and zero position, so bindView starts from a blank state.
	 */
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {

		Log.logDebug("MessageAdapter", "getItemView time "
				+ System.currentTimeMillis());

		IShareNotificationInfo msgInfo = messages.get(position);

		if (msgInfo == null)
			return null;

		FriendInfoData.MessageHolder holder = null;

		if (convertView == null) {

			convertView = inflater.inflate(R.layout.messagelistitem, parent,
					false);
			holder = new FriendInfoData.MessageHolder();

			if (convertView != null) {
				holder.avatar = (ImageView) convertView
						.findViewById(R.id.message_avatar_image);
				holder.contentText = (TextView) convertView
						.findViewById(R.id.message_text_message);
				holder.timeText = (TextView) convertView
						.findViewById(R.id.message_time_text);

				holder.replyText = (TextView) convertView
						.findViewById(R.id.message_feed_text);
				holder.collapseImage = (CollapseImageView) convertView
						.findViewById(R.id.message_feed_photo);
				holder.actionView = convertView.findViewById(R.id.message_comment_text_parent);
				holder.nameText = (TextView) convertView.findViewById(R.id.friend_comment);
				holder.position = 0;
				convertView.setTag(holder);
			}

		} else {

			holder = (FriendInfoData.MessageHolder) convertView.getTag();
			holder.replyText.setVisibility(View.GONE);
			holder.actionView.setVisibility(View.GONE);
			holder.nameText.setVisibility(View.GONE);
			// releaseImageViews sets collapseImage to null, so a reused row looks the strip up
			// again before hiding it.
			if (holder.collapseImage == null)
				holder.collapseImage = (CollapseImageView) convertView
						.findViewById(R.id.message_feed_photo);
			holder.collapseImage.setVisibility(View.GONE);
			holder.collapseImage.removeAllViews();
			holder.position = 0;
		}

		bindView(convertView, msgInfo, holder);

		Log.logDebug("MessageAdapter", "getItemView time2 "
				+ System.currentTimeMillis());

		return convertView;
	}

	/**
	 * For a ListView with depth above zero, each visible row is searched through the base lookup
	 * with one less depth; for any other view, its own findViewWithTag result is used. Positions
	 * are shifted by the header count and the child index is i minus first: with one header and
	 * visible positions 3 to 6, first is 2, last is 5, and children 0 to 3 are searched. Returns
	 * null for a null view or tag, and otherwise a set that may be empty.
	 */
	@Override
	protected Set<View> findViewsByTag(View view, Object tag /*string*/,
			int depth) {
		if (view == null || tag == null) {
			return null;
		}
		Set<View> view_set = new HashSet<View>();
		if (view instanceof ListView && depth > 0) {
			ListView listview = (ListView) view;
			// visible range is taken from the adapter's own list view
			int headerCnt = listView.getHeaderViewsCount();
			int first = listView.getFirstVisiblePosition() - headerCnt;
			int last = listView.getLastVisiblePosition() - headerCnt;
			for (int i=first;i<=last;i++) {
				View childView = listview.getChildAt(i - first);
				Set<View> tagViewSet = super.findViewsByTag(childView, tag, depth-1);
				if (tagViewSet != null) {
					view_set.addAll(tagViewSet);
				}
			}
		} else {
			View tagView = view.findViewWithTag(tag);
			if(tagView != null) {
				view_set.add(tagView);
			}
		}
		return view_set;
	}

	/**
	 * Empties the photo strip of each visible row and drops the holder's reference to it, mapping
	 * positions to child indexes with the same header offset as findViewsByTag; rows with no view
	 * or no holder tag are skipped.
	 */
	public void releaseImageViews(ListView listview) {
		int headerCnt = listview.getHeaderViewsCount();
		int first = listview.getFirstVisiblePosition() - headerCnt;
		int last = listview.getLastVisiblePosition() - headerCnt;
		for (int i=first;i<=last;i++) {
			View childView = listview.getChildAt(i - first);
			if (childView != null) {
				FriendInfoData.MessageHolder holder = ((FriendInfoData.MessageHolder)childView.getTag());
				if (holder != null) {
					if (holder.collapseImage != null) {
						holder.collapseImage.removeAllViews();
						holder.collapseImage = null;
					}
				}
			}
		}
	}

	/**
	 * Searches one level into the list for views tagged with the key. A plain ImageView such as an
	 * avatar gets the bitmap directly; a photo strip is made visible and has the image at its last
	 * child replaced, and an empty strip stays empty. A null key, list view or bitmap does
	 * nothing.
	 */
	@Override
	public void refreshImage(String key, Bitmap bitmap) {
		if (key == null || listView == null || bitmap == null) {
			return;
		}
		Set<View> view_set = findViewsByTag(listView /*parent*/, key /*tag*/,
				1);
		if (view_set != null) {
			for (View view : view_set) {
				if (view == null) {
					continue;
				}
				if (view instanceof ImageView) {
					ImageView imageView = (ImageView) view;
					if (imageView != null && bitmap != null) {
						imageView.setImageBitmap(bitmap);
					}
				}
				if (view instanceof CollapseImageView) {
					CollapseImageView imageView = (CollapseImageView) view;
					if (imageView != null) {
						if (bitmap != null) {
							imageView.setVisibility(View.VISIBLE);
							if(imageView.getChildCount() > 0) {
								imageView.updateImageAt(bitmap, photoSize, photoSize, imageView.getChildCount() - 1);
							}
						}
					}
				}
			}
			view_set.clear();
		}
	}

	/**
	 * Removes every type 1 notification whose comment id matches, walking with the iterator so the
	 * list can shrink during the walk; returns true if at least one was removed. Type 1 extras are
	 * cast to IShareCommentInfo, as in bindView.
	 */
	public boolean removeCommentNotification(long commentId) {
		Iterator<IShareNotificationInfo> iterator = messages.iterator();
		boolean removed = false;
		IShareNotificationInfo notification = null;
		while (iterator.hasNext()) {
			notification = iterator.next();
			if (notification.type == 1) {
				if (((IShareCommentInfo)notification.extra).id == commentId) {
					iterator.remove();
					removed = true;
				}
			}
		}
		return removed;
	}
}
