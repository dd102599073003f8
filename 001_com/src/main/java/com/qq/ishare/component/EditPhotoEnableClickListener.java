package com.qq.ishare.component;

import android.view.View;

import com.qq.ishare.gallery.GalleryActivity;

/**
 * Turns the gallery on and closes the dialog. The dialog's context must be a GalleryActivity.
 */
class EditPhotoEnableClickListener implements View.OnClickListener
{

	final EditPhotoDialog dialog;

	EditPhotoEnableClickListener(EditPhotoDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		((GalleryActivity) this.dialog.context).setGalleryEnabled(true);
		this.dialog.dismiss();
	}
}
