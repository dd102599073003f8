/*
 * Tap handler that moves the own-profile list to row 0.
 */
package com.qq.ishare.activity;

import android.view.View;

/**
 * @Description 单击时将列表滚动到顶部
 */
class MyProfileScrollTopClickListener implements View.OnClickListener {
	final MyProfileActivity activity;

	MyProfileScrollTopClickListener(MyProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Skips the jump while the list is not built yet or shows no rows.
		if (activity.listView != null
				&& activity.listView.getChildCount() > 0) {
			activity.listView.setSelection(0);
		}
	}
}
