package com.qq.ishare.gallery;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

import com.qq.ishare.component.EditPhotoDialog;

/**
 * Gallery whose selected page is a MyImageView. A drag pans a zoomed image until its edge reaches
 * the screen, and only then pages the gallery.
 */
public class MyGallery extends Gallery {

	private GestureDetector gestureDetector;
	public GalleryActivity activity;
	int touchMode = 0;
	MyImageView selectedImage;
	EditPhotoDialog editDialog;

	/**
	 * Only this constructor sets up the gesture detector, context menu and touch listener. The
	 * three-argument constructor sets none of them.
	 */
	public MyGallery(Context context, AttributeSet attributeset) {
		super(context, attributeset);
		editDialog = new EditPhotoDialog(context);
		gestureDetector = new GestureDetector(new GalleryGestureListener(this));
		setLongClickable(true);
		setOnCreateContextMenuListener(new GalleryContextMenuListener(this));
		setOnTouchListener(new GalleryTouchListener(this));
	}

	public MyGallery(Context context, AttributeSet attributeset, int i) {
		super(context, attributeset, i);
	}

	/**
	 * Needs at least two pointers. For example, pointers at (0,0) and (3,4) give 5.
	 */
	float getFingerSpacing(MotionEvent motionevent) {
		float f = motionevent.getX(0) - motionevent.getX(1);
		float f1 = motionevent.getY(0) - motionevent.getY(1);
		return FloatMath.sqrt(f * f + f1 * f1);
	}

	private boolean isRightward(MotionEvent motionevent,
			MotionEvent motionevent1) {
		if (motionevent1.getX() > motionevent.getX())
			return true;
		else
			return false;
	}

	/**
	 * touchMode 2 is a pinch: the scale is brought back into [minScale, maxScale]. touchMode 1 is
	 * a drag: the image is re-centred instead.
	 */
	private void clampZoom(MotionEvent motionevent) {
		if (touchMode == 2) {
			float f3 = selectedImage.minScale;
			float f4 = selectedImage.maxScale;
			float f = motionevent.getX(0) - motionevent.getX(1);
			float f1 = motionevent.getY(0) - motionevent.getY(1);
			// The pivot f + getX(1) works out to getX(0), so the clamp pivots on the first
			// pointer.
			if (selectedImage.getCurrentScale() < f3)
				selectedImage.scaleAround(f3, f + motionevent.getX(1),
						f1 + motionevent.getY(1));
			if (selectedImage.getCurrentScale() > f4)
				selectedImage.scaleAround(f4, f + motionevent.getX(1),
						f1 + motionevent.getY(1));
		}
		if (touchMode == 1)
			centerImage(true, true);
	}

	/**
	 * Rotates by a quarter turn and leaves the gesture mode idle, so a pending clamp or re-centre
	 * does not run on the rotated image.
	 */
	public void rotateSelected(boolean flag) {
		View view = getSelectedView();
		if (view instanceof MyImageView) {
			selectedImage = (MyImageView) view;
			selectedImage.rotate(flag);
			touchMode = 0;
		}
	}

	/**
	 * Matrix values 2 and 5 are the x and y translation. An image smaller than the screen is
	 * centred; a larger one is pulled so no gap shows at an edge. Example: screen height 800,
	 * image height 400, top 100 gives f1 = 200 - 100 = 100.
	 */
	protected void centerImage(boolean flag, boolean flag1) {
		float f = selectedImage.getCurrentScale();
		float f2 = (float) selectedImage.getImageWidth() * f;
		float f3 = f * (float) selectedImage.getImageHeight();
		float af[] = new float[9];
		selectedImage.getImageMatrix().getValues(af);
		float f4 = af[2];
		float f5 = af[5];
		float f1 = 0;
		if (flag1)
			if (f3 < (float) GalleryActivity.screenHeight)
				f1 = (GalleryActivity.screenHeight - f3) / 2 - f5;
			else if (f5 > 0)
				f1 = -f5;
			else if (f3 + f5 < (float) GalleryActivity.screenHeight)
				f1 = GalleryActivity.screenHeight - (f3 + f5);
		f = 0;
		if (flag)
			if (f2 < (float) GalleryActivity.screenWidth)
				f = (GalleryActivity.screenWidth - f2) / 2 - f4;
			else if (f4 > 0)
				f = -f4 / 2;
			else if (f2 + f4 < (float) GalleryActivity.screenWidth)
				f = GalleryActivity.screenWidth - (f2 + f4);
		selectedImage.translateBy(f, f1);
	}

