package com.qq.ishare.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.ishare.component.GroupLogoButton;

/**
 * Holds the views of a row in the friend-or-group selection list.
 */
public class FriendInfoData$SelectFriendHolder extends FriendInfoData$FriendHolder {
		
		TextView nameText;
		TextView subText;
		View checkView;
		GroupLogoButton groupLogo;
		TextView countText;
		ImageView checkImage;
		ImageView arrowImage;
	}
