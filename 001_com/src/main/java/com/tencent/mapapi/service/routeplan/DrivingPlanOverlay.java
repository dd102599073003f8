/*
 * Draws a DrivingPlan as a blue line with dots. Each DrivingSection picks a slice of plan.points
 * through startPoint and pointNum. draw joins those points in order, also across section borders.
 * It skips points that lie too close in pixels to the last kept point, and segments whose two ends
 * are both off screen. animateTo moves the map to the plan's first point.
 */
package com.tencent.mapapi.service.routeplan;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.tencent.mapapi.tiles.MapActivity;
import com.tencent.mapapi.tiles.MapView;
import com.tencent.mapapi.tiles.Overlay;

/**
 * 驾车出行方案覆盖物类
 */
public class DrivingPlanOverlay extends Overlay {

	private static final float STROKE_WIDTH = 4;

	private MapActivity activity;
	private MapView mapView;
	private Paint strokePaint;
	private Paint fillPaint;
	private DrivingPlan plan;

	public DrivingPlanOverlay(MapActivity activity, MapView mapView) {
		this.activity = activity;
		this.mapView = mapView;

		strokePaint = new Paint();
		strokePaint.setColor(Color.BLUE);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(STROKE_WIDTH);
		strokePaint.setAntiAlias(true);
		strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		fillPaint = new Paint();
		fillPaint.setColor(Color.BLUE);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setAntiAlias(true);
		fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
	}

	public void animateTo() {
		if (plan == null || plan.points.isEmpty()) {
			return;
		}
		mapView.getController().animateTo(plan.points.get(0));
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (shadow || plan == null || plan.points.isEmpty()) {
			return;
		}

		// lastPt is kept across sections, so the last kept point of one section joins the first
		// point of the next.
		Point lastPt = null;
		for (DrivingSection section : plan.sections) {
			for (int i = 0; i < section.pointNum; ++i) {
				// startPoint + i must lie inside plan.points, or get throws
				// IndexOutOfBoundsException.
				Point pt = mapView.getProjection().toPixels(plan.points.get(section.startPoint + i), null);
				// The first point of each section is always kept. Later points are dropped unless
				// they lie far enough from the last kept point.
				if (i != 0 && !isFarEnough(lastPt, pt)) {
					continue;
				}
				if (lastPt != null) {
					// A segment is drawn when at least one end is on screen. A segment that
					// crosses the screen with both ends outside it is skipped.
					if (isOnScreen(lastPt) || isOnScreen(pt)) {
						canvas.drawLine(lastPt.x, lastPt.y, pt.x, pt.y, strokePaint);
						canvas.drawCircle(lastPt.x, lastPt.y, 2, fillPaint);
						canvas.drawCircle(pt.x, pt.y, 2, fillPaint);
					}
				}
				lastPt = pt;
			}
		}
	}

	private boolean isFarEnough(Point pt1, Point pt2) {
		// Compares the squared pixel distance to 20, which avoids a square root. An offset of
		// (4,2) gives 16+4=20 and is not far enough. An offset of (5,0) gives 25 and is far
		// enough.
		return ((pt1.x - pt2.x) * (pt1.x - pt2.x) + (pt1.y - pt2.y) * (pt1.y - pt2.y)) > 20;
	}

	private boolean isOnScreen(Point pt) {
		// The bounds are inclusive, so a point exactly on the right or bottom edge counts as on
		// screen.
		return pt.x >= 0 && pt.x <= mapView.getWidth() && pt.y >= 0 && pt.y <= mapView.getHeight();
	}

	public DrivingPlan getPlan() {
		return plan;
	}

	public void setPlan(DrivingPlan plan) {
		this.plan = plan;
	}

}
