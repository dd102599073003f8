package com.tencent.mapapi.service.routeplan;

/**
 * 驾车关键描述信息的一段
 */
public class DrivingSection {

	/** 免费 */
	public static final int FEE_TYPE_FREE = 0;

	/** 全程收费 */
	public static final int FEE_TYPE_FULL = 1;
	
	/** 部分收费 */
	public static final int FEE_TYPE_PART = 2;
	
	/**
	 * 描述
	 */
	public String content = "";

	/**
	 * DrivingPlan.points 中的起始地理坐标点索引
	 */
	public int startPoint = 0;

	/**
	 * DrivingPlan.points 中的地理坐标点个数
	 */
	public int pointNum = 0;

	/**
	 * 收费信息
	 */
	public int feeType = 0;
}
