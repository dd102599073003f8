/*
 * Select-all toggle for the member list, chosen by the current text of cancelView. "选择全部" checks
 * every member, "取消全部" clears every member, and any other text does nothing.
 */
package com.qq.ishare.activity;

import android.view.View;

import com.qq.ishare.R;
import com.qq.ishare.component.CustomToast;

class CircleSelectAllClickListener implements View.OnClickListener {
	final CircleAddOrDelMemberActivity activity;

	CircleSelectAllClickListener(CircleAddOrDelMemberActivity activity) {
		this.activity = activity;		
	}
	
	@Override
	public void onClick(View v) {
		int size = activity.members.size();
		if(activity.cancelView.getText().equals("选择全部"))
		{
			for(int i = 0; i < size; i++)
			{
				activity.selectedStates.set(i, true);
			}
			// selectedStates changes before the adapter check. With a null adapter the states
			// still change but the count and labels do not, and an error toast shows.
			if (activity.memberAdapter != null) {
				activity.memberAdapter.setCheckedStates(activity.selectedStates);
				activity.memberAdapter.notifyDataSetChanged();	
				activity.selectedCount = activity.members.size();
				activity.confirmView.setText("确定(" + activity.selectedCount + ")");
				activity.cancelView.setText(R.string.select_all);
			} else {
				CustomToast.showMessage("数据异常!", 2);
			}
		} else if(activity.cancelView.getText().equals("取消全部"))
		{
			for(int i = 0; i < size; i++)
			{
				activity.selectedStates.set(i, false);
			}
			if (activity.memberAdapter != null) {
				activity.memberAdapter.setCheckedStates(activity.selectedStates);
				activity.memberAdapter.notifyDataSetChanged();
				activity.selectedCount = 0;
				activity.confirmView.setText("确定(" + activity.selectedCount + ")");
				activity.cancelView.setText(R.string.select_null);
			} else {
				CustomToast.showMessage("数据异常!", 2);
			}
		}
	}	
}
