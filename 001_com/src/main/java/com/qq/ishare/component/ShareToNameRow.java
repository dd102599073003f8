/*
 * Fills a horizontal row from a list of names. It shows only the first name, as a single-line chip
 * button that is cut off with an ellipsis at the end, and adds a plain "..." text when more names
 * follow. Each setNames call removes the old children and builds new ones. A listener given
 * through setButtonClickListener therefore reaches only the chip that exists at that moment, so
 * set it after setNames.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.ishare.R;

import java.util.ArrayList;

class ShareToNameRow extends LinearLayout {
	final ShareToMenuView menuView;

	private Context mContext;
	/**
	 * Points to the chip built by the latest setNames call that had at least one name, and stays
	 * null until such a call.
	 */
	private Button button = null;

	public ShareToNameRow(ShareToMenuView parent, Context context) {
		super(context);
		menuView = parent;
		setOrientation(LinearLayout.HORIZONTAL);

		init(context);
	}

	private void init(Context context) {
		mContext = context;
	}

	public void setButtonClickListener(OnClickListener listener) {
		if (button != null) {
			button.setOnClickListener(listener);
		}
		// The row itself also gets the listener, so taps beside the chip or on the "..." text,
		// which is not clickable, still fire it.
		this.setOnClickListener(listener);
	}

	public void setNames(ArrayList<String> names) {
		removeAllViews();
		if (names != null) {
			int width = (int) getResources().getDimension(R.dimen.shareToNameRow_button_width);

			int height = (int) getResources()
					.getDimension(R.dimen.shareToNameRow_button_height);

			int textColor = getResources().getColor(R.color.shareTo_button_text_color);

			int maxWidth = (int) getResources().getDimension(R.dimen.shareToNameRow_button_maxWidth);

			LayoutParams layoutParams = new LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.leftMargin = 10;

			// 只显示第一个名字，其余以"..."表示
			for (int i = 0; i < 1 && i < names.size(); i++) {
				button = new Button(mContext);
				if (button != null) {
					button.setLayoutParams(layoutParams);
					button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
					button.setTextColor(textColor);
					button.setText(names.get(i));
					button.setPadding(4, 4, 4, 4);

					button.setSingleLine();
					button.setMaxWidth(maxWidth);
					button.setEllipsize(TextUtils.TruncateAt.END);

					button.setBackgroundResource(R.drawable.name_chip);
					addView(button);
				}
			}
			// Example: ["A", "B", "C"] gives chip "A" followed by "...". A one-name list gives
			// just the chip, and an empty or null list leaves the row empty.
			if (names.size() > 1) {
				TextView text = new TextView(mContext);
				LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT , LayoutParams.WRAP_CONTENT);
				params.leftMargin = 10;
				text.setLayoutParams(params);
				text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
				text.setTextColor(0xff000000);
				text.setText("...");
				addView(text);
			}
		}
	}
}
