package com.qq.ishare.lbs.interfaces;

import com.qq.ishare.lbs.datastruct.GPSDataStruct;

public interface IGPSNotifyListener$IGetGPSInfoNotifyListener
{
	/**
	 * Fields still at -1 in gpsInfo were never set.
	 */
	void onGpsInfo(IGPSNotifyListener$GetLBSInfoResult result, GPSDataStruct gpsInfo);
}
