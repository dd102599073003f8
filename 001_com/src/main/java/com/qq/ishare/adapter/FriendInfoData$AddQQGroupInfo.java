package com.qq.ishare.adapter;

/**
 * Plain holder for group id, name and member count with no checks.
 */
public class FriendInfoData$AddQQGroupInfo {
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
