package com.qq.ishare.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Holds the views of an add-friend row, plus the avatar fields inherited from FriendHolder.
 */
public class FriendInfoData$AddFriendHolder extends FriendInfoData$FriendHolder {
		
		public TextView nameText;
		public TextView remarkText;
		public Button addButton;
		public Button ignoreButton;
		public TextView statusText;
		public View headerView;
		public View stateView;
		public View actionView;
		public View divider;
	}
