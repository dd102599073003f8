/*
 * Reports network conditions through static methods that query Android system services via the
 * application instance, and builds CommonId values. getApn gives "wifi", the preferred APN name or
 * "NA", updating networkAvailable as a side effect; updateApnType maps that name to a byte code
 * from apnTypes, and getApnType computes it once and then returns the cached apnType.
 */
package com.qq.ishare.utility;

import GardaNix.CommonId;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.qq.ishare.IShareApplication;

import java.util.HashMap;

/**
 * <p>
 * <b> 网络相关的工具类 </b>
 * 提供CommonId生成等功能
 * </p>
 * 
 */
public final class NetworkUtil {
	/**
	 * Rewritten by each getApn call: false when the connectivity service or an available active
	 * network is missing.
	 */
	private static boolean networkAvailable = true;
	public static int NETWORK_2G = 0;
	public static int NETWORK_3G = 1;
	public static int NETWORK_WIFI = 2;
	/** 能方便地通过网络访问的Apn类型AccessPoint */
	final static HashMap<String, Byte> apnTypes = new HashMap<String, Byte>();

	static {
		apnTypes.put("wifi", (byte) 1);
		apnTypes.put("cmwap", (byte) 4);
		apnTypes.put("cmnet", (byte) 5);
		apnTypes.put("uniwap", (byte) 6);
		apnTypes.put("uninet", (byte) 7);
		apnTypes.put("3gwap", (byte) 8);
		apnTypes.put("3gnet", (byte) 9);
		apnTypes.put("ctwap", (byte) 10);
		apnTypes.put("ctnet", (byte) 11);
	}

	//联网方式
	private static byte apnType = -1;
	// CommonId的自增序号
	private static long lastSeq = 0;
	private static Uri preferApnUri = Uri
			.parse("content://telephony/carriers/preferapn");

	/**
	 * 生成CommonId：UUID左移32位 | 时间（秒，取低25位）左移7位 | 自增序号（0~15）
	 * 
	 * @return CommonId
	 */
	public synchronized static CommonId generateCommonId(long lUUID) {
		CommonId nid = new CommonId();
		nid.setLParentId(0);

		long ltime = DateTimeUtil.getCurrentSeconds();
		// The sequence runs 1, 2, ..., 15, then 0, so sixteen ids in one second differ only in
		// their low bits.
		if (lastSeq > 14) {
			lastSeq = 0;
		} else {
			lastSeq++;
		}
		// Only the low 32 bits of lUUID survive; bits 4 to 6 stay zero. Example: uuid 1, time 2,
		// sequence 3 gives 0x100000103.
		nid.setLId((lUUID & ~0L) << 32 | (ltime & 0x1ffffff) << 7
				| (lastSeq & 0xf));
		return nid;
	}

	/**
	 * 获取APN
	 */
	public static String getApn() {
		Context context = IShareApplication.getInstance();
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			networkAvailable = false;
			return "NA";
		} else {

			NetworkInfo info = connectivityManager.getActiveNetworkInfo();
			if (info == null || !info.isAvailable()) {
				networkAvailable = false;
				return "NA";
			}

			networkAvailable = true;
			if ((info != null) && (info.getType() == ConnectivityManager.TYPE_WIFI)) {
				return "wifi";
			}
			Cursor c = null;
			try {
				ContentResolver cr = context.getContentResolver();
				// A null cursor, an empty apn column or any exception all give "NA"; finally
				// closes the cursor on each path.
				c = cr.query(preferApnUri, null, null, null, null);
				if (c == null) {
					return "NA";
				}
				c.moveToFirst();
				String apn = c.getString(c.getColumnIndex("apn"));
				return TextUtils.isEmpty(apn) ? "NA" : apn;
			} catch (Exception e) {
				return "NA";
			} finally {
				if (c != null) {
					c.close();
				}
			}
		}

	}

	/**
	 * 
	 * 初始化apnType
	 * 
	 */
	protected static void updateApnType() {
		synchronized (apnTypes) {
			// 99 marks no match; since only -1 triggers an update, it also stops getApnType
			// recomputing.
			NetworkUtil.apnType = 99;
			String apnName = getApn();

			for (String type : apnTypes.keySet()) {
				// Substring match, so any APN name containing "cmnet" maps to 5.
				if (apnName.contains(type)) {
					NetworkUtil.apnType = (byte) apnTypes.get(type);
					break;
				}
			}

			// With no name match, a non-empty default proxy host with a non-zero port gives 98.
			if (NetworkUtil.apnType == 99) {
				String defaultHost = Proxy.getDefaultHost();
				int defaultPort = Proxy.getDefaultPort();
				if (!TextUtils.isEmpty(defaultHost)) {
					if (defaultPort != 0)
						NetworkUtil.apnType = 98;
				}
			}
		}

	}

	public static byte getApnType() {
		if (apnType == -1) {
			updateApnType();
		}
		synchronized (apnTypes) {
			return NetworkUtil.apnType;
		}
	}
	public static int getNetworkType(){
		int netWorkType =NETWORK_2G;
	 	WifiManager wifimanager = (WifiManager) IShareApplication
				.getInstance().getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiinfo = wifimanager.getConnectionInfo();
		int ip = wifiinfo == null ? 0 : wifiinfo.getIpAddress();
		// Wi-Fi counts only when enabled with a non-zero IP; otherwise unlisted mobile types or a
		// missing TelephonyManager keep the 2G default.
		if (wifimanager.isWifiEnabled() && ip != 0) {
			netWorkType = NETWORK_WIFI;
		} else {
			// 按移动网络类型区分2G/3G
			TelephonyManager telephonyManager = (TelephonyManager) IShareApplication
					.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
			if (telephonyManager != null)
				switch (telephonyManager.getNetworkType()) {
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_CDMA:
					netWorkType = NETWORK_2G;
					break;
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
					netWorkType = NETWORK_3G;
					break;
				}
		}
		return netWorkType;
	}
}
