/*
 * Alert dialog with a title, a message and two text buttons, obtained through the static create
 * factory. Each setter stores its text or listener in a field and also pushes it to the matching
 * view. The views exist only after onCreate inflates the layout; until then null checks skip the
 * pushes, and onCreate replays the stored values through applyContent. So the setters work whether
 * they are called before or after show.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.qq.ishare.R;

public class CustomAlertDialog extends CustomDialog {

	private TextView messageView;
	private TextView titleView;
	private TextView positiveButton;
	private TextView negativeButton;

	private String negativeText;
	private String positiveText;
	private String messageText;
	private String titleText;
	private Context context;
	private View.OnClickListener positiveListener;
	private View.OnClickListener negativeListener;

	/**
	 * Private, so instances come only from create().
	 */
	private CustomAlertDialog(Context context) {
		super(context);
		this.context = context;
	}

	public static CustomAlertDialog create(Context context) {
		return new CustomAlertDialog(context);
	}

	/**
	 * Must run after setContentView; otherwise the lookups return null and later show or bind
	 * calls do nothing.
	 */
	private void configureWindow() {
		messageView = (TextView) findViewById(R.id.message);
		titleView = (TextView) findViewById(R.id.title);
		positiveButton = (TextView) findViewById(R.id.positiveButton);
		negativeButton = (TextView) findViewById(R.id.negativeButton);

	}

	private void bindNegativeListener(View.OnClickListener listener) {
		if (negativeButton != null) {
			negativeButton.setOnClickListener(listener);
		}
	}

	/**
	 * Replays what the setters stored before the views existed; a null field keeps the layout's
	 * own text, or leaves the button with no click listener.
	 */
	private void applyContent() {
		if (messageText != null) {
			showMessage(messageText);
		}

		if (titleText != null) {
			showTitle(titleText);
		}

		if (positiveText != null) {
			showPositiveText(positiveText);
		}

		if (negativeText != null) {
			showNegativeText(negativeText);
		}

		if (negativeListener != null) {
			bindNegativeListener(negativeListener);
		}

		if (positiveListener != null) {
			bindPositiveListener(positiveListener);
		}
	}

	private void bindPositiveListener(View.OnClickListener listener) {
		if (positiveButton != null) {
			positiveButton.setOnClickListener(listener);
		}
	}

	private void showMessage(String message) {
		if(messageView != null){
			messageView.setText(message);
		}
	}

	private void showTitle(String title) {
		if(messageView != null){
			titleView.setText(title);
		}
	}

	private void showNegativeText(String text) {
		if(negativeButton != null){
			negativeButton.setText(text);
		}
	}

	private void showPositiveText(String text) {
		if(positiveButton != null){
			positiveButton.setText(text);
		}
	}

	/**
	 * The string is resolved at call time, so a missing resource id throws from getString.
	 */
	public void setMessageResource(int resourceId) {
		if (context != null) {
			messageText = context.getResources().getString(resourceId);
			showMessage(messageText);
		}
	}

	public void setMessage(String message) {
		messageText = message;
		showMessage(messageText);
	}

	/**
	 * Stores the text and listener for onCreate to replay, and applies them at once if the button
	 * already exists.
	 */
	public void setPositiveButton(int resourceId, View.OnClickListener listener) {
		if (context != null) {
			positiveText = context.getResources().getString(resourceId);
			this.positiveListener = listener;
			showPositiveText(positiveText);
			bindPositiveListener(listener);
		}
	}

	public void setTitleText(String title) {
		this.titleText = title;
		showTitle(title);
	}
	/**
	 * Same store-then-apply pattern as setPositiveButton, for the negative button.
	 */
	public void setNegativeButton(int resourceId, View.OnClickListener listener) {
		if (context != null) {
			negativeText = context.getResources().getString(resourceId);
			this.negativeListener = listener;
			showNegativeText(negativeText);
			bindNegativeListener(listener);
		}
	}

	/**
	 * The order matters: inflate the layout, look up the views, then replay the stored values.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_dialog_layout);
		configureWindow();
		applyContent();
	}

}
