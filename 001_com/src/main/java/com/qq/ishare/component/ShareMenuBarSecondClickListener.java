/*
 * Moves focus to the menu bar's second button, then passes the click to the wrapped listener with
 * that button as the source, whichever view was clicked.
 */
package com.qq.ishare.component;

import android.view.View;

class ShareMenuBarSecondClickListener implements View.OnClickListener
{

	final View.OnClickListener listener;
	final ShareMenuBarView menuBar;

	ShareMenuBarSecondClickListener(ShareMenuBarView menuBar,
			View.OnClickListener listener)
	{
		this.menuBar = menuBar;
		this.listener = listener;
	}

	@Override
	public void onClick(View v)
	{
		menuBar.secondButton.requestFocus();
		listener.onClick(menuBar.secondButton);
	}
}
