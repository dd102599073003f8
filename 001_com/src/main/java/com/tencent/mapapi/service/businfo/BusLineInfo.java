package com.tencent.mapapi.service.businfo;

/**
 * 公交车次信息
 */
public class BusLineInfo {
	
	/** 城市内唯一标识符 */
	public String uid = "";
	
	/** 公交类型 */
	public int type = 3;
	
	/** 该线路的名称 */
	public String name = "";
}
