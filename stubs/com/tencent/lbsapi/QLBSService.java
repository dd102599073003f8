package com.tencent.lbsapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbsapi.model.QLBSPosition;

import java.nio.ByteBuffer;

/**
 * Stand-in for the location SDK's service (the SDK and its location backend are not available).
 * It reports the position set in the system properties "lbs.latitude" and "lbs.longitude"
 * (decimal degrees), read afresh at every request, so a test can move the device. With either
 * property missing or unreadable there is no fix.
 *
 * The device data blob (getDeviceData) that the app sends to its own server as the location key
 * of the places request (command 36, CSGetPoi.vLBSKeyData) and of the weather request (command
 * 119, CSGetWeatherV02) is 8 bytes:
 *   bytes 0-3  latitude in microdegrees (degrees x 1 000 000, truncated), int32 big-endian
 *   bytes 4-7  longitude in microdegrees, int32 big-endian
 * e.g. 39.908716, 116.397529 gives 02 60 F5 6C 06 F0 15 D9.
 */
public class QLBSService {
	private static final double UNKNOWN = 900;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final QLBSNotification notification;
	private QLBSPosition.Gps gps = new QLBSPosition.Gps(UNKNOWN, UNKNOWN);
	private byte[] deviceData;
	private volatile boolean released;

	public QLBSService(Context context, QLBSNotification notification, String appName, String key,
			String clientVersion) {
		this.notification = notification;
	}

	/** The set position is answered at once, well within any timeout. */
	public void setTimeoutSeconds(int seconds) {
	}

	/** The set position as {latitude, longitude} in degrees, or null when none is set. */
	public static double[] currentPosition() {
		try {
			String lat = System.getProperty("lbs.latitude");
			String lon = System.getProperty("lbs.longitude");
			if (lat == null || lon == null) {
				return null;
			}
			return new double[] { Double.parseDouble(lat.trim()), Double.parseDouble(lon.trim()) };
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Locates; the result comes later through onLocationNotification. */
	public boolean requestCurPosition() {
		if (released) {
			return false;
		}
		final double[] position = currentPosition();
		handler.post(new Runnable() {
			public void run() {
				if (released) {
					return;
				}
				if (position == null) {
					deviceData = null;
					notification.onLocationNotification(0);
					return;
				}
				gps = new QLBSPosition.Gps(position[0], position[1]);
				deviceData = ByteBuffer.allocate(8).putInt((int) (position[0] * 1000000))
						.putInt((int) (position[1] * 1000000)).array();
				notification.onLocationNotification(1);
			}
		});
		return true;
	}

	/** Starts locating, as requestCurPosition does. */
	public boolean startLocation() {
		return requestCurPosition();
	}

	/** Asks for the satellite fix; the result comes through onResponseGetCurPosition. */
	public boolean requestGetCurrentPosition(final int requestType, String token, int flags) {
		if (released) {
			return false;
		}
		final double[] position = currentPosition();
		handler.post(new Runnable() {
			public void run() {
				if (released) {
					return;
				}
				if (position == null) {
					notification.onResponseError(requestType, -1, "no position");
				} else {
					gps = new QLBSPosition.Gps(position[0], position[1]);
					notification.onResponseGetCurPosition(requestType, new QLBSPosition(gps));
				}
			}
		});
		return true;
	}

	/** The blob of the last fix (layout above), or null before a fix. */
	public byte[] getDeviceData() {
		return deviceData;
	}

	public QLBSPosition.Gps getGps() {
		return gps;
	}

	public QLBSPosition.Cell getCell() {
		return new QLBSPosition.Cell();
	}

	public void release() {
		released = true;
		handler.removeCallbacksAndMessages(null);
	}
}
