/*
 * Sends two kinds of server request, an app update check and a report against a share or a user,
 * and turns the later responses into OtherManagerCallback events. Each request id returned by the
 * protocol manager is remembered in a map until its response arrives. A response whose id is not
 * in the map is dropped, so each request is answered at most once. A negative request id means the
 * send failed, and the failure is dispatched at once instead. Each map is touched only inside a
 * block synchronized on that map.
 */
package com.qq.ishare.manager;

import GardaNix.CMD;
import GardaNix.CSUpdate;
import GardaNix.CSimpeach;
import GardaNix.CommonId;
import GardaNix.SCUpdateRsp;
import GardaNix.SCimpeachRsp;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.OtherManagerCallback;
import com.qq.ishare.model.IShareAppUpdateInfo;
import com.qq.ishare.model.IShareFeedInfo;
import com.qq.ishare.model.IShareLocalAccount;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.utility.AppUtil;
import com.qq.ishare.utility.Log;

import java.util.HashMap;

/**
 * 其他请求：检查升级(命令103)，举报分享和举报用户(命令107)
 */
public class OtherManager {
	private static final int REPORT_FEED = 1;
	private static final int REPORT_USER = 2;

	private CallbackHelper<OtherManagerCallback> callbacks = new CallbackHelper<OtherManagerCallback>();
	// 请求序号 -> 举报类型
	private HashMap<Integer, Integer> pendingReports = new HashMap<Integer, Integer>();
	/**
	 * Maps the request id to 0 for each pending update check; only the key is used.
	 */
	private HashMap<Integer, Integer> pendingUpdates = new HashMap<Integer, Integer>();

	public CallbackHelper<OtherManagerCallback> getCallbacks() {
		return callbacks;
	}

	public int requestAppUpdate() {
		CSUpdate req = new CSUpdate(AppUtil.getVersionCode(), 0, AppUtil.getChannelId());
		final int requestId = IShareApplication.getInstance().getProtocolManager().requestServer(CMD._CMD_CSUpdate, req, 10000);
		// A negative id means nothing was sent. Listeners hear -2 at once and the id is not
		// recorded, so no later response is expected.
		if (requestId < 0) {
			callbacks.dispatch(new CallbackHelper.Caller<OtherManagerCallback>() {
				public void call(OtherManagerCallback cb) {
					cb.onUpdateCheckFailed(requestId, -2, "发包失败");
				}
			});
		} else {
			synchronized (pendingUpdates) {
				pendingUpdates.put(requestId, 0);
			}
		}
		return requestId;
	}

	public void onUpdateResult(final int requestId, final int resultCode, SCUpdateRsp rsp) {
		synchronized (pendingUpdates) {
			// An unknown or already answered id returns here, which also drops a second response
			// for the same request.
			if (pendingUpdates.remove(requestId) == null) {
				return;
			}
		}
		// Success needs both result code 1000 and a response body; anything else takes the failure
		// branch.
		if (1000 == resultCode && rsp != null) {
			final IShareAppUpdateInfo info = new IShareAppUpdateInfo();
			info.updateType = rsp.nUpdateType;
			info.updateDesc = rsp.sUpdateDes;
			info.versionCode = rsp.nVersionCode;
			info.fileSize = rsp.nFileSize;
			info.fileName = rsp.sFileName;
			info.downloadUrl = rsp.sDownUrl;
			info.md5 = rsp.sMd5Value;
			info.updateMessage = rsp.sUpdateDes;
			// 保存到当前帐号，升级流程(UpdateActivity)从帐号读取
			IShareLocalAccount account = IShareApplication.getInstance().getAccountManager().getCurrentAccount();
			if (account != null) {
				account.updateInfo = info;
			}
			callbacks.dispatch(new CallbackHelper.Caller<OtherManagerCallback>() {
				public void call(OtherManagerCallback cb) {
					cb.onUpdateChecked(requestId, info);
				}
			});
		} else {
			Log.logWarn("OtherManager", "onUpdateResult resultCode=" + resultCode);
			// Result code 1009 is reported as -1 and every other failure as -2, for example 1001
			// becomes -2.
			final int error = (1009 == resultCode) ? -1 : -2;
			callbacks.dispatch(new CallbackHelper.Caller<OtherManagerCallback>() {
				public void call(OtherManagerCallback cb) {
					cb.onUpdateCheckFailed(requestId, error, "检查更新失败");
				}
			});
		}
	}

