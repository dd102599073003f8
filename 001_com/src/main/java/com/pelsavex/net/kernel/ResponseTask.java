/*
 * Turns one raw packet into a FromServiceMsg. It decodes the bytes with JceUtil as a
 * GardaNix.Package, uses iSeqNo to remove the matching pending request from
 * NetManagerImpl.sendedMsg, and passes the header and body to that request's listener. The pending
 * entry is removed even when the engine is not running, and in that case nothing is delivered. Any
 * exception, including one thrown by a listener, is logged and swallowed.
 */
package com.pelsavex.net.kernel;

import com.pelsavex.net.remote.FromServiceMsg;
import com.pelsavex.net.remote.ToServiceMsg;
import com.pelsavex.net.utility.NetHelper;
import com.qq.ishare.utility.JceUtil;
import com.qq.ishare.utility.Log;

class ResponseTask implements Runnable {
    final NetConnWrapper connWrapper;
    final byte[] responseBytes;

    ResponseTask(NetConnWrapper connWrapper, byte[] responseBytes) {
        this.connWrapper = connWrapper;
        this.responseBytes = responseBytes;
    }

    @Override
    public void run() {
		Log.logInfo("NetConnWrapper", "onResponse-run-thread pool-thread id-"
				+ Thread.currentThread().getId()
				+ " length-" + responseBytes.length);

		try {
			// 服务器发送的网络包
			if (this.responseBytes != null) {
				// 包结构解析器
				GardaNix.Package response_pkg = new GardaNix.Package();
				// jce反序列化
				JceUtil.decodeJceStruct(response_pkg, responseBytes);

				// 来自服务器Response请求信息
				FromServiceMsg msge = new FromServiceMsg();

				// 通讯序列号
				msge.requestSeq = (response_pkg.iSeqNo);

				Log.logInfo("NetConnWrapper", "remove done task requestSeq-" + msge.requestSeq);

				Log.logInfo("NetConnWrapper", "onResponse-Package Info uuid-" 
								 + response_pkg.uuid
								 + " iSeqNo-" + response_pkg.iSeqNo 
								 + " CMD-" 	  + response_pkg.eCmd
								 + " header-" + response_pkg.head
								 + " body-"   + response_pkg.body
								 + " vTag-"   + response_pkg.vTag);

				// 取出对应的已发送请求
				ToServiceMsg msg = NetManagerImpl.onResp(msge.requestSeq);

				// 引擎是否正在运行
				if (NetManagerImpl.running.get()) {
					// Any response while running resets the consecutive-timeout state that
					// ToServiceMsgTimeoutHandler uses to decide when to close the connection.
					NetManagerImpl.lastMsgHasResp.set(true);
					NetManagerImpl.continueTimeoutCount.set(0);

					// Only these four command codes get __servertime set to true; every other
					// response gets false.
					if (1040 == response_pkg.eCmd
							|| 1043 == response_pkg.eCmd
							|| 1017 == response_pkg.eCmd
							|| 1022 == response_pkg.eCmd) {
						msge.extraData.putBoolean("__servertime",
								true);
					} else {
						msge.extraData.putBoolean("__servertime",
								false);
					}

					// 响应CMD指令码，作为解析数据包的标示
					msge.extraData.putInt("__response_cmd", response_pkg.eCmd);

					// No pending request matches, because it already timed out or the packet is
					// unsolicited. Only command 1007 is forwarded, as CMD_SCPushMsg to NetHelper's
					// listener when one is set; everything else is dropped.
					if (msg == null) {
						Log.logInfo("NetConnWrapper", "toServer is null requestSeq " + msge.requestSeq);
						if (1007 == response_pkg.eCmd) {// 接受到的推送消息
							Log.logInfo("NetConnWrapper", "receiced push msg " + msge);

							if (NetHelper.getActionListener() != null) {
								msge.serviceCmd = ("CMD_SCPushMsg");

								msge.extraData.putByteArray("__response_header", response_pkg.head);
								msge.extraData.putByteArray("__response_body", response_pkg.body);

								NetHelper.getActionListener().onRecvFromMsg(msge);
							}
						}
					} else {// 解析普通消息
						Log.logInfo("NetConnWrapper", "toServer--requestSeq " + msg.requestSeq);
						msge.requestSeq = msg.requestSeq;
						msge.serviceCmd = msg.serviceCmd;

						msge.extraData.putByteArray("__response_header",
								response_pkg.head);
						msge.extraData.putByteArray("__response_body",
								response_pkg.body);

						// The request is already gone from sendedMsg, so when its timeout fires
						// later the handler finds nothing and sends no second result.
						msg.actionListener.onRecvFromMsg(msge);
					}
				}
			}
		} catch (Throwable e) {
			Log.logWarn("NetConnWrapper", e.toString() + e);
			e.printStackTrace();
		}
	}
}
