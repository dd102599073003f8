/*
 * Runs a self-update download in the background and shows its progress as a status-bar
 * notification. onStart takes a URL and checksum from the starting intent, passes them to the
 * download singleton and marks the application as upgrading. onCreate registers one receiver,
 * guarded by a permission, for four update broadcast actions, and onDestroy unregisters it.
 * updateProgress rebuilds the notification with a percentage bar on each call.
 */
package com.qq.ishare.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.manager.SelfUpdateHttp;

public class UpdateService extends Service {

	private RemoteViews remoteViews;
	private UpdateReceiver receiver;

	final void updateProgress(long done, long total) {
		// Percent complete, truncated: 512 of 2048 bytes gives 25; total must be nonzero or the
		// long division throws.
		final int rate = (int) (done * 100 / total);
		final long when = System.currentTimeMillis();
		final String contentTitle = getResources().getString(R.string.self_update);
		final Notification notification = new Notification(android.R.drawable.stat_sys_download, contentTitle, when);
        this.remoteViews = new RemoteViews(getPackageName(), R.layout.self_update_progress);
        this.remoteViews.setProgressBar(R.id.self_update_progress, 100, rate, false);
        notification.contentView = this.remoteViews;
        final PendingIntent contentIntent = PendingIntent.getActivity(this, 1, new Intent(), 0);
        notification.contentIntent = contentIntent;
		final NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// The fixed id makes each call replace the previous notification rather than add another.
		manager.notify(10010, notification);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null leaves the service start-only, so clients cannot bind to it.
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		if(this.receiver ==null)
		this.receiver = new UpdateReceiver(this);
		registerReceiver(this.receiver, new IntentFilter("self_update_finish"), "com.qq.ishare.permission.UPDATE", null);
		registerReceiver(this.receiver, new IntentFilter("self_update_fail"), "com.qq.ishare.permission.UPDATE", null);
		registerReceiver(this.receiver, new IntentFilter("self_update_ing"), "com.qq.ishare.permission.UPDATE", null);
		registerReceiver(this.receiver, new IntentFilter("self_update_fileerror"), "com.qq.ishare.permission.UPDATE", null);
	}

	@Override
	public void onDestroy() {
	   if(this.receiver != null)
	   {
		  // One call removes the receiver from all four filters registered in onCreate.
		  unregisterReceiver(this.receiver);
          this.receiver = null;
		}
		
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// The intent may be null when the system restarts the service, and then no download
		// starts.
		if (intent != null) {
			String url = intent.getStringExtra("com.qq.ishare.service.UpdateService.url");
			String md5 = intent.getStringExtra("com.qq.ishare.service.UpdateService.md5");
			SelfUpdateHttp.getInstance().startDownload(url, md5);
			IShareApplication.getInstance().upgrading = true;
		}
	}
}
