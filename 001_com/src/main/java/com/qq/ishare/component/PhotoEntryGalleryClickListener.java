/*
 * Forwards a click to the owning PhotoEntryDialog's chooseFromGallery. The clicked view itself is
 * not used.
 */
package com.qq.ishare.component;

import android.view.View;

class PhotoEntryGalleryClickListener implements View.OnClickListener
{
	final PhotoEntryDialog dialog;

	PhotoEntryGalleryClickListener(PhotoEntryDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		dialog.chooseFromGallery();
	}
}
