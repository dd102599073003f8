/*
 * Stacks two panes vertically and passes calls through to them. The recipient icon, text, names
 * and click listener go to whoPane, and the three platform states and click listeners go to
 * thirdParty. The view keeps no state of its own, so every getter returns the pane's current
 * value.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Who a share goes to (all friends, chosen ones, only me) and the platforms it is synced to
 * (states: 1 on, 2 off, 3 not authorised).
 */
public class ShareToMenuView extends LinearLayout {

	private final ShareToWhoPane whoPane;
	private final ThirdPartyItemList thirdParty;

	public ShareToMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		whoPane = new ShareToWhoPane(this, context);
		addView(whoPane, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		thirdParty = new ThirdPartyItemList(this, context);
		addView(thirdParty, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setFriendIcon(int resId) {
		whoPane.setIcon(resId);
	}

	public void setFriendText(String text) {
		whoPane.setAllFriendsText(text);
	}

	/**
	 * The names list is handed to whoPane as it is.
	 */
	public void setFriendNames(ArrayList<String> names) {
		whoPane.setNames(names);
	}

	public void setOnFriendClickListener(OnClickListener listener) {
		whoPane.setClickListener(listener);
	}

	/**
	 * Tencent Weibo maps to the pane's weibo accessors, while Sina Weibo maps to its newWeibo
	 * ones.
	 */
	public int getTencentWeiboState() {
		return thirdParty.getWeiboState();
	}

	public void setTencentWeiboState(int state) {
		thirdParty.setWeiboState(state);
	}

	public int getSinaWeiboState() {
		return thirdParty.getNewWeiboState();
	}

	public void setSinaWeiboState(int state) {
		thirdParty.setNewWeiboState(state);
	}

	public int getRenrenState() {
		return thirdParty.getRenrenState();
	}

	public void setRenrenState(int state) {
		thirdParty.setRenrenState(state);
	}

	public void setOnTencentWeiboClickListener(OnClickListener listener) {
		thirdParty.setWeiboClickListener(listener);
	}

	public void setOnSinaWeiboClickListener(OnClickListener listener) {
		thirdParty.setNewWeiboClickListener(listener);
	}

	public void setOnRenrenClickListener(OnClickListener listener) {
		thirdParty.setRenrenClickListener(listener);
	}
}
