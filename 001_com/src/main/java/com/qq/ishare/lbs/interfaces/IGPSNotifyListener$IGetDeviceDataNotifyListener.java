package com.qq.ishare.lbs.interfaces;

public interface IGPSNotifyListener$IGetDeviceDataNotifyListener 
{
	/**
	 * Receives raw device bytes; check the result code before reading them.
	 */
	void onDeviceData(IGPSNotifyListener$GetLBSInfoResult result, byte[] deviceData);
}
