package com.qq.ishare.adapter;

import com.qq.ishare.model.IShareUserInfo;

/**
 * Sorted by sortName; sortKey is stored but not used in comparisons.
 */
public class FriendInfoData$NormalFriendInfo implements Comparable<Object> {
		private String sortName;
		private int sortKey;
		private IShareUserInfo user;
		
		/**
		 * Any null (o, its name or this name) compares as equal, so null names do not move in a
		 * sort.
		 */
		public int compareSortName(FriendInfoData$NormalFriendInfo o) {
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
			return compareSortName((FriendInfoData$NormalFriendInfo) another);
		}
	}
