/*
 * Builds its row of children in code: an icon button, a place label item that starts invisible, an
 * add-image button, and a text counter that starts at 140. Callers pass their listeners through
 * the setters, which wrap them in the bar's own click listeners. The place name is read and set
 * through contentView.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.ishare.R;

/**
 * Bar under the share text: the place button, the chosen place (with its clear arrow), the
 * add-photo button and the count of characters left.
 */
public class ShareMenuBarView extends LinearLayout {

	/**
	 * The receiver is kept in clearListener and set through setOnLbsDeleteListener.
	 */
	public interface OnLbsDelCallBack {
		void onLbsDeleted();
	}

	ShareMenuBarItem contentView;
	ImageView firstButton;
	View secondButton;
	OnLbsDelCallBack clearListener;
	private TextView remainView;

	public ShareMenuBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setFocusableInTouchMode(true);
		// Both buttons are square, twice this dimension on each side; getDimension returns pixels,
		// which are truncated to int.
		int size = (int) getResources().getDimension(R.dimen.menuBarItem_icon_size);

		firstButton = new ImageView(context);
		firstButton.setImageResource(R.drawable.keyboard_icon);
		addView(firstButton, new LayoutParams(2 * size, 2 * size));

		contentView = new ShareMenuBarItem(this, context);
		contentView.setVisibility(View.INVISIBLE);
		contentView.setIconClickListener(new ShareMenuBarClearClickListener(this));
		// Zero width with weight 1 gives the place label all the space the buttons and counter
		// leave. INVISIBLE keeps that space reserved even before a place is set.
		addView(contentView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

		ImageView addImage = new ImageView(context);
		addImage.setImageResource(R.drawable.photo_add_big);
		secondButton = addImage;
		addView(secondButton, new LayoutParams(2 * size, 2 * size));

		remainView = new TextView(context);
		remainView.setText("140");
		remainView.setPadding(10, 0, 10, 0);
		addView(remainView);
	}

	public void setOnLbsDeleteListener(OnLbsDelCallBack listener) {
		clearListener = listener;
	}

	public void setOnEditFocusListener(View.OnClickListener listener) {
		// Each call wraps the given listener anew, replacing the one set before.
		firstButton.setOnClickListener(new ShareMenuBarFirstClickListener(this, listener));
	}

	public void setOnAddImageListener(View.OnClickListener listener) {
		secondButton.setOnClickListener(new ShareMenuBarSecondClickListener(this, listener));
	}

	public String getVenueName() {
		return contentView.getLabelText();
	}

	public void setVenueName(String name) {
		contentView.setLabelText(name);
	}

	/**
	 * The count arrives as text and is shown exactly as given.
	 */
	public void setRemainCount(String count) {
		remainView.setText(count);
	}
}
