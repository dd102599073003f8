/*
 * Converts touch events into pan and zoom changes on a ZoomState, then notifies its observers. One
 * pointer moves the pan by the drag as a fraction of the view size; two pointers scale the zoom by
 * the change in their spacing. startX, startY and pinchDistance carry positions between events, so
 * setZoomState must come before the first touch.
 */
package com.qq.ishare.photoeditor.action;

import android.view.MotionEvent;
import android.view.View;

import com.qq.ishare.utility.Log;

public class ZoomListener implements View.OnTouchListener {

	/**
	 * Spacing at the last two-pointer down or move, used as the base for the next zoom step.
	 */
	private float pinchDistance;
	private float startX;
	private float startY;
	private ControlType controlType;
	private ZoomState zoomState;

	public ZoomListener() {
		this.controlType = ControlType.PAN;
	}

	/**
	 * Euclidean distance; the parameters list both x values before both y values.
	 */
	private float distance(float x1, float x2, float y1, float y2) {
		float deltaX = x1 - x2;
		float deltaY = y1 - y2;
		double distance = Math.pow(Math.pow(deltaX, 2D)
				+ Math.pow(deltaY, 2D), 0.5D);
		return (float) distance;
	}

	public void setZoomState(ZoomState zoomState) {
		this.zoomState = zoomState;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		int pointerNumber = event.getPointerCount();
		float x1, y1, x2, y2;
		float distance;
		if (pointerNumber == 1) {
			float x = event.getX();
			float y = event.getY();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				startX = x;
				startY = y;
				break;

			case MotionEvent.ACTION_MOVE:
				// Example: dragging 100 px right on a 500 px wide view gives dx 0.2, and panX
				// drops by 0.2, against the finger.
				float dx = (x - startX) / v.getWidth();
				float dy = (y - startY) / v.getHeight();
				zoomState.setPanX(zoomState.getPanX() - dx);
				zoomState.setPanY(zoomState.getPanY() - dy);
				zoomState.setLastAction(action);
				zoomState.notifyObservers();
				// Resetting the start makes each move relative to the previous event, not to the
				// down point.
				startX = x;
				startY = y;
				break;

			case MotionEvent.ACTION_UP:
				Log.logWarn("jordan", "ACTION_UP");
				zoomState.setLastAction(action);
				zoomState.notifyObservers();
				break;
			}
		}
		if (pointerNumber == 2) {
			x1 = event.getX(0);
			y1 = event.getY(0);
			x2 = event.getX(1);
			y2 = event.getY(1);
			distance = distance(x1, x2, y1, y2);
			switch (action) {
			// 261 and 262: pointer down and up for the second pointer
			case MotionEvent.ACTION_POINTER_DOWN:
			case 261:
				pinchDistance = distance;
				break;

			case MotionEvent.ACTION_MOVE:
				// Example: spacing grows from 100 to 110, so delta is 0.1 and zoom is multiplied
				// by 5^0.1, about 1.17.
				float delta = (distance - pinchDistance) / pinchDistance;
				float mult = (float) Math.pow(5.0D, delta);
				Log.logInfo("Gap", String.valueOf((float) Math.pow(20.0D,
						delta)));
				zoomState.setZoom(zoomState.getZoom() * mult);
				zoomState.setLastAction(action);
				zoomState.notifyObservers();
				pinchDistance = distance;
				break;
			case 262:
				// The second pointer lifted and the first remains, so panning resumes from the
				// first pointer without a jump.
				startX = x1;
				startY = y1;
				zoomState.setLastAction(action);
				zoomState.notifyObservers();
				break;

			// 6 is ACTION_POINTER_UP for pointer index 0; the second pointer remains, so panning
			// restarts from it.
			case 6:
				startX = x2;
				startY = y2;
				break;
			}
		}

		// Returning true consumes every event, so the view keeps getting the rest of each gesture.
		return true;
	}

	public enum ControlType {
		PAN, ZOOM
	}
}
