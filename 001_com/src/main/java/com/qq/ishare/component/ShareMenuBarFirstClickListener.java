/*
 * Moves focus to the menu bar's first button, then passes the click to the wrapped listener with
 * that button as the source, whichever view was clicked.
 */
package com.qq.ishare.component;

import android.view.View;

class ShareMenuBarFirstClickListener implements View.OnClickListener
{

	final View.OnClickListener listener;
	final ShareMenuBarView menuBar;

	ShareMenuBarFirstClickListener(ShareMenuBarView menuBar,
			View.OnClickListener listener)
	{
		this.menuBar = menuBar;
		this.listener = listener;
	}

	@Override
	public void onClick(View v)
	{
		menuBar.firstButton.requestFocus();
		listener.onClick(menuBar.firstButton);
	}
}
