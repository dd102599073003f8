/*
 * Stacks images centred on top of one another in a frame, each new child given its index times 6
 * as the rotation argument. addImage creates a SmallRotateImageView child when activated and
 * otherwise a RotateImageView child. updateImageAt later replaces the bitmap of a child chosen by
 * its index.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

public class CollapseImageView extends FrameLayout {

	private Context context;

	public CollapseImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}

	private void init(Context context) {
		this.context = context;
		this.setBackgroundColor(0);
	}

	public void addRotateImage(Bitmap bitmap, int width, int height) {
		RotateImageView rotateImage = new RotateImageView(context);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,
				height);
		params.gravity = Gravity.CENTER;
		rotateImage.setLayoutParams(params);
		// The child count is read before addView, so the first child gets 0, the second 6 and the
		// third 12.
		rotateImage.setRotatedBitmap(bitmap, width, height,
				this.getChildCount() * 6);
		this.addView(rotateImage);
	}

	public void updateImageAt(Bitmap bitmap, int width, int height, int idx) {
		// The child at idx must be a SmallRotateImageView, which only addImage with isActivated
		// true adds; an out-of-range idx gives null and nothing happens.
		SmallRotateImageView rotateImage = (SmallRotateImageView) this
				.getChildAt(idx);
		if (rotateImage != null) {
			rotateImage.setBitmap(bitmap, width, height);
		}
	}

	public void addImage(Bitmap bitmap, int width, int height,
			boolean isActivated) {
		if (isActivated) {
			SmallRotateImageView rotateImage = new SmallRotateImageView(context);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					width, height);
			params.gravity = Gravity.CENTER;
			rotateImage.setLayoutParams(params);
			rotateImage.setBitmapWithRotation(bitmap, width, height,
					this.getChildCount() * 6);
			this.addView(rotateImage);
		} else {
			this.addRotateImage(bitmap, width, height);
		}
	}
}
