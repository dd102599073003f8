/*
 * Builds one row for a third-party sync target. A round icon and a title sit on the left. On the
 * right are two overlapping slots: a result icon, and a grey "authorize" caption together with a
 * default arrow. An integer state picks which slot shows, and setState stores it and at once
 * redraws through updateState. The state starts at 3, but the constructor does not run
 * updateState. Until the first setState, both right-hand slots are visible as created, and the
 * result icon holds no image.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.ishare.R;
import com.qq.ishare.utility.Log;

class ThirdPartyItem extends RelativeLayout {
	final ShareToMenuView menuView;

	private Context mContext;
	private ImageView icon;
	private TextView titleText;
	private ImageView arrow;
	private TextView statusText;
	private ImageView arrow2;

	private int margin;
	private int textSize;
	private int iconSize;

	/**
	 * 1 means success, 2 failure and 3 the default authorize view. Any other value is stored and
	 * returned by getState but changes nothing on screen.
	 */
	private int state = 3;

	public ThirdPartyItem(ShareToMenuView parent, Context context) {
		super(context);
		menuView = parent;
		init(context);
	}

	private void init(Context context) {
		mContext = context;

		margin = (int) getResources().getDimension(R.dimen.shareToWhoPane_side_margin);
		iconSize = (int) getResources().getDimension(
				R.dimen.thirdPartyItem_content_icon_size);
		textSize = (int) getResources().getDimension(
				R.dimen.shareToWhoPane_share_to_label_text_size);
		// A NullPointerException anywhere below is only logged and leaves the views not yet built
		// as null. This is why every setter and updateState check for null.
		try {
			// 左边圆圈图标
			icon = new ImageView(mContext);
			if (icon != null) {
				LayoutParams rlp = new RelativeLayout.LayoutParams(iconSize, iconSize);
				rlp.leftMargin = margin;
				rlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				icon.setId(R.id.share_to_third_party_item_icon);
				addView(icon, rlp);
			}

			// 标题
			titleText = new TextView(mContext);
			if (titleText != null) {
				LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				rlp.leftMargin = margin;
				rlp.addRule(RelativeLayout.RIGHT_OF, R.id.share_to_third_party_item_icon);
				rlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				titleText.setId(R.id.share_to_third_party_item_title);
				titleText.setTextColor(0xff000000);
				titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				titleText.setGravity(Gravity.CENTER);
				addView(titleText, rlp);
			}

			// IMAGE箭头：这个icon只用于同步结束弹出的提示成功失败失败的箭头:
			// 目前这个箭头用于同步完之后的提示成功失败用的。
			arrow = new ImageView(mContext);
			if (arrow != null) {
				int arrowSize = (int) getResources().getDimension(R.dimen.thirdPartyItem_arrow_width);
				int arrowHeight = (int) getResources().getDimension(R.dimen.thirdPartyItem_arrow_size);

				// The result icon is a square whose side is the thirdPartyItem_arrow_size
				// dimension, set in from the right edge by the thirdPartyItem_arrow_width
				// dimension.
				LayoutParams rlp = new RelativeLayout.LayoutParams(arrowHeight, arrowHeight);
				rlp.rightMargin = arrowSize;
				rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
				rlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				arrow.setId(R.id.share_to_third_party_item_arrow);
				addView(arrow, rlp);
			}

			// IMAGE箭头：这个icon是默认显示的箭头。
			arrow2 = new ImageView(mContext);
			if (arrow2 != null) {
				int arrowWidth = (int) getResources().getDimension(R.dimen.shareToWhoPane_arrow_width);
				int arrowHeight = (int) getResources().getDimension(R.dimen.shareToWhoPane_arrow_height);
				int arrowRightMargin = (int) getResources().getDimension(
						R.dimen.shareToWhoPane_arrow_rightMargin);

				LayoutParams rlp = new RelativeLayout.LayoutParams(arrowWidth, arrowHeight);
				rlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				rlp.rightMargin = arrowRightMargin;
				rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
				rlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				// This reuses the id the share-to pane gives its own arrow. RelativeLayout
				// resolves rule anchors only among its own children, so the two layouts do not
				// clash, and statusText anchors to arrow2 through this id.
				arrow2.setId(R.id.share_to_whose_who_arrow);
				arrow2.setImageResource(R.drawable.arrow);
				addView(arrow2, rlp);
			}

			// 授权验证TEXT：这个通过arrow2来进行定位，是默认显示的
			statusText = new TextView(mContext);
			if (statusText != null) {
				LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				rlp.rightMargin = margin;
				rlp.addRule(RelativeLayout.LEFT_OF, R.id.share_to_whose_who_arrow);
				rlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				// This second assignment replaces the margin set a few lines above, so the caption
				// ends up the thirdPartyItem_arrow_width dimension away from the arrow.
				rlp.rightMargin = (int) getResources().getDimension(R.dimen.thirdPartyItem_arrow_width);
				statusText.setId(R.id.share_to_third_party_item_status);
				statusText.setText("授权验证");
				statusText.setTextColor(Color.rgb(140, 140, 140));
				statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				statusText.setGravity(Gravity.CENTER);
				addView(statusText, rlp);
			}

			int panelSidePadding = (int) getResources().getDimension(
					R.dimen.thirdPartyItem_panel_side_padding);
			int panelTopPadding = (int) getResources().getDimension(R.dimen.thirdPartyItem_panel_top_padding);
			// The side padding value applies to left and right, and the top value to both top and
			// bottom.
			setPadding(panelSidePadding, panelTopPadding, panelSidePadding, panelTopPadding);
			setGravity(Gravity.CENTER_VERTICAL);
		} catch (NullPointerException e) {
			Log.logDebug(" ThirdPartItem initView", e.toString());
		}
	}

	// 1、2：显示同步结果图标；3：显示授权验证和默认箭头
	private void updateState() {
		// INVISIBLE rather than GONE keeps the hidden views' space, so the row keeps its size when
		// it switches. Example: setState(2) hides the caption and the default arrow, and shows the
		// error icon at the right edge.
		switch (state) {
			case 1:
				if (statusText != null) {
					statusText.setVisibility(View.INVISIBLE);
				}
				if (arrow2 != null) {
					arrow2.setVisibility(View.INVISIBLE);
				}
				if (arrow != null) {
					arrow.setImageResource(R.drawable.ok);
					arrow.setVisibility(View.VISIBLE);
				}
				break;
			case 2:
				if (statusText != null) {
					statusText.setVisibility(View.INVISIBLE);
				}
				if (arrow2 != null) {
					arrow2.setVisibility(View.INVISIBLE);
				}
				if (arrow != null) {
					arrow.setImageResource(R.drawable.error);
					arrow.setVisibility(View.VISIBLE);
				}
				break;
			case 3:
				if (statusText != null) {
					statusText.setVisibility(View.VISIBLE);
				}
				if (arrow2 != null) {
					arrow2.setVisibility(View.VISIBLE);
				}
				if (arrow != null) {
					arrow.setVisibility(View.INVISIBLE);
				}
				break;
			default:
				break;
		}
	}

	public int getState() {
		return state;
	}

	public void setIcon(int resId) {
		if (icon != null) {
			icon.setImageResource(resId);
		}
	}

	public void setTitle(String title) {
		if (titleText != null) {
			titleText.setText(title);
		}
	}

	/**
	 * The field is written before updateState reads it, so for states 1 to 3 the view always
	 * matches what getState returns.
	 */
	public void setState(int state) {
		this.state = state;
		updateState();
	}
}
