/*
 * Image view that shows one gallery picture through a matrix made of two parts: a base matrix and
 * a support matrix that collects every zoom and pan. getDisplayMatrix concatenates the two into a
 * shared scratch matrix, and each change ends with setImageMatrix so the view follows it. Setting
 * a bitmap computes fit scales from GalleryActivity's static screen size, zooms to the base scale
 * and centres the image. The zoom helpers re-centre after scaling, and a Back release while the
 * scale is above 1 zooms back to 1 and consumes the key.
 */
package com.qq.ishare.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;

public class MyImageView extends ImageView {

	protected Matrix baseMatrix;
	protected Matrix supportMatrix;
	/**
	 * Reused by getDisplayMatrix, so each call overwrites the previous result; callers must not
	 * keep the returned matrix.
	 */
	private final Matrix tempMatrix = new Matrix();
	/**
	 * Scratch array that readMatrixValue fills on each call.
	 */
	private final float matrixValues[] = new float[9];

	/**
	 * Last bitmap passed to setImageBitmap; centerImage does nothing while it is null.
	 */
	protected Bitmap bitmap;
	/**
	 * Unrotated bitmap that rotate reads directly, so setSourceBitmap must run before any
	 * rotation.
	 */
	protected Bitmap sourceBitmap;
	int spareIndex;
	int spareCount;
	/**
	 * Both are rewritten on every matrix read, to fitScale and fitScale + 1.
	 */
	float minScale;
	float maxScale;

	private float baseScale;// 按宽度计算出来的scale
	private float fitScale;// 按宽度、高度所适应的scale
	private int imageWidth;
	private int imageHeight;
	/**
	 * Accumulated rotation in degrees; it changes by 90 per rotate call and is not wrapped into a
	 * range.
	 */
	private float rotation;
	protected Handler handler;
	float scrollOffset;

	/**
	 * width and height are the image's own pixel size, which all scale calculations use.
	 */
	public MyImageView(Context context, int width, int height) {
		super(context);
		baseMatrix = new Matrix();
		supportMatrix = new Matrix();
		bitmap = null;
		sourceBitmap = null;
		spareIndex = -1;
		spareCount = -1;
		maxScale = 1.0F;
		rotation = 0.0F;
		handler = new Handler();
		scrollOffset = 0.0F;
		imageHeight = height;
		imageWidth = width;
		init();

	}

	/**
	 * fitScale fits the whole image on screen. For portrait or square images, baseScale then
	 * becomes the width-fit scale. Example: on a 480x800 screen, a 400x1000 image gives fitScale
	 * min(1.2, 0.8) = 0.8 and baseScale 1.2, so it fills the width and overflows vertically.
	 */
	private void computeFitScale() {
		baseScale = Math.min((float) GalleryActivity.screenWidth
				/ (float) imageWidth, (float) GalleryActivity.screenHeight
				/ (float) imageHeight);
		fitScale = baseScale;
		if (imageWidth <= imageHeight)
			baseScale = (float) GalleryActivity.screenWidth
					/ (float) imageWidth;

	}

	private void init() {
		rotation = 0.0F;
		setScaleType(android.widget.ImageView.ScaleType.MATRIX);
	}

	public float getBaseScale() {
		return baseScale;
	}

	/**
	 * Index 0 is the x scale; for a matrix without rotation or skew, this is the zoom factor.
	 */
	protected float getScale(Matrix matrix) {
		return readMatrixValue(matrix, 0);
	}

	/**
	 * Besides returning the value, every call resets minScale to fitScale and maxScale to fitScale
	 * + 1, so these limits follow any scale read.
	 */
	protected float readMatrixValue(Matrix matrix, int index) {
		matrix.getValues(matrixValues);
		minScale = fitScale;
		maxScale = minScale + 1.0F;
		return matrixValues[index];
	}

	/**
	 * Zooms around the centre of the view's current size.
	 */
	protected void zoomTo(float scale) {
		scaleAround(scale, (float) getWidth() / 2.0F, (float) getHeight() / 2.0F);
	}

	/**
	 * A post-translation, so the move is in screen pixels whatever the current zoom.
	 */
	public void translateBy(float dx, float dy) {
		supportMatrix.postTranslate(dx, dy);
		setImageMatrix(getDisplayMatrix());
	}

	/**
	 * scale is an absolute target, turned into a ratio. Example: current 2, target 1 gives
	 * postScale 0.5. Ends by re-centring.
	 */
	protected void scaleAround(float scale, float centerX, float centerY) {
		float ratio = scale / getCurrentScale();
		supportMatrix.postScale(ratio, ratio, centerX, centerY);
		setImageMatrix(getDisplayMatrix());
		centerImage(true, true);
	}

	/**
	 * Translates by (centerX - offsetX, centerY - offsetY) and then pre-scales, so the scale acts
	 * before the transforms already in the support matrix; ends by re-centring.
	 */
	protected void scaleAroundWithTranslate(float scale, float centerX, float centerY,
			float offsetX, float offsetY) {
		float ratio = scale / getCurrentScale();
		supportMatrix.postTranslate(centerX - offsetX, centerY - offsetY);
		supportMatrix.preScale(ratio, ratio, centerX, centerY);
		setImageMatrix(getDisplayMatrix());
		centerImage(true, true);
	}

	/**
	 * The runnable gets the per-unit scale step (target minus current, divided by duration) and the
	 * start time.
	 */
	protected void animateZoomTo(float scale, float centerX, float centerY, float duration,
			float offsetX, float offsetY) {
		// Example: current scale 1, target 2 and duration 200 give a step of 0.005 per unit.
		float scaleStep = (scale - getCurrentScale()) / duration;
		float startScale = getCurrentScale();
		long startTime = System.currentTimeMillis();
		handler.post(new ZoomAnimationRunnable(this, duration, startTime, startScale, scaleStep, centerX, centerY,
				offsetX, offsetY));
	}

