/*
 * Holds one shared record header. init creates it once from the first user id, and getInstance
 * returns null before that. The timestamp is made fresh on each call, while the device address is
 * looked up on the first request and then kept.
 */
package com.tencent.feedback.common;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Date;

/**
 * What every record carries besides its own values: the user id, the time and the device's
 * address. The app key names the app to a collection server that serves several; the one here
 * serves one, so the key is not kept.
 */
public final class CommonInfo {
	private static CommonInfo instance;
	private String uid;
	private String sourceIp;

	private CommonInfo(String uid) {
		this.uid = uid;
	}

	public static synchronized CommonInfo getInstance() {
		return instance;
	}

	public static synchronized CommonInfo init(Context context, String appKey, String uid) {
		// Later calls return the first instance unchanged, whatever uid they pass; a null context
		// before the first init leaves instance null.
		if (instance == null && context != null) {
			instance = new CommonInfo(uid);
		}
		return instance;
	}

	public synchronized String getUid() {
		return uid;
	}

	public synchronized void setUid(String uid) {
		this.uid = uid;
	}

	public synchronized Date getTimestamp() {
		return new Date();
	}

	public synchronized String getSourceIp() {
		// A null result is not kept, so while no usable address exists each call scans the
		// interfaces again.
		if (sourceIp == null) {
			try {
				for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
					for (InetAddress address : Collections.list(ni.getInetAddresses())) {
						// The null check keeps the first non-loopback IPv4 address found; the
						// loops still run to the end.
						if (sourceIp == null && !address.isLoopbackAddress() && address instanceof Inet4Address) {
							sourceIp = address.getHostAddress();
						}
					}
				}
			} catch (Exception e) {
				Logger.error(e.getMessage());
			}
		}
		return sourceIp;
	}
}
