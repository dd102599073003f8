/*
 * Keeps the share text to 140 characters and updates the menu bar's remaining count.
 * beforeTextChanged saves the old text so that afterTextChanged can tell growth from shrinking.
 */
package com.qq.ishare.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.qq.ishare.R;

class ShareTextLimitWatcher implements TextWatcher {

	final ShareActivity activity;

	ShareTextLimitWatcher(ShareActivity activity) {
		this.activity = activity;
	}

	/**
	 * 监听文字信息，限制字数并动态更新文字剩余字数。
	 */
	@Override
	public void afterTextChanged(Editable s) {
		// If the text grew past 140, the excess is cut, the cursor moves to the end and a toast is
		// shown; pasting up to 150 deletes the last 10. The delete runs this watcher again, and
		// that nested call sets the count to 0.
		if (s.length() > activity.savedText.length()) {
			if (s.length() > 140) {
				s.delete(140, s.length());
				activity.contentEdit.setSelection(s.length(), s.length());
				Toast.makeText(
						activity.appContext,
						activity.getResources().getString(
								R.string.msg_max_text), Toast.LENGTH_SHORT)
						.show();
			} else {
				activity.menuBar.setRemainCount(140 - s.length() + "");
			}
		} else {
			activity.menuBar.setRemainCount(140 - s.length() + "");
		}
	}

	/**
	 * 缓存改变前的信息已帮助判断是否到达字数上线。
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		activity.savedText = s.toString();

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

}
