/*
 * Immutable value holder: the constructor sets all four fields and only getters follow, so a bean
 * never changes after it is made.
 */
package com.meltavex.api.connect.android.photos;

/**
 * A place that a status or photo is shared from: position in degrees, name and address.
 */
public class LbsInfoBean {

	/**
	 * Degrees are kept as float, about seven significant digits, and nothing checks their range.
	 */
	private float longitude;
	private float latitude;
	private String strName;
	private String strAddress;

	public LbsInfoBean(float longitude, float latitude, String strName, String strAddress) {
		this.longitude = longitude;
		this.latitude = latitude;
		this.strName = strName;
		this.strAddress = strAddress;
	}

	public float getLongitude() {
		return longitude;
	}

	public float getLatitude() {
		return latitude;
	}

	public String getStrName() {
		return strName;
	}

	public String getStrAddress() {
		return strAddress;
	}
}
