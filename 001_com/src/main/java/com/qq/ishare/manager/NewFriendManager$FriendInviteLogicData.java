package com.qq.ishare.manager;

import com.qq.ishare.model.IShareUserInfo;

/**
 * Context saved for one invite request: the target user and the action code 1, 2 or 3. It is -1
 * until set.
 */
public class NewFriendManager$FriendInviteLogicData {
	public IShareUserInfo userInfo;
	public int actionType;
	final NewFriendManager manager;
	
	public NewFriendManager$FriendInviteLogicData(NewFriendManager newfriendmgr) {
		manager = newfriendmgr;
		actionType = -1;
		userInfo = null;
	}
		
}
