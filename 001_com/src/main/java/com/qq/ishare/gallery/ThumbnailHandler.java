/*
 * Main-thread handler that puts a loaded folder thumbnail into its row, but only while that row is
 * still on screen. A message whose what is 1 carries a Task; its position locates the row, and its
 * key fetches the bitmap from the adapter's imageLoader.
 */
package com.qq.ishare.gallery;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.qq.ishare.R;

class ThumbnailHandler extends Handler {

	ThumbnailHandler(IShareGalleryAdapter adapter2) {
		adapter = adapter2;
	}

	public void handleMessage(Message message) {
		if (message.what == 1) {
			if (adapter.listView == null)
				return;
			Task loadertask = (Task) message.obj;
			int i = adapter.listView.getFirstVisiblePosition();// 获取当前屏幕顶端的第一个View的下标
			// 由于ListView是从零开始,所以ListView的第一个项为0,其无论多长也只占一项,即占用ListView中一个项号
			int j = adapter.listView.getLastVisiblePosition();// 获取当前屏幕底端的最后一个View的下标
			// Rows outside the visible range are skipped. Child indices count from the first
			// visible row, so position 12 with first visible 10 is child 2.
			if (loadertask.position < i || loadertask.position > j)
				return;
			int k = loadertask.position - i;
			View view = adapter.listView.getChildAt(k);
			if (view != null) {
				ImageView imageview = (ImageView) view
						.findViewById(R.id.folderThumbnail);
				Bitmap bitmap = adapter.imageLoader.getBitmap(loadertask.key);
				// A missing or recycled bitmap leaves the row's current image untouched.
				if (bitmap != null && !bitmap.isRecycled())// 有图片且未被回收
					imageview.setImageBitmap(bitmap);
			}
		}
	}

	final IShareGalleryAdapter adapter;
}
