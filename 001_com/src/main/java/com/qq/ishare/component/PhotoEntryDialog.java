/*
 * A list dialog offering a camera and a gallery as photo sources. showDialog stores the output
 * path, the maximum picture count and the crop mode, then shows the dialog; it must come before
 * launchCamera, which builds a File from the stored path. onCreate attaches listener objects built
 * with this dialog to the two buttons. Both launch paths start an activity for result on the
 * context, which must be an Activity. The camera uses request code 0 and the gallery uses 1, so
 * the host tells results apart by that code.
 */
package com.qq.ishare.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.gallery.IShareGalleryActivity;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.StorageUtil;

import java.io.File;

public class PhotoEntryDialog extends CustomListDialog {
	private Context context = null;
	private String photoPath = null;
	private int maxCount = 0;
	private boolean cropMode = false;
	private TextView takePhotoButton;
	private TextView pickPhotoButton;

	public PhotoEntryDialog(Context context) {
		super(context);

		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		takePhotoButton = (TextView) findViewById( R.id.tv_cameraBtn);
		pickPhotoButton = (TextView) findViewById( R.id.tv_galleryBtn);
		

		this.takePhotoButton.setOnClickListener(new PhotoEntryCameraClickListener(this));
		this.pickPhotoButton.setOnClickListener(new PhotoEntryGalleryClickListener(this));
	}

	/**
	 * The gallery activity receives the stored count and crop mode as extras. A context that is
	 * not an Activity throws a ClassCastException here.
	 */
	private void launchGallery() {
		Intent intent = new Intent( context, IShareGalleryActivity.class);
		intent.putExtra( "com.qq.ishare.ui.gallery.count", maxCount);
		intent.putExtra( "com.qq.ishare.photoeditor.iscropmode", cropMode);

		((Activity) context).startActivityForResult(intent, 1);
	}

	public void chooseFromGallery() {
		this.launchGallery();

		// The dialog closes right after the gallery is started.
		this.dismiss();
	}

	public void showDialog( String Path, int max_count, boolean crop_mode) {
		this.photoPath = Path;
		this.maxCount = max_count;
		this.cropMode = crop_mode;

		this.show();
	}

    public void launchCamera() {

        try {
            // 3 * 0x100000 is 3,145,728 bytes; capture is refused when less space is available.
            final long limit_storageSize = 3 * 0x100000;//3M
            Log.logVerbose("PhotoEntryDialog", "limit_storageSize =  " +limit_storageSize);
            long sdStorageSize = StorageUtil.getAvailableExternalMemorySize();
            Log.logVerbose("PhotoEntryDialog", "sdStorageSize = " +sdStorageSize);
            if (limit_storageSize > sdStorageSize) {

                Toast.makeText(context, "存储空间不足，拍照失败", Toast.LENGTH_SHORT).show();
            } else {

                // A null photoPath makes this constructor throw. The catch below only logs it, and
                // the dialog stays open.
                File fPath = new File(photoPath);
                if (!fPath.exists()) {

                    // Only the parent directories are created; the file itself is left for the
                    // camera activity to write.
                    File filePath = fPath.getParentFile();

                    if (filePath != null) {
                        filePath.mkdirs();
                    }
                }

                Uri imageUri = Uri.fromFile(fPath);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                intent.putExtra("com.qq.ishare.photoeditor.iscropmode", cropMode);
                ResolveInfo camInfo = IShareApplication.getInstance().getBaibianResolveInfo();
                if (camInfo == null) {
                    ((Activity) this.context).startActivityForResult(intent, 0);
                } else {
                    intent.setType("image/*");
                    if (camInfo != null) {
                        intent.setClassName(camInfo.activityInfo.packageName, camInfo.activityInfo.name);
                    }
                    intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    intent.putExtra(Intent.EXTRA_SUBJECT, this.context.getResources().getString(R.string.share_photo_provider));
                    ((Activity) this.context).startActivityForResult(intent, 0);
                }

                // Reached only when a camera activity was started. The low-storage path shows its
                // toast and leaves the dialog open.
                this.dismiss();
            }
        } catch (Exception e) {
            // Any failure here, such as no matching activity or a failed cast, is logged and
            // swallowed.
            Log.logVerbose(PhotoEntryDialog.class.getName(), e);
        }
    }
	
}
