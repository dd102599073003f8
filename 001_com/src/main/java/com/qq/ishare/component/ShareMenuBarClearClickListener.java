/*
 * On click, empties and hides the menu bar's content view and puts the keyboard icon back on the
 * first button. It then calls onLbsDeleted on the clear listener, if one is set.
 */
package com.qq.ishare.component;

import android.view.View;

import com.qq.ishare.R;

class ShareMenuBarClearClickListener implements View.OnClickListener
{

	final ShareMenuBarView menuBar;

	ShareMenuBarClearClickListener(ShareMenuBarView menuBar)
	{
		this.menuBar = menuBar;
	}

	@Override
	public void onClick(View v)
	{
		menuBar.contentView.setLabelText("");
		menuBar.contentView.setVisibility(View.INVISIBLE);
		menuBar.firstButton.setImageResource(R.drawable.keyboard_icon);
		if (menuBar.clearListener != null)
			menuBar.clearListener.onLbsDeleted();
	}
}
