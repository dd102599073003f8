/*
 * Drops location updates that arrive within the LocationManager's interval of the last delivered
 * one when throttling is on; others are timestamped and dispatched.
 */
package com.tencent.mapapi.service;

import com.tencent.map.positioning.LocationListener;
import com.tencent.map.positioning.LocationResult;

class ThrottledLocationListener implements LocationListener {

	final LocationManager locationManager;

	ThrottledLocationListener(LocationManager locationManager){ 
		this.locationManager = locationManager;
	}
	
	@Override
	public void onLocationChanged(LocationResult location) {
		if(locationManager.throttleEnabled){
			// For example, intervalSeconds 5 drops anything under 5000 ms.
			if(System.currentTimeMillis() - locationManager.lastUpdateTime < locationManager.intervalSeconds*1000L){
				return;
			}
		}				 
		locationManager.lastUpdateTime = System.currentTimeMillis();
		locationManager.dispatchLocation(location);							                        
	}

}
