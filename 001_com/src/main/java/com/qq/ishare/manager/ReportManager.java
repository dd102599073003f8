/*
 * Queues statistics logs and sends them as one batch request when reporting and login are both on.
 * A sent batch is held under its request id until the response arrives. If the send or the
 * response fails, the batch's logs go back to the front of the pending queue, ahead of newer logs,
 * and are resent by a later flush.
 */
package com.qq.ishare.manager;

import GardaNix.CMD;
import GardaNix.CSReportLog;
import GardaNix.SCReportLogRsp;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.utility.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 日志上报：登录后把积累的统计日志用命令35(CSReportLog)发给服务器，失败的日志留待下次上报
 */
public class ReportManager {
	private final Object lock = new Object();
	private ArrayList<GardaNix.Log> pending = new ArrayList<GardaNix.Log>();
	private HashMap<Integer, ArrayList<GardaNix.Log>> sending = new HashMap<Integer, ArrayList<GardaNix.Log>>();
	private boolean loggedIn = false;
	private boolean reporting = false;
	private int loginCount = 0;

	public void setLoginState(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public void reportLogin() {
		synchronized (lock) {
			loginCount++;
			// Each login adds one log holding the running count: the third login since
			// resetStatistics adds "3".
			pending.add(new GardaNix.Log("login", String.valueOf(loginCount)));
		}
	}

	public void startReport() {
		reporting = true;
		flush();
	}

	public void stopReport() {
		reporting = false;
	}

	public void clearPending() {
		synchronized (lock) {
			pending.clear();
		}
	}

	public void resetStatistics() {
		synchronized (lock) {
			loginCount = 0;
		}
	}

	/**
	 * 已登录且在上报时把积累的日志发出
	 */
	public void flush() {
		synchronized (lock) {
			if (!reporting || !loggedIn || pending.isEmpty()) {
				return;
			}
			// The queue is swapped for an empty list before sending, so logs added meanwhile do
			// not join the batch in flight.
			ArrayList<GardaNix.Log> logs = pending;
			pending = new ArrayList<GardaNix.Log>();
			int requestId = IShareApplication.getInstance().getProtocolManager().requestServer(CMD._CMD_CSReportLog, new CSReportLog(logs), 10000);
			if (requestId < 0) {
				pending.addAll(0, logs);
			} else {
				sending.put(requestId, logs);
			}
		}
	}

	public void onReportLogResult(int requestId, int resultCode, SCReportLogRsp rsp) {
		synchronized (lock) {
			ArrayList<GardaNix.Log> logs = sending.remove(requestId);
			// A batch fails unless the result is 1000, a body is present and its iResult is 0.
			// Requeued logs wait for the next flush.
			if (logs != null && (1000 != resultCode || rsp == null || 0 != rsp.iResult)) {
				Log.logWarn("ReportManager", "report log failed, resultCode=" + resultCode);
				pending.addAll(0, logs);
			}
		}
	}
}
