/*
 * Gets the device position from QLBSService and uses the device data it returns to ask the server
 * for nearby POIs and for weather, caching each result. Callers set a bit in pendingFlags via
 * requestPoiList or refreshWeather. A fresh cached result is served at once; otherwise a location
 * request is posted to the main looper, and onLocationNotification sends the server request for
 * each pending bit. onGetPoiResult and onGetWeatherResult store the converted replies and dispatch
 * notifiers to the registered LbsCallback listeners. A daemon Timer, started on the first weather
 * request with nothing cached, refreshes weather every 30 minutes.
 */
package com.qq.ishare.manager;

import GardaNix.CMD;
import GardaNix.CSGetPoi;
import GardaNix.CSGetWeatherV02;
import GardaNix.PoiInfo;
import GardaNix.SCGetPoiRsp;
import GardaNix.SCGetWeatherV02Rsp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.LbsCallback;
import com.qq.ishare.model.IShareGPSInfo;
import com.qq.ishare.model.ISharePOIInfo;
import com.qq.ishare.model.IShareWeatherInfo;
import com.qq.ishare.utility.CryptorUtils;
import com.qq.ishare.utility.DateTimeUtil;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.LogicDataTransforUtil;
import com.qq.ishare.utility.StringUtil;
import com.tencent.lbsapi.QLBSNotification;
import com.tencent.lbsapi.QLBSService;
import com.tencent.lbsapi.model.QLBSPoiInfoBatch;
import com.tencent.lbsapi.model.QLBSPosition;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class LBSManager extends BaseManager implements QLBSNotification {
	/**
	 * 地理位置信息持久化数据有效时长
	 * */
	private final int positionValidMs = 30000;
	
	/**
	 * A cached POI list counts as fresh for 60000 ms, while a position counts as fresh for 30000
	 * ms.
	 */
	private final int poiValidMs = 60000;

	/**
	 * lbs服务请求超时时间
	 * */
	private final int timeoutSeconds = 5;

	/** 客户端版本标识 */
	private final String clientVersion = "iShare_ANDROID_1.0.0";

	/** 服务名称 */
	private final String serviceName = "iShare_api";

	/** 加密的服务key */
	private final String encryptedKey = "8c50a48d7b9b8ce74fbaec8c3ddccc22cba04a2519c930c5";

	/**
	 * Set on the first requestWeather that finds no cached weather, so the repeating weather timer
	 * is scheduled at most once.
	 */
	private boolean weatherTimerStarted = false;
	/**
	 * True while a position request is outstanding, so requestLocation posts no duplicate. It is
	 * cleared in onLocationNotification, or in the handler when the request cannot start.
	 */
	private boolean locating = false;

	/** LBS服务 */
	QLBSService lbsService;

	private IShareApplication app;

	private CallbackHelper<LbsCallback> callbackHelper;

	public LBSManager() {
		lastPositionTime = -1;
		lastPoiTime = -1;
		pendingFlags = 0;
		lbsService = null;
		app = IShareApplication.getInstance();
		callbackHelper = new CallbackHelper<LbsCallback>();

		// Passes this manager as the QLBSNotification, so position results come back through
		// onLocationNotification.
		lbsService = new QLBSService(IShareApplication.getInstance()
				.getApplicationContext(), this, serviceName,
				decryptKey(), clientVersion);
		if (null != lbsService) {
			lbsService.setTimeoutSeconds(timeoutSeconds);
		} else {
			Log.logWarn(tag, "null == mLBSEngineHelper");
		}
	}

	/**
	 * The result stays the initial empty string when hex decoding or decryption returns null; only
	 * the decryption failure is logged.
	 */
	private String decryptKey() {
		String result = new String("");
		byte[] encypwdbyte = StringUtil.hexToBytes(encryptedKey);
		if (null != encypwdbyte) {
			byte[] decrykey = CryptorUtils.decryptByDefault(encypwdbyte);
			if (decrykey == null) {
				Log.logError(tag, "CryptorUtils.decyptByDefault(encypwdbyte) == null");
			} else {
				result = new String(decrykey);
			}
		}

		return result;
	}

	/**
	 * 在主线程发起定位请求
	 * */
	public void requestLocation() {
		// The request itself runs in LbsLocationHandler on the main looper, whatever thread calls
		// this.
		if (locating == false) {
			locating = true;
			LbsLocationHandler handler = new LbsLocationHandler(this,
					Looper.getMainLooper());
			handler.sendEmptyMessage(0);
		}
	}

	/**
	 * A location failure drops the device data and both cached results, so the next request of any
	 * kind must locate again.
	 */
	private void notifyLocationFailed() {
		deviceData = null;
		poiList = null;
		weatherInfo = null;
		callbackHelper.dispatch(new LbsErrorNotifier(this));
	}

	private void notifyPoiListFailed() {
		poiList = null;
		callbackHelper.dispatch(new LbsWeatherErrorNotifier(this));
	}
	
	private void notifyWeatherFailed() {
		weatherInfo = null;
		callbackHelper.dispatch(new LbsAddressErrorNotifier(this));
	}
	
	private void notifyDeviceInfoReady() {
	    Log.logInfo(tag, "Device 信息获取成功 向上进行通知");
		callbackHelper.dispatch(new LbsLocationSuccessNotifier(this));
	}
	
	private void notifyPoiListReady() {
		callbackHelper.dispatch(new LbsCountryNotifier(this));
	}
	
	private void notifyWeatherReady() {
		callbackHelper.dispatch(new LbsProvinceNotifier(this));
	}
	
	/**
	 * Fresh means 0 <= now - lastPositionTime < 30000. For example, now=100000 and last=80000
	 * gives 20000, which is fresh. The initial -1 gives 100001, which is stale, and a clock set
	 * back gives a negative value, which is also stale.
	 */
	private boolean isPositionFresh() {
		long now = DateTimeUtil.getLocalTimeMillis();
		return now - lastPositionTime < positionValidMs && now - lastPositionTime >=0;
	}
	
	private boolean isPoiFresh() {
		long now = DateTimeUtil.getLocalTimeMillis();
		return now - lastPoiTime < poiValidMs && now - lastPoiTime >=0;
	}
	
	/**
	 * Asks for 10 POIs starting at index 0, with radius 1000, an empty keyword and no type filter,
	 * around the cached device data. The reply arrives in onGetPoiResult.
	 */
	private void requestPoiByDeviceData() {
		Log.logInfo(tag, "startGetPoiByDeviceData come in!");
		ArrayList<Integer> vTypes = new ArrayList<Integer>();
		CSGetPoi req = new CSGetPoi();
		req.setVLBSKeyData(deviceData);
		req.setStrKeyword("");
		req.setVTypes(vTypes);
		req.setIRadius(1000);
		req.setIBeginPos(0);
		req.setIReqNum(10);
		req.setISortMethod(1);
		app.getProtocolManager().requestServer(CMD._CMD_CSGetPoi,
				req, 10000);
	}
	
	/**
	 * Marks weather as pending first, so that if a location is needed, onLocationNotification
	 * sends the weather request once the position arrives.
	 */
	final void refreshWeather() {
		pendingFlags |= FLAG_WEATHER;
		
		if (deviceData != null && isPositionFresh()) {
		    requestWeatherByDeviceData();
		} else {
		    requestLocation();
		}
	}
	
	private void requestWeatherByDeviceData() {
		Log.logInfo(tag, "startGetWeatherByDeviceData come in!");
		CSGetWeatherV02 req = new CSGetWeatherV02(deviceData);
		app.getProtocolManager().requestServer(
				CMD._CMD_CSGetWeather_V02, req, 10000);
	}

	public CallbackHelper<LbsCallback> getCallbacks() {
		return this.callbackHelper;
	}

	public void onGetPoiResult(int requestType, int resultCode,
			SCGetPoiRsp rsp) {
        // Only code 1000 counts as success. Either way, listeners are told only while the POI bit
        // is pending.
        if (1000 == resultCode) {
        	rsp.getStrKeyword();
        	rsp.getStUsrLoc();
        	rsp.getITotalNum();

        	ArrayList<PoiInfo> poiList = rsp.getVPoiList();
        	// The cache is replaced before the loop, so a reply with no list leaves an empty list,
        	// and lastPoiTime is not updated in that case.
        	this.poiList = new ArrayList<ISharePOIInfo>();
        	if (poiList != null) {
        		ISharePOIInfo poiInfo;
            	for (PoiInfo info : poiList) {
            		poiInfo = new ISharePOIInfo();
            		poiInfo.name = info.strName;
            		poiInfo.address = info.strAddress;
            		poiInfo.location = new IShareGPSInfo();
            		poiInfo.location.latitude = info.iLat;
            		poiInfo.location.longitude = info.iLon;
            		this.poiList.add(poiInfo);
            	}
            	// With this stamp, requestPoiList serves the list without the server for the next
            	// 60000 ms.
            	lastPoiTime = DateTimeUtil.getLocalTimeMillis();
            	if ((pendingFlags & FLAG_POI) > 0) {
            		notifyPoiListReady();
    			}
        	} else {
        		if ((pendingFlags & FLAG_POI) > 0) {
	        		notifyPoiListFailed();
				}
        	}
        } else {
        	if ((pendingFlags & FLAG_POI) > 0) {
        		notifyPoiListFailed();
        	}
        }
	}
	
	public void onGetWeatherResult(int requestType, int resultCode,
			SCGetWeatherV02Rsp rsp) {
		Log.logInfo(tag, "onGetWeatherResult resultCode=" + resultCode);
        if (1000 == resultCode) {
        	// Weather is cached without a timestamp; requestWeather serves any non-null value, and
        	// new data comes from refreshes.
        	weatherInfo = LogicDataTransforUtil.toIShareWeatherInfo(rsp.stWeather);
        	if ((pendingFlags & FLAG_WEATHER) > 0) {
        		notifyWeatherReady();
			}
        } else {
        	if ((pendingFlags & FLAG_WEATHER) > 0) {
	        	notifyWeatherFailed();
			}
        }
	}

	@Override
	public void onResponseGetCurPosition(int requestType, QLBSPosition position) {
	}

	/**
	 * 获取邻近POI
	 * */
	@Override
	public void onResponseGetNearPoiList(int requestType, QLBSPoiInfoBatch batch) {
	}

	/**
	 * lbs错误回调
	 * */
	@Override
	public void onResponseError(int reqtype, int errorcode, String description) {
	}

	@Override
	public void onResponseSearchNearPoiList(int requestType, QLBSPoiInfoBatch batch) {
	}
	
	
	/**待处理的请求标志*/
	int pendingFlags;
	private final int FLAG_DEVICE_NOTIFY = 1;
	private final int FLAG_POI = 1 << 1;
	private final int FLAG_WEATHER = 1 << 2;
	
	/**定位得到的设备数据*/
	byte[] deviceData;
	
	private long lastPositionTime;
	private long lastPoiTime;
	ArrayList<ISharePOIInfo> poiList;
	IShareWeatherInfo weatherInfo;
	
	
	/**
	 * Holds the manager only through a WeakReference, so the timer thread does not keep it
	 * reachable; once the manager is collected, each run does nothing.
	 */
	private static class WeatherUpdateTask extends TimerTask {
		private final WeakReference<LBSManager> managerRef;
		private WeatherUpdateTask(LBSManager manager) {
			this.managerRef = new WeakReference<LBSManager>(manager);
		}
		@Override
		public void run() {
			LBSManager manager = managerRef.get();
			if (manager != null) {
				Log.logInfo("LBSManager", "trigger update weather");
				manager.refreshWeather();
			}
		}
	}
	
	private TimerTask weatherTask = new WeatherUpdateTask(this);
	
	/**
	 * 在主线程请求当前位置
	 * */
	class LbsLocationHandler extends Handler {
		private final WeakReference<LBSManager> managerRef;

		LbsLocationHandler(LBSManager manager, Looper looper) {
			super(looper);
			this.managerRef = new WeakReference<LBSManager>(manager);
		}

		@Override
		public void handleMessage(Message msg) {
			LBSManager manager = managerRef.get(); 
			if (null == manager) {
				Log.logError("LbsLocationHandler", "weak null == app");
				return;
			}
			// When requestCurPosition returns false, onLocationNotification is not relied on, so
			// failure is reported and locating is cleared here.
			if (manager.lbsService != null
					&& !manager.lbsService.requestCurPosition()) {
				Log.logError("LbsLocationHandler",
						"requestCurPosition request fail");
				manager.notifyLocationFailed();
				manager.locating = false;
			}
		}
	}

	@Override
	public void onLocationNotification(int result) {
		// 0 means failure and 1 means success; any other value, or success with null device data,
		// also goes through notifyLocationFailed.
		if (result == 0) {
			Log.logError(tag, "定位失败");
			notifyLocationFailed();
		} else if (result == 1) {
			Log.logInfo(tag, "定位成功");
			// The timestamp is taken before the null check, but every freshness check in this
			// class also requires non-null deviceData.
			deviceData = lbsService.getDeviceData();
			lastPositionTime = DateTimeUtil.getLocalTimeMillis();
			if (deviceData != null) {
				// Each pending bit starts its own follow-up. For example, pendingFlags 6 (POI 2 |
				// weather 4) sends both the POI and the weather requests.
				if ((pendingFlags & FLAG_DEVICE_NOTIFY) > 0) {
					notifyDeviceInfoReady();
				}
				if ((pendingFlags & FLAG_POI) > 0) {
					requestPoiByDeviceData();
				}
				if ((pendingFlags & FLAG_WEATHER) > 0) {
					requestWeatherByDeviceData();
				}
			} else {
				Log.logError(tag, "定位失败deviceData==null");
				notifyLocationFailed();
			}
		} else {
			Log.logError(tag, "定位发生未知错误");
			notifyLocationFailed();
		}
		// Cleared on every branch so the next requestLocation can post again.
		locating = false;
	}
	
	/**
	 * Works in three tiers: a POI list under 60 s old is returned at once; otherwise a position
	 * under 30 s old is reused for a server request; otherwise a new location is requested first.
	 */
	public void requestPoiList() {
		Log.logInfo(tag, "GetPoiList come in!");
		pendingFlags |= FLAG_POI;
		if (poiList != null && isPoiFresh()) {
			notifyPoiListReady();
		} else if (deviceData != null && isPositionFresh()) {
		    requestPoiByDeviceData();
		} else {
			requestLocation();
		}
	}
	
	public void requestWeather() {
	    Log.logInfo(tag, "GetWeather come in!");
		// Cached weather is returned whatever its age. The first call without it starts the daemon
		// timer, whose first run (delay 0) calls refreshWeather, then every 1800000 ms. Later
		// calls refresh directly only when the weather bit is not already pending.
		if (weatherInfo != null) {
			notifyWeatherReady();
		} else if (!weatherTimerStarted) {
			weatherTimerStarted = true;
			Timer timer = new Timer(true);
			timer.scheduleAtFixedRate(weatherTask, 0, 30 * 60 * 1000);
		} else if ((pendingFlags & FLAG_WEATHER) == 0) {
			refreshWeather();
		}
	}
}
