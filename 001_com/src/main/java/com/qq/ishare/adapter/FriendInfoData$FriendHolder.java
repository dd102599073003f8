package com.qq.ishare.adapter;

import android.widget.ImageView;

/**
 * Base holder with the avatar view and the URL it is bound to.
 */
public class FriendInfoData$FriendHolder {
		
		public String imageUrl;
		public ImageView avatar;
	}
