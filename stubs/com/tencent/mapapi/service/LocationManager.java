package com.tencent.mapapi.service;

import android.content.Context;

import com.tencent.lbsapi.QLBSService;
import com.tencent.map.positioning.LocationResult;

import java.util.ArrayList;

/**
 * Stand-in for the map SDK's location manager (the SDK and its positioning engine are not
 * available). Enabling the provider reads the position that the location SDK stand-in is set to
 * (QLBSService.currentPosition) and passes it, through the throttling listener, to every
 * registered listener.
 */
public class LocationManager {
	private static LocationManager instance;

	boolean throttleEnabled = true;
	long lastUpdateTime;
	int intervalSeconds = 5;

	private final ArrayList<LocationListener> listeners = new ArrayList<LocationListener>();
	private final ThrottledLocationListener positioningListener = new ThrottledLocationListener(this);

	public static synchronized LocationManager getInstance() {
		if (instance == null) {
			instance = new LocationManager();
		}
		return instance;
	}

	public static synchronized void release() {
		instance = null;
	}

	public synchronized void requestLocationUpdates(LocationListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public synchronized void removeUpdates(LocationListener listener) {
		listeners.remove(listener);
	}

	/** Returns false when no position is set. */
	public boolean enableProvider(Context context) {
		double[] position = QLBSService.currentPosition();
		if (position == null) {
			return false;
		}
		LocationResult fix = new LocationResult();
		fix.setLatitude(position[0]);
		fix.setLongitude(position[1]);
		fix.setTime(System.currentTimeMillis());
		positioningListener.onLocationChanged(fix);
		return true;
	}

	public void disableProvider() {
	}

	synchronized void dispatchLocation(LocationResult location) {
		for (LocationListener listener : new ArrayList<LocationListener>(listeners)) {
			listener.onLocationChanged(location);
		}
	}
}
