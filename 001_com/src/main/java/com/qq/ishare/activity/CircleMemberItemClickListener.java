/*
 * Toggles one member row in CircleAddOrDelMemberActivity. It flips the row's checkbox, mirrors the
 * new state in selectedStates at the clicked position, and keeps selectedCount and both button
 * labels in step.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.qq.ishare.R;

class CircleMemberItemClickListener implements AdapterView.OnItemClickListener {
	
	final CircleAddOrDelMemberActivity activity;

	CircleMemberItemClickListener(CircleAddOrDelMemberActivity activity) {
		this.activity = activity;
	}	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		LinearLayout layout = (LinearLayout) v;
		
		CheckBox checkBox = (CheckBox) layout.findViewById(R.id.circle_add_or_del_user_item_check_box);
		if (checkBox.isChecked()) {
			checkBox.setChecked(false);
			activity.selectedStates.set(position, false);
			activity.selectedCount --;
		} else {
			checkBox.setChecked(true);
			activity.selectedStates.set(position, true);
			activity.selectedCount ++;
		}

		// The count is clamped to 0 through members.size(). For example, with 3 members and 2
		// selected, checking another row gives 3, shown as 确定(3).
		if (activity.selectedCount < 0) {
			activity.selectedCount = 0;
		}else if (activity.selectedCount > activity.members.size()) {
			activity.selectedCount = activity.members.size();
		}
		activity.confirmView.setText("确定(" + activity.selectedCount + ")");
		if (activity.selectedCount > 0) {
			activity.cancelView.setText(R.string.select_all);
		}
		// The cancel button shows select_all whenever anything is selected and select_null when
		// nothing is.
		if (activity.selectedCount == 0) {
			activity.cancelView.setText(R.string.select_null);
		}
	}
}
