/*
 * Lays out the share-target pane. A share icon and a "share to" label sit on the left, and a
 * chevron arrow is pinned to the right edge. Just left of that arrow, an "all friends" caption and
 * a ShareToNameRow of chosen names take the same position. All child views are created once in
 * init, and their contents are then changed through setIcon, setAllFriendsText and setNames. One
 * listener from setClickListener serves both the pane and the name row.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.ishare.R;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;

class ShareToWhoPane extends RelativeLayout {
	final ShareToMenuView menuView;
	private Context mContext;

	private ImageView icon;
	private ShareToNameRow nameRow;
	private TextView shareToLabel;
	private ImageView arrow;
	private TextView allFriendsLabel;

	private int sideMargin;
	private int textSize;
	private int iconSize;

	public ShareToWhoPane(ShareToMenuView parent, Context context) {
		super(context);
		menuView = parent;
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundResource(R.drawable.share_to_pane);

		// getDimension returns pixels already scaled for the screen, truncated here to int. That
		// is why the text sizes below use COMPLEX_UNIT_PX rather than SP, which would scale them a
		// second time.
		sideMargin = (int) getResources().getDimension(R.dimen.shareToWhoPane_side_margin);

		iconSize = (int) getResources().getDimension(
				R.dimen.shareToWhoPane_pane_icon_size);

		textSize = (int) getResources().getDimension(
				R.dimen.shareToWhoPane_share_to_label_text_size);

		try {
			icon = new ImageView(mContext);
			if (icon != null) {
				RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(iconSize, iconSize);
				rlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				rlp.leftMargin = sideMargin;
				int iconPadding = (int) getResources().getDimension(R.dimen.shareToWhoPane_icon_padding);
				icon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
				// The ids set on the icon and the arrow are the anchors for the later views'
				// RIGHT_OF and LEFT_OF rules. RelativeLayout resolves those rules by id at layout
				// time.
				icon.setId(R.id.share_to_menu_icon);
				icon.setImageResource(R.drawable.share_icon);
				addView(icon, rlp);
			}

			shareToLabel = new TextView(mContext);
			if (shareToLabel != null) {
				LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				rlp.leftMargin = sideMargin;
				rlp.addRule(RelativeLayout.RIGHT_OF, R.id.share_to_menu_icon);
				rlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				shareToLabel.setId(R.id.share_to_whose_who_share_to_name);
				shareToLabel.setText("分享给");
				shareToLabel.setTextColor(0xff000000);
				shareToLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				addView(shareToLabel, rlp);
			}

			arrow = new ImageView(mContext);
			if (arrow != null) {
				int arrowWidth = (int) getResources().getDimension(R.dimen.shareToWhoPane_arrow_width);
				int arrowHeight = (int) getResources().getDimension(R.dimen.shareToWhoPane_arrow_height);
				int arrowRightMargin = (int) getResources().getDimension(
						R.dimen.shareToWhoPane_arrow_rightMargin);

				LayoutParams rlp = new RelativeLayout.LayoutParams(arrowWidth, arrowHeight);
				rlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				rlp.rightMargin = arrowRightMargin;
				rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
				rlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				arrow.setId(R.id.share_to_whose_who_arrow);
				arrow.setImageResource(R.drawable.arrow);
				addView(arrow, rlp);
			}

			allFriendsLabel = new TextView(mContext);
			if (allFriendsLabel != null) {
				LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				rlp.rightMargin = sideMargin;
				// This caption and the name row below use the same anchor and alignment, so they
				// occupy the same spot. The name row is added later and is drawn on top.
				rlp.addRule(RelativeLayout.LEFT_OF, R.id.share_to_whose_who_arrow);
				rlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

				allFriendsLabel.setText("全部好友");
				allFriendsLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				allFriendsLabel.setTextColor(0xff000000);
				addView(allFriendsLabel, rlp);
			}

			nameRow = new ShareToNameRow(menuView, mContext);
			if (nameRow != null) {
				LayoutParams rlp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				rlp.rightMargin = sideMargin;
				rlp.addRule(RelativeLayout.LEFT_OF, R.id.share_to_whose_who_arrow);
				rlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				addView(nameRow, rlp);
			}
		} catch (NullPointerException e) {
			Log.logDebug(" ShareToWhoPane initView", e.toString());
		}
	}

	/**
	 * setIcon, setAllFriendsText and setNames use their views without a null check, so they rely
	 * on init having finished.
	 */
	public void setIcon(int resId) {
		icon.setImageResource(resId);
	}

	/**
	 * ShareToNameRow passes the listener only to its current chip, so call this after setNames if
	 * the chip should respond.
	 */
	public void setClickListener(OnClickListener listener) {
		if (nameRow != null) {
			nameRow.setButtonClickListener(listener);
		}
		this.setOnClickListener(listener);
	}

	public void setAllFriendsText(String text) {
		allFriendsLabel.setText(text);
	}

	public void setNames(ArrayList<String> names) {
		nameRow.setNames(names);
	}
}
