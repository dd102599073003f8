package com.qq.ishare.component;

import android.view.View;

import com.qq.ishare.gallery.GalleryActivity;

/**
 * Turns the gallery off and closes the dialog. The dialog's context must be a GalleryActivity.
 */
class EditPhotoDisableClickListener implements View.OnClickListener
{

	final EditPhotoDialog dialog;

	EditPhotoDisableClickListener(EditPhotoDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		((GalleryActivity) this.dialog.context).setGalleryEnabled(false);
		this.dialog.dismiss();
	}
}
