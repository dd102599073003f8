/*
 * Holds the row holders and row data types for friend-related lists. Every holder extends
 * FriendHolder, which carries an avatar view and its URL, so a row's views are looked up once and
 * kept in the view's tag, as CommentListAdapter does with MessageHolder. The info types wrap an
 * IShareUserInfo with a sort value and implement Comparable, so lists of them sort in natural
 * order. Add and select entries sort by integer key, and normal entries sort by name. The
 * Serializable containers carry whole user lists in one object.
 */
package com.qq.ishare.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.graphics.Bitmap;
import com.qq.ishare.model.IShareUserInfo;
import android.widget.ImageView;
import com.qq.ishare.component.CollapseImageView;
import java.io.Serializable;
import java.util.ArrayList;
import com.qq.ishare.component.GroupLogoButton;
import com.qq.ishare.model.IShareCircleInfo;

public class FriendInfoData {

/**
 * These are the row views for an add-friend entry, including separate header, state, action and
 * divider views that the adapter shows or hides.
 */
public static class AddFriendHolder extends FriendHolder {
		
		public TextView nameText;
		public TextView remarkText;
		public Button addButton;
		public Button ignoreButton;
		public TextView statusText;
		public View headerView;
		public View stateView;
		public View actionView;
		public View divider;
	}

/**
 * Pairs a user with an integer sort key, and the default state of -1 stays until setState is
 * called.
 */
public static class AddFriendInfo implements Comparable<Object> {
		private int sortKey;
		private Bitmap avatar = null;
		private IShareUserInfo user;
		private int state = -1;
		
		public int getSortKey() {
			return sortKey;
		}
		
		/**
		 * Uses < and > instead of subtraction, so keys near the int limits still order correctly.
		 * For example, keys 3 and 5 give -1, 5 and 3 give 1, and equal keys give 0. A null
		 * argument throws.
		 */
		public int compareSortKey(AddFriendInfo o) {
			int result = 0;
			if (getSortKey() < o.getSortKey()) {
				result = -1;
			} else if (getSortKey() != o.getSortKey() && getSortKey() > o.getSortKey()) {
				result = 1;
			}
			return result;
		}
		
		public void setSortKey(int sortKey) {
			this.sortKey = sortKey;
		}
		
		public void setUser(IShareUserInfo user) {
			this.user = user;
		}
		
		public IShareUserInfo getUser() {
			return user;
		}
		
		public void setState(int state) {
			this.state = state;
		}
		
		@Override
		public int compareTo(Object another) {
			// The cast means that comparing with anything other than an AddFriendInfo throws
			// ClassCastException.
			return compareSortKey((AddFriendInfo) another);
		}
		
	}

/**
 * This is a plain value holder for a group entry: an id, a name and a count.
 */
public static class AddQQGroupInfo {
		private int groupId;
		private String name;
		private int count;
		
		public int getGroupId() {
			return groupId;
		}
		
		public void setGroupId(int groupId) {
			this.groupId = groupId;
		}
		
		public void setName(String name) {
			this.name = name;
		}
		
		public String getName() {
			return name;
		}
		
		public void setCount(int count) {
			this.count = count;
		}
		
		public int getCount() {
			return count;
		}
		
	}

/**
 * FriendHolder is the base of every holder here, and imageUrl records which URL the avatar view
 * was last bound to.
 */
public static class FriendHolder {
		
		public String imageUrl;
		public ImageView avatar;
	}

/**
 * The fields are package-private, so only adapters in this package can fill them.
 */
public static class MessageHolder extends FriendHolder {
		
		TextView nameText;
		TextView contentText;
		TextView timeText;
		CollapseImageView collapseImage;
		View actionView;
		TextView replyText;
		
		String lastKey;
		int position;
	}

public static class MyFriendsHolder extends FriendHolder {
		
		TextView nameText;
		View divider;
		View rowView;
	}

/**
 * Orders users by sortName instead of by key. sortKey is stored, but compareTo does not read it.
 */
public static class NormalFriendInfo implements Comparable<Object> {
		private String sortName;
		private int sortKey;
		private IShareUserInfo user;
		
		/**
		 * A null argument or a null name on either side gives 0, so such entries count as equal.
		 * Otherwise the comparison is case-sensitive: "Bob" comes before "amy" because 'B' (66) is
		 * less than 'a' (97).
		 */
		public int compareSortName(NormalFriendInfo o) {
			int result = 0;
			if (null != o && null != o.getSortName() && null != sortName) {
				result = sortName.compareTo(o.getSortName());
			}
			return result;
		}
		
		public IShareUserInfo getUser() {
			return user;
		}
		
		public void setSortKey(int sortKey) {
			this.sortKey = sortKey;
		}
		
		public void setUser(IShareUserInfo user) {
			this.user = user;
		}
		
		public String getSortName() {
			return sortName;
		}
		
		@Override
		public int compareTo(Object another) {
			return compareSortName((NormalFriendInfo) another);
		}
	}

/**
 * The three lists start as null, and they can be serialized only if IShareUserInfo is
 * Serializable.
 */
public static class RecommendFriendData implements Serializable {
		
		public ArrayList<IShareUserInfo> recommendedUsers = null;
		public ArrayList<IShareUserInfo> invitedUsers = null;
		public ArrayList<IShareUserInfo> invitingUsers = null;
	}

/**
 * These are the select-row views: a check view and image, a group logo with a member count, and an
 * arrow image.
 */
public static class SelectFriendHolder extends FriendHolder {
		
		TextView nameText;
		TextView subText;
		View checkView;
		GroupLogoButton groupLogo;
		TextView countText;
		ImageView checkImage;
		ImageView arrowImage;
	}

/**
 * Joins either a user or a circle with selected and enabled flags and a sort key. Serializing it
 * needs both IShareUserInfo and IShareCircleInfo to be Serializable.
 */
public static class SelectFriendInfo implements Serializable, Comparable<Object> {
		private int sortKey;
		private IShareUserInfo user;
		private boolean selected;
		private boolean enabled;
		private IShareCircleInfo circle;
		
		public int getSortKey() {
			return sortKey;
		}
		
		/**
		 * Uses the same comparison as AddFriendInfo: < and > instead of subtraction, -1/1/0
		 * results, and a null argument throws.
		 */
		public int compareSortKey(SelectFriendInfo o) {
			int result = 0;
			if (getSortKey() < o.getSortKey()) {
				result = -1;
			} else if (getSortKey() != o.getSortKey() && getSortKey() > o.getSortKey()) {
				result = 1;
			}
			return result;
		}
		
		public void setSortKey(int sortKey) {
			this.sortKey = sortKey;
		}
		
		public void setCircle(IShareCircleInfo circle) {
			this.circle = circle;
		}
		
		public void setUser(IShareUserInfo user) {
			this.user = user;
		}
		
		public boolean isSelected() {
			return selected;
		}
		
		public void setSelected(boolean selected) {
			this.selected = selected;
		}
		
		public IShareUserInfo getUser() {
			return user;
		}
		
		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}
		
		public IShareCircleInfo getCircle() {
			return circle;
		}
		
		@Override
		public int compareTo(Object another) {
			// An argument that is not a SelectFriendInfo throws ClassCastException.
			return compareSortKey((SelectFriendInfo) another);
		}
		
	}

/**
 * This wraps the list so the whole selection can be passed as one Serializable object, and items
 * starts as null.
 */
public static class SelectFriendInfoList implements Serializable {
		public ArrayList<SelectFriendInfo> items = null;
	}
}
