/*
 * Defines the base for map overlays, where every hook does nothing by default, so a subclass
 * overrides only the drawing or input it needs. drawAt is the shared helper that puts a drawable
 * at a pixel position, in either the shadow pass or the item pass.
 */
package com.tencent.mapapi.tiles;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Base of everything drawn over the map. MapView draws overlays in the order they were added and
 * offers taps, keys and touches to them from the last one added; true means the event is handled.
 */
public abstract class Overlay {

	/** An overlay that can snap a tapped point to one of its items. */
	public interface Snappable {
		boolean onSnapToItem(int x, int y, Point snapPoint, MapView mapView);
	}

	/** Drops the data the overlay holds. */
	public void clear() {
	}

	/** Draws the overlay: first with shadow true for the shadows, then with false for the items. */
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}

	/** Timed draw; returns whether another frame is needed. */
	public boolean draw(Canvas canvas, MapView mapView, boolean shadow, long when) {
		// The timed form falls back to the plain draw and returns false, so an overlay that
		// doesn't override it never asks for another frame.
		draw(canvas, mapView, shadow);
		return false;
	}

	/**
	 * Each input hook returns false by default, so the overlay reports the event as unhandled.
	 */
	public boolean onTap(GeoPoint p, MapView mapView) {
		return false;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event, MapView mapView) {
		return false;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event, MapView mapView) {
		return false;
	}

	public boolean onTrackballEvent(MotionEvent event, MapView mapView) {
		return false;
	}

	public boolean onTouchEvent(MotionEvent event, MapView mapView) {
		return false;
	}

	/**
	 * Draws the drawable at its own size with its top-left corner at (x, y); a shadow is drawn in
	 * translucent black. The drawable's bounds are restored afterwards, because callers read them as
	 * the anchor offset.
	 */
	protected static void drawAt(Canvas canvas, Drawable drawable, int x, int y, boolean shadow) {
		if (drawable == null) {
			return;
		}
		// Keeps the current bounds before they are overwritten. For a 20x30 drawable drawn at
		// (100, 50), the next line sets the bounds to (100, 50, 120, 80).
		Rect bounds = drawable.copyBounds();
		drawable.setBounds(x, y, x + drawable.getIntrinsicWidth(), y + drawable.getIntrinsicHeight());
		if (shadow) {
			// SRC_IN keeps only the pixels where the drawable is opaque and paints them in the
			// filter colour, so the shadow has the item's outline.
			drawable.setColorFilter(0x80000000, PorterDuff.Mode.SRC_IN);
		}
		drawable.draw(canvas);
		if (shadow) {
			// A colour filter stays on the drawable until it is cleared, so without this the later
			// item pass would also draw in the shadow colour.
			drawable.clearColorFilter();
		}
		drawable.setBounds(bounds);
	}
}
