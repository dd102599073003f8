/*
 * Serializable holder for one GPS fix, stored as whole numbers for latitude, longitude, altitude
 * and accuracy. Each field starts at -1, so a reader can tell which values were never set.
 */
package com.qq.ishare.lbs.datastruct;

import java.io.Serializable;

public class GPSDataStruct implements Serializable
{
	private int latitude = -1;
	private int longitude = -1;
	private int altitude = -1;
	private int accuracy = -1;
	
	public int getLatitude() {
		return latitude;
	}
	public void setLatitude(int latitude) {
		this.latitude = latitude;
	}
	public int getLongitude() {
		return longitude;
	}
	public void setLongitude(int longitude) {
		this.longitude = longitude;
	}
	public int getAltitude() {
		return altitude;
	}
	public void setAltitude(int altitude) {
		this.altitude = altitude;
	}
	public int getAccuracy() {
		return accuracy;
	}
	public void setAccuracy(int accuracy) {
		this.accuracy = accuracy;
	}
}
