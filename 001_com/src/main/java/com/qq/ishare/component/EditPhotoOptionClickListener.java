/*
 * On click, asks the GalleryActivity holding the dialog to save the current photo, then closes the
 * dialog. Any other context fails the cast.
 */
package com.qq.ishare.component;

import android.view.View;

import com.qq.ishare.gallery.GalleryActivity;

class EditPhotoOptionClickListener implements View.OnClickListener
{

	final EditPhotoDialog dialog;

	EditPhotoOptionClickListener(EditPhotoDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		((GalleryActivity)dialog.context).saveCurrentPhoto();
		dialog.dismiss();
	}
}
