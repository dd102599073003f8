package com.tencent.mapapi.route;

import com.tencent.mapapi.service.routeplan.BusPlan;
import com.tencent.mapapi.service.routeplan.BusSection;
import com.tencent.mapapi.service.routeplan.TransferSection;
import com.tencent.mapapi.tiles.GeoPoint;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BusPlanParser {

	/**
	 * Indexed by the walk "direction" value, so only 0 to 7 are valid. Any other value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final String[] DIRECTIONS = {"东","东北","北","西北","西","西南","南","东南"};

	/**
	 * Parse the JSON-format bus plan to an instance of BusPlan object.
	 * 
	 * @param objPlan JSON object of the bus plans.
	 * @return A list of bus plan that form of {@link BusPlan} object, or null
	 * when there is no route.
	 */
	public static List<BusPlan> parseBusPlans(JSONObject objPlan)
			throws Exception {
		JSONArray objDetail = null;
		JSONObject objInfo = null;

		objInfo = objPlan.getJSONObject("info");
		objDetail = objPlan.getJSONArray("detail");

		List<BusPlan> plans = null;
		int count = objInfo.getInt("count"); // total number of routes
		// A count of zero or less yields null, not an empty list.
		if (count <= 0) {
			return plans; // will be null
		} else {
			plans = new ArrayList<BusPlan>();
		}

		if (count > 0) {
			// start point
			JSONObject objStart = objInfo.getJSONObject("start");
			// end point
			JSONObject objEnd = objInfo.getJSONObject("dest");

			// convert start point
			double resultX = CoordinateConverter.toLongitude(CoordinateConverter.convertX(objStart.getInt("pointx")));
			double resultY = CoordinateConverter.toLatitude(CoordinateConverter.convertY(objStart.getInt("pointy")));
			// Degrees are stored as integer microdegrees, truncated toward zero. For example,
			// 39.9087654 becomes 39908765.
			int start_lat = (int) (resultY * 1E6);
			int start_lng = (int) (resultX * 1E6);
			GeoPoint start = new GeoPoint(start_lat, start_lng);

			// convert end point
			resultX = CoordinateConverter.toLongitude(CoordinateConverter.convertX(objEnd.getInt("pointx")));
			resultY = CoordinateConverter.toLatitude(CoordinateConverter.convertY(objEnd.getInt("pointy")));
			int end_lat = (int) (resultY * 1E6);
			int end_lng = (int) (resultX * 1E6);
			GeoPoint end = new GeoPoint(end_lat, end_lng);

			// The loop trusts count. A detail array shorter than count throws JSONException, which
			// propagates to the caller.
			for (int i = 0; i < count; ++i) {
				// inspect the bus plan in detail
				JSONObject obj = objDetail.getJSONObject(i);
				BusPlan planItem = new BusPlan();
				planItem.start = start;
				planItem.end = end;
				JSONArray busSectionArray = obj.getJSONArray("intervals");
				JSONArray changeArray = obj.getJSONArray("trans");
				// inspect all bus sections
				for (int j = 0; j < busSectionArray.length(); j++) {
					// Each interval is itself an array, and only its first object is read.
					JSONObject busItem = busSectionArray.getJSONArray(j).getJSONObject(0);
					BusSection busSection = new BusSection();
					busSection.type = busItem.getInt("type");
					busSection.name = busItem.getString("name");
					busSection.distance = busItem.getInt("distance");
					busSection.time = busItem.getInt("time");
					busSection.stopNum = busItem.getInt("station_num");
					parsePoints(busItem.getString("segment"), busSection.points);
					planItem.busSections.add(busSection);
				}
				for (int j = 0; j < changeArray.length(); j++) {
					JSONObject changeItem = changeArray.getJSONObject(j);
					TransferSection transferSection = new TransferSection();
					transferSection.getOffStop = changeItem.getJSONObject("getoff").getString("name");
					transferSection.getOnStop = changeItem.getJSONObject("geton").getString("name");
					transferSection.walkDirection = DIRECTIONS[changeItem.getJSONObject("walk").getInt("direction")];
					transferSection.walkDistance = changeItem.getJSONObject("walk").getInt("distance");
					transferSection.walkTime = changeItem.getJSONObject("walk").getInt("time");
					parsePoints(changeItem.getJSONObject("walk").getString("segment"), transferSection.points);
					planItem.transferSections.add(transferSection);
				}
				plans.add(planItem);
			}
		}
		return plans;
	}

	/**
	 * Convert the segment string to GeoPoint list.
	 * 
	 * @param sectionStr the section points in string format
	 * @param section the section points to be formed
	 */
	public static void parsePoints(String sectionStr, List<GeoPoint> section) {
		// Expects "x,y;x,y;..."; each value is parsed as a float and truncated to an int before
		// conversion. Points are appended to the given list. A malformed pair throws.
		String[] xys = sectionStr.split(";");
		for (int pi = 0; pi < xys.length; pi++) {
			String[] xy = xys[pi].split(",");
			double resultX = CoordinateConverter.toLongitude(CoordinateConverter.convertX((int) Float.parseFloat(xy[0])));
			double resultY = CoordinateConverter.toLatitude(CoordinateConverter.convertY((int) Float.parseFloat(xy[1])));
			int lat = (int) (resultY * 1E6);
			int lng = (int) (resultX * 1E6);
			GeoPoint pt = new GeoPoint(lat, lng);
			section.add(pt);
		}
	}
}
