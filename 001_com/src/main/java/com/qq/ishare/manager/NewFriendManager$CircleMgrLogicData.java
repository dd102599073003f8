package com.qq.ishare.manager;

import GardaNix.CircleInfo;
import GardaNix.UserIdInfo;

import java.util.ArrayList;

/**
 * Context saved for one circle-change request until its reply arrives. actionType is -1 until set,
 * and userList starts empty, never null.
 */
public class NewFriendManager$CircleMgrLogicData {
 public int actionType;
 public CircleInfo circleInfo;
 public ArrayList<UserIdInfo>  userList;
 final NewFriendManager manager;
 
 public NewFriendManager$CircleMgrLogicData(NewFriendManager newfriendmgr) {	 
	 manager = newfriendmgr;	
	 actionType = -1;
	 circleInfo = null;
	 userList = new ArrayList<UserIdInfo>(); 
 }
 
}
