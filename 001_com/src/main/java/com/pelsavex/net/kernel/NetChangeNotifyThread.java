/*
 * Takes network-change events from NetConnInfoCenter.netChangeEventQueue one at a time, on this
 * thread, and turns each transition into a callback on the application's helper callbacker. Moving
 * from one connected type to another, or to no network, also closes the shared connection first.
 */
package com.pelsavex.net.kernel;

import com.pelsavex.net.utility.BaseApplication;
import com.qq.ishare.utility.Log;

/**
 * 网络状态切换通知对象分发线程
 */
class NetChangeNotifyThread extends Thread {
	
	@Override
	public void run() {
		while (true) {
			try {
				// 事件格式："当前网络类型,上一次网络类型"
				String msg = NetConnInfoCenter.netChangeEventQueue.take();

				if (msg != null) {
					// For "1,0" the position is 1, so current is 1 and last is 0: the Wi-Fi branch
					// closes the connection and calls onNetMobile2Wifi. An event without a comma
					// throws in substring and is silently skipped by the catch below.
					int position = msg.indexOf(",");
					int current = Integer.parseInt(msg.substring(0, position));
					int last = Integer.parseInt(msg.substring(position + 1));

					Log.logInfo(NetConnInfoCenter.tag, "NotifyNetThread " + current + " last:" + last);

					if (current == 0) {	// 切换到移动网络
						if (last == -1 || last == -2) {
							BaseApplication.getApplicationHelperCallbacker().onNetNone2Mobile();
						} else if (last == 1) {

							if (NetManagerImpl.getNetConnWrapper() != null) {								
								NetManagerImpl.getNetConnWrapper().closeConn();
							}
							BaseApplication.getApplicationHelperCallbacker().onNetWifi2Mobile();
						}
					} else if (current == 1) {	// 切换到wifi
						if (last == -1 || last == -2) {
							BaseApplication.getApplicationHelperCallbacker().onNetNone2Wifi();
						} else if (last == 0) {

							if (NetManagerImpl.getNetConnWrapper() != null) {								
								NetManagerImpl.getNetConnWrapper().closeConn();
							}
							BaseApplication.getApplicationHelperCallbacker().onNetMobile2Wifi();
						}
					} else if (current == -1 || current == -2) {	// 网络断开

						// Losing the network closes the connection even when last was already a
						// no-network value, but a callback fires only when last is 0 or 1.
						if (NetManagerImpl.getNetConnWrapper() != null) {								
							NetManagerImpl.getNetConnWrapper().closeConn();
						}

						if (last == 0) {
							BaseApplication.getApplicationHelperCallbacker().onNetMobile2None();
						} else if (last == 1) {
							BaseApplication.getApplicationHelperCallbacker().onNetWifi2None();
						}
					}
				}
			} catch (Throwable e) {
				// 出错时继续处理下一条事件
			}
		}
	}
}
