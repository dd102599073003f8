package com.tencent.mapapi.service.routeplan;

import com.tencent.mapapi.tiles.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 换乘段信息
 */
public class TransferSection {
	
	/** 下车站点 */
	public String getOffStop = "";
	
	/** 上车站点 */
	public String getOnStop = "";
	
	/** 步行描述 */
	public String walkDirection = "";
	
	/** 步行耗时 */
	public int walkTime;
	
	/** 步行路程 */
	public int walkDistance;
	
	/** 经过的地理坐标点信息 */
	public List<GeoPoint> points = new ArrayList<GeoPoint>();
}
