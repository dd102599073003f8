/*
 * Binds to a remote account service and forwards account queries to it, returning results through
 * an IRemoteServiceCallback. The ServiceConnection keeps mService set while the binding is live.
 * Each public get* method resets the shared retryTime and calls its three-argument form. That form
 * either calls the service at once or, while mService is null, rebinds and polls from a new thread
 * every 200 ms. After MAX_RETRY_TIME polls, a last attempt runs with isRetry true and reports
 * result code 1002 with null data if the service has still not connected.
 */
package com.tencent.qqservice.accountadapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

public class AMEngine {
	/**
	 * Number of 200 ms polls before the final attempt; with 20, the failure callback comes after
	 * about 21 sleeps, roughly 4.2 s.
	 */
	protected static final int MAX_RETRY_TIME = 20;
	/**
	 * Null until onServiceConnected runs, and null again after a disconnect; every request checks
	 * it to choose between a direct call and the polling path.
	 */
	protected IRemoteService mService = null;
	protected Context mContext;
	/**
	 * One counter is shared by every request kind, so starting any get* resets the count of a poll
	 * that is already running.
	 */
	protected int retryTime;

	protected ServiceConnection mConnection = new ServiceConnection() {
		public void onServiceConnected(ComponentName className, IBinder service) {
			mService = IRemoteService.Stub.asInterface(service);
		}

		public void onServiceDisconnected(ComponentName className) {
			mService = null;
		}
	};

	public AMEngine(Context context) {
		mContext = context;
		mContext.bindService(
				serviceIntent(),
				mConnection, Context.BIND_AUTO_CREATE);// 如果没运行就帮助启动
	}

	/**
	 * Android 5 and later refuse an implicit service intent, so the intent names the service that
	 * answers the action or, with none installed, this app, where the bind finds nothing.
	 */
	protected Intent serviceIntent() {
		Intent intent = new Intent(IRemoteService.class.getName());
		// When several services answer the action, the first one in the list is the one bound.
		List<ResolveInfo> found = mContext.getPackageManager().queryIntentServices(intent, 0);
		if (found != null && !found.isEmpty()) {
			return intent.setClassName(found.get(0).serviceInfo.packageName,
					found.get(0).serviceInfo.name);
		}
		return intent.setPackage(mContext.getPackageName());
	}

	public void getMainAccount(int appid, IRemoteServiceCallback callback) {
		// Resetting here, not in the three-argument form, lets the polling thread re-enter that
		// form without clearing the count.
		retryTime = 0;
		getMainAccount(appid, callback, false);
	}

	public void getMainAccount(int appid, IRemoteServiceCallback callback,
			boolean isRetry) {
		// While unbound, the request goes to the polling path; once bound, it goes straight to the
		// service.
		if (mService == null) {
			tryGetMainAccount(appid, callback, isRetry);
			return;
		}
		try {
			mService.getMainAccount(appid, callback);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	private void tryGetMainAccount(final int appid,
			final IRemoteServiceCallback callback, boolean isRetry) {
		mContext.bindService(
				serviceIntent(),
				mConnection, Context.BIND_AUTO_CREATE);// 如果没运行就帮助启动
		// isRetry false schedules another poll; true marks the final attempt, which answers the
		// callback itself.
		if (!isRetry) {
			Thread t = new Thread() {
				public void run() {
					try {
						// Gives the asynchronous bind time to reach onServiceConnected before
						// mService is checked again.
						Thread.sleep(200);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
					try {
						// The nested call only starts the next thread and returns, so the counter
						// rises before that thread wakes. For example, the thread that wakes with
						// retryTime 19 polls once more and leaves 20, and the next thread takes
						// the else branch.
						if (retryTime < MAX_RETRY_TIME) {
							getMainAccount(appid, callback, false);
							retryTime++;
						} else {
							// With isRetry true, the request still goes to the service if it
							// connected during the last sleep.
							getMainAccount(appid, callback, true);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			t.start();
		} else {
			try {
				// Reached only when the final attempt still finds mService null.
				callback.onGetMainAccount(1002, null);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	public void unbindService() {
		mContext.unbindService(mConnection);
	}

	public void isMainAccountLogin() {
	}

	/**
	 * getOauth and getA2 follow the same reset, poll and final-attempt scheme as getMainAccount;
	 * only the service method and the failure callback differ.
	 */
	public void getOauth(int appid, IRemoteServiceCallback callback) {
		retryTime = 0;
		getOauth(appid, callback, false);
	}

	public void getOauth(int appid, IRemoteServiceCallback callback,
			boolean isRetry) {
		if (mService == null) {
			tryGetOauth(appid, callback, isRetry);
			return;
		}
		try {
			mService.getOpenAuth(appid, callback);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	private void tryGetOauth(final int appid,
			final IRemoteServiceCallback callback, boolean isRetry) {
		mContext.bindService(
				serviceIntent(),
				mConnection, Context.BIND_AUTO_CREATE);// 如果没运行就帮助启动
		if (!isRetry) {
			Thread t = new Thread() {
				public void run() {
					try {
						Thread.sleep(200);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
					try {
						if (retryTime < MAX_RETRY_TIME) {
							getOauth(appid, callback, false);
							retryTime++;
						} else {
							getOauth(appid, callback, true);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			t.start();
		} else {
			try {
				callback.onGetOpenAuth(1002, null, null);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	public void getA2(int appid, IRemoteServiceCallback callback) {
		retryTime = 0;
		getA2(appid, callback, false);
	}

	public void getA2(int appid, IRemoteServiceCallback callback,
			boolean isRetry) {
		if (mService == null) {
			tryGetA2(appid, callback, isRetry);
			return;
		}
		try {
			mService.getA2(appid, callback);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	private void tryGetA2(final int appid,
			final IRemoteServiceCallback callback, boolean isRetry) {
		mContext.bindService(
				serviceIntent(),
				mConnection, Context.BIND_AUTO_CREATE);// 如果没运行就帮助启动
		if (!isRetry) {
			Thread t = new Thread() {
				public void run() {
					try {
						Thread.sleep(200);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
					try {
						if (retryTime < MAX_RETRY_TIME) {
							getA2(appid, callback, false);
							retryTime++;
						} else {
							getA2(appid, callback, true);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			t.start();
		} else {
			try {
				callback.onGetA2(1002, null);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

	}
}
