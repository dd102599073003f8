package com.qq.ishare.adapter;

import android.view.View;
import android.widget.TextView;

import com.qq.ishare.component.CollapseImageView;

/**
 * Holds the views of a message row; lastKey and position are package-private state for the owning
 * adapter.
 */
public class FriendInfoData$MessageHolder extends FriendInfoData$FriendHolder {
		
		TextView nameText;
		TextView contentText;
		TextView timeText;
		CollapseImageView collapseImage;
		View actionView;
		TextView replyText;
		
		String lastKey;
		int position;
	}
