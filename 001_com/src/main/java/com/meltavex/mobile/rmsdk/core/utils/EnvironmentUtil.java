/*
 * Collects device and app details once, when the singleton is first built, so that getClientInfo
 * can render them as one JSON-style string. The constructor calls readers for the device id,
 * screen size, OS release, model, Wi-Fi MAC, network operator and package name. Each reader checks
 * its permission first and falls back to an empty string or a sentinel instead of null. When no
 * device id can be read, the unique id falls back to the MAC address. setProjectKey changes only
 * the prefix of the sdkkey field.
 */
package com.meltavex.mobile.rmsdk.core.utils;

import android.Manifest.permission;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.meltavex.mobile.rmsdk.core.config.Config;

public class EnvironmentUtil {
	/**
	 * 获取环境变量的单件类
	 */
	private static EnvironmentUtil gEnvironment = null;
	
	/**
	 * Sentinel that getUniqId returns when no device id is available, because READ_PHONE_STATE is
	 * missing or the device reports none. The constructor then replaces it with the MAC address.
	 */
	public static final String UNIQID_FOR_PAD = "000000000000000";
	
	/**
	 * SDK 的版本号
	 */
	private String mSDKVersion = Config.SDK_VERSION;
	
	/**
	 * SDKKEY
	 */
	private String mSDKKEY = "022010";
	
	/**
	 * 保存 Context 对象。
	 */
	private Context mContext;
	
	/**
	 * 保存唯一标示
	 */
	private String mUniqid;
	
	/**
	 * 保存表示 from 的值
	 */
	private int mFrom;
	
	/**
	 * 保存客户端的屏幕分辨率
	 */
	private String mScreen;
	
	/**
	 * 保存客户端的操作系统信息。
	 */
	private String mOS;
	
	/**
	 * 保存客户端的型号信息。
	 */
	private String mModel;
	
	/**
	 * 保存客户端的MAC地址
	 */
	private String mMac;
	
	/**
	 * 保存客户端网络提供商的信息（例如由此可分析网络类型）
	 */
	private String mOperator;
	
	/**
	 * 保存客户端的包名
	 */
	private String mPackageName;
	
	/**
	 * 项目的 key，拼在 sdkkey 的前面
	 */
	private String mProjectKEY = "01";
	
	/**
	 * 调试开关。
	 */
	private static final boolean DEBUG = false;
	/**
	 * tag
	 */
	private static final String TAG = "Environment";
	/**
	 * screen分辨率分隔符
	 */
	private static final String RESOLUTION_SEPRATOR = "x";

	/**
	 * 私有化构造函数，因为是单件。
	 */
	private EnvironmentUtil(Context context) {
		// Every later permission check and system-service lookup uses this context, so it must
		// stay valid for as long as the singleton lives.
		mContext = context;
		
		//Get unique id. It is IMEI of the device. For pad, UNIQID_FOR_PAD is returned
		mUniqid = getUniqId();
		mFrom = 9600201;
		mScreen = getSysResolution(mContext);
		mOS = "android_" + android.os.Build.VERSION.RELEASE;
		mModel = android.os.Build.MODEL;
		//Get mac address
		mMac = getMacAddress();
		mOperator = getNetworkOperator();
		mPackageName = getPackageName();
		
		// This check must run after the MAC has been read, because it copies mMac. If
		// ACCESS_WIFI_STATE is also missing, the unique id becomes an empty string.
		if (UNIQID_FOR_PAD.equals(mUniqid)) {
			mUniqid = mMac;
		}
	}

	/**
	 * 获取本 SDK 的 环境信息。
	 * 
	 * @param Context
	 *            所在的上下文环境，可以直接持有 ApplicationContext。
	 * 
	 * @return 返回获取到的信息。
	 */
	public final static EnvironmentUtil getInstance(Context context) {
		// Only the first caller's context is kept. Later calls ignore their argument and return
		// the cached instance, so the collected values never refresh within the process.
		if (null == gEnvironment) {
			gEnvironment = new EnvironmentUtil(context);
		}
		return gEnvironment;
	}
	
	/**
	 * 设置projectKey.
	 */
	public void setProjectKey(String str){
		// Affects only the sdkkey field of later getClientInfo results. With the defaults that
		// field reads 01022010.
		mProjectKEY = str;
	}
	
