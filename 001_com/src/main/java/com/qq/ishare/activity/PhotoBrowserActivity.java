/*
 * Shows a swipeable gallery of images passed in through intent extras and can copy an image to a
 * save folder. onCreate builds the views first. loadIntentData then takes each entry of the
 * photolist extra as a URL and the same-index entry of the pathlist extra as its title, clamps the
 * start index and attaches the adapter; with no images it shows an error dialog instead.
 * saveImageFile copies a file, broadcasts a media scan for the copy and reports the outcome in a
 * reused toast.
 */
package com.qq.ishare.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.qq.ishare.R;
import com.qq.ishare.adapter.PhotoBrowserAdapter;
import com.qq.ishare.component.PhotoBrowserGallery;
import com.qq.ishare.engine.localimage.ILocalImageEngine;
import com.qq.ishare.engine.localimage.LocalImageEngineImpl;
import com.qq.ishare.model.ISharePhotoBrowserInfo;
import com.qq.ishare.utility.DirectoryUtil;
import com.qq.ishare.utility.FileUtil;
import com.qq.ishare.utility.StringUtil;

import java.util.ArrayList;

public class PhotoBrowserActivity extends BaseActivity {
	/**
	 * Static, so one engine instance is shared by every instance of this activity.
	 */
	final static ILocalImageEngine localImageEngine = new LocalImageEngineImpl();
	private ArrayList<ISharePhotoBrowserInfo> photoInfos;
	PhotoBrowserGallery gallery;
	private PhotoBrowserAdapter adapter;
	/**
	 * Set from DirectoryUtil.getPhotoDir in loadIntentData and cleared in onDestroy.
	 */
	String saveDirectory = "";
	/* current browsing image index */
	int currentIndex;
	int browseMode = 0;
	private ImageView actionButton;
	private long listId = 0l;
	Toast toast;

	
	/**
	 * Returns true only when srcPath is non-blank, exists and is copied to dstPath. A blank or
	 * missing source returns false without a toast, and a failed copy shows the failure toast.
	 * After a successful copy, the MEDIA_SCANNER_SCAN_FILE broadcast with a file URI lets the
	 * media store index the new file.
	 */
	boolean saveImageFile(String srcPath, String dstPath) {
		boolean isSuccess = false;
		if (!StringUtil.isBlank(srcPath)) {
	         if (FileUtil.fileExists(srcPath)) {
	        	 boolean isOk = FileUtil.copyFile(srcPath,dstPath);
	        	 if (isOk) {
	        		 Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + dstPath));
	        		 sendBroadcast(localIntent);
					 // The toast is reused, so quick repeated saves update one message.
					 if (toast != null) {
						 toast.setText("保存成功");
					 } else {
						 toast = Toast.makeText(getApplicationContext(),
								"保存成功", Toast.LENGTH_SHORT);
					}
					 toast.show();
					 isSuccess = true;
	        	 } else {
	        		 if (toast != null) {
						 toast.setText("保存失败");
					 } else {
						 toast = Toast.makeText(getApplicationContext(),
								"保存失败", Toast.LENGTH_SHORT);
					}
	        		 toast.show();
	        	 }
	         } 
		}
		return isSuccess;			
	}
	/* load local images */
	private void loadIntentData() {
		saveDirectory = DirectoryUtil.getPhotoDir();
		ArrayList<String> photoPathLists = getIntent().getStringArrayListExtra(
				"com.qq.ishare.ui.gallery.PhotoBrowser.photolist");
		ArrayList<String> photoLists = getIntent().getStringArrayListExtra(
				"com.qq.ishare.ui.gallery.PhotoBrowser.pathlist");
		photoInfos = new ArrayList<ISharePhotoBrowserInfo>();
		photoInfos.clear();
		int size = photoPathLists.size();
		for (int index = 0; index < size; index++) {
			String path = photoPathLists.get(index);
			String photo = "";
			// There may be fewer titles than URLs; a missing title stays an empty string.
			if (index < photoLists.size())
				photo = photoLists.get(index);
			ISharePhotoBrowserInfo gus = new ISharePhotoBrowserInfo();
			gus.setUrl(path);
			gus.setTitle(photo);
			photoInfos.add(gus);
		}
		listId = getIntent().getLongExtra("com.qq.ishare.ui.gallery.PhotoBrowser.uuid",
				0l);
		currentIndex = getIntent().getIntExtra(
				"com.qq.ishare.ui.gallery.PhotoBrowser.index", 0);
		if (photoInfos != null && photoInfos.size() > 0) {
			// A start index that is negative or past the end falls back to 0. For example, index 5
			// with 3 photos opens the first photo.
			if (currentIndex < 0) {
				currentIndex = 0;
			} else if (currentIndex >= photoInfos.size()) {
				currentIndex = 0;
			}
			adapter = new PhotoBrowserAdapter(this, gallery, photoInfos, listId);
			gallery.setAdapter(adapter);
			gallery.setSelection(currentIndex);
		} else {
			showLoadError();
		}
		browseMode = getIntent().getIntExtra(
				"com.qq.ishare.ui.gallery.PhotoBrowser.mode", 0);
	}
	/* initialize views */
	private void initViews() {
		setContentView(R.layout.photo_browser);
		gallery = (PhotoBrowserGallery) findViewById(R.id.gallery);
		actionButton = (ImageView) findViewById(R.id.show_big_image_back_textview);
		gallery.setOnItemClickListener(new PhotoBrowserItemClickListener(this));
		gallery.setOnItemSelectedListener(new PhotoBrowserItemSelectedListener(this));
		actionButton.setOnClickListener(new PhotoBrowserSaveClickListener(this));
	}
	/* show dialog when error occurs */
	public void showLoadError() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("图片加载失败").setCancelable(false)
				.setPositiveButton("确定",
						new PhotoBrowserExitListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The views must exist first, because loadIntentData sets the adapter and the selection on
		// gallery.
		initViews();
		loadIntentData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the photo list and the view reference when the activity is destroyed.
		if (photoInfos != null) {
			photoInfos.clear();
			photoInfos = null;
		}
		saveDirectory = null;
		gallery = null;

	}

}
