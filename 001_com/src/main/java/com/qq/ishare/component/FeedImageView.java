/*
 * Image view for feed pictures that measures itself square by default. When a global flag is on,
 * it swaps a recycled bitmap for a default image before drawing. The check, the swap and the draw
 * all run inside one block synchronized on ImageCache.recycleLock.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.qq.ishare.CommonConstants;
import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.cache.ImageCache;
import com.qq.ishare.utility.Log;

public class FeedImageView extends ImageView {

	/**
	 * When false, the height from the measure spec is used only if it is positive and smaller than
	 * the width.
	 */
	private boolean square = true;//是否是方形图片

	public FeedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setSquare(boolean s) {
		this.square = s;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		if (CommonConstants.checkRecycledBitmap) {
			synchronized (ImageCache.recycleLock) {
				BitmapDrawable drawable = (BitmapDrawable) this.getDrawable();
				if (drawable != null) {
					Bitmap bitmap = drawable.getBitmap();
					if (bitmap != null && bitmap.isRecycled()) {
						Log.logDebug("FeedImageView", "bitmap isRecycled");
						Bitmap pictureNotAvailable = IShareApplication.getInstance()
								.getImageCacheManager().getDefaultBitmap();
						// Falls back to the bundled default cover image when the cache manager has
						// no shared default bitmap.
						if (pictureNotAvailable != null) {
							this.setImageBitmap(pictureNotAvailable);
						} else {
							this.setImageResource(R.drawable.default_cover_image);
						}
					}
				}
				// Drawing inside the lock keeps the checked or swapped bitmap and the draw in one
				// synchronized block.
				super.onDraw(canvas);
			}
		} else {
			super.onDraw(canvas);
		}
	}
	
	@Override  
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);  
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // Width always comes from the spec: width 300 with spec height 200 gives 300x200 when not
        // square, while height 0 or 400 gives 300x300, the same as square mode.
        if (square) {
            setMeasuredDimension(width, width);   //MUST CALL THIS  
        } else {
        	if(height > 0 && height < width) {
                setMeasuredDimension(width, height);   //MUST CALL THIS  
            } else {
            	setMeasuredDimension(width, width);   //MUST CALL THIS  
            }
        }
    }  
	
	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
	}

}
