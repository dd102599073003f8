/*
 * Opens the photo browser at one photo of the feed. It hands over the photo and path lists, the
 * index, the feed owner's uuid and mode 1. Each instance is bound to a single index, so each photo
 * view needs its own listener.
 */
package com.qq.ishare.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class FeedDetailPhotoClickListener implements View.OnClickListener {

	final FeedDetailActivity activity;
	final ArrayList photoList;
	final ArrayList pathList;
	final int index;
	
	FeedDetailPhotoClickListener(FeedDetailActivity activity, ArrayList photoList, ArrayList pathList, int index) {
		super();
		
		this.activity = activity;
		this.photoList = photoList;
		this.pathList = pathList;
		this.index = index;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, PhotoBrowserActivity.class);
		intent.putExtra("com.qq.ishare.ui.gallery.PhotoBrowser.photolist", photoList);
		intent.putExtra("com.qq.ishare.ui.gallery.PhotoBrowser.pathlist", pathList);
		intent.putExtra("com.qq.ishare.ui.gallery.PhotoBrowser.index", index);
		// feedOwner is read when the click happens, not at construction, so it must be set by
		// then.
		intent.putExtra("com.qq.ishare.ui.gallery.PhotoBrowser.uuid", activity.feedOwner.uuid);
		intent.putExtra("com.qq.ishare.ui.gallery.PhotoBrowser.mode", 1);
		activity.startActivity(intent);
	}
}
