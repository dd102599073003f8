/*
 * Stacks three ThirdPartyItem rows vertically, separated by green divider lines, on the
 * share_to_pane background. Each view sits BELOW the one before it by id, giving the chain first
 * item, line3, second item, line4, third item. For each row it offers a state getter, a state
 * setter and a click-listener setter.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qq.ishare.R;

class ThirdPartyItemList extends RelativeLayout {
	final ShareToMenuView menuView;

	private Context mContext;
	private ThirdPartyItem weiboItem;
	private ThirdPartyItem newWeiboItem;
	private ThirdPartyItem renrenItem;

	public ThirdPartyItemList(ShareToMenuView parent, Context context) {
		super(context);
		menuView = parent;
		init(context);
	}

	private void init(Context context) {
		mContext = context;

		// 同步到微博
		weiboItem = new ThirdPartyItem(menuView, mContext);
		if (weiboItem != null) {
			LayoutParams rlp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			weiboItem.setId(R.id.share_to_menu_tencent_weibo_item);
			weiboItem.setIcon(R.drawable.weibo_icon);
			weiboItem.setTitle("同步到腾讯微博");
			addView(weiboItem, rlp);
		}

		// The divider is an empty LinearLayout. Its WRAP_CONTENT height comes from the green_line
		// drawable's minimum size.
		LinearLayout line3 = new LinearLayout(mContext);
		if (line3 != null) {
			LayoutParams rlp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// The BELOW chain needs each anchor's id to be unique within this layout. Changing an
			// id here must be matched in the next view's rule.
			rlp.addRule(RelativeLayout.BELOW, R.id.share_to_menu_tencent_weibo_item);
			line3.setBackgroundResource(R.drawable.green_line);
			line3.setId(R.id.line3);
			addView(line3, rlp);
		}
		// 同步到新浪微博
		newWeiboItem = new ThirdPartyItem(menuView, mContext);
		if (newWeiboItem != null) {
			LayoutParams rlp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			rlp.addRule(RelativeLayout.BELOW, R.id.line3);
			newWeiboItem.setId(R.id.share_to_menu_sina_weibo_item);
			newWeiboItem.setIcon(R.drawable.sina_weibo_icon);
			newWeiboItem.setTitle("同步到新浪微博");
			addView(newWeiboItem, rlp);
		}

		LinearLayout line4 = new LinearLayout(mContext);
		if (line4 != null) {
			LayoutParams rlp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			rlp.addRule(RelativeLayout.BELOW, R.id.share_to_menu_sina_weibo_item);
			line4.setBackgroundResource(R.drawable.green_line);
			line4.setId(R.id.line4);
			addView(line4, rlp);
		}

		// 同步到人人网
		renrenItem = new ThirdPartyItem(menuView, mContext);
		if (renrenItem != null) {
			LayoutParams rlp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			rlp.addRule(RelativeLayout.BELOW, R.id.line4);
			renrenItem.setId(R.id.share_to_menu_renren_item);
			renrenItem.setIcon(R.drawable.renren_icon);
			renrenItem.setTitle("同步到人人网");
			addView(renrenItem, rlp);
		}

		setBackgroundResource(R.drawable.share_to_pane);
	}

	/**
	 * State values follow ThirdPartyItem: 1 shows the success icon, 2 the failure icon, and 3 the
	 * authorize caption with its arrow.
	 */
	public int getWeiboState() {
		return weiboItem.getState();
	}

	public void setWeiboState(int state) {
		weiboItem.setState(state);
	}

	public void setWeiboClickListener(OnClickListener listener) {
		// The listener goes on the whole row, so a tap anywhere on it fires. This includes the
		// caption and the arrows, which are not clickable themselves.
		weiboItem.setOnClickListener(listener);
	}

	public int getNewWeiboState() {
		return newWeiboItem.getState();
	}

	public void setNewWeiboState(int state) {
		newWeiboItem.setState(state);
	}

	public void setNewWeiboClickListener(OnClickListener listener) {
		newWeiboItem.setOnClickListener(listener);
	}

	public int getRenrenState() {
		return renrenItem.getState();
	}

	public void setRenrenState(int state) {
		renrenItem.setState(state);
	}

	public void setRenrenClickListener(OnClickListener listener) {
		renrenItem.setOnClickListener(listener);
	}
}