	/**
	 * 举报分享
	 */
	public int report(IShareFeedInfo feed, String desc) {
		CSimpeach req = new CSimpeach();
		// A share with no user is reported with uin 0.
		req.lEvilUin = feed.user != null ? feed.user.uuid : 0;
		req.EvilType = REPORT_FEED;
		req.strEvilId = String.valueOf(feed.id);
		req.strImpeachDesc = desc;
		// Both report kinds carry the target's id as a CommonId whose second part is 0. The kind
		// constant is set as EvilType here and as ImpeachType in sendReport.
		req.stId = new CommonId(feed.id, 0);
		return sendReport(req, REPORT_FEED);
	}

	/**
	 * 举报用户
	 */
	public int reportUser(IShareUserInfo user, String desc) {
		CSimpeach req = new CSimpeach();
		req.lEvilUin = user.uuid;
		req.EvilType = REPORT_USER;
		req.strEvilId = String.valueOf(user.uuid);
		req.strImpeachDesc = desc;
		req.stId = new CommonId(user.uuid, 0);
		return sendReport(req, REPORT_USER);
	}

	/**
	 * Common tail of both report methods: sends the impeach command and records the kind under the
	 * request id, so onImpeachResult can pick the right callbacks.
	 */
	private int sendReport(CSimpeach req, int kind) {
		req.iSrcType = 0;
		req.ImpeachType = kind;
		int requestId = IShareApplication.getInstance().getProtocolManager().requestServer(CMD._CMD_CSImpeach, req, 10000);
		if (requestId < 0) {
			// A send failure is passed on as result code -1, which notifyReportFailed turns into
			// -2 for a user report.
			notifyReportFailed(requestId, kind, -1);
		} else {
			synchronized (pendingReports) {
				pendingReports.put(requestId, kind);
			}
		}
		return requestId;
	}

	public void onImpeachResult(final int requestId, int resultCode, SCimpeachRsp rsp) {
		final Integer kind;
		synchronized (pendingReports) {
			kind = pendingReports.remove(requestId);
		}
		// A response with no recorded kind is ignored.
		if (kind == null) {
			return;
		}
		if (1000 == resultCode) {
			callbacks.dispatch(new CallbackHelper.Caller<OtherManagerCallback>() {
				public void call(OtherManagerCallback cb) {
					if (REPORT_FEED == kind) {
						cb.onReportFeedSucceeded(requestId);
					} else {
						cb.onReportUserSucceeded(kind);
					}
				}
			});
		} else {
			notifyReportFailed(requestId, kind, resultCode);
		}
	}

	/**
	 * 举报分享：成功回调onReportFeedSucceeded，失败回调onReportFeedFailed；
	 * 举报用户：成功回调onReportUserSucceeded，失败回调onReportUserFailed，无网络时错误码为-2
	 */
	private void notifyReportFailed(final int requestId, final int kind, final int resultCode) {
		callbacks.dispatch(new CallbackHelper.Caller<OtherManagerCallback>() {
			public void call(OtherManagerCallback cb) {
				if (REPORT_FEED == kind) {
					cb.onReportFeedFailed(requestId, resultCode, "举报失败");
				} else {
					// For user reports, 1009 and any negative code become -2 and other codes pass
					// through: -1 becomes -2, and 1005 stays 1005. Feed reports always pass the
					// code unchanged.
					cb.onReportUserFailed(kind, (1009 == resultCode || resultCode < 0) ? -2 : resultCode, "举报失败");
				}
			}
		});
	}
}
