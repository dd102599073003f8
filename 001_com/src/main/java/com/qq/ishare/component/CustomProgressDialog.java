/*
 * Centred progress dialog showing one message, built through createFromResource or create. The
 * message is kept in a field so it can be set before onCreate inflates the layout. onCreate
 * applies the stored message, and later setter calls update the text view directly.
 */
package com.qq.ishare.component;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.qq.ishare.R;

public class CustomProgressDialog extends Dialog {

	private Context context;
	private TextView messageView;
	private String message;

	private CustomProgressDialog(Context context, String message) {
		super(context, R.style.CustomDialog);
		// Same flags as CustomDialog but with a lighter 0.1 dim; it runs in the constructor, so it
		// is in place before the first show.
		configureWindow();

		this.context = context;
		this.message = message;
	}

	public static CustomProgressDialog createFromResource(Context context,
			int resourceId) {
		return new CustomProgressDialog(context, context.getResources()
				.getString(resourceId));
	}

	public static CustomProgressDialog create(Context context, String message) {
		return new CustomProgressDialog(context, message);
	}

	private void configureWindow() {
		Window window = this.getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
		windowLayoutParams.dimAmount = 0.1f;
		window.setGravity(Gravity.CENTER);
		window.setAttributes(windowLayoutParams);
	}

	/**
	 * Needs the context stored by the constructor; the text view is updated only once onCreate has
	 * created it.
	 */
	public void setMessageResource(int resourceId) {
		message = context.getResources().getString(resourceId);
		if (messageView != null && message != null) {
			messageView.setText(message);
		}
	}

	/**
	 * A null message replaces the stored field but leaves the text already shown unchanged.
	 */
	public void setMessage(String message) {
		this.message = message;
		if (messageView != null && message != null) {
			messageView.setText(message);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.progress_dialog_layout);

		messageView = (TextView) this.findViewById(R.id.message);
		if (message != null) {
			messageView.setText(message);
		}
	}
}
