package com.tencent.mapapi.service;

import android.location.Location;

/**
 * Stand-in for the map SDK's location listener (the SDK is not available): receives the fixes
 * that LocationManager dispatches.
 */
public interface LocationListener {
	void onLocationChanged(Location location);
}
