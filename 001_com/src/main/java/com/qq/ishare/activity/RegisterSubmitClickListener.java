/*
 * Checks the register form before submitting. An empty nickname, a nickname rejected by
 * validateNickname (1 for disallowed characters, 2 for too long) or a missing avatar bitmap each
 * show a toast and stop. Otherwise registration is sent with the nickname, avatar path, cover path
 * and the scroller's current page, and a progress dialog is shown.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.qq.ishare.component.CustomToast;

class RegisterSubmitClickListener implements OnClickListener {

	final RegisterActivity activity;

	RegisterSubmitClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String data = activity.imageScrollView.getInputText();
		// A null input is treated as empty, so it gets the enter-a-nickname toast.
		if (data == null) {
			data = "";
		}
		if (data.length() == 0) {
			CustomToast.showMessage("请输入个性的爱享昵称", 2);
			return;
		}
		int ret = activity.validateNickname();
		if (1 == ret) {
			CustomToast.showMessage("昵称仅支持中英文和数字。", 2);
		} else if (2 == ret) {
			CustomToast.showMessage("昵称最多不能超过7个汉字，可使用中英文和数字",
					2);
		} else if (null == activity.avatarBitmap) {
			CustomToast.showMessage("请设置个性的头像", 2);
		} else {
			activity.accountManager.register(data, activity.avatarPath,
					activity.coverPath, activity.imageScrollView.getCurrentPage());
			activity.progressDialog.show();
		}
		
	}

}
