package com.tencent.mapapi.service.routeplan;

import com.tencent.mapapi.tiles.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 公交段信息
 */
public class BusSection {
	
	/** 公交 */
	public static final int TYPE_BUS = 0;
	
	/** 地铁 */
	public static final int TYPE_SUBWAY = 1;
	
	/** 公交段类型 */
	public int type = TYPE_BUS;
	
	/** 公交线路名 */
	public String name = "";
	
	/** 耗时 */
	public int time;
	
	/** 公交站数 */
	public int stopNum;
	
	/** 路段长度 */
	public int distance;
	
	/** 经过的地理坐标点信息 */
	public List<GeoPoint> points = new ArrayList<GeoPoint>();
}
