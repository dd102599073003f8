/*
 * Guards the share title's right button against double submission. The button is disabled before
 * doShare runs and re-enabled only if doShare returns false, so a started share keeps it off.
 */
package com.qq.ishare.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.qq.ishare.component.TitleButton;

class ShareTitleButtonClickListener implements OnClickListener {

	final ShareActivity activity;

	final TitleButton button;

	ShareTitleButtonClickListener(ShareActivity activity, TitleButton button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		View view = button.getRightButton();
		if (view != null && view.isClickable()) {
			button.setRightButtonClickable(false);
			if (!activity.doShare()) {
				button.setRightButtonClickable(true);
			}
		}

	}

}
