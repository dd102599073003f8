/*
 * Resets the add-friends search when its clear control is clicked. The query text and focus are
 * dropped, and the search box is stretched back to full width with equal left and right margins.
 * The shown friend list is then emptied and recommended friends are requested, with a progress
 * dialog shown while the request runs.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout.LayoutParams;

import com.qq.ishare.R;

class AddFriendsClearClickListener implements OnClickListener {

	final AddFriendsActivity activity;

	AddFriendsClearClickListener(AddFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchEdit.setText("");
		activity.searchEdit.clearFocus();

		LayoutParams layoutParams = (LayoutParams) activity.searchContainer
				.getLayoutParams();
		layoutParams.width = LayoutParams.MATCH_PARENT;
		layoutParams.setMargins(
				activity.getResources().getDimensionPixelSize(
						R.dimen.addfriend_searchbox_marginLeft), 0,
				activity.getResources().getDimensionPixelSize(
						R.dimen.addfriend_searchbox_marginLeft), 0);
		activity.searchContainer.setLayoutParams(layoutParams);
		activity.searchContainer.postInvalidate();
		// The list is emptied before the request so old search results are not shown while
		// recommendations load; the adapter refresh below redraws the empty list.
		activity.friendList.clear();

		if (activity.progressDialog != null && !activity.progressDialog.isShowing()) {
			activity.progressDialog.show();
		}
		activity.newFriendManager.getRecommendFriends();

		if (activity.adapter != null && activity.listView != null) {
			activity.adapter.notifyDataSetChanged();
		}
		
	}

}
