package com.qq.ishare.adapter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable wrapper so a selection list can be passed as one object; items starts null.
 */
public class FriendInfoData$SelectFriendInfoList implements Serializable {
		public ArrayList<FriendInfoData$SelectFriendInfo> items = null;
	}
