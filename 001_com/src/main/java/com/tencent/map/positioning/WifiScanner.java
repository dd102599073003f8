/*
 * Runs repeated Wi-Fi scans on a timer and hands the combined results to a listener. start
 * registers one receiver for Wi-Fi state, network state and scan-result broadcasts and schedules
 * the first scan. Every such broadcast reads the latest results, folds them into mergedResults and
 * schedules the next scan after the interval LocationFilter.getScanInterval picks: 20000 ms if the
 * strongest access point is above -75, 8000 ms otherwise. A scan that suddenly shrinks is retried
 * once at once, and the retry's results are merged into it rather than replacing it.
 */
package com.tencent.map.positioning;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WifiScanner {

	public interface ScanListener {
		public void onScanResults(List<ScanResult> results);
	}

	private boolean scanning = false;
	/**
	 * Zero-length array used only as the monitor for start and stop.
	 */
	private byte[] scanLock = new byte[0];

	private Context context = null;
	private ScanListener listener = null;

	private ScanReceiver receiver = null;
	private IntentFilter filter = null;
	private WifiManager wifiManager = null;

	private byte[] receiveLock = new byte[0];

	private Timer timer = new Timer();
	/**
	 * Starts at 0 so the first scan runs at once; it then holds the last chosen interval, which a
	 * later start reuses.
	 */
	private int scanDelay = 0;
	
	private int lastScanSize=0;
	private boolean retrying=false;
	private List<ScanResult> mergedResults=new ArrayList<ScanResult>();

	public boolean start(Context context, ScanListener listener) {
		synchronized (scanLock) {
			// A second start keeps the first context and listener.
			if (scanning) {
				return true;
			}
			if (context == null){
				return false;
			}
			this.context = context;
			this.listener = listener;
			try {
				this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
				this.receiver = new ScanReceiver();
				this.filter = new IntentFilter();
				this.filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
				this.filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
				this.filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
				context.registerReceiver(receiver, filter);
			} catch (Exception e) {
				// scanning stays false and no scan is scheduled.
				return false;
			}
			scheduleScan(scanDelay); // initially no delay
			scanning = true;
			return true;
		}
	}

	public void stop() {
		synchronized (scanLock) {
			if (scanning) {
				// With the receiver gone, no broadcast reschedules the timer, so at most an
				// already scheduled scan still runs.
				context.unregisterReceiver(receiver);
				scanning = false;
			}
		}
	}

	public boolean isScanning() {
		return scanning;
	}
	
	public boolean isWifiEnabled(){
		return wifiManager.isWifiEnabled();
	}
	
	public void requestScan () {
		scheduleScan(0);
	}

	private void scheduleScan(int delay) {
		TimerTask doCollectionTask = new TimerTask() {
			@Override
			public void run() {
				doScan();
			}
		};

		// A cancelled java.util.Timer cannot schedule again, so cancelling drops any pending scan
		// and a new Timer takes the task.
		timer.cancel();
		timer = new Timer();
		timer.schedule(doCollectionTask, delay);
	}

	//是否是合并的方式
	private void mergeResults (boolean isMerge,  List<ScanResult> results) {
		if (isMerge) {
			if (results!=null) {
				for (int i=0; i<results.size(); i++) {
					for (int j=0; j< mergedResults.size(); j++) {
						if (mergedResults.get(j).BSSID.equals(results.get(i).BSSID)) {
							mergedResults.remove(j);
							break;
						}						
					}
					mergedResults.add(results.get(i));
				}	
			}
		} else {
			mergedResults.clear();
			if (results != null) {
				for (int i=0; i<results.size(); i++) {
					mergedResults.add(results.get(i));
				}	
			}
		}
	}
		
	/**
	 * Only asks for a scan; the results arrive later through ScanReceiver.
	 */
	private void doScan() {
		if (wifiManager != null) {
			wifiManager.startScan();
		} else {
			wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE); 
			wifiManager.startScan();
		}
	}

	private List<ScanResult> scanResults;

	private class ScanReceiver extends BroadcastReceiver {
		@Override
		public void onReceive (Context context, Intent intent) {
			synchronized (receiveLock) {
				// get scan results
				scanResults = null;
				scanResults = wifiManager.getScanResults();
				// Example: lastScanSize 5 and a new scan of 2 starts a retry, while a second thin
				// scan while retrying is delivered.
				if (lastScanSize>=4 && scanResults != null && scanResults.size()<=2 && !retrying) { //当上次扫描到的数目较多而这次扫描到的数目较少，就认为不稳定，重扫
					mergeResults (retrying, scanResults);
					retrying = true;
					scheduleScan(0);//启动一次扫描
				} else {	
					mergeResults (retrying, scanResults);
					retrying = false;
					// Counts the raw scan, not the merged list, so the next comparison sees this
					// scan's size.
					lastScanSize = scanResults!=null?scanResults.size() : 0;					
					if (listener != null) {
						// The listener gets the same mergedResults list each time, which later
						// broadcasts change.
						listener.onScanResults(mergedResults);
					}
					scanDelay = LocationFilter.getScanInterval(mergedResults);				
					scheduleScan(scanDelay);
				}
			} 
		}
	}
}
