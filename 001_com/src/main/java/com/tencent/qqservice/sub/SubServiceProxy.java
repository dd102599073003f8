package com.tencent.qqservice.sub;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

public class SubServiceProxy implements ISubService {
	private String serviceAction = "";
	private ISubService subService;
	private Context context;
	private static int MAX_RETRY_TIME = 20;
	private static int retryTime = 0;

	public SubServiceProxy(Context context, String serviceAction) {
		this.context = context;
		this.serviceAction = serviceAction;
	}

	private ServiceConnection conn = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			retryTime = 0;
			subService = ISubService.Stub.asInterface(service);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			retryTime = 0;
			subService = null;
		}
	};

	@Override
	public void sendToServiceMsg(ToSubServiceMsg toServiceMsg, String action)
			throws RemoteException {
		try {
			sendToServiceMsg(toServiceMsg, serviceAction, false);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

	}

	public void sendToServiceMsg(ToSubServiceMsg toServiceMsg, String action,
			boolean isRetry) throws RemoteException {
		if (subService == null) {
			tryConn(toServiceMsg, action, isRetry);
		} else {
			subService.sendToServiceMsg(toServiceMsg, serviceAction);
		}
	}

	private void tryConn(final ToSubServiceMsg request, final String action,
			final boolean isRetry) {
		startConn();

		if (isRetry == false) {
			Thread t = new Thread() {
				public void run() {
					try {
						Thread.sleep(200);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
					try {
						if (retryTime < MAX_RETRY_TIME) {
							SubServiceProxy.this.sendToServiceMsg(request,
									action, false);
							retryTime++;
						} else {
							SubServiceProxy.this.sendToServiceMsg(request,
									action, true);
						}
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
			};

			t.start();
		} else {
			// retry max times,respond this msg fail
			retryTime = 0;
			FromSubServiceMsg fromServiceMsg = new FromSubServiceMsg(
					request.getAppId(), request.getRequestSsoSeq(),
					request.getUin(), request.getServiceCmd());
			fromServiceMsg.setBusinessFail(1002);
			try {
				request.actionListener.onRecvFromMsg(fromServiceMsg);
			} catch (RemoteException e2) {
				// listener no longer reachable
			}
		}
	}

	@Override
	public IBinder asBinder() {
		return subService.asBinder();
	}

	public void startConn() {
		Intent i = new Intent(ISubService.class.getName());
		context.startService(i);
		context.bindService(i, conn, Context.BIND_AUTO_CREATE);
	}

	public void stop() {
		context.unbindService(conn);
	}

}
