/*
 * Static network helpers built on the ConnectivityManager of appContext, which callers must set
 * before use. Both checks catch any exception, a null context included, and return false.
 * openConnection routes through the system default proxy unless Wi-Fi is the active network.
 */
package com.tencent.mapapi.route;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;

/**
 * A collection of network utility methods.
 */
public class NetworkUtils {

	public static Context appContext = null;

	public static boolean isNetworkAvailable() {
		try {
			ConnectivityManager pManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = pManager.getActiveNetworkInfo();
			// Reports whether the network is available, not whether it is connected.
			if (networkInfo != null && networkInfo.isAvailable()) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	public static boolean isWifiConnected() {
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
			// Only the active network counts, so Wi-Fi that is up behind another active network
			// still gives false.
			if (activeNetInfo != null
					&& activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	public static HttpURLConnection openConnection(String urlString) {
		HttpURLConnection connection = null;
		try {
			URL url = new URL(urlString);
			String host = Proxy.getDefaultHost();
			if (!isWifiConnected() && host != null){
				InetSocketAddress socketAddress = new InetSocketAddress(host, Proxy.getDefaultPort());
				java.net.Proxy pProxy = new java.net.Proxy(java.net.Proxy.Type.HTTP, socketAddress);
				connection = (HttpURLConnection) url.openConnection(pProxy);
			} else {
				connection = (HttpURLConnection) url.openConnection();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// null when the URL is malformed or opening fails; no request has been sent yet.
		return connection;
	}
}
