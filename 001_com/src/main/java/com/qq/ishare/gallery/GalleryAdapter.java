/*
 * Adapter that gives each photo a new MyImageView, filled with the cache's kind-2 local bitmap
 * when present and left empty otherwise. At construction it checks every photo in the cache and
 * requests an async update, with itself as listener, for any photo that is missing or of another
 * kind. loadedCount adds one for each photo found and for each completion message. When it reaches
 * the photo count, the GalleryActivity's progress dialog is dismissed; on the message path the
 * count also resets and the views are rebuilt. The context must be a GalleryActivity.
 */
package com.qq.ishare.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.cache.BitmapResult;
import com.qq.ishare.cache.IImageCacheListener;
import com.qq.ishare.cache.ImageCacheMgr;
import com.qq.ishare.model.ISharePhotoBrowserInfo;

import java.util.List;

public class GalleryAdapter extends BaseAdapter implements IImageCacheListener {
	private Context context;
	private List<ISharePhotoBrowserInfo> photoInfos = null;
	private ImageCacheMgr cache = null;
	private int lastPosition;
	/**
	 * Read by index alongside photoInfos, so it needs at least as many entries.
	 */
	private long[] luuids;

	private int loadedCount = 0;

	public GalleryAdapter( Context ctx, List<ISharePhotoBrowserInfo> photoInfos, long[] luuids ) {
		this.context = ctx;
		this.photoInfos = photoInfos;
		cache = IShareApplication.getInstance().getImageCacheManager();
		this.luuids = luuids;
		preloadImages();
	}

	/**
	 * get photo info by position
	 */
	public ISharePhotoBrowserInfo getPhotoInfo(int position){
		lastPosition = position;
		return photoInfos.get(position);
	}
	
	public void preloadImages(){
		for( int i = 0; i < photoInfos.size(); i++ ){
			String url = getPhotoInfo( i ).getUrl();
			BitmapResult result = cache.getLocalBitmapResult( url,
					(byte) 2 );
			Bitmap bitmap = null;
			if( result != null && result.bitmap != null ) {
				// Only kind 2 counts as loaded; e.g. 3 photos with 2 cached leave loadedCount at
				// 2, and the first completion message brings it to 3.
				if( result.kind == 2 ) {
					bitmap = result.bitmap;
					if( countLoaded()) {
						( ( GalleryActivity ) context ).dismissProgress();
					}
				} else {
					cache.updateAsync( url, luuids[i],
							(byte) 2, this );
				}
			} else {
				cache.updateAsync( url, luuids[i],
						(byte) 2, this );
			}
		}
	}
	
	@Override
	public void handleMessage(Message msg) {
		if(msg != null && msg.what == 1024){
			// Only a message with what 1024 carrying a non-null result counts as a completion.
			BitmapResult data = (BitmapResult)msg.obj;
			if(data != null) {
				if( countLoaded() ) {
					( ( GalleryActivity ) context ).dismissProgress();
					loadedCount = 0;
					// Makes the gallery call getView again, which rereads each bitmap from the
					// cache.
					notifyDataSetChanged();
				}
			}
		}
	}

	public boolean countLoaded(){
		loadedCount++;
		// Uses equality, not >=, so only the call that reaches the exact count returns true.
		return loadedCount == photoInfos.size();
	}
	
	@Override
	public int getCount() {
		return photoInfos.size();
	}

	@Override
	public Object getItem( int position ) {
		return getPhotoInfo(position);
	}

	@Override
	public long getItemId( int position ) {
		lastPosition = position;
		return position;
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent ) {
		// convertView is not reused; every call builds a new view.
		ISharePhotoBrowserInfo info = getPhotoInfo(position);
		String url = info.getUrl();
		BitmapResult result = cache.getLocalBitmapResult( url,
				(byte) 2 );
		Bitmap bitmap = null;
		int orignalHeight = 0;
		int orignalWidth = 0;
		if( result != null && result.bitmap != null ) {
			if( result.kind == 2 ) {
				bitmap = result.bitmap;
			}
		}
		MyImageView imageView = null;
		if( bitmap != null ){
			orignalWidth = bitmap.getWidth();
			orignalHeight = bitmap.getHeight();
			imageView = new MyImageView(context, orignalWidth, orignalHeight);
			imageView.setLayoutParams( new Gallery.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT ) );
			imageView.centerInView();
			imageView.setSourceBitmap( bitmap );
			imageView.setImageBitmap( bitmap );
		}else {
			// Built with zero sizes and no bitmap when the cache has no kind-2 bitmap.
			imageView = new MyImageView(context, 0, 0);
			imageView.setLayoutParams( new Gallery.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT ) );
		}
		return imageView;
	}
}
