/*
 * Builds one menu-bar entry in code: a grey text label pinned to the left edge and a fixed-size
 * down-arrow icon placed just right of it, both vertically centred on the bar_item background. The
 * owner supplies the label text and the icon's click handler after construction.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.ishare.R;

class ShareMenuBarItem extends RelativeLayout {
	final ShareMenuBarView menuBar;

	Context mContext;
	TextView mLabel;
	ImageView mIcon;

	public ShareMenuBarItem(ShareMenuBarView parent, Context context) {
		super(context);
		menuBar = parent;
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		setBackgroundResource(R.drawable.bar_item);

		mLabel = new TextView(mContext);
		if (mLabel != null) {
			mLabel.setId(R.id.menu_bar_item_label);

			LayoutParams rlp = new LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Margins here and below are raw pixels, not dp, because setMargins takes pixel
			// values.
			rlp.setMargins(15, 0, 0, 0);
			rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			rlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			mLabel.setLayoutParams(rlp);

			mLabel.setTextColor(0xff404040);
			mLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
			mLabel.setMaxWidth(320);
			addView(mLabel);
		}

		mIcon = new ImageView(mContext);
		if (mIcon != null) {
			int bsize = (int) getResources().getDimension(R.dimen.menuBarItem_icon_size);
			LayoutParams rlp = new LayoutParams(bsize, bsize);
			rlp.setMargins(10, 0, 10, 0);
			// The icon is anchored to the label's id, so it moves right as the label text grows,
			// until the label reaches its 320-pixel max width.
			rlp.addRule(RelativeLayout.RIGHT_OF, R.id.menu_bar_item_label);
			rlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			mIcon.setLayoutParams(rlp);
			mIcon.setImageResource(R.drawable.bar_item_arrow_down);
			addView(mIcon);
		}
	}

	public String getLabelText() {
		return (mLabel != null) ? mLabel.getText().toString() : null;
	}

	public void setIconClickListener(OnClickListener listener) {
		if (mIcon != null) {
			mIcon.setOnClickListener(listener);
		}
	}

	public void setLabelText(String label) {
		if (mLabel != null) {
			mLabel.setText(label);
			// Setting text also makes the whole item visible, whatever visibility it had before.
			setVisibility(View.VISIBLE);
		}
	}
}
