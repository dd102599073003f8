/*
 * Finishes friend selection when Done is clicked. With no items to choose from, or a selected list
 * that exists but holds nothing, a toast is shown and the screen stays open. Otherwise the
 * selected list is returned as the selectResult extra with RESULT_OK and the screen closes.
 */
package com.qq.ishare.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.View.OnClickListener;

import com.qq.ishare.R;
import com.qq.ishare.component.CustomToast;

class SelectFriendsDoneClickListener implements OnClickListener {

	final SelectFriendsActivity activity;

	SelectFriendsDoneClickListener(SelectFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A null friendItems or selectedList skips its check, so the result is still returned in
		// that case.
		if (activity.friendItems != null && activity.friendItems.size() <= 0) {
			Resources r = activity.getResources();
			CustomToast.showMessage(r.getString(R.string.invalide_select_item),
					2);

		} else if (activity.selectedList != null
				&& activity.selectedList.items != null
				&& activity.selectedList.items.size() <= 0) {
			Resources r = activity.getResources();
			CustomToast.showMessage(
					r.getString(R.string.invalide_empty_select_item),
					2);
		} else {
			Intent intent = new Intent();
			intent.putExtra("selectResult",
					activity.selectedList);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
}
