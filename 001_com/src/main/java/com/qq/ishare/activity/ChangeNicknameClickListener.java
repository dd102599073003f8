/*
 * Validates the nickname field on click. If the name is valid, returns it to the caller with
 * RESULT_OK under the "NickName" extra and closes the screen.
 */
package com.qq.ishare.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.qq.ishare.component.CustomToast;

class ChangeNicknameClickListener implements View.OnClickListener {
	
	final ChangeNicknameActivity activity;

	ChangeNicknameClickListener(ChangeNicknameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.nicknameEditText.getText().length() == 0) {
			//text is empty
			CustomToast.showMessage("昵称不能为空", 2);
		} else {
			// As the toasts show, checkNickname returns 1 for disallowed characters and 2 for a
			// name that is too long. Any other value is accepted.
			int result = activity.checkNickname();
			if(1 == result) {
				CustomToast.showMessage("昵称仅支持中英文和数字。", 2);
			} else if(2 == result) {
				CustomToast.showMessage("昵称最多不能超过7个汉字，可使用中英文和数字", 2);
			} else {
				Intent intent = new Intent();
				intent.putExtra("NickName", activity.nicknameEditText.getText().toString());
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}
		}		
	}	
}
