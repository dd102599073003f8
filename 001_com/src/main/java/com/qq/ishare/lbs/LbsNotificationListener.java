/*
 * Receives the location service's callbacks for GetLBSInfo and turns them into results for the
 * owner's pending requests. onLocationNotification ends a location round: it clears the owner's
 * locating flag under its lock and wakes one waiting thread. On failure it then flushes every
 * pending request as an error; on success it serves device data, GPS and cell info from the
 * service's latest readings. A GPS reading of 900 triggers a follow-up current-position request
 * guarded by a 30-second GpsTimeoutTask, and its answer arrives in onResponseGetCurPosition.
 */
package com.qq.ishare.lbs;

import com.qq.ishare.lbs.datastruct.CellDataStruct;
import com.qq.ishare.lbs.datastruct.GPSDataStruct;
import com.qq.ishare.lbs.interfaces.IGPSNotifyListener;
import com.qq.ishare.utility.DateTimeUtil;
import com.qq.ishare.utility.Log;
import com.tencent.lbsapi.QLBSNotification;
import com.tencent.lbsapi.model.QLBSPoiInfoBatch;
import com.tencent.lbsapi.model.QLBSPosition;

import java.util.Timer;

class LbsNotificationListener
    implements QLBSNotification
{

    /**
     * Status 0 means failure, 1 success, and any other value an unknown error. Each branch wakes
     * the waiter before it calls any listener.
     */
    public void onLocationNotification(int i)
    {
        Log.logInfo("GetLBSInfo", "onLocationNotification");
        if(i == 0)
        {
            Log.logError("GetLBSInfo", "\u5B9A\u4F4D\u5931\u8D25");
            // locating is cleared inside the monitor, so a thread waiting on owner.lock sees it
            // false when woken; notify wakes at most one waiter.
            synchronized(owner.lock)
            {
                Log.logInfo("GetLBSInfo", "\u5B9A\u4F4D\u5931\u8D25\u540E\u91CA\u653E\u9501");
                owner.locating = false;
                owner.lock.notify();
            }
            // Every pending request gets LOCATION_ERROR with null data.
            owner.notifyResults(IGPSNotifyListener.GetLBSInfoResult.LOCATION_ERROR);
            return;
        }
        if(i == 1)
        {
            Log.logInfo("GetLBSInfo", "\u5B9A\u4F4D\u6210\u529F");
            synchronized(owner.lock)
            {
                Log.logInfo("GetLBSInfo", "\u5B9A\u4F4D\u6210\u529F\u540E\u91CA\u653E\u9501");
                // The timestamp is written in the same locked block that clears locating, so a
                // woken waiter sees both updates.
                owner.lastLocationTime = DateTimeUtil.getLocalTimeMillis();
                owner.locating = false;
                owner.lock.notify();
            }
            // Only requests whose flag is set get an answer, and the owner's notify methods clear
            // each flag after forwarding.
            if(owner.deviceDataRequested)
            {
                Log.logInfo("GetLBSInfo", "onLocationNotification-mGetNearPoiListRequest == true");
                byte deviceData[] = owner.lbsService.getDeviceData();
                // Null device data is reported as an error rather than as a success with no
                // payload.
                if(deviceData != null)
                {
                    owner.notifyDeviceData(IGPSNotifyListener.GetLBSInfoResult.CHECK_GET_DEVICEDATA_REQUEST_SUCCESS, deviceData);
                } else
                {
                    owner.notifyDeviceData(IGPSNotifyListener.GetLBSInfoResult.CHECK_GET_DEVICEDATA_REQUEST_ERROR, null);
                }
            }
            if(owner.gpsInfoRequested)
            {
                Log.logInfo("GetLBSInfo", "onLocationNotification-bGetGPSInfoRequest == true");
                if(owner.lbsService.getGps() != null)
                {
                    // 900 marks an unknown coordinate; ask the service for the current position then.
                    if(900D == owner.lbsService.getGps().getLat() || 900D == owner.lbsService.getGps().getLon())
                    {
                        // Asks for the current position with the owner's request token. A false
                        // return means no request is outstanding, so the GPS request fails at
                        // once.
                        if(!owner.lbsService.requestGetCurrentPosition(1, owner.requestToken, 0))
                        {
                            owner.gpsState = 2;
                            owner.notifyGpsInfo(IGPSNotifyListener.GetLBSInfoResult.CHECK_GET_GPSINFO_REQUEST_ERROR, null);
                        } else
                        {
                            // gpsState 0 marks the outstanding request, and GpsTimeoutTask reports
                            // a timeout only while it is still 0.
                            owner.gpsState = 0;
                            // A new timer is needed because release, the timeout task and
                            // onResponseGetCurPosition all cancel and null it, and a cancelled
                            // Timer cannot schedule again.
                            if(owner.timeoutTimer == null)
                            {
                                owner.timeoutTimer = new Timer();
                            }
                            try
                            {
                                // The timeout fires 30000 ms later. If schedule throws, the error
                                // is only logged and the request waits with no timeout.
                                owner.timeoutTimer.schedule(new GpsTimeoutTask(this), 30000L);
                            }
                            catch(IllegalStateException illegalstateexception)
                            {
                                Log.logError("GetLBSInfo", (new StringBuilder()).append("IllegalStateException ").append(illegalstateexception).toString());
                            }
                        }
                    } else
                    {
                        owner.gpsState = 1;
                        GPSDataStruct gpsdatastruct = new GPSDataStruct();
                        // Degrees become integer micro-degrees by scaling by 1,000,000 and
                        // truncating toward zero. For example, 22.5430961 becomes 22543096 and
                        // -113.9 becomes -113900000.
                        gpsdatastruct.setLatitude((int)(owner.lbsService.getGps().getLat() * 1000000D));
                        gpsdatastruct.setLongitude((int)(owner.lbsService.getGps().getLon() * 1000000D));
                        // Altitude is truncated to a whole number, and accuracy takes the
                        // reading's type value as is.
                        gpsdatastruct.setAltitude((int)owner.lbsService.getGps().getAlt());
                        gpsdatastruct.setAccuracy(owner.lbsService.getGps().getType());
                        owner.notifyGpsInfo(IGPSNotifyListener.GetLBSInfoResult.CHECK_GET_GPSINFO_REQUEST_SUCCESS, gpsdatastruct);
                    }
                } else
                {
                    // With no GPS reading at all, the request fails, and gpsState keeps its
                    // previous value.
                    owner.notifyGpsInfo(IGPSNotifyListener.GetLBSInfoResult.CHECK_GET_GPSINFO_REQUEST_ERROR, null);
                }
            }
            if(owner.cellInfoRequested)
            {
                Log.logInfo("GetLBSInfo", "onLocationNotification-bGetCellInfoRequest == true");
                if(owner.lbsService.getCell() != null)
                {
                    // -1 in any of the four fields (mcc, mnc, lac, cell id) marks the cell as
                    // unknown, and the whole cell result is then an error.
                    if(-1 == owner.lbsService.getCell().getShMcc() || -1 == owner.lbsService.getCell().getShMnc() || -1 == owner.lbsService.getCell().getILac() || -1 == owner.lbsService.getCell().getICellId())
                    {
                        owner.notifyCellInfo(IGPSNotifyListener.GetLBSInfoResult.CHECK_GET_CELLINFO_REQUEST_ERROR, null);
                    } else
                    {
                        CellDataStruct celldatastruct = new CellDataStruct();
                        celldatastruct.setMcc(owner.lbsService.getCell().getShMcc());
                        celldatastruct.setMnc(owner.lbsService.getCell().getShMnc());
                        celldatastruct.setLac(owner.lbsService.getCell().getILac());
                        celldatastruct.setCellId(owner.lbsService.getCell().getICellId());
                        Log.logDebug("GetLBSInfo", (new StringBuilder()).append("GetCellInfo getCellID = ").append(celldatastruct.getCellId()).append(" getLac").append(celldatastruct.getLac()).append(" getMcc").append(celldatastruct.getMcc()).append(" getMnc").append(celldatastruct.getMnc()).toString());
                        owner.notifyCellInfo(IGPSNotifyListener.GetLBSInfoResult.CHECK_GET_CELLINFO_REQUEST_SUCCESS, celldatastruct);
                    }
                } else
                {
                    owner.notifyCellInfo(IGPSNotifyListener.GetLBSInfoResult.CHECK_GET_CELLINFO_REQUEST_ERROR, null);
                }
            }
        } else
        {
            // Any other status is handled like a failure but is reported as LOCATION_UNKNOW_ERROR.
            Log.logError("GetLBSInfo", "\u5B9A\u4F4D\u53D1\u751F\u672A\u77E5\u9519\u8BEF");
            synchronized(owner.lock)
            {
                Log.logInfo("GetLBSInfo", "\u5B9A\u4F4D\u53D1\u751F\u672A\u77E5\u9519\u8BEF\u540E\u91CA\u653E\u9501");
                owner.locating = false;
                owner.lock.notify();
            }
            owner.notifyResults(IGPSNotifyListener.GetLBSInfoResult.LOCATION_UNKNOW_ERROR);
        }
    }

    public void onResponseError(int i, int j, String s)
    {
        // Only error code 1 is acted on; it fails the GPS request and resets gpsState to 2. The
        // timer keeps running, but with gpsState no longer 0 the GpsTimeoutTask only cancels it.
        if(1 == i)
        {
            owner.gpsState = 2;
            owner.notifyGpsInfo(IGPSNotifyListener.GetLBSInfoResult.CHECK_GET_GPSINFO_REQUEST_ERROR, null);
        }
    }

    public void onResponseGetCurPosition(int i, QLBSPosition qlbsposition)
    {
        // Cancels the timeout before reporting, so GpsTimeoutTask cannot also report this request.
        if(owner.timeoutTimer != null)
        {
            try
            {
                owner.timeoutTimer.cancel();
                owner.timeoutTimer = null;
            }
            catch(IllegalStateException illegalstateexception)
            {
                Log.logError("GetLBSInfo", (new StringBuilder()).append("IllegalStateException ").append(illegalstateexception).toString());
            }
        }
        // Result 1 with a position counts as a reply, but a 900 coordinate inside it still means
        // no fix and is reported as an error.
        if(1 == i && qlbsposition != null)
        {
            if(900D != qlbsposition.getGps().getLat() && 900D != qlbsposition.getGps().getLon())
            {
                owner.gpsState = 1;
                GPSDataStruct gpsdatastruct = new GPSDataStruct();
                gpsdatastruct.setLatitude((int)(qlbsposition.getGps().getLat() * 1000000D));
                gpsdatastruct.setLongitude((int)(qlbsposition.getGps().getLon() * 1000000D));
                gpsdatastruct.setAltitude((int)qlbsposition.getGps().getAlt());
                gpsdatastruct.setAccuracy(qlbsposition.getGps().getType());
                owner.notifyGpsInfo(IGPSNotifyListener.GetLBSInfoResult.CHECK_GET_GPSINFO_REQUEST_SUCCESS, gpsdatastruct);
            } else
            {
                owner.gpsState = 2;
                owner.notifyGpsInfo(IGPSNotifyListener.GetLBSInfoResult.CHECK_GET_GPSINFO_REQUEST_ERROR, null);
            }
        } else
        {
            owner.gpsState = 2;
            owner.notifyGpsInfo(IGPSNotifyListener.GetLBSInfoResult.CHECK_GET_GPSINFO_REQUEST_ERROR, null);
        }
    }

    public void onResponseGetNearPoiList(int i, QLBSPoiInfoBatch qlbspoiinfobatch)
    {
    }

    public void onResponseSearchNearPoiList(int i, QLBSPoiInfoBatch qlbspoiinfobatch)
    {
    }

    /**
     * The GetLBSInfo whose request flags, gpsState, lock and timer these callbacks update.
     */
    final GetLBSInfo owner;

    LbsNotificationListener(GetLBSInfo getlbsinfo)
    {
        owner = getlbsinfo;
    }
}
