package com.qq.ishare.adapter;

import android.graphics.Bitmap;

import com.qq.ishare.model.IShareUserInfo;

/**
 * Sorted by sortKey ascending; it compares only with another AddFriendInfo, and any other type
 * throws ClassCastException.
 */
public class FriendInfoData$AddFriendInfo implements Comparable<Object> {
		private int sortKey;
		private Bitmap avatar = null;
		private IShareUserInfo user;
		/**
		 * -1 is the state until setState is called.
		 */
		private int state = -1;
		
		public int getSortKey() {
			return sortKey;
		}
		
		/**
		 * Returns -1, 0 or 1 by integer order, e.g. keys 3 and 7 give -1; it throws if o is null.
		 */
		public int compareSortKey(FriendInfoData$AddFriendInfo o) {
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
			return compareSortKey((FriendInfoData$AddFriendInfo) another);
		}
		
	}
