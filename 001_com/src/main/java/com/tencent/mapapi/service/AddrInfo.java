/*
 * Plain result holder with public fields; nothing here fills them or checks them.
 */
package com.tencent.mapapi.service;

import com.tencent.mapapi.tiles.GeoPoint;

/**
 * Result of a reverse geocode: the address at a point and the regions it lies in.
 */
public class AddrInfo {
	public String name;
	public String nation;
	public String province;
	public String city;
	public String district;
	public GeoPoint point;
}
