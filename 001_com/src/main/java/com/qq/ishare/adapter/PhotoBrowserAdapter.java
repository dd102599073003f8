/*
 * Supplies full-screen image pages to a Gallery from a list of photos. getView tags each page with
 * its URL and shows the locally cached bitmap, or else starts an asynchronous load with this
 * adapter as listener. handleMessage then finds the page by the result's key and sets the bitmap
 * on it.
 */
package com.qq.ishare.adapter;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.cache.BitmapResult;
import com.qq.ishare.cache.IImageCacheListener;
import com.qq.ishare.cache.ImageCacheMgr;
import com.qq.ishare.model.ISharePhotoBrowserInfo;
import com.qq.ishare.utility.PhoneUtil;

import java.util.List;

public class PhotoBrowserAdapter extends BaseAdapter implements IImageCacheListener {

	/**
	 * Screen size, read through the application context rather than the passed context; each page
	 * is laid out at exactly this size.
	 */
	private int screenWidth;
	private int screenHeight;
	
	private List<ISharePhotoBrowserInfo> photos;
	private Context context;

	/**
	 * Last position passed to selectPhoto, getItem, getItemId or getView, whichever ran most
	 * recently; getPosition returns it.
	 */
	private int position;
	private long sessionId;

	private Gallery gallery = null;
	private ImageCacheMgr imageCache = null;
	
	public PhotoBrowserAdapter(Context context,
			Gallery gallery,
			List<ISharePhotoBrowserInfo> photos,
			long sessionId) {

		this.context = context;
		this.photos = photos;
		this.screenWidth = PhoneUtil.getScreenWidth(IShareApplication.getInstance().getApplicationContext());
		this.screenHeight = PhoneUtil.getScreenHeight(IShareApplication.getInstance().getApplicationContext());
		this.sessionId = sessionId;
		this.gallery = gallery;
		this.imageCache = IShareApplication.getInstance().getImageCacheManager();
	}

	public int getPosition() {
		return position;
	}

	public ISharePhotoBrowserInfo selectPhoto(int position) {
		this.position = position;
		return photos.get(position);
	}
	
	@Override
	public int getCount() {
		return this.photos.size();
	}

	@Override
	public Object getItem(int position) {
		return selectPhoto(position);
	}

	@Override
	public long getItemId(int position) {
		this.position = position;
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		String url = selectPhoto(position).getUrl();

		if (convertView == null) {
			convertView = new ImageView(this.context);
			((ImageView) convertView).setScaleType(ImageView.ScaleType.FIT_CENTER);
			convertView.setLayoutParams(new Gallery.LayoutParams(this.screenWidth,
					this.screenHeight));
		}

		if (url != null) {
			convertView.setTag(url);
			BitmapResult result = this.imageCache.getLocalBitmapResult(url, (byte) 2);
			// A cached result counts only if its kind is nonzero and it has a bitmap. Otherwise
			// the load is started with the session id, and a reused page keeps its previous bitmap
			// until handleMessage replaces it.
			if (result != null && result.kind != 0
					&& result.bitmap != null) {
				((ImageView) convertView).setImageBitmap(result.bitmap);
			}
			else {
				this.imageCache.updateAsync(url,
						this.sessionId,
						(byte) 2,
						this);

			}
		}

		return convertView;

	}

	/**
	 * Only message code 1024 is handled. The page is looked up by a tag equal to the result key,
	 * so it is updated only while it is still in the gallery, and recycled bitmaps are skipped.
	 */
	@Override
	public void handleMessage(Message msg) {

		// 1024: an image finished loading in the background
		if (msg != null && msg.what == 1024) {
			BitmapResult result = (BitmapResult) msg.obj;
			if (result != null && gallery != null) {
				View view = gallery.findViewWithTag(result.key);
				if (view != null && view instanceof ImageView
						&& result.bitmap != null
						&& result.bitmap.isRecycled() == false)
					((ImageView) view).setImageBitmap(result.bitmap);
			}
		}
	}

}
