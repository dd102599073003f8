package com.qq.ishare.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;

/**
 * Shown with baseMatrix followed by supportMatrix. The current scale is read from supportMatrix
 * alone.
 */
public class MyImageView extends ImageView {

	protected Matrix baseMatrix;
	protected Matrix supportMatrix;
	private final Matrix tempMatrix = new Matrix();
	private final float matrixValues[] = new float[9];

	protected Bitmap bitmap;
	protected Bitmap sourceBitmap;
	int spareIndex;
	int spareCount;
	float minScale;
	float maxScale;

	private float baseScale;// 按宽度计算出来的scale
	private float fitScale;// 按宽度、高度所适应的scale
	private int imageWidth;
	private int imageHeight;
	private float rotation;
	protected Handler handler;
	float scrollOffset;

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
	 * fitScale fits the whole image on screen; a portrait image's baseScale fills the width
	 * instead. Example: screen 480x800, image 600x1600 gives fitScale min(0.8, 0.5) = 0.5 and
	 * baseScale 0.8.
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

	protected float getScale(Matrix matrix) {
		return readMatrixValue(matrix, 0);
	}

	/**
	 * Side effect: every read resets minScale to fitScale and maxScale to fitScale + 1.
	 */
	protected float readMatrixValue(Matrix matrix, int i) {
		matrix.getValues(matrixValues);
		minScale = fitScale;
		maxScale = minScale + 1.0F;
		return matrixValues[i];
	}

	protected void zoomTo(float f) {
		scaleAround(f, (float) getWidth() / 2.0F, (float) getHeight() / 2.0F);
	}

	public void translateBy(float f, float f1) {
		supportMatrix.postTranslate(f, f1);
		setImageMatrix(getDisplayMatrix());
	}

	/**
	 * f is an absolute target scale turned into a ratio. Example: current 2, target 1 gives
	 * postScale 0.5. Ends by re-centring.
	 */
	protected void scaleAround(float f, float f1, float f2) {
		float f3 = f / getCurrentScale();
		supportMatrix.postScale(f3, f3, f1, f2);
		setImageMatrix(getDisplayMatrix());
		centerImage(true, true);
	}

	protected void scaleAroundWithTranslate(float f, float f1, float f2,
			float f3, float f4) {
		float f5 = f / getCurrentScale();
		supportMatrix.postTranslate(f1 - f3, f2 - f4);
		supportMatrix.preScale(f5, f5, f1, f2);
		setImageMatrix(getDisplayMatrix());
		centerImage(true, true);
	}

	/**
	 * The runnable gets the per-unit scale step (target minus current, divided by f3) and the
	 * start time.
	 */
	protected void animateZoomTo(float f, float f1, float f2, float f3,
			float f4, float f5) {
		float f6 = (f - getCurrentScale()) / f3;
		float f7 = getCurrentScale();
		long l = System.currentTimeMillis();
		handler.post(new ZoomAnimationRunnable(this, f3, l, f7, f6, f1, f2,
				f4, f5));
	}

	public void setSourceBitmap(Bitmap bitmap1) {
		sourceBitmap = bitmap1;
	}

	/**
	 * true turns the image -90 degrees. Odd quarter turns also scale by width/height; for example,
	 * 400x300 gives 1.333. Needs sourceBitmap to be set. setImageBitmap resets the zoom, and then
	 * the rotation matrix replaces the image matrix.
	 */
	public void rotate(boolean flag) {
		Matrix matrix = new Matrix();
		Bitmap bitmap1 = sourceBitmap;
		int i = bitmap1.getHeight();
		int j = bitmap1.getWidth();
		float f = (float) j / (float) i;
		if (flag)
			rotation = rotation - 90F;
		else
			rotation = rotation + 90F;
		if (rotation / 90F % 2.0F == 0.0F)
			matrix.setRotate(rotation, j / 2, i / 2);
		else {
			matrix.setRotate(rotation, j / 2, i / 2);
			matrix.postScale(f, f);
		}
		Bitmap bitmap2 = Bitmap.createBitmap(bitmap1, 0, 0, j, i, matrix, true);
		setImageBitmap(bitmap2);
		setImageMatrix(matrix);
		centerImage(true, true);
	}

