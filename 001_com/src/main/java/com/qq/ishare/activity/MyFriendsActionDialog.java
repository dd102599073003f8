/*
 * Three-option popup menu for one friend in the friends list: it inflates the menu layout and
 * wires each option to a click listener held by MyFriendsActivity. Every option view is tagged
 * with the chosen friend so the shared listener can tell whom it acts on. The friend may be set
 * before or after the dialog is created, and both paths apply the tags.
 */
package com.qq.ishare.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.qq.ishare.R;
import com.qq.ishare.adapter.FriendInfoData.NormalFriendInfo;
import com.qq.ishare.component.CustomDialog;

class MyFriendsActionDialog extends CustomDialog{
	private TextView firstButton;
	private TextView secondButton;
	private TextView thirdButton;
	private NormalFriendInfo friendInfo;
	final MyFriendsActivity activity;

	public MyFriendsActionDialog(MyFriendsActivity activity,Context context) {
		super(context);
		this.activity = activity;
	}
	
	/**
	 * May run before onCreate, while the buttons are still null; then only the field is stored and
	 * onCreate tags the views later. A null friend leaves any earlier tags in place.
	 */
	public void setFriendInfo(NormalFriendInfo friendInfo){
		this.friendInfo = friendInfo;
		if(this.friendInfo != null && firstButton != null){
			firstButton.setTag(this.friendInfo);
		}
		
		if(this.friendInfo != null && secondButton != null){
			secondButton.setTag(this.friendInfo);
		}
		
		if (this.friendInfo  != null && thirdButton != null){
			thirdButton.setTag(this.friendInfo);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_friend_more_menu);
		
		firstButton = (TextView)findViewById(R.id.invite_friends);
		secondButton = (TextView)findViewById(R.id.view_friend_profile);
		thirdButton = (TextView)findViewById(R.id.remove_friend);
		
		firstButton.setOnClickListener(activity.addCircleClickListener);
		if (this.friendInfo  != null){
			firstButton.setTag(this.friendInfo);
		}
		
		secondButton.setOnClickListener(activity.friendClickListener);
		if (this.friendInfo  != null){
			secondButton.setTag(this.friendInfo);
		}
		
		thirdButton.setOnClickListener(activity.moreClickListener);
		if (this.friendInfo  != null){
			thirdButton.setTag(this.friendInfo);
		}

	}

}
