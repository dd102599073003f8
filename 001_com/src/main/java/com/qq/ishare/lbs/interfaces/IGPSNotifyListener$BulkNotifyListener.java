package com.qq.ishare.lbs.interfaces;

import com.qq.ishare.lbs.datastruct.CellDataStruct;
import com.qq.ishare.lbs.datastruct.GPSDataStruct;

/**
 * Holds one pending listener per result kind and delivers each at most once.
 */
public class IGPSNotifyListener$BulkNotifyListener
{
	public IGPSNotifyListener$IGetDeviceDataNotifyListener deviceDataListener;
	public IGPSNotifyListener$IGetGPSInfoNotifyListener gpsInfoListener;
	public IGPSNotifyListener$IGetCellInfoNotifyListener cellInfoListener;

	/**
	 * Each kind has its own lock, so the three kinds can notify at the same time without blocking
	 * each other.
	 */
	private Object deviceDataLock = new Object();
	private Object gpsInfoLock = new Object();
	private Object cellInfoLock = new Object();

	public void notifyDeviceData(IGPSNotifyListener$GetLBSInfoResult result, byte[] deviceData) {
		synchronized (deviceDataLock)
		{
			if(deviceDataListener!=null)
				deviceDataListener.onDeviceData(result, deviceData);
			// Cleared after the call, so a repeated notify reaches nobody until a new listener is
			// assigned.
			deviceDataListener = null;
		}
	}
	
	public void notifyGpsInfo(IGPSNotifyListener$GetLBSInfoResult result, GPSDataStruct gpsInfo) {
		synchronized (gpsInfoLock)
		{
			if(gpsInfoListener!=null)
				gpsInfoListener.onGpsInfo(result, gpsInfo);
			gpsInfoListener = null;
		}
	}

	public void notifyCellInfo(IGPSNotifyListener$GetLBSInfoResult result, CellDataStruct cellInfo) {
		synchronized (cellInfoLock)
		{
			if(cellInfoListener!=null)
				cellInfoListener.onCellInfo(result, cellInfo);
			cellInfoListener = null;
		}
	}
}
