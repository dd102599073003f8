package com.qq.ishare.adapter;

import com.qq.ishare.model.IShareUserInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Three optional lists, each null until assigned.
 */
public class FriendInfoData$RecommendFriendData implements Serializable {
		
		public ArrayList<IShareUserInfo> recentUsers = null;
		public ArrayList<IShareUserInfo> commonUsers = null;
		public ArrayList<IShareUserInfo> suggestedUsers = null;
	}
