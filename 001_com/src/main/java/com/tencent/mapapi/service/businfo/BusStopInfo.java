package com.tencent.mapapi.service.businfo;

import com.tencent.mapapi.tiles.GeoPoint;

/**
 * 公交站点信息
 */
public class BusStopInfo {
	
	/** 城市内唯一标识符 */
	public String uid = "";
	
	/** 站点名称 */
	public String name = "";
	
	/** 公交类型 */
	public int type;
	
	/** 公交站地理坐标 */
	public GeoPoint point;
}
