package com.tencent.mapapi.route;

import com.tencent.mapapi.service.routeplan.DrivingPlan;
import com.tencent.mapapi.service.routeplan.DrivingSection;
import com.tencent.mapapi.tiles.GeoPoint;

import org.json.JSONArray;
import org.json.JSONObject;

public class DrivingPlanParser {

	/**
	 * Parse the JSON-format driving plan to an instance of DrivingPlan object.
	 * 
	 * @param objPlan JSON object of the driving plan.
	 * @return An instance of {@link DrivingPlan} object that contains the driving 
	 * sections and overall route points of the plan; an empty plan when the
	 * segment list is empty, or null when there is no segment list.
	 */
	public static DrivingPlan parseDrivingPlan(JSONObject objPlan)
			throws Exception {
		JSONArray objSegmentArray = null;
		int segmentCount = 0;

		DrivingPlan plan = null;
		// With no segmentList the result is null, and with an empty one it is an empty plan. Only
		// a non-empty list causes info, coors and distance to be read.
		if (objPlan.has("segmentList")) {
			objSegmentArray = objPlan.getJSONArray("segmentList");
			segmentCount = objSegmentArray.length();
		}
		plan = new DrivingPlan();

		if (objSegmentArray != null && segmentCount > 0) {
			// driving sections
			JSONObject objStart = objPlan.getJSONObject("info").getJSONObject("start");
			JSONObject objEnd = objPlan.getJSONObject("info").getJSONObject("dest");
			// convert start point
			double resultX = CoordinateConverter.toLongitude(CoordinateConverter.convertX(objStart.getInt("pointx")));
			double resultY = CoordinateConverter.toLatitude(CoordinateConverter.convertY(objStart.getInt("pointy")));
			int lat = (int) (resultY * 1E6);
			int lng = (int) (resultX * 1E6);
			plan.start = new GeoPoint(lat, lng);
			// convert end point
			resultX = CoordinateConverter.toLongitude(CoordinateConverter.convertX(objEnd.getInt("pointx")));
			resultY = CoordinateConverter.toLatitude(CoordinateConverter.convertY(objEnd.getInt("pointy")));
			lat = (int) (resultY * 1E6);
			lng = (int) (resultX * 1E6);
			plan.end = new GeoPoint(lat, lng);

			// inspect the coordinates
			String coorStr = objPlan.getString("coors");
			parseCoors(coorStr, plan);
			// plan distance
			plan.distance = objPlan.getString("distance");

			for (int i = 0; i < segmentCount; ++i) {
				JSONObject objSegment = objSegmentArray.getJSONObject(i);
				DrivingSection section = new DrivingSection();
				section.content = objSegment.getString("textInfo");
				section.startPoint = objSegment.getInt("coorStart");
				section.pointNum = objSegment.getInt("coorNum");
				section.feeType = objSegment.getInt("fee");
				plan.sections.add(section);
			}
			return plan;
		} else if (objSegmentArray != null) {
			return plan; // segment list present but empty
		} else {
			return null;
		}
	}

	/**
	 * Convert the coordinates in grid to plain GeoPoint list.
	 * 
	 * @param coors original string of coordinates in shorter format, 
	 * stored in grid and seperated by ','.
	 * @param plan the original version of the representation of driving plan to
	 * be reformed.
	 */
	private static void parseCoors(String coors, DrivingPlan plan) {
		// Expects "x0,y0,dx1,dy1,...". A trailing odd value is ignored. Fewer than two values
		// throw ArrayIndexOutOfBoundsException when the origin is read.
		String[] xys = coors.split(",");
		double[] x = new double[xys.length / 2];
		double[] y = new double[xys.length / 2];
		// split into x and y values
		for (int i = 0, len = x.length; i < len; i++) {
			x[i] = Double.valueOf(xys[i * 2]);
			y[i] = Double.valueOf(xys[i * 2 + 1]);
		}
		// origin
		double resultX = CoordinateConverter.toLongitude(CoordinateConverter.convertX((int) x[0]));
		double resultY = CoordinateConverter.toLatitude(CoordinateConverter.convertY((int) y[0]));
		int lat = (int) (resultY * 1E6);
		int lng = (int) (resultX * 1E6);
		GeoPoint pt = new GeoPoint(lat, lng);
		plan.points.add(pt);
		// following values are offsets from the previous point, scaled by 100
		for (int i = 1, len = x.length; i < len; i++) {
			// Offsets are accumulated as doubles before truncation, so rounding errors do not
			// build up. For example, x0 = 1000 with offsets 150 and 150 gives 1001.5 and 1003.0,
			// which are converted as 1001 and 1003.
			x[i] = x[i - 1] + x[i] / 100;
			y[i] = y[i - 1] + y[i] / 100;
			resultX = CoordinateConverter.toLongitude(CoordinateConverter.convertX((int) x[i]));
			resultY = CoordinateConverter.toLatitude(CoordinateConverter.convertY((int) y[i]));
			lat = (int) (resultY * 1E6);
			lng = (int) (resultX * 1E6);
			pt = new GeoPoint(lat, lng);
			plan.points.add(pt);
		}
	}
}
