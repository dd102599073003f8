/*
 * Draws the view's image clipped to a circle and then lays a mask bitmap over the whole view.
 * onDraw picks one of two drawing paths by a global flag. The checked path holds
 * ImageCache.recycleLock and swaps a recycled bitmap for a default image first. The plain path
 * draws directly. Both paths draw a black circle into an offscreen layer, draw the image over it
 * with SRC_IN, merge the layer back, then paint the mask on top. The mask is decoded from a
 * resource in the constructor and can be replaced with setMaskResource.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.qq.ishare.CommonConstants;
import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.cache.ImageCache;
import com.qq.ishare.utility.Log;

public class CircleImageView extends ImageView {

	/**
	 * Overlay drawn over the circular image after the layer is restored; when it is null the
	 * overlay step is skipped.
	 */
	Bitmap maskBitmap = null;
	private Context context = null;

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		// FIT_XY stretches the image over the full view bounds, so the circle built from the width
		// covers the image's centre area.
		setScaleType(ScaleType.FIT_XY);
		maskBitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.portration_mask);
	}

	// Same as drawCircle, but first replaces a recycled bitmap with the default one.
	private void drawCheckedCircle(Canvas canvas) {
		// The recycled check and the drawing run as one block with respect to any other code
		// synchronized on the same lock object.
		synchronized (ImageCache.recycleLock) {
			// The cast requires any drawable set on this view to be a BitmapDrawable; another
			// drawable type throws ClassCastException here.
			BitmapDrawable drawable = (BitmapDrawable) this.getDrawable();
			Bitmap bitmap = null;
			boolean isNeedChanged = false;
			if (drawable != null) {
				bitmap = drawable.getBitmap();
			}
			if (bitmap != null && bitmap.isRecycled()) {
				isNeedChanged = true;
			}
			if (isNeedChanged) {

				Log.logDebug("CircleImageView", "isRecycled setDefault!");
				// Prefers the cache manager's shared default bitmap and falls back to the bundled
				// default avatar resource when that is null.
				Bitmap pictureNotAvailable = IShareApplication.getInstance()
						.getImageCacheManager().getDefaultBitmap();
				if (pictureNotAvailable != null) {
					this.setImageBitmap(pictureNotAvailable);
				} else {
					this.setImageResource(R.drawable.default_avatar);
				}
				// Re-read because setImageBitmap or setImageResource replaced the drawable; the
				// old one still wraps the recycled bitmap.
				drawable = (BitmapDrawable) this.getDrawable();
			}
			canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
					Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
			canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
					Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
			// Only the width sets the circle: for a 100-pixel-wide view it is centred at (50,50)
			// with radius 45, leaving a 5-pixel margin.
			int diameter = getWidth();
			int radius = diameter / 2;

			// A null drawable fails this test, so nothing at all is drawn, not even the mask.
			if (drawable instanceof BitmapDrawable) {
				Paint paint = drawable.getPaint();
				// The offscreen layer with alpha makes SRC_IN below composite only against the
				// circle drawn in this layer, not against what the parent already painted.
				int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), paint,
						Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
								| Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
								| Canvas.FULL_COLOR_LAYER_SAVE_FLAG
								| Canvas.CLIP_TO_LAYER_SAVE_FLAG);

				paint.setAntiAlias(true);
				paint.setDither(true);

				// Clears the layer to fully transparent, so the circle is the only area with alpha
				// for SRC_IN to keep.
				canvas.drawARGB(0, 0, 0, 0);
				paint.setColor(Color.BLACK);
				canvas.drawCircle(radius, radius, radius - 5, paint);

				// The paint belongs to the drawable, so its transfer mode is saved and put back
				// after super.onDraw rather than leaving SRC_IN on it.
				Xfermode xfermode = paint.getXfermode();
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

				// ImageView draws the drawable with that paint, now in SRC_IN mode, so image
				// pixels survive only where the black circle was drawn.
				super.onDraw(canvas);
				paint.setXfermode(xfermode);
				canvas.restoreToCount(sc);

				// FILL scales the mask to cover the view exactly, e.g. a 200x200 mask on a 100x100
				// view is scaled by 0.5 on each axis.
				Matrix toFill = new Matrix();
				if (maskBitmap != null) {
					RectF drawableRect = new RectF(0, 0,
							maskBitmap.getWidth(), maskBitmap.getHeight());
					RectF viewRect = new RectF(0, 0, getWidth(), getHeight());
					toFill.setRectToRect(drawableRect, viewRect,
							Matrix.ScaleToFit.FILL);
					canvas.drawBitmap(maskBitmap, toFill, paint);
				}
			}
		}
	}

	/**
	 * Uses the same layer, SRC_IN and mask sequence as drawCheckedCircle, but without the lock or
	 * the recycled-bitmap swap.
	 */
	private void drawCircle(Canvas canvas) {
		BitmapDrawable drawable = (BitmapDrawable) this.getDrawable();

		canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		int diameter = getWidth();
		int radius = diameter / 2;

		if (drawable instanceof BitmapDrawable) {
			Paint paint = drawable.getPaint();
			int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), paint,
					Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
							| Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
							| Canvas.FULL_COLOR_LAYER_SAVE_FLAG
							| Canvas.CLIP_TO_LAYER_SAVE_FLAG);

			paint.setAntiAlias(true);
			paint.setDither(true);

			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(Color.BLACK);
			canvas.drawCircle(radius, radius, radius - 5, paint);

			Xfermode xfermode = paint.getXfermode();
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

			super.onDraw(canvas);
			paint.setXfermode(xfermode);
			canvas.restoreToCount(sc);

			Matrix toFill = new Matrix();
			if (maskBitmap != null) {
				RectF drawableRect = new RectF(0, 0, maskBitmap.getWidth(),
						maskBitmap.getHeight());
				RectF viewRect = new RectF(0, 0, getWidth(), getHeight());
				toFill.setRectToRect(drawableRect, viewRect,
						Matrix.ScaleToFit.FILL);
				canvas.drawBitmap(maskBitmap, toFill, paint);

			}
		}
	}

	/**
	 * Only replaces the overlay; the new mask shows at the next draw, since this does not call
	 * invalidate.
	 */
	public void setMaskResource(int resource) {
		maskBitmap = BitmapFactory.decodeResource(context.getResources(),
				resource);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The global switch decides whether every draw takes the lock and runs the recycled check.
		if (CommonConstants.checkRecycledBitmap) {
			drawCheckedCircle(canvas);

		} else {
			drawCircle(canvas);
		}
	}
}
