/*
 * A singleton wrapper around the location service tracks three kinds of pending result (device
 * data, GPS and cell info) and reports them through a bulk listener. The private constructor runs
 * once for INSTANCE. It builds the service with a LbsNotificationListener callback, a decrypted
 * secret and a 5-second timeout, plus a Timer for GPS timeouts. The listener reads and sets the
 * package-visible fields directly. Each notify method clears its request flag after forwarding,
 * and release tears down the service and resets the state.
 */
package com.qq.ishare.lbs;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.lbs.datastruct.CellDataStruct;
import com.qq.ishare.lbs.datastruct.GPSDataStruct;
import com.qq.ishare.lbs.interfaces.IGPSInfo;
import com.qq.ishare.lbs.interfaces.IGPSNotifyListener;
import com.qq.ishare.utility.CryptorUtils;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.StringUtil;
import com.tencent.lbsapi.QLBSNotification;
import com.tencent.lbsapi.QLBSService;

import java.util.Timer;

public class GetLBSInfo
    implements IGPSInfo
{

    private GetLBSInfo()
    {
        lbsService = null;
        requestToken = "";
        deviceDataRequested = false;
        gpsInfoRequested = false;
        cellInfoRequested = false;
        // gpsState starts at 2. The listener sets it to 0 while a current-position request is
        // waiting, to 1 after a fix is reported, and back to 2 on failure.
        gpsState = 2;
        lock = new Object();
        locating = false;
        // -1 means no successful location yet; the listener stores the local time on success.
        lastLocationTime = -1L;
        notification = null;
        notifyListener = new IGPSNotifyListener.BulkNotifyListener();
        clientVersion = "iShare_ANDROID_1.0.0";
        clientName = "YOUR_LBS_APP_NAME";
        secretKey = "8cf9d0482a16df9cdedd360c9dcdb2211ed50d766a3ecab0";
        initialized = false;
        initService();
    }

    /**
     * Hex-decodes a fixed ciphertext and decrypts it with the default cryptor. It returns an empty
     * string when the hex decodes to null or when decryption fails, logging the latter.
     */
    private String decryptSecret()
    {
        String s = "";
        byte encrypted[] = StringUtil.hexToBytes("8cf9d0482a16df9cdedd360c9dcdb2211ed50d766a3ecab0");
        if(encrypted != null)
        {
            byte decrypted[] = CryptorUtils.decryptByDefault(encrypted);
            if(decrypted == null)
            {
                Log.logError("GetLBSInfo", "CryptorUtils.decyptByDefault(encypwdbyte) == null");
            } else
            {
                s = new String(decrypted);
            }
        }
        return s;
    }

    private void initService()
    {
        // The flag makes a repeated call do nothing until release clears it.
        if(!initialized){
	        notification = new LbsNotificationListener(this);
	        String s = decryptSecret();
	        lbsService = new QLBSService(IShareApplication.getInstance().getApplicationContext(), notification, "YOUR_LBS_APP_NAME", s, "iShare_ANDROID_1.0.0");
	        if(lbsService == null)
	        {
	            Log.logError("GetLBSInfo", "null == mLBSEngineHelper");
	            release();
	            throw new NullPointerException();
	        }
	        // The service times out after 5 seconds; the separate 30-second GPS timeout runs on
	        // timeoutTimer.
	        lbsService.setTimeoutSeconds(5);
	        timeoutTimer = new Timer();
	        initialized = true;
        }
    }

     /**
      * Forwards to the bulk listener, then marks the cell request as served, so a later
      * notifyResults does not report it again.
      */
     final void notifyCellInfo(IGPSNotifyListener.GetLBSInfoResult getlbsinforesult, CellDataStruct celldatastruct)
     {
         Log.logInfo("GetLBSInfo", "notifyOnGetCellInfo-enter...");
         notifyListener.notifyCellInfo(getlbsinforesult, celldatastruct);
         cellInfoRequested = false;
     }

     final void notifyDeviceData(IGPSNotifyListener.GetLBSInfoResult getlbsinforesult, byte deviceData[])
     {
         Log.logInfo("GetLBSInfo", "notifyOnGetDeviceData-enter...");
         notifyListener.notifyDeviceData(getlbsinforesult, deviceData);
         deviceDataRequested = false;
     }

     final void notifyGpsInfo(IGPSNotifyListener.GetLBSInfoResult getlbsinforesult, GPSDataStruct gpsdatastruct)
     {
         Log.logInfo("GetLBSInfo", "notifyOnGetGPSInfo-enter...");
         notifyListener.notifyGpsInfo(getlbsinforesult, gpsdatastruct);
         gpsInfoRequested = false;
     }

     /**
      * Reports a failed location round to each still-pending request with null data, in the order
      * device data, cell info, GPS. The GPS report also puts gpsState back to 2, and every flag
      * ends false.
      */
     final void notifyResults(IGPSNotifyListener.GetLBSInfoResult getlbsinforesult)
     {
         Log.logInfo("GetLBSInfo", "notifyOnGetLBSInfo-enter...");
         if(deviceDataRequested)
         {
             Log.logInfo("GetLBSInfo", "bGetDeviceDataRequest == true");
             notifyDeviceData(getlbsinforesult, ((byte []) (null)));
             deviceDataRequested = false;
         }
         if(cellInfoRequested)
         {
             Log.logInfo("GetLBSInfo", "bGetCellInfoRequest == true");
             notifyCellInfo(getlbsinforesult, ((CellDataStruct) (null)));
             cellInfoRequested = false;
         }
         if(gpsInfoRequested)
         {
             Log.logInfo("GetLBSInfo", "bGetGPSInfoRequest == true");
             gpsState = 2;
             notifyGpsInfo(getlbsinforesult, ((GPSDataStruct) (null)));
             gpsInfoRequested = false;
         }
     }

     /**
      * Each step is null-guarded, so a second call only resets the fields again.
      */
     public void release()
     {
         if(lbsService != null)
         {
        	 lbsService.release();
         }
         if(timeoutTimer != null)
         {
             try
             {
                 timeoutTimer.cancel();
             }
             catch(IllegalStateException illegalstateexception)
             {
                 Log.logError("GetLBSInfo", (new StringBuilder()).append("IllegalStateException ").append(illegalstateexception).toString());
             }
             timeoutTimer = null;
         }
         notification = null;
         lbsService = null;
         requestToken = "";
         // initialized false lets initService build a new service, and lastLocationTime -1
         // restores the no-fix state.
         initialized = false;
         lastLocationTime = -1L;
     }

    /**
     * Built during class initialization, so the service is created the first time the class is
     * used.
     */
    private static final GetLBSInfo INSTANCE = new GetLBSInfo();
    private final String clientName;
    private final String clientVersion;
    boolean cellInfoRequested;
    boolean deviceDataRequested;
    boolean gpsInfoRequested;
    int gpsState;
    private boolean initialized;
    long lastLocationTime;
    QLBSService lbsService;
    private QLBSNotification notification;
    private IGPSNotifyListener.BulkNotifyListener notifyListener;
    /**
     * A monitor shared with the listener, which clears locating inside it and calls notify when a
     * location round ends.
     */
    Object lock;
    boolean locating;
    String requestToken;
    private final String secretKey;
    /**
     * Created in initService. It is cancelled and nulled by release, GpsTimeoutTask and
     * onResponseGetCurPosition, and the listener creates a new one when it needs to schedule a GPS
     * timeout.
     */
    Timer timeoutTimer;

}