	/**
	 * A fling faster than 700 px/s pages with DPAD_LEFT when moving rightward, otherwise
	 * with DPAD_RIGHT.
	 */
	public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1,
			float f, float f1) {
		if (Math.abs(f) > 700)
		{
			onKeyDown(isRightward(motionevent, motionevent1) ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * f and f1 are the distances since the last event, positive when the finger moves left or up.
	 * Always returns false.
	 */
	public boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1,
			float f, float f1) {
		View view = getSelectedView();
		if (view instanceof MyImageView) {
			selectedImage = (MyImageView) view;
			float af[] = new float[9];
			selectedImage.getImageMatrix().getValues(af);
			float f2 = selectedImage.getCurrentScale()
					* (float) selectedImage.getImageWidth();
			float f3 = selectedImage.getCurrentScale()
					* (float) selectedImage.getImageHeight();
			float f4 = af[2];
			float f5 = f4 + f2;
			Rect rect = new Rect();
			selectedImage.getGlobalVisibleRect(rect);
			// The image fits in both directions, so the whole drag pages the gallery.
			if ((int) f2 <= GalleryActivity.screenWidth
					&& (int) f3 <= GalleryActivity.screenHeight)// 界面的宽高
			{
				super.onScroll(motionevent, motionevent1, f, f1);
			} else {
				int i = rect.left;
				int j = rect.right;
				if ((int) f2 <= GalleryActivity.screenWidth
						&& (int) f3 > GalleryActivity.screenHeight) {
					if (f1 != 0)
						selectedImage.translateBy(0, -f1);
					if (f != 0)
						super.onScroll(motionevent, motionevent1, f, f1);
				} else if ((int) f2 > GalleryActivity.screenWidth
						&& (int) f3 <= GalleryActivity.screenHeight) {
					// Dragging left pages when the image's left edge is on screen or its right
					// edge is already inside; otherwise it pans the image.
					if (f > 0) {
						if (i > 0)
							super.onScroll(motionevent, motionevent1, f, f1);
						else if (f5 < (float) GalleryActivity.screenWidth)
							super.onScroll(motionevent, motionevent1, f, f1);
						else
							selectedImage.translateBy(-f, 0);
					} else if (f < 0)
						if (j < GalleryActivity.screenWidth)
							super.onScroll(motionevent, motionevent1, f, f1);
						else if (f4 > 0)
							super.onScroll(motionevent, motionevent1, f, f1);
						else
							selectedImage.translateBy(-f, 0);
				} else if (f > 0) {
					if (i > 0)
						super.onScroll(motionevent, motionevent1, f, f1);
					else if (f5 < (float) GalleryActivity.screenWidth)
						super.onScroll(motionevent, motionevent1, f, f1);
					else
						selectedImage.translateBy(-f, -f1);
				} else if (f < 0)
					if (j < GalleryActivity.screenWidth)
						super.onScroll(motionevent, motionevent1, f, f1);
					else if (f4 > 0)
						super.onScroll(motionevent, motionevent1, f, f1);
					else
						selectedImage.translateBy(-f, -f1);
				else
					selectedImage.translateBy(-f, -f1);
			}
		} else {
			super.onScroll(motionevent, motionevent1, f, f1);
		}
		return false;
	}

	/**
	 * The gesture detector runs first, so onScroll and onFling see the current touchMode before it
	 * is reset. Action 1 (UP) re-centres after a drag; action 6 (POINTER_UP) clamps the zoom.
	 */
	public boolean onTouchEvent(MotionEvent motionevent) {
		System.out.println("MyGallery onTouchEvent");
		gestureDetector.onTouchEvent(motionevent);
		switch (motionevent.getAction() & 0xff) {
		case 1:
			if (touchMode == 1)
				centerImage(true, true);
			touchMode = 0;
			break;

		case 6:
			clampZoom(motionevent);
			touchMode = 0;
			break;
		}
		return super.onTouchEvent(motionevent);
	}

}