	/**
	 * 获取手机 mac 地址。
	 * 
	 * @return 手机的 mac 地址。
	 */
	public String getMacAddress() {
		String macAddress = "";
		// Without ACCESS_WIFI_STATE the Wi-Fi manager is never queried and an empty string is
		// returned.
		if (PackageManager.PERMISSION_GRANTED == mContext.checkCallingOrSelfPermission(permission.ACCESS_WIFI_STATE)){
			WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			macAddress = wifiInfo.getMacAddress();
		}
		if (macAddress == null) {
			macAddress = "";
		}
		return macAddress;
	}
	
	/**
	 * 获取手机的 IMEI 码（唯一标识）。
	 * 由于平板没有Phone，获取到的唯一标识是null，这种情况下返回 UNIQID_FOR_PAD。
	 * 
	 * @return 手机的 IMEI 码。为 UNIQID_FOR_PAD 表示是平板。
	 */
	public String getUniqId() {
		String id = null;
		// Requires READ_PHONE_STATE. Without it, id stays null and falls through to the sentinel
		// below.
		if( PackageManager.PERMISSION_GRANTED == mContext.checkCallingOrSelfPermission(permission.READ_PHONE_STATE)){			
			TelephonyManager telephonyManager = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
			id = telephonyManager.getDeviceId();
		}
		//For pad,the device id is null.
		if (id == null) {
			id = UNIQID_FOR_PAD;
			LOGD("mUniqid is null, the device is a pad");
		}
		return id;
	}
	
	/**
	 * 获取设备相关的信息。
	 * 
	 * @return 获取到的信息。
	 */
	public String getClientInfo() {
		// Written by hand in a fixed key order. Every value is quoted except from, and other packs
		// the operator and the package name into one quoted value, as in
		// "other":"<operator>,<package>".
		StringBuilder ret = new StringBuilder();
		
		// { , 包含不定参数。
		ret.append("{");
		ret.append("\"model\":").append("\"").append(mModel).append("\",");
		ret.append("\"uniqid\":").append("\"").append(mUniqid).append("\",");
		ret.append("\"os\":").append("\"").append(mOS).append("\",");
		ret.append("\"screen\":").append("\"").append(mScreen).append("\",");
		ret.append("\"from\":").append(mFrom).append(",");
		ret.append("\"sdkkey\":").append("\"").append(mProjectKEY)
				.append(mSDKKEY).append("\",");
		ret.append("\"mac\":").append("\"").append(mMac).append("\",");
		ret.append("\"other\":").append("\"").append(mOperator).append(",")
				.append(mPackageName).append("\",");
		ret.append("\"version\":").append("\"").append(mSDKVersion).append("\"");
		ret.append("}");

		return ret.toString();
	}

	/**
	 * 获取当前屏幕分辨率。
	 * 
	 * @return 当前屏幕的分辨率，例如：1920x1080。
	 */
	public static String getSysResolution(Context context) {
		
		Configuration conf = context.getResources().getConfiguration(); 
		DisplayMetrics disMetrics = context.getResources().getDisplayMetrics(); 
		// In landscape the metrics report width and height swapped, so putting height first keeps
		// portrait order. A landscape display 1920 wide and 1080 high yields 1080x1920, the same
		// as in portrait.
		if (conf.orientation == Configuration.ORIENTATION_LANDSCAPE) { 
			return Integer.toString(disMetrics.heightPixels)
					+ RESOLUTION_SEPRATOR
					+ Integer.toString(disMetrics.widthPixels);
		} else {
			return Integer.toString(disMetrics.widthPixels)
					+ RESOLUTION_SEPRATOR
					+ Integer.toString(disMetrics.heightPixels);
		}
	}
	
	/**
	 * 获取网络提供商的参数。
	 * 
	 * @return 网络提供商。
	 */
	public String getNetworkOperator() {
		String operator = "";
		// Uses the same permission gate as getUniqId. Without the permission, or when the manager
		// returns null, the result is an empty string.
		if( PackageManager.PERMISSION_GRANTED == mContext.checkCallingOrSelfPermission(permission.READ_PHONE_STATE)){			
			TelephonyManager telephonyManager = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
			operator = telephonyManager.getNetworkOperator();
		}
		if (operator == null) {
			operator = "";
		}
		return operator;
	}

	/**
	 * 获取应用的包名。
	 * 
	 * @return 应用的包名
	 */
	public String getPackageName() {	
		String pack = mContext.getPackageName();
		if (pack == null) {
			pack = "";
		}
		return pack;
	}

	/**
	 * 调试方法，输出调试信息。
	 * 
	 * @param msg
	 *            调试信息。
	 */
	private final static void LOGD(String msg) {
		if (DEBUG) {
			Log.i(TAG, msg);
		}
	}
}
