package com.qq.ishare.lbs.interfaces;

import com.qq.ishare.lbs.datastruct.CellDataStruct;

public interface IGPSNotifyListener$IGetCellInfoNotifyListener
{
	/**
	 * When delivered through BulkNotifyListener, this is called once and the listener is then
	 * dropped.
	 */
	void onCellInfo(IGPSNotifyListener$GetLBSInfoResult result, CellDataStruct cellInfo);
}