	public void setSourceBitmap(Bitmap source) {
		sourceBitmap = source;
	}

	/**
	 * Each call rotates the untouched sourceBitmap by the total rotation, not only the latest 90
	 * degrees. At odd multiples of 90 the matrix also scales by width/height; for example, an
	 * 800x600 source gives about 1.333.
	 */
	public void rotate(boolean counterClockwise) {
		Matrix matrix = new Matrix();
		Bitmap source = sourceBitmap;
		int height = source.getHeight();
		int width = source.getWidth();
		float ratio = (float) width / (float) height;
		if (counterClockwise)
			rotation = rotation - 90F;
		else
			rotation = rotation + 90F;
		// Java's % keeps the sign: -180 gives -2 % 2 = -0.0, which equals 0, while -90 gives -1
		// and takes the scaling branch.
		if (rotation / 90F % 2.0F == 0.0F)
			matrix.setRotate(rotation, width / 2, height / 2);
		else {
			matrix.setRotate(rotation, width / 2, height / 2);
			matrix.postScale(ratio, ratio);
		}
		// The matrix is applied to the pixels, producing a new bitmap. setImageBitmap then
		// recomputes the scales from the stored imageWidth and imageHeight, not from the rotated
		// size.
		Bitmap rotated = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
		setImageBitmap(rotated);
		setImageMatrix(matrix);
		centerImage(true, true);
	}

	/**
	 * Maps the bitmap's bounds through the display matrix and, per enabled axis, centres an image
	 * smaller than the view or closes an edge gap on a larger one. Example: view width 480 and
	 * bounds from -50 to 400 give dx = 15 + 50 = 65.
	 */
	protected void centerImage(boolean _enableScrollHor, boolean _enableScrollV) {
		if (bitmap == null)
			return;
		Matrix displayMatrix[] = { getDisplayMatrix() };
		RectF bounds = new RectF(0.0F, 0.0F, bitmap.getWidth(),
				bitmap.getHeight());
		displayMatrix[0].mapRect(bounds);
		float boundsHeight = bounds.height();
		float boundsWidth = bounds.width();
		float dy = 0.0F;
		if (_enableScrollV) {
			int viewHeight = getHeight();
			if (boundsHeight < (float) viewHeight)
				dy = ((viewHeight - boundsHeight) / 2.0F - bounds.top);
			else if (bounds.top > 0.0F)
				dy = -bounds.top;
			else if (bounds.bottom < (float) viewHeight)
				dy = (float) getHeight() - bounds.bottom;
		}
		float dx = 0.0F;
		if (_enableScrollHor) {
			int viewWidth = getWidth();
			if (boundsWidth < (float) viewWidth)
				dx = ((viewWidth - boundsWidth) / 2.0F - bounds.left);
			else if (bounds.left > 0.0F)
				dx = -bounds.left;
			else if (bounds.right < (float) viewWidth)
				dx = (float) viewWidth - bounds.right;
		}
		translateBy(dx, dy);
		setImageMatrix(getDisplayMatrix());
	}

	public int getImageWidth() {
		return imageWidth;
	}

	public int getImageHeight() {
		return imageHeight;
	}

	/**
	 * Moves the image from its current position so that it is centred on the screen size.
	 */
	public void centerInView() {
		// center the image in view
		float scaledWidth = imageWidth * getCurrentScale();
		float scaledHeight = imageHeight * getCurrentScale();
		float extraWidth = GalleryActivity.screenWidth - scaledWidth;
		float extraHeight = GalleryActivity.screenHeight - scaledHeight;

		float dx = 0.0f;
		// Only an axis with spare room moves; an image larger than the screen keeps its position
		// on that axis. Example: screen 480, scaled width 400 and translate x 10 give dx = 40 - 10
		// = 30.
		if (extraWidth > 0.0f)
			dx = extraWidth / 2.0f - readMatrixValue(getDisplayMatrix(), Matrix.MTRANS_X);
		float dy = 0.0f;
		if (extraHeight > 0.0f)
			dy = extraHeight / 2.0f - readMatrixValue(getDisplayMatrix(), Matrix.MTRANS_Y);
		translateBy(dx, dy);
		setImageMatrix(getDisplayMatrix());
	}

	/**
	 * Scale of the support matrix alone; the base matrix is left out.
	 */
	protected float getCurrentScale() {
		return getScale(supportMatrix);
	}

	/**
	 * The base matrix is applied first and the support matrix after it.
	 */
	protected Matrix getDisplayMatrix() {
		tempMatrix.set(baseMatrix);
		tempMatrix.postConcat(supportMatrix);
		return tempMatrix;
	}

	/**
	 * Back is tracked on its first press so onKeyUp can handle it.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		System.out.println("MyImageView onKeyDown");
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			event.startTracking();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		System.out.println("MyImageView onKeyUp");
		// Only a tracked, uncancelled Back release while zoomed above 1 is consumed; any other key
		// goes to ImageView.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()
				&& getCurrentScale() > 1.0F) {
			zoomTo(1.0F);
			return true;
		} else {
			return super.onKeyUp(keyCode, event);
		}
	}

	/**
	 * bitmap is stored before scaling, so centerImage inside scaleAround sees the new bitmap. The
	 * image is then zoomed to baseScale around the screen centre and centred against the screen
	 * size.
	 */
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		bitmap = bm;
		computeFitScale();
		scaleAround(baseScale, GalleryActivity.screenWidth / 2.0f,
				GalleryActivity.screenHeight / 2.0f);
		centerInView();
	}

}
