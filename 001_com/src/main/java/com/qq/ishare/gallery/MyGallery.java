/*
 * Gallery subclass that lets the selected full-screen image be panned, centred and rotated while
 * still paging between images. Each touch event goes to a GestureDetector built on
 * GalleryGestureListener and then to Gallery's own handling. onScroll decides per drag whether to
 * move the image inside its own matrix or let Gallery page. touchMode decides what happens on
 * release: 1 re-centres the image and 2 clamps its scale, and it is reset to 0 afterwards. Screen
 * size is read from static fields on GalleryActivity.
 */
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

public class MyGallery extends Gallery {

	private GestureDetector gestureDetector;
	public GalleryActivity activity;
	/**
	 * 0 means idle; 1 makes a release re-centre the image, and 2 makes a pointer release clamp the
	 * scale between the image's minScale and maxScale.
	 */
	int touchMode = 0;
	/**
	 * The image view last taken from getSelectedView. It must be set, by onScroll or
	 * rotateSelected, before touchMode becomes non-zero, since the release handling reads it.
	 */
	MyImageView selectedImage;
	EditPhotoDialog editDialog;

	/**
	 * Only this two-argument constructor wires the edit dialog, the gesture detector, the context
	 * menu listener and the touch listener.
	 */
	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		editDialog = new EditPhotoDialog(context);
		gestureDetector = new GestureDetector(new GalleryGestureListener(this));
		setLongClickable(true);
		setOnCreateContextMenuListener(new GalleryContextMenuListener(this));
		setOnTouchListener(new GalleryTouchListener(this));
	}

	public MyGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Distance between the first two pointers, so the event must carry at least two. Example:
	 * pointers at (0,0) and (3,4) give 5.
	 */
	float getFingerSpacing(MotionEvent event) {
		float dx = event.getX(0) - event.getX(1);
		float dy = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(dx * dx + dy * dy);
	}

	/**
	 * True when the gesture ended to the right of where it started; an equal x counts as not
	 * rightward.
	 */
	private boolean isRightward(MotionEvent start,
			MotionEvent end) {
		if (end.getX() > start.getX())
			return true;
		else
			return false;
	}

	/**
	 * Called when one of several fingers lifts. In mode 2 the scale is snapped back into
	 * [minScale, maxScale]; in mode 1 the image is re-centred instead.
	 */
	private void clampZoom(MotionEvent event) {
		if (touchMode == 2) {
			float minScale = selectedImage.minScale;
			float maxScale = selectedImage.maxScale;
			float dx = event.getX(0) - event.getX(1);
			float dy = event.getY(0) - event.getY(1);
			// The pivot dx + getX(1) works out to getX(0), so the clamp pivots on the first
			// pointer.
			if (selectedImage.getCurrentScale() < minScale)
				selectedImage.scaleAround(minScale, dx + event.getX(1),
						dy + event.getY(1));
			if (selectedImage.getCurrentScale() > maxScale)
				selectedImage.scaleAround(maxScale, dx + event.getX(1),
						dy + event.getY(1));
		}
		if (touchMode == 1)
			centerImage(true, true);
	}

	/**
	 * Rotates the selected image by 90 degrees and resets touchMode; it does nothing when the
	 * selected view is not a MyImageView.
	 */
	public void rotateSelected(boolean counterClockwise) {
		View view = getSelectedView();
		if (view instanceof MyImageView) {
			selectedImage = (MyImageView) view;
			selectedImage.rotate(counterClockwise);
			touchMode = 0;
		}
	}

	/**
	 * Matrix values 2 and 5 are the x and y translation. An image smaller than the screen is
	 * centred; a larger one is pulled so no gap shows at an edge. Example: screen height 800,
	 * image height 400, top 100 gives dy = 200 - 100 = 100.
	 */
	protected void centerImage(boolean horizontal, boolean vertical) {
		float scale = selectedImage.getCurrentScale();
		float scaledWidth = (float) selectedImage.getImageWidth() * scale;
		float scaledHeight = scale * (float) selectedImage.getImageHeight();
		float values[] = new float[9];
		selectedImage.getImageMatrix().getValues(values);
		float translateX = values[2];
		float translateY = values[5];
		float dy = 0;
		// Vertically, a gap above a tall image (translateY > 0) is closed by moving it up by
		// translateY. Example: a 1200-high image at top -500 on an 800 screen ends at 700, so dy =
		// 800 - 700 = 100.
		if (vertical)
			if (scaledHeight < (float) GalleryActivity.screenHeight)
				dy = (GalleryActivity.screenHeight - scaledHeight) / 2 - translateY;
			else if (translateY > 0)
				dy = -translateY;
			else if (scaledHeight + translateY < (float) GalleryActivity.screenHeight)
				dy = GalleryActivity.screenHeight - (scaledHeight + translateY);
		float dx = 0;
		// Horizontally, a narrow image is centred; a wide one with a left gap moves left by half
		// of translateX. Example: screen 480, scaled width 300, translateX 40 gives dx = 90 - 40 =
		// 50.
		if (horizontal)
			if (scaledWidth < (float) GalleryActivity.screenWidth)
				dx = (GalleryActivity.screenWidth - scaledWidth) / 2 - translateX;
			else if (translateX > 0)
				dx = -translateX / 2;
			else if (scaledWidth + translateX < (float) GalleryActivity.screenWidth)
				dx = GalleryActivity.screenWidth - (scaledWidth + translateX);
		// translateBy adds to the image's support matrix, so dx and dy are offsets from the
		// current position.
		selectedImage.translateBy(dx, dy);
	}

	/**
	 * A fling faster than 700 px/s pages with DPAD_LEFT when moving rightward, otherwise
	 * with DPAD_RIGHT.
	 */
	public boolean onFling(MotionEvent start, MotionEvent end,
			float velocityX, float velocityY) {
		// Only horizontal speed counts. Paging is passed to Gallery's key handling with a null
		// KeyEvent, so a rightward fling shows the previous item.
		if (Math.abs(velocityX) > 700)
		{
			onKeyDown(isRightward(start, end) ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * distanceX and distanceY are the distances since the last event, positive when the finger
	 * moves left or up. Always returns false.
	 */
	public boolean onScroll(MotionEvent start, MotionEvent end,
			float distanceX, float distanceY) {
		View view = getSelectedView();
		if (view instanceof MyImageView) {
			selectedImage = (MyImageView) view;
			float values[] = new float[9];
			selectedImage.getImageMatrix().getValues(values);
			// Scaled size is the support-matrix scale times the image's own pixel size, and
			// imageLeft is the matrix x translation.
			float scaledWidth = selectedImage.getCurrentScale()
					* (float) selectedImage.getImageWidth();
			float scaledHeight = selectedImage.getCurrentScale()
					* (float) selectedImage.getImageHeight();
			float imageLeft = values[2];
			float imageRight = imageLeft + scaledWidth;
			Rect rect = new Rect();
			// The on-screen part of the view. Its left above 0 or its right below the screen width
			// means the view does not fill the screen width, and in that case the drag keeps going
			// to Gallery.
			selectedImage.getGlobalVisibleRect(rect);
			// An image that fits the screen in both directions cannot pan, so the whole drag pages
			// the gallery.
			if ((int) scaledWidth <= GalleryActivity.screenWidth
					&& (int) scaledHeight <= GalleryActivity.screenHeight)// 界面的宽高
			{
				super.onScroll(start, end, distanceX, distanceY);
			} else {
				int visibleLeft = rect.left;
				int visibleRight = rect.right;
				// Only taller than the screen: vertical motion pans the image with the negated
				// distance, so it follows the finger, and any horizontal motion still pages.
				if ((int) scaledWidth <= GalleryActivity.screenWidth
						&& (int) scaledHeight > GalleryActivity.screenHeight) {
					if (distanceY != 0)
						selectedImage.translateBy(0, -distanceY);
					if (distanceX != 0)
						super.onScroll(start, end, distanceX, distanceY);
				} else if ((int) scaledWidth > GalleryActivity.screenWidth
						&& (int) scaledHeight <= GalleryActivity.screenHeight) {
					// Only wider: a leftward drag (distanceX > 0) pans until the image's right
					// edge reaches the screen edge, then pages. Example: screen 480, left -100,
					// width 560 gives right 460, so the drag pages; rightward drags mirror this
					// with the left edge.
					if (distanceX > 0) {
						if (visibleLeft > 0)
							super.onScroll(start, end, distanceX, distanceY);
						else if (imageRight < (float) GalleryActivity.screenWidth)
							super.onScroll(start, end, distanceX, distanceY);
						else
							selectedImage.translateBy(-distanceX, 0);
					} else if (distanceX < 0)
						if (visibleRight < GalleryActivity.screenWidth)
							super.onScroll(start, end, distanceX, distanceY);
						else if (imageLeft > 0)
							super.onScroll(start, end, distanceX, distanceY);
						else
							selectedImage.translateBy(-distanceX, 0);
				} else if (distanceX > 0) {
					// Larger in both directions: the same horizontal edge rules decide between
					// paging and panning, but panning moves on both axes, and a purely vertical
					// drag always pans.
					if (visibleLeft > 0)
						super.onScroll(start, end, distanceX, distanceY);
					else if (imageRight < (float) GalleryActivity.screenWidth)
						super.onScroll(start, end, distanceX, distanceY);
					else
						selectedImage.translateBy(-distanceX, -distanceY);
				} else if (distanceX < 0)
					if (visibleRight < GalleryActivity.screenWidth)
						super.onScroll(start, end, distanceX, distanceY);
					else if (imageLeft > 0)
						super.onScroll(start, end, distanceX, distanceY);
					else
						selectedImage.translateBy(-distanceX, -distanceY);
				else
					selectedImage.translateBy(-distanceX, -distanceY);
			}
		} else {
			// Any selected view other than a MyImageView, including null, leaves the drag to
			// Gallery for paging.
			super.onScroll(start, end, distanceX, distanceY);
		}
		return false;
	}

	/**
	 * Each event goes to the gesture detector first and then to Gallery, whose return value is
	 * passed on; the switch only adds handling on release.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		System.out.println("MyGallery onTouchEvent");
		gestureDetector.onTouchEvent(event);
		// Masking with 0xff strips the pointer index, so 1 is ACTION_UP for the last finger and 6
		// is ACTION_POINTER_UP when one of several fingers lifts.
		switch (event.getAction() & 0xff) {
		case 1:
			// On the final lift a drag re-centres the image; touchMode is reset in both cases, so
			// the next gesture starts idle.
			if (touchMode == 1)
				centerImage(true, true);
			touchMode = 0;
			break;

		case 6:
			clampZoom(event);
			touchMode = 0;
			break;
		}
		return super.onTouchEvent(event);
	}

}
