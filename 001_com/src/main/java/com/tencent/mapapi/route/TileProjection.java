/*
 * Implements Projection on top of MapState's screen conversions, adding the offset of a pan or
 * scale in progress so overlays follow the gesture before the map bitmaps are redrawn.
 */
package com.tencent.mapapi.route;

import android.graphics.Point;

import com.tencent.mapapi.tiles.GeoPoint;
import com.tencent.mapapi.tiles.Projection;

public class TileProjection implements Projection {
	private MapState owner;

	public void clear() {
		this.owner = null;
	}

	public TileProjection(MapState mapState) {
		this.owner = mapState;
	}

	public GeoPoint fromPixels(int x, int y) {
		return this.owner.screenToGeo(new Point(x, y));
	}

	public Point toPixels(GeoPoint in, Point out) {
		Point point = this.owner.geoToScreen(in);
		if (out == null)
			out = new Point();
		out.x = point.x;
		out.y = point.y;
		if (this.owner.panning) {
			out.x = (int) (out.x + this.owner.panOffsetX);
			out.y = (int) (out.y + this.owner.panOffsetY);
		}
		// While scaling, points move about scaleCenter. Without instantScale the factor is divided
		// by 2 when scale is at least 1, or by 0.5 when it is below. For example, scale 3 gives an
		// effective 1.5, and scale 2 leaves the point where it is.
		if (this.owner.scaling)
			if (this.owner.instantScale) {
				out.x = Math.round(this.owner.scaleCenterX
						+ (out.x - this.owner.scaleCenterX) * this.owner.scale);
				out.y = Math.round(this.owner.scaleCenterY
						+ (out.y - this.owner.scaleCenterY) * this.owner.scale);
			} else {
				float finalR = 2;

				if (this.owner.scale < 1) {
					finalR = 0.5f;
				}
				out.x = Math.round(this.owner.scaleCenterX
						+ (out.x - this.owner.scaleCenterX) * this.owner.scale
						/ finalR);

				out.y = Math.round(this.owner.scaleCenterY
						+ (out.y - this.owner.scaleCenterY) * this.owner.scale
						/ finalR);
			}
		return out;
	}

	/**
	 * Uses the pixels-per-metre ratio of the current zoom level.
	 */
	public float metersToEquatorPixels(float meters) {
		return this.owner.pixelsPerMeter * meters;
	}
}
