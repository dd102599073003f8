package com.qq.ishare.adapter;

import com.qq.ishare.model.IShareCircleInfo;
import com.qq.ishare.model.IShareUserInfo;

import java.io.Serializable;

/**
 * Wraps a user or a circle with selection flags, sorted by sortKey ascending.
 */
public class FriendInfoData$SelectFriendInfo implements Serializable, Comparable<Object> {
		private int sortKey;
		private IShareUserInfo user;
		private boolean selected;
		private boolean enabled;
		private IShareCircleInfo circle;
		
		public int getSortKey() {
			return sortKey;
		}
		
		/**
		 * Returns -1, 0 or 1, e.g. 5 against 5 gives 0; it throws if o is null.
		 */
		public int compareSortKey(FriendInfoData$SelectFriendInfo o) {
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
			// Only another SelectFriendInfo can be compared; any other type throws
			// ClassCastException.
			return compareSortKey((FriendInfoData$SelectFriendInfo) another);
		}
		
	}
