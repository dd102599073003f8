/*
 * Applies results from the image worker on the thread whose looper it was created with. For
 * message 1 it finds the grid cell for the task's position. If that cell is on screen and the
 * cached bitmap is still live, it sets the bitmap into the cell's thumbnail view.
 */
package com.qq.ishare.gallery;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.qq.ishare.R;

class ThumbnailUpdateHandler extends Handler
{

    ThumbnailUpdateHandler(IShareGalleryGridAdapter isharegallerygridadapter)
    {
        super();
        adapter = isharegallerygridadapter;
    }

    public void handleMessage(Message message)
    {
        if(message.what == 1 && adapter.gridView != null){
        	com.qq.ishare.gallery.Task task = (com.qq.ishare.gallery.Task)message.obj;
            int i = adapter.gridView.getFirstVisiblePosition();
            // Results for positions outside the visible range are dropped, because those cells are
            // not currently showing that position.
            for(int j = adapter.gridView.getLastVisiblePosition(); task.position < i || task.position > j;){
            	return;
            }
        	
            // Child indexes start at the first visible item, so position 25 with first visible 20
            // is child 5.
            int k = task.position - i;
            View view = adapter.gridView.getChildAt(k);
            if(view != null){
                ImageView imageview = (ImageView)view.findViewById(R.id.thumbnail);
                Bitmap bitmap = adapter.imageLoader.getBitmap(task.key);
                // The bitmap can be missing when decoding failed or the entry was evicted, and it
                // can be recycled after the cache was cleared.
                if(bitmap != null && !bitmap.isRecycled()){
                	imageview.setImageBitmap(bitmap);
                }
            }
        }
        
    }

    final IShareGalleryGridAdapter adapter;
}
