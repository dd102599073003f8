package com.qq.ishare.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the views of a row in the my-friends list.
 */
public class FriendInfoData$MyFriendsHolder extends FriendInfoData$FriendHolder {
		
		TextView nameText;
		View divider;
		View rowView;
	}
