/*
 * Adds four more queries on the same binding, sharing mService and retryTime, and each follows the
 * same poll-then-give-up path. Each public method resets the counter, and the three-argument form
 * calls the remote service when bound. Otherwise it rebinds and polls on a new thread every 200 ms
 * until MAX_RETRY_TIME, then ends with result code 1002 and null data on the matching callback.
 * The constructor calls bindService again with the same connection after the superclass
 * constructor has done so.
 */
package com.tencent.qqservice.accountadapter;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

public class AMFullEngine extends AMEngine {
	public AMFullEngine(Context context) {
		super(context);
		// Repeats the assignment the superclass constructor made, so mContext refers to the same
		// object either way.
		mContext = context;
		mContext.bindService(
				serviceIntent(),
				mConnection, Context.BIND_AUTO_CREATE);// 如果没运行就帮助启动
	}

	public void getMainQQAccount(int appid, IRemoteServiceCallback callback) {
		retryTime = 0;
		// Resetting starts this request's poll count from 0, and also restarts the count of any
		// other request polling on the shared counter.
		getMainQQAccount(appid, callback, false);
	}

	public void getMainQQAccount(int appid, IRemoteServiceCallback callback,
			boolean isRetry) {
		// A null mService, whether before connection or after a disconnect, sends the request to
		// the polling path instead of the service.
		if (mService == null) {
			tryGetMainQQAccount(appid, callback, isRetry);
			return;
		}
		try {
			mService.getMainQQAccount(appid, callback);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	private void tryGetMainQQAccount(final int appid,
			final IRemoteServiceCallback callback, boolean isRetry) {
		mContext.bindService(
				serviceIntent(),
				mConnection, Context.BIND_AUTO_CREATE);// 如果没运行就帮助启动
		// The first and middle attempts schedule another poll; only the attempt made after
		// MAX_RETRY_TIME polls reports to the callback.
		if (!isRetry) {
			Thread t = new Thread() {
				public void run() {
					try {
						// Waits for the asynchronous bind to land before mService is checked
						// again.
						Thread.sleep(200);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
					try {
						// retryTime rises after the nested call because that call only starts the
						// next thread; with MAX_RETRY_TIME 20, the thread that wakes to find 20
						// makes the final attempt.
						if (retryTime < MAX_RETRY_TIME) {
							getMainQQAccount(appid, callback, false);
							retryTime++;
						} else {
							getMainQQAccount(appid, callback, true);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			t.start();
		} else {
			try {
				// The failure answer when the final attempt still finds no connection: 1002 and a
				// null account.
				callback.onGetMainQQAccount(1002, null);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * getTenpaySession, getSID and getA8 repeat the same scheme; each failure path calls its own
	 * callback method with 1002 and null.
	 */
	public void getTenpaySession(int appid, IRemoteServiceCallback callback) {
		retryTime = 0;
		getTenpaySession(appid, callback, false);
	}

	public void getTenpaySession(int appid, IRemoteServiceCallback callback,
			boolean isRetry) {
		if (mService == null) {
			tryGetTenpaySession(appid, callback, isRetry);
			return;
		}
		try {
			mService.getTenpaySession(appid, callback);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	private void tryGetTenpaySession(final int appid,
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
							getTenpaySession(appid, callback, false);
							retryTime++;
						} else {
							getTenpaySession(appid, callback, true);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			t.start();
		} else {
			try {
				callback.onGetTenpaySession(1002, null);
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

	public void getSID(int appid, IRemoteServiceCallback callback) {
		retryTime = 0;
		getSID(appid, callback, false);
	}

	public void getSID(int appid, IRemoteServiceCallback callback,
			boolean isRetry) {
		if (mService == null) {
			tryGetSID(appid, callback, isRetry);
			return;
		}
		try {
			// getSID is served by the remote getMSFSession method, while its failure path answers
			// through onGetSID.
			mService.getMSFSession(appid, callback);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	private void tryGetSID(final int appid,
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
							getSID(appid, callback, false);
							retryTime++;
						} else {
							getSID(appid, callback, true);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			t.start();
		} else {
			try {
				callback.onGetSID(1002, null);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	public void getA8(int appid, IRemoteServiceCallback callback) {
		retryTime = 0;
		getA8(appid, callback, false);
	}

	public void getA8(int appid, IRemoteServiceCallback callback,
			boolean isRetry) {
		if (mService == null) {
			tryGetA8(appid, callback, isRetry);
			return;
		}
		try {
			mService.getA8(appid, callback);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	private void tryGetA8(final int appid,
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
							getA8(appid, callback, false);
							retryTime++;
						} else {
							getA8(appid, callback, true);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			t.start();
		} else {
			try {
				callback.onGetA8(1002, null);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
}
