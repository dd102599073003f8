/*
 * Forwards a click to the owning PhotoEntryDialog's launchCamera. The clicked view itself is not
 * used.
 */
package com.qq.ishare.component;

import android.view.View;

class PhotoEntryCameraClickListener implements View.OnClickListener
{

	final PhotoEntryDialog dialog;

	PhotoEntryCameraClickListener(PhotoEntryDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		dialog.launchCamera();
	}
}
