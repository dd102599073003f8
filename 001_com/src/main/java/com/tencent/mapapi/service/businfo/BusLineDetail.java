/*
 * Plain data holder for one bus line, with its identifier, type, name, terminal stations, service
 * times, distance, price, its stops and its coordinates.
 */
package com.tencent.mapapi.service.businfo;

import com.tencent.mapapi.tiles.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 车次详细信息
 */
public class BusLineDetail {
	
	/** 城市内唯一标识符 */
	public String uid = "";
	
	/** 公交类型 */
	public int type = 3;
	
	/** 名称 */
	public String name = "";
	
	/** 始发站名称 */
	public String startStation = "";
	
	/** 终点站名称 */
	public String endStation = "";
	
	/** 首班车时间 */
	public String firstTime = "";
	
	/** 末班车时间 */
	public String lastTime = "";
	
	/** 该线路的总路程 */
	public String distance = "";
	
	/** 该线路的价格 */
	public String price = "";
	
	/** 站点信息 */
	public List<BusStopInfo> stops = new ArrayList<BusStopInfo>();
	
	/**
	 * Coordinates along the line. The list starts empty rather than null.
	 */
	public List<GeoPoint> points = new ArrayList<GeoPoint>();

}
