package com.tencent.mapapi.service.routeplan;

import com.tencent.mapapi.tiles.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 公交出行方案
 */
public class BusPlan {

	/** 起点坐标 */
	public GeoPoint start;

	/** 终点坐标 */
	public GeoPoint end;
	
	/**
	 * 公交段信息
	 */
	public List<BusSection> busSections = new ArrayList<BusSection>();

	/**
	 * 换乘段信息
	 */
	public List<TransferSection> transferSections = new ArrayList<TransferSection>();
}
