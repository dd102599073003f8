/*
 * Item-click listener for AddQQGroupActivity's list. Its onItemClick body is empty, so tapping a
 * group row takes no action.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.widget.AdapterView;

//item点击
class AddQQGroupItemClickListener implements AdapterView.OnItemClickListener {
	final AddQQGroupActivity activity;

	AddQQGroupItemClickListener(AddQQGroupActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

		
	}
}
