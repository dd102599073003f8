/*
 * Declares callback hooks for QZone results (feeds, friends and groups, blogs, moods, photos and
 * albums, guest messages, profiles, portraits, uploads and downloads), each taking a Bundle of
 * response data plus the decoded items. Every hook here has an empty body, so a subclass overrides
 * only the results it cares about and the rest are dropped. The class is abstract although it
 * declares no abstract methods here, so it is used only through a subclass, which also inherits
 * what AbsActionLister provides.
 */
package com.tencent.qqservice.sub.qzone;

import android.os.Bundle;

import cannon.Album;
import cannon.BlogComment;
import cannon.BlogInfo;
import cannon.BlogTitle;
import cannon.FriendNick;
import cannon.Group;
import cannon.GroupFriend;
import cannon.GuestMessage;
import cannon.Mood;
import cannon.Photo;
import cannon.PhotoCmt;
import cannon.Profile;
import cannon.UserSimpleStatus;

import com.tencent.qphone.sub.qzone.data.QFeed;
import com.tencent.qqservice.sub.AbsActionLister;

import java.util.ArrayList;

public abstract class QZoneActionLister extends AbsActionLister {

	public void onFeedListResult(Bundle data, ArrayList<QFeed> feedArray) {
	}

	public void onFriendFeedResult(Bundle data, ArrayList<QFeed> feedArray) {
	}

	public void onMiniFeedResult(Bundle data, ArrayList<QFeed> feedArray) {
	}

	public void onFriendListResult(Bundle data, ArrayList<GroupFriend> array) {
	}

	public void onGroupListResult(Bundle data, ArrayList<Group> array) {
	}

	public void onMessageResult(Bundle data, GuestMessage gm) {
	}

	public void onBlogInfoResult(Bundle data, BlogInfo info) {
	}

	public void onAddMoodResult(Bundle data, String returnMoodId) {
	}

	public void onBlogCmtListResult(Bundle data,
			ArrayList<BlogComment> CommentArray) {
	}

	public void onAddMoodCmtResult(Bundle data) {
	}

	public void onAddMoodCmtReplyResult(Bundle data) {
	}

	public void onAddBlogCmtResult(Bundle data) {
	}

	public void onAddBlogCmtReplyResult(Bundle data) {
	}

	/**
	 * Receives the photo together with its comments in one call, unlike blogs, whose comments come
	 * through onBlogCmtListResult.
	 */
	public void onPhotoResult(Bundle data, Photo photo,
			ArrayList<PhotoCmt> CommentArray) {
	}

	public void onAddPhotoCmtResult(Bundle data) {
	}

	public void onAddPhotoCmtReplyResult(Bundle data) {
	}

	public void onMoodCmtListResult(Bundle data, Mood mood,
			ArrayList<Mood> CommentArray) {
	}

	public void onAddMsgResult(Bundle data, int returnRefTime) {
	}

	public void onAddMsgReplyResult(Bundle data) {
	}

	public void onUserPortResult(Bundle data, String imgurl) {
	}

	public void onUserPortListResult(Bundle data, ArrayList<String> array) {
	}

	public void onFriendNickListResult(Bundle data, ArrayList<FriendNick> array) {
	}

	/**
	 * This upload hook carries a result string and an lloc string, while onUploadPhotoResult2 gets
	 * only the Bundle; overriding one has no effect on the other.
	 */
	public void onUploadPhotoResult(Bundle data, String result, String lloc) {
	}
	
	public void onUploadPhotoResult2(Bundle data) {
	}

	public void onUserInfoResult(Bundle data, Profile profile,String bubble_id) {
	}

	public void onBlogTitleListResult(Bundle data,	ArrayList<BlogTitle> array) {
	}

	public void onAlbumListResult(Bundle data, ArrayList<Album> array) {
	}

	public void onPhotoListResult(Bundle data, ArrayList<Photo> array) {
	}

	public void onMessageListResult(Bundle data,
			ArrayList<GuestMessage> CommentArray) {
	}

	public void onMoodListResult(Bundle data, ArrayList<Mood> array) {
	}

	/**
	 * Gets the downloaded file as raw bytes rather than a decoded type, so any parsing is left to
	 * the override.
	 */
	public void onDownloadFileResult(Bundle data, byte[] filedata) {
	}

	/**
	 * Reports the unread-feed count as a plain int next to the Bundle.
	 */
	public void onGetUnreadFeedResult(Bundle data, int count) {
	}

	public void onVisitRightCheckResult(Bundle data) {
	}

	public void onSimpleStatusBatchResult(Bundle data,
			ArrayList<UserSimpleStatus> CommentArray) {
	}

	public void onSendVerifyResult(Bundle data) {
	}

	public void onGetOpenidByUidBatchResult(Bundle data) {
	}
}
