package com.tencent.map.positioning;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.net.wifi.ScanResult;

import java.util.Date;
import java.util.List;

/**
 * Checks new location fixes against the last one by distance and speed and
 * picks the Wi-Fi scan interval from the signal strength. It also low-pass
 * filters accelerometer readings.
 */
public class LocationFilter implements SensorEventListener {

	/**
	 * One recorded fix. The class keeps a single shared instance of it in lastFix.
	 */
	public static class FixRecord {
		Date time;
		double latitude;
		double longitude;
		boolean adsorbed;
		String roadSegment;

		FixRecord() {
			latitude = 0;
			longitude = 0;
			adsorbed = false;
			roadSegment = null;
		}
	}

	/**
	 * Static, so every instance shares it. It stays null until the first call to acceptFix.
	 */
	private static FixRecord lastFix = null;
	
	private static final float MAX_FIX_DISTANCE = 5000;
	private static final float MAX_FILTER_DISTANCE=5000;

	private static Context appContext = null;

	/** ACCELEROMETER SENSOR: */
	private SensorManager sensorManager = null;
	private Sensor accelerometer = null;
	private boolean registered = false;

	/** ACCELEROMETER SMOOTHING:*/
	private float filteredX;
	private float filteredY;
	private float filteredZ;
	// low pass filter coefficient: 
	private final float alpha = 0.1f;

	/**
	 * Initialize the location filter.
	 * 
	 * @param context Execution context of application.
	 */
	public static void init(Context context) {
		// Only the first context passed in is kept; later calls change nothing.
		if (appContext == null) {			
			appContext = context;
		}
	}

	public LocationFilter() {
	}

	/** Listen to accelerometor change events. */
	private void registerListener() {
		sensorManager = (SensorManager)appContext.getSystemService(
				Context.SENSOR_SERVICE);
		accelerometer = sensorManager.getDefaultSensor(
				Sensor.TYPE_ACCELEROMETER);
		registered = sensorManager.registerListener(this,
				accelerometer,
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	/**
	 * The registered flag makes a second call, or a call without a successful registration, do
	 * nothing.
	 */
	private void unregisterListener() {
		if (registered) {
			sensorManager.unregisterListener(this);
			registered = false;
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		// nothing to do here
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float accelerationX = event.values[0];
		float accelerationY = event.values[1];
		float accelerationZ = event.values[2];
		// low-pass filter on acceleration signal
		filteredX = alpha * accelerationX + (1 - alpha) * filteredX;
		filteredY = alpha * accelerationY + (1 - alpha)* filteredY;
		filteredZ = alpha * accelerationZ + (1 - alpha)* filteredZ;
		float deltaX = accelerationX - filteredX;
		float deltaY = accelerationY - filteredY;
		float deltaZ = accelerationZ - filteredZ;
	}

	/**
	 * Returns the index of the entry with the highest level. Levels at or below -100 never win, so
	 * if none is above -100, or the list is empty, the result is 0.
	 */
	private static int strongestIndex(List<ScanResult> scanResultList){
		int maxSignal = -100;
		int index = 0;	    
	    for(int i=0; i<scanResultList.size(); i++){
	      if(scanResultList.get(i).level> maxSignal){
	        maxSignal = scanResultList.get(i).level;
	        index = i;
	      }
	    }
	    return index;
	}

	/**
	 * The signal counts as strong only when the best access point is above -75. A null or empty
	 * list counts as weak.
	 */
	private static boolean hasStrongSignal(List<ScanResult> scanResultList){
		boolean isStrong = false;
		if(scanResultList!=null && scanResultList.size()>0) {
			ScanResult scanResult = scanResultList.get(strongestIndex(scanResultList));
			if(scanResult!=null && scanResult.level > -75) {
				isStrong = true;
			}
		}
		return isStrong;
	}

	/**
	 * Delay in milliseconds for the next scan: 20000 with a strong signal and 8000 otherwise, so
	 * weak coverage is rescanned sooner.
	 */
	public static int getScanInterval(List<ScanResult> scanResultList) {
		return hasStrongSignal(scanResultList) ? 20000 : 8000;
	}

	/**
	 * Compares a new location fix with the last recorded one. Returns true
	 * when the fix is at most two minutes and MAX_FIX_DISTANCE away from the
	 * last fix and the resulting speed is above MAX_FILTER_DISTANCE.
	 * 
	 * @param loc_time Time of the fix.
	 * @param loc_latitude Latitude of the fix.
	 * @param loc_longitude Longitude of the fix.
	 * @return Whether the move from the last fix is faster than the limit.
	 */
	private static boolean isImplausibleMove(Date loc_time, double loc_latitude,
			double loc_longitude, boolean loc_adsorption, String loc_roadSeg) {
		boolean ret = false;
		// The absolute difference is used, so a fix older than the last one is handled the same as
		// a newer one.
		long dt = Math.abs(lastFix.time.getTime() - loc_time.getTime());
		// 120000 ms is two minutes. Fixes further apart in time than that are never flagged.
		if (dt > 120000) {
			return ret;
		}
		// distanceBetween writes the distance in metres to index 0. The array must have at least
		// one element.
		float[] distanceBP = new float[10];
		Location.distanceBetween(lastFix.latitude, lastFix.longitude, 
				loc_latitude, loc_longitude, distanceBP);
		// A jump longer than MAX_FIX_DISTANCE metres is not flagged.
		if (distanceBP[0] > MAX_FIX_DISTANCE) {
			return ret;
		}
		float speedBP = distanceBP[0] / (dt / 3600f);
		if (speedBP > MAX_FILTER_DISTANCE) {
			ret = true;
		}
		return ret;
	}

	public static boolean acceptFix(Date loc_time, double loc_latitude, 
			double loc_longitude, boolean loc_adsorption, String loc_roadSeg) {
		FixRecord thisFix = null;
		boolean ret = false;
		// The first fix is only stored as the reference point and is always reported as not
		// accepted.
		if (lastFix == null) {
			thisFix = new FixRecord();
			thisFix.time = loc_time;
			thisFix.latitude = loc_latitude;
			thisFix.longitude = loc_longitude;
			thisFix.adsorbed = loc_adsorption;
			thisFix.roadSegment = loc_roadSeg;
			lastFix = thisFix;
			thisFix = null;
			ret = false; // no enough information to accept this location
		} else if (!isImplausibleMove(loc_time, loc_latitude, loc_longitude, loc_adsorption, loc_roadSeg)) {
			// Only a fix that is not flagged replaces lastFix. Otherwise lastFix keeps its old values and the
			// method returns false.
			lastFix.time = loc_time;
			lastFix.latitude = loc_latitude;
			lastFix.longitude = loc_longitude;
			lastFix.adsorbed = loc_adsorption;
			lastFix.roadSegment = loc_roadSeg;
			ret = true;
		}
		return ret;
	}
}
