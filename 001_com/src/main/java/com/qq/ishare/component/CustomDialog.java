/*
 * Base for dialogs that use the CustomDialog style and open centred over a dimmed background. The
 * window is set up in the constructor, so every subclass already has it before its own onCreate
 * runs.
 */
package com.qq.ishare.component;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.qq.ishare.R;

public abstract class CustomDialog extends Dialog {

	protected CustomDialog(Context context) {
		super(context, R.style.CustomDialog);
		configureWindow();

	}

	private void configureWindow() {
		Window window = this.getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
		// The dim amount only takes effect because FLAG_DIM_BEHIND is set above.
		windowLayoutParams.dimAmount = 0.75f;
		window.setGravity(Gravity.CENTER);
		window.setAttributes(windowLayoutParams);
	}
}
