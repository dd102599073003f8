package com.tencent.mapapi.route;

/**
 * Stand-in for the map SDK's coordinate converter (the map service's own converter is not
 * available). It is a true spherical Mercator projection: the map grid counts metres, x east of
 * the antimeridian and y north of a line 30 000 km south of the equator, so that every grid value
 * of the service area is positive. Server coordinates are taken to be in the same grid.
 */
public class CoordinateConverter {
	private static final double EARTH_RADIUS = 6378137.0;
	private static final double X_ORIGIN = Math.PI * EARTH_RADIUS;
	private static final double Y_ORIGIN = 30000000.0;

	/** Degrees of longitude to projected metres east of the prime meridian. */
	public static double projectLongitude(double longitude) {
		return Math.toRadians(longitude) * EARTH_RADIUS;
	}

	/** Degrees of latitude to projected metres north of the equator. */
	public static double projectLatitude(double latitude) {
		return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)) * EARTH_RADIUS;
	}

	public static int toGridX(double projectedX) {
		return (int) Math.round(projectedX + X_ORIGIN);
	}

	public static int toGridY(double projectedY) {
		return (int) Math.round(projectedY + Y_ORIGIN);
	}

	/** A server x coordinate to the map grid. */
	public static int convertX(int x) {
		return x;
	}

	/** A server y coordinate to the map grid. */
	public static int convertY(int y) {
		return y;
	}

	public static double toLongitude(int gridX) {
		return Math.toDegrees((gridX - X_ORIGIN) / EARTH_RADIUS);
	}

	public static double toLatitude(int gridY) {
		return Math.toDegrees(2 * Math.atan(Math.exp((gridY - Y_ORIGIN) / EARTH_RADIUS)) - Math.PI / 2);
	}
}
