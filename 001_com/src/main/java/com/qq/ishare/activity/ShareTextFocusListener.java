/*
 * Shows or hides the soft keyboard as the share text box gains or loses focus. On gaining focus,
 * the text is recoloured to the link black colour and the keyboard is forced open for contentEdit.
 * On losing focus, the keyboard is hidden using the menu bar's window token.
 */
package com.qq.ishare.activity;

import android.content.Context;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.InputMethodManager;

import com.qq.ishare.R;

class ShareTextFocusListener implements OnFocusChangeListener {

	final ShareActivity activity;

	ShareTextFocusListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// 输入框获得焦点，软键盘响应；失去焦点，关闭软键盘
		if (hasFocus) {
			activity.contentEdit.setTextColor(activity.getResources().getColor(
					R.color.linkTextBlackColor));
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(activity.contentEdit,
					InputMethodManager.SHOW_FORCED);
		}
		else {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.menuBar.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
		
	}

}
