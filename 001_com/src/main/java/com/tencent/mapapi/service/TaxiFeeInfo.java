package com.tencent.mapapi.service;

/**
 * 出租车费用搜索信息
 * <p>
 * 类摘要：<br>
 * 出租车费用搜索的基本数据
 * <p>
 * 使用须知：<br>
 * 此类包含各部分数据，详细信息请查阅相关成员变量说明
 * <p>
 * 关联类：<br>
 * {@link Search}, {@link Search.SearchListener}
 */
public class TaxiFeeInfo {
	
	/** 出租车名称 */
	public String name = "";
	/** 出租时间 */
	public String time = "";
	/** 起步价 */
	public String startFee = "";
	/** 单价 */
	public String unitFee = "";
	/** 费用 */
	public int fee;
}
