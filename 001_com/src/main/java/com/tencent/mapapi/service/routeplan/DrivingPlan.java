package com.tencent.mapapi.service.routeplan;

import com.tencent.mapapi.tiles.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车出行方案
 */
public class DrivingPlan {
	
	/** 起点坐标 */
	public GeoPoint start;
	
	/** 终点坐标 */
	public GeoPoint end;
	
	/** 总路程 */
	public String distance = "";
	
	/** 道路关键描述信息 */
	public List<DrivingSection> sections = new ArrayList<DrivingSection>();
	
	/** 包含的地理坐标点信息 */
	public List<GeoPoint> points = new ArrayList<GeoPoint>();
}
