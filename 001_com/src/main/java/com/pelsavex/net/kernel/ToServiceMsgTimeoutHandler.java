/*
 * Reports an expired request to its listener with code 1003, but only when the request is still
 * pending in sendedMsg and the engine is running. A request already answered by ResponseTask is
 * therefore ignored. It also counts consecutive timeouts and closes the shared connection once the
 * count exceeds NetConstants.continueTimeoutCount.
 */
package com.pelsavex.net.kernel;

import android.os.RemoteException;

import com.pelsavex.net.base.NetConstants;
import com.pelsavex.net.remote.FromServiceMsg;
import com.pelsavex.net.remote.ToServiceMsg;
import com.pelsavex.net.utility.BaseActionListener;
import com.pelsavex.net.utility.Utils;
import com.qq.ishare.utility.Log;

/**
 * 请求超时处理：移除已发送的请求并回调超时响应
 * 
 */
final class ToServiceMsgTimeoutHandler implements TimeoutHandler<ToServiceMsg> {

	public void handleTimeout(ToServiceMsg msg, long timeout) {
		// 移除超时的已发送请求
		ToServiceMsg errorMsg = NetManagerImpl.sendedMsg.remove(msg.requestSeq);

		if (errorMsg != null && NetManagerImpl.running.get()) {

			// 上一次请求是否有结果返回
			if (!NetManagerImpl.lastMsgHasResp.get()) {
				// While lastMsgHasResp is false, a timeout only resets it to true and is not
				// counted. Only timeouts seen while it is true raise continueTimeoutCount, and
				// ResponseTask zeroes that count on any response.
				NetManagerImpl.lastMsgHasResp.set(true);// 上一次无响应，
			} else {
				if (NetManagerImpl.continueTimeoutCount.incrementAndGet() > NetConstants.continueTimeoutCount) {
					try {
						NetManagerImpl.continueTimeoutCount.set(0);
						NetManagerImpl.netConnWrapper.closeConn();
					} catch (Exception e) {
						Log.logWarn(NetManagerImpl.tag, e.toString() + e.toString());
						e.printStackTrace();
					}
				}
			}

			if (errorMsg.actionListener != null
					&& errorMsg.actionListener instanceof BaseActionListener) {

				FromServiceMsg response = Utils.constructResponse(msg,
						1003, 1003,
						"超时", null);
				try {
					errorMsg.actionListener.onRecvFromMsg(response);
				} catch (RemoteException e) {
					Log.logWarn(NetManagerImpl.tag, e.toString() + e.toString());
					e.printStackTrace();
				}
			} else {
				Log.logInfo(NetManagerImpl.tag, "found null callbacker msg " + errorMsg);
			}
		}
	}

	@Override
	public void handle(ToServiceMsg t, long timeoutValue) {
		handleTimeout(t, timeoutValue);
	}

}
