package com.tencent.map.positioning;

import android.location.Location;

/**
 * Stand-in for the positioning SDK's fix (the SDK is not available): an android Location, so the
 * map's listeners can take it as it is.
 */
public class LocationResult extends Location {
	public LocationResult() {
		super("positioning");
	}
}
