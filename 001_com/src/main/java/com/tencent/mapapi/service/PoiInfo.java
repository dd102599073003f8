/*
 * Plain public fields for one place; the distance is held as text, not as a number.
 */
package com.tencent.mapapi.service;

import com.tencent.mapapi.tiles.GeoPoint;

/**
 * A point of interest: one search result, or a place to mark on the map.
 */
public class PoiInfo {
	public String uid;
	/** 0 for an ordinary place, which then has a phone number */
	public int poiType;
	public String name;
	public String addr;
	public String phone;
	public String zip;
	public String pInfo;
	/** distance from the search centre, in metres */
	public String dis;
	public GeoPoint point;
}
