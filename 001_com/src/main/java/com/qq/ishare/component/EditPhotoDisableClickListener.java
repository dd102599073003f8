package com.qq.ishare.component;

import android.view.View;

import com.qq.ishare.gallery.GalleryActivity;

/**
 * Turns the shown image a quarter turn clockwise and closes the dialog. The dialog's context must be a GalleryActivity.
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
		((GalleryActivity) this.dialog.context).rotateImage(false);
		this.dialog.dismiss();
	}
}
