package com.tencent.mapapi.service.businfo;

import com.tencent.mapapi.tiles.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 站点详细信息
 */
public class BusStopDetail {
	
	/** 城市内唯一标识符 */
	public String uid = "";
	
	/** 站点名称 */
	public String name = "";
	
	/** 公交类型 */
	public int type;
	
	/** 公交站地理坐标 */
	public GeoPoint point;
	
	/** 该站点所有经过的线路信息 */
	public List<BusLineInfo> lines = new ArrayList<BusLineInfo>();
}
