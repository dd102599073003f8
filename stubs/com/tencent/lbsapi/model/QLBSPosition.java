package com.tencent.lbsapi.model;

/**
 * Stand-in for the location SDK's position (the SDK is not available): the satellite fix, and the
 * cell the device is camped on.
 */
public class QLBSPosition {
	/** A fix in degrees; 900 marks an unknown coordinate. */
	public static class Gps {
		private final double lat;
		private final double lon;

		public Gps(double lat, double lon) {
			this.lat = lat;
			this.lon = lon;
		}

		public double getLat() {
			return lat;
		}

		public double getLon() {
			return lon;
		}

		/** Altitude in metres; the set position has none. */
		public double getAlt() {
			return 0;
		}

		/** How the fix was made: 1 for a satellite fix. */
		public int getType() {
			return 1;
		}
	}

	/** The serving cell; -1 marks an unknown value. The stand-in has no cell radio. */
	public static class Cell {
		public short getShMcc() {
			return -1;
		}

		public short getShMnc() {
			return -1;
		}

		public int getILac() {
			return -1;
		}

		public int getICellId() {
			return -1;
		}
	}

	private final Gps gps;

	public QLBSPosition(Gps gps) {
		this.gps = gps;
	}

	public Gps getGps() {
		return gps;
	}
}
