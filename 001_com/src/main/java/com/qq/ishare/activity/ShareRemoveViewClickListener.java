/*
 * Dismisses the share guide overlay: the given view's children are removed, it is hidden with GONE
 * so it takes no space, and the saved guide setting is turned off.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.qq.ishare.cache.ShareSetting;

class ShareRemoveViewClickListener implements OnClickListener {

	final ShareActivity activity;

	final View view;

	ShareRemoveViewClickListener(ShareActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		((ViewGroup) view).removeAllViews();
		view.setVisibility(View.GONE);
		ShareSetting.setShareShowGuide(activity.appContext, false);
	}
}
