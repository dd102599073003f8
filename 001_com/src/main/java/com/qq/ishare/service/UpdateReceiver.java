/*
 * Reacts to the self-update broadcasts that UpdateService registers it for. On finish, failure or
 * file error it clears the application's upgrading flag and sends the update handler message code
 * 2, 1 or 4. In each of those cases it also cancels notification 10010. On progress it forwards
 * the done and total sizes to the service so the service can redraw that notification.
 */
package com.qq.ishare.service;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.utility.Log;

class UpdateReceiver extends BroadcastReceiver {
	final UpdateService service;
	
	UpdateReceiver(UpdateService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			String action = intent.getAction();
			// The action strings must match the IntentFilter names in UpdateService.onCreate, or
			// the broadcast is ignored.
			if (action.equals("self_update_finish")) {
				// This clears the flag that UpdateService.onStart set when the download began.
				IShareApplication.getInstance().upgrading = false;
				final Handler h = IShareApplication.getInstance().getUpdateHandler();
				if (h != null) {
					// Only the finish message carries an object, the download path; the fail and
					// file-error messages carry just their code.
					h.obtainMessage(2, intent.getStringExtra("self_update_downloadpath")).sendToTarget();
				}
				NotificationManager mNotificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
				// Notification 10010 is the id updateProgress posts under, so cancelling it
				// removes the progress bar.
				mNotificationManager.cancel(10010);
			} else if(action.equals("self_update_fail")) {
				Log.logVerbose("UpdateReceiver", "update failed");
				IShareApplication.getInstance().upgrading = false;
				final Handler h = IShareApplication.getInstance().getUpdateHandler();
				if (h != null) {
					h.obtainMessage(1).sendToTarget();
				}
				NotificationManager mNotificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
				mNotificationManager.cancel(10010);
				
				
			} else if(action.equals("self_update_fileerror")) {
				Log.logVerbose("UpdateReceiver", "update file error");
				IShareApplication.getInstance().upgrading = false;
				final Handler h = IShareApplication.getInstance().getUpdateHandler();
				if (h != null) {
					h.obtainMessage(4).sendToTarget();
				}
				NotificationManager mNotificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
				mNotificationManager.cancel(10010);
				
			} else if (action.equals("self_update_ing")) {
				// Missing extras read as 0 for both sizes.
				long totalSize = intent.getLongExtra("self_update_total", 0L);
				long dealSize = intent.getLongExtra("self_update_deal", 0L);
				service.updateProgress(dealSize, totalSize);
			} 
		}
	}
}
