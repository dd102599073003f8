/*
 * Groups the callback types for location lookups: one result enum, three one-method listener
 * interfaces, and a holder that delivers each kind of result once. A caller fills in the holder's
 * public listener fields, and a producer later calls the matching notify method.
 */
package com.qq.ishare.lbs.interfaces;

import com.qq.ishare.lbs.datastruct.CellDataStruct;
import com.qq.ishare.lbs.datastruct.GPSDataStruct;

public interface IGPSNotifyListener
{

/**
 * Each notify method calls its listener at most once and then clears it, so later notifications of
 * that kind are dropped until a new listener is assigned. Each kind has its own lock, so a slow
 * device-data listener does not hold up GPS or cell delivery.
 */
public static class BulkNotifyListener
{
	public IGetDeviceDataNotifyListener deviceDataListener;
	public IGetGPSInfoNotifyListener gpsInfoListener;
	public IGetCellInfoNotifyListener cellInfoListener;

	private Object deviceDataLock = new Object();
	private Object gpsInfoLock = new Object();
	private Object cellInfoLock = new Object();

	public void notifyDeviceData(GetLBSInfoResult result, byte[] deviceData) {
		synchronized (deviceDataLock)
		{
			if(deviceDataListener!=null)
				deviceDataListener.onDeviceData(result, deviceData);
			// Cleared even if it was already null, which is what makes delivery one-shot.
			deviceDataListener = null;
		}
	}
	
	public void notifyGpsInfo(GetLBSInfoResult result, GPSDataStruct gpsInfo) {
		synchronized (gpsInfoLock)
		{
			if(gpsInfoListener!=null)
				gpsInfoListener.onGpsInfo(result, gpsInfo);
			gpsInfoListener = null;
		}
	}

	public void notifyCellInfo(GetLBSInfoResult result, CellDataStruct cellInfo) {
		synchronized (cellInfoLock)
		{
			if(cellInfoListener!=null)
				cellInfoListener.onCellInfo(result, cellInfo);
			cellInfoListener = null;
		}
	}
}

/**
 * Each request kind has an ERROR and a SUCCESS value; the LOCATION values and REQUEST_ERROR report
 * the overall lookup.
 */
public enum GetLBSInfoResult 
{
	CHECK_GET_DEVICEDATA_REQUEST_ERROR,
	CHECK_GET_DEVICEDATA_REQUEST_SUCCESS,
	CHECK_GET_GPSINFO_REQUEST_ERROR,
	CHECK_GET_GPSINFO_REQUEST_SUCCESS,
	CHECK_GET_CELLINFO_REQUEST_ERROR,
	CHECK_GET_CELLINFO_REQUEST_SUCCESS,
	LOCATION_SUCCESS,
	LOCATION_ERROR,
	LOCATION_UNKNOW_ERROR,
	REQUEST_ERROR
}

public interface IGetCellInfoNotifyListener
{
	void onCellInfo(GetLBSInfoResult result, CellDataStruct cellInfo);
}

public interface IGetDeviceDataNotifyListener 
{
	void onDeviceData(GetLBSInfoResult result, byte[] deviceData);
}

public interface IGetGPSInfoNotifyListener
{
	void onGpsInfo(GetLBSInfoResult result, GPSDataStruct gpsInfo);
}
}
