package com.tencent.map.positioning;

/**
 * Stand-in for the positioning SDK's listener (the SDK is not available): receives each fix.
 */
public interface LocationListener {
	void onLocationChanged(LocationResult location);
}
