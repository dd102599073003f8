/*
 * Draws a BusPlan on the map as blue lines with a small dot at each coordinate. On each draw call
 * it walks every bus section and then every transfer section, turns each point into pixels and
 * joins each point to the one before it. The plan is set through setPlan and read again on every
 * draw; while it is null nothing is drawn. animateTo moves the map to the first point of the first
 * transfer section.
 */
package com.tencent.mapapi.service.routeplan;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.tencent.mapapi.tiles.GeoPoint;
import com.tencent.mapapi.tiles.MapActivity;
import com.tencent.mapapi.tiles.MapView;
import com.tencent.mapapi.tiles.Overlay;

import java.util.List;

/**
 * 公交出行方案覆盖物类
 */
public class BusPlanOverlay extends Overlay {

	/**
	 * Width of the route lines, in pixels.
	 */
	private static final float STROKE_WIDTH = 4;

	private MapActivity activity;
	private MapView mapView;
	private Paint strokePaint;
	private Paint fillPaint;
	private BusPlan plan;

	/**
	 * Both paints are blue and anti-aliased. The stroke paint draws the segments and the fill
	 * paint draws the dots.
	 */
	public BusPlanOverlay(MapActivity activity, MapView mapView) {
		this.activity = activity;
		this.mapView = mapView;

		strokePaint = new Paint();
		strokePaint.setColor(Color.BLUE);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(STROKE_WIDTH);
		strokePaint.setAntiAlias(true);
		strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		fillPaint = new Paint();
		fillPaint.setColor(Color.BLUE);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setAntiAlias(true);
		fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
	}

	public void animateTo() {
		// Returns without moving when there is no plan, no transfer section, or the first transfer
		// section has no points, so get(0) cannot throw.
		if (plan == null || plan.transferSections.isEmpty() || plan.transferSections.get(0).points.isEmpty()) {
			return;
		}
		mapView.getController().animateTo(plan.transferSections.get(0).points.get(0));
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		// The route is drawn only in the non-shadow pass.
		if (shadow || plan == null) {
			return;
		}

		int size = plan.busSections.size();
		for (int i = 0; i < size; ++i) {
			BusSection section = plan.busSections.get(i);
			drawPoints(canvas, mapView, section.points);
		}

		// Transfer sections are painted after the bus sections, so they lie on top where the two
		// overlap.
		size = plan.transferSections.size();
		for (int i = 0; i < size; ++i) {
			TransferSection section = plan.transferSections.get(i);
			drawPoints(canvas, mapView, section.points);
		}
	}

	/**
	 * The first point gets only a dot. Each later point gets a line from the point before it and
	 * then a dot. For example, 3 points give 2 lines and 3 dots, and an empty list draws nothing.
	 */
	private void drawPoints(Canvas canvas, MapView mapView, List<GeoPoint> data) {
		if (data.isEmpty()) {
			return;
		}

		Point lastPt = mapView.getProjection().toPixels(data.get(0), null);
		canvas.drawCircle(lastPt.x, lastPt.y, 2, fillPaint);

		int size = data.size();
		for (int i = 1; i < size; ++i) {
			Point pt = mapView.getProjection().toPixels(data.get(i), null);
			canvas.drawLine(lastPt.x, lastPt.y, pt.x, pt.y, strokePaint);
			canvas.drawCircle(pt.x, pt.y, 2, fillPaint);
			lastPt = pt;
		}
	}

	public BusPlan getPlan() {
		return plan;
	}

	public void setPlan(BusPlan plan) {
		this.plan = plan;
	}

}
