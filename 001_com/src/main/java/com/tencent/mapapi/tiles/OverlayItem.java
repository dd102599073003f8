/*
 * Holds an immutable geo point, title and snippet, plus an optional marker drawable. setMarker
 * also builds a flattened, slanted shadow copy of the marker bitmap, which getMarkerShadow
 * returns. The ITEM_STATE masks combine into a bitset that toDrawableState maps to Android
 * drawable states, and setState and getMarker use them to choose the marker image. clear drops the
 * drawables' callbacks and references; setMarker uses shadowMatrix, so it fails after clear.
 */
package com.tencent.mapapi.tiles;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * 地图上面的覆盖物。
 */
public class OverlayItem {
	// 状态掩码:最普通,被点击,选中,获得焦点
	public static final int ITEM_STATE_NORMAL_MASK = 0;
	/**
	 * Bit flags combined with OR; for example, PRESSED | FOCUSED is 5.
	 */
	public static final int ITEM_STATE_PRESSED_MASK = 1 << 0;
	public static final int ITEM_STATE_SELECTED_MASK = 1 << 1;
	public static final int ITEM_STATE_FOCUSED_MASK = 1 << 2;
	/**
	 * The shadow transform halves the height, then skews x by -0.9 times the scaled y.
	 */
	protected static final float SHADOW_Y_SCALE = 0.5f;
	protected static final float SHADOW_X_SKEW = -0.9f;

	protected final String mTitle;   // 标题
	protected final String mSnippet; // 描述
	protected final GeoPoint mPoint; // 地图坐标
	protected Drawable mMarker = null; // 地图marker
	/*
     * 以下变量用于为marker设置阴影
     */
	private Drawable markerShadow = null;
	private Matrix shadowMatrix = new Matrix();

	/**
	 * 创建一个覆盖物
	 *
	 * @param point 覆盖物位置
	 * @param title 标题
	 * @param snippet 描述
	 */
	public OverlayItem(GeoPoint point, String title, String snippet) {
		mPoint = point;
		mTitle = title;
		mSnippet = snippet;
		mMarker = null;
	}

	/**
	 * Do work to clear OverlayItem so that it it gets garbage collected
	 */
	public void clear() {
		if (mMarker != null) {
			mMarker.setCallback(null);
		}
		mMarker = null;

		if (markerShadow != null) {
			markerShadow.setCallback(null);
		}
		markerShadow = null;

		shadowMatrix = null;
	}

	/**
	 * 设置marker图标。
	 *
	 * @param marker
	 */
	public void setMarker(Drawable marker) {

		if (mMarker != null) {
			mMarker.setCallback(null);
		}
		mMarker = null;
		// The marker must be a non-null BitmapDrawable, or setState and the casts below fail.
		mMarker = marker;
		// 清空marker状态
		mMarker.setState(new int[] {});

        /* 设置阴影 */
		shadowMatrix.setScale(1f, SHADOW_Y_SCALE);
		shadowMatrix.postTranslate(0, 0);
		shadowMatrix.postSkew(SHADOW_X_SKEW, 0, 0, 0);

		// A 20x40 marker gives an unfiltered shadow about 38 wide and 20 tall, because the skew
		// shifts the rows by up to 18 pixels.
		Bitmap markerShadowBmp = Bitmap.createBitmap(((BitmapDrawable) mMarker).getBitmap(),
				0,
				0,
				((BitmapDrawable) mMarker).getBitmap().getWidth(),
				((BitmapDrawable) mMarker).getBitmap().getHeight(),
				shadowMatrix,
				false);
		if (markerShadow != null) {
			markerShadow.setCallback(null);
		}
		markerShadow = null;
		markerShadow = new BitmapDrawable(markerShadowBmp);
	}

	/**
	 * 获取marker,为了显示marker不同状态。
	 */
	public Drawable getMarker(int stateBitset) {
		// Returns null before setMarker. Otherwise it applies the bitset's states and returns the
		// drawable that getCurrent picks, such as the pressed image of a StateListDrawable.
		if (mMarker == null) {
			return null;
		}
		setState(mMarker, stateBitset);
		// 临时切换到指定状态取当前图像，再恢复原状态
		int[] oldState = mMarker.getState();
		mMarker.setState(toDrawableState(stateBitset));
		Drawable current = mMarker.getCurrent();
		mMarker.setState(oldState);
		return current;
	}

	/*
	 * 设置marker不同状态
	 */
	public static void setState(Drawable marker, int stateBitset) {
		int[] states = OverlayItem.toDrawableState(stateBitset);
		if (states.length != 0) {
			marker.setState(states);
		}
	}

	public String getTitle() {
		return mTitle;
	}

	public String getSnippet() {
		return mSnippet;
	}

	public GeoPoint getPoint() {
		return mPoint;
	}

	public Drawable getMarkerShadow() {
		return markerShadow;
	}

	/**
	 * 默认请求路线到达该地址。
	 */
	public String routableAddress() {
		// Returns null here; subclasses can supply an address.
		return null;
	}

	private static int[] toDrawableState(int StateBitset) {
		// Ids are stored in the order pressed, selected, focused. The array is always three long,
		// so unused slots stay 0: bitset 6 gives {state_selected, state_focused, 0}.
		int[] states = new int[3];
		int stateCount = 0;
		if ((StateBitset & ITEM_STATE_PRESSED_MASK) != 0) {
			states[stateCount] = android.R.attr.state_pressed;
			stateCount++;
		}
		if ((StateBitset & ITEM_STATE_SELECTED_MASK) != 0) {
			states[stateCount] = android.R.attr.state_selected;
			stateCount++;
		}
		if ((StateBitset & ITEM_STATE_FOCUSED_MASK) != 0) {
			states[stateCount] = android.R.attr.state_focused;
			stateCount++;
		}
		return states;
	}
}