	/**
	 * Does nothing until a bitmap is set. Uses the view's size, while MyGallery.centerImage uses
	 * the screen size.
	 */
	protected void centerImage(boolean _enableScrollHor, boolean _enableScrollV) {
		if (bitmap == null)
			return;
		Matrix amatrix[] = { getDisplayMatrix() };
		RectF rectf = new RectF(0.0F, 0.0F, bitmap.getWidth(),
				bitmap.getHeight());
		amatrix[0].mapRect(rectf);
		float f = rectf.height();
		float f1 = rectf.width();
		float f2 = 0.0F;
		if (_enableScrollV) {
			int i = getHeight();
			if (f < (float) i)
				f2 = ((i - f) / 2.0F - rectf.top);
			else if (rectf.top > 0.0F)
				f2 = -rectf.top;
			else if (rectf.bottom < (float) i)
				f2 = (float) getHeight() - rectf.bottom;
		}
		float f3 = 0.0F;
		if (_enableScrollHor) {
			int j = getWidth();
			if (f1 < (float) j)
				f3 = ((j - f1) / 2.0F - rectf.left);
			else if (rectf.left > 0.0F)
				f3 = -rectf.left;
			else if (rectf.right < (float) j)
				f3 = (float) j - rectf.right;
		}
		translateBy(f3, f2);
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
		float f = imageWidth * getCurrentScale();
		float f2 = imageHeight * getCurrentScale();
		float f3 = GalleryActivity.screenWidth - f;
		float f4 = GalleryActivity.screenHeight - f2;

		float f5 = 0.0f;
		if (f3 > 0.0f)
			f5 = f3 / 2.0f - readMatrixValue(getDisplayMatrix(), Matrix.MTRANS_X);
		float f6 = 0.0f;
		if (f4 > 0.0f)
			f6 = f4 / 2.0f - readMatrixValue(getDisplayMatrix(), Matrix.MTRANS_Y);
		translateBy(f5, f6);
		setImageMatrix(getDisplayMatrix());
	}

	protected float getCurrentScale() {
		return getScale(supportMatrix);
	}

	protected Matrix getDisplayMatrix() {
		tempMatrix.set(baseMatrix);
		tempMatrix.postConcat(supportMatrix);
		return tempMatrix;
	}

	/**
	 * Back is tracked on its first press so onKeyUp can handle it.
	 */
	public boolean onKeyDown(int i, KeyEvent keyevent) {
		System.out.println("MyImageView onKeyDown");
		if (i == KeyEvent.KEYCODE_BACK && keyevent.getRepeatCount() == 0) {
			keyevent.startTracking();
			return true;
		} else {
			return super.onKeyDown(i, keyevent);
		}
	}

	public boolean onKeyUp(int i, KeyEvent keyevent) {
		System.out.println("MyImageView onKeyUp");
		// Back zooms out to 1 only when zoomed in beyond 1; otherwise the default handling
		// applies.
		if (i == KeyEvent.KEYCODE_BACK && keyevent.isTracking() && !keyevent.isCanceled()
				&& getCurrentScale() > 1.0F) {
			zoomTo(1.0F);
			return true;
		} else {
			return super.onKeyUp(i, keyevent);
		}
	}

	/**
	 * Each new bitmap recomputes the fit, zooms to baseScale about the screen centre, then centres
	 * the image.
	 */
	public void setImageBitmap(Bitmap bitmap1) {
		super.setImageBitmap(bitmap1);
		bitmap = bitmap1;
		computeFitScale();
		scaleAround(baseScale, GalleryActivity.screenWidth / 2.0f,
				GalleryActivity.screenHeight / 2.0f);
		centerInView();
	}

}
