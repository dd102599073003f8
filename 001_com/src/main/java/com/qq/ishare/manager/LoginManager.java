/*
 * Manages the client's sign-in lifecycle. login and loginWithVerifyCode build a request, send it
 * through the protocol manager and record the returned id in pendingRequests. The matching
 * on...Result handler later removes that entry and, only if it was there, turns the server reply
 * into saved account data and a callback dispatched to registered LoginCallback listeners. A
 * successful login starts a self-rescheduling heartbeat on a single-thread scheduler and sends a
 * message-switch request that is retried a bounded number of times. logout stops the heartbeat,
 * clears the saved account and token preferences, and notifies listeners; no locking is shown
 * around the shared fields.
 */
package com.qq.ishare.manager;

import GardaNix.CMD;
import GardaNix.CSLoginQQ;
import GardaNix.CSLoginVerifyPic;
import GardaNix.CSLogout;
import GardaNix.CSRefreshVerifyPic;
import GardaNix.CSSetMsgSwitch;
import GardaNix.SCHelloRsp;
import GardaNix.SCLoginQQRsp;
import GardaNix.SCLoginVerifyPicRsp;
import GardaNix.SCRefreshVerifyPicRsp;
import GardaNix.SCSetMsgSwitchRsp;

import android.content.SharedPreferences;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.LoginCallback;
import com.qq.ishare.model.IShareAppUpdateInfo;
import com.qq.ishare.model.IShareLocalAccount;
import com.qq.ishare.model.IShareVerifyCode;
import com.qq.ishare.utility.AppUtil;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.MD5;
import com.qq.ishare.utility.ProtocolUtil;
import com.qq.ishare.utility.StringUtil;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class LoginManager {

	/**
	 * Value that retryCount is reset to on every successful login, so each login allows up to
	 * three resends of the message-switch request.
	 */
	private final int maxRetries = 3; // 重试次数
	private AccountManager accountManager=null;
	private SettingManager settingManager=null;	
	/**
	 * Remaining message-switch resends. onSetMsgSwitchResult decrements it only while it is
	 * positive, so it never goes below zero: starting from 3, three failed replies cause three
	 * resends, and a fourth failure is only logged.
	 */
	private int retryCount=3;

	/**
	 * Request id to per-request state. Every result handler removes its id first and does nothing
	 * when the entry is absent, so replies with unknown ids and duplicate replies for the same id
	 * are ignored.
	 */
	HashMap<Integer, LoginRequestState> pendingRequests = new HashMap<Integer, LoginRequestState>();

	/**
	 * Runs the heartbeat task; startHello replaces it with a new executor if it has been shut
	 * down.
	 */
	private ScheduledExecutorService scheduler = Executors
			.newSingleThreadScheduledExecutor();
	/**
	 * The one pending heartbeat task; startHello and stopHello cancel it before replacing or
	 * clearing it.
	 */
	private ScheduledFuture<?> helloFuture = null;
	/**
	 * Gates rescheduling in onHelloResult, so a hello reply that arrives after stopHello does not
	 * restart the heartbeat.
	 */
	private boolean helloRunning = false;

	private CallbackHelper<LoginCallback> callbackHelper;

	IShareApplication application = IShareApplication.getInstance();

	/**
	 * The setting and account managers are read once from the application singleton and are later
	 * used without null checks.
	 */
	public LoginManager() {
		settingManager = IShareApplication.getInstance().getSettingManager();
		accountManager = IShareApplication.getInstance().getAccountManager();
		callbackHelper = new CallbackHelper<LoginCallback>();
	}

	/**
	 * sUpdateDes is copied into both updateDesc and updateMessage.
	 */
	private IShareAppUpdateInfo toUpdateInfo(SCLoginQQRsp rsp) {
		IShareAppUpdateInfo updateInfo = new IShareAppUpdateInfo();
		updateInfo.updateType = rsp.bUpdateType;
		updateInfo.updateDesc = rsp.sUpdateDes;
		updateInfo.versionCode = rsp.nVersionCode;
		updateInfo.fileSize = rsp.nFileSize;
		updateInfo.fileName = rsp.sFileName;
		updateInfo.downloadUrl = rsp.sDownUrl;
		updateInfo.md5 = rsp.sMd5Value;
		updateInfo.updateMessage = rsp.sUpdateDes;
		return updateInfo;
	}

	/**
	 * Same field mapping as the login-reply overload, because the verify-picture reply carries the
	 * same update fields.
	 */
	private IShareAppUpdateInfo toUpdateInfo(SCLoginVerifyPicRsp rsp) {
		IShareAppUpdateInfo updateInfo = new IShareAppUpdateInfo();
		updateInfo.updateType = rsp.bUpdateType;
		updateInfo.updateDesc = rsp.sUpdateDes;
		updateInfo.versionCode = rsp.nVersionCode;
		updateInfo.fileSize = rsp.nFileSize;
		updateInfo.fileName = rsp.sFileName;
		updateInfo.downloadUrl = rsp.sDownUrl;
		updateInfo.md5 = rsp.sMd5Value;
		updateInfo.updateMessage = rsp.sUpdateDes;
		return updateInfo;
	}

	/**
	 * 通知登出状态消息
	 */
	private void notifyLogout(int code) {
		// Reporting is optional. When present, it is stopped and its pending data and statistics
		// are cleared before listeners hear about the logout.
		ReportManager	report = IShareApplication.getInstance().getReportManager();
		if (report != null) {
			report.stopReport();
			report.clearPending();
			report.resetStatistics();
		}		
		// The exception manager's user id is reset to 0 so later reports are not tagged with the
		// previous account.
		IShareApplication.getInstance().getExceptionMgr().setUserId(0L);
		callbackHelper.dispatch(new LoginCodeNotifier(this, code));
	}

	/**
	 * 通知请求失败消息
	 */
	private void notifyLogoutFailed(int requestId, int error, String message) {
		// Reached only when the logout packet could not be sent; by then the local account and
		// token preferences have already been cleared.
		callbackHelper.dispatch(new LoginErrorNotifier(this, requestId, error,
				message));
	}

	private void notifyLoginFailedWithUpdate(int requestId, int error,
			String message, IShareAppUpdateInfo updateInfo) {
		// The reporting login state is set to false before dispatch. updateInfo is null for
		// failures detected locally, before any reply.
		ReportManager	report = IShareApplication.getInstance().getReportManager();
		if (report != null) {
			report.setLoginState(false);
		}

		callbackHelper.dispatch(new LoginFailNotifier(this, requestId, error,
				message, updateInfo));
	}

	/**
	 * 通知验证码消息
	 */
	private void notifyVerifyCode(int requestId, IShareVerifyCode verifyCode) {
		callbackHelper.dispatch(new VerifyCodeNotifier(this, requestId,
				verifyCode));
	}

	private void notifyVerifyCodeWithUpdate(int requestId,
			IShareVerifyCode verifyCode, IShareAppUpdateInfo updateInfo) {
		callbackHelper.dispatch(new VerifyCodeUpdateNotifier(this, requestId,
				verifyCode, updateInfo));
	}

	/**
	 * 通知成功登陆消息
	 */
	private void notifyLoginSuccess(int requestId, String requestMsg,
			IShareAppUpdateInfo updateInfo) {
		ReportManager	report = IShareApplication.getInstance().getReportManager();
		if (report != null) {
			report.setLoginState(true);
			report.reportLogin();
			report.startReport();
		}

		// In the result handlers this runs after saveLoginAccount, so the uuid comes from the
		// reply. In the already-logged-in shortcut it is whatever the account manager already
		// holds.
		long tuuid = accountManager.getUuid();
		IShareApplication.getInstance().getExceptionMgr().setUserId(tuuid);
		callbackHelper.dispatch(new LoginSuccessNotifier(this, requestId,
				requestMsg, updateInfo));
	}

	private void saveLoginAccount(String account, String sessionId,
			SCLoginQQRsp rsp) {
		// Merges a successful reply into the stored account: session, uuid, user info, key and
		// token (tokenType 2). It also writes the token and the account name into the "LoginToken"
		// preferences, which autoLogin reads back under "pwd".
		IShareLocalAccount tmpAccount = accountManager
				.getLocalAccount(account);

		tmpAccount.sessionId = sessionId;
		tmpAccount.uuid = rsp.stUserInfo.stId.uuid;
		AccountManager.applyUserInfo(tmpAccount, rsp.stUserInfo);
		tmpAccount.key = rsp.getVKey();
		tmpAccount.tokenType = 2;		
		tmpAccount.token = StringUtil.bytesToString(rsp.getVToken());
		
		SharedPreferences prefs = IShareApplication.getInstance().getSharedPreferences("LoginToken", 0);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("token", tmpAccount.token);
		editor.putString("pwd", tmpAccount.name);
		editor.commit();
		
		// The ksid is replaced only when the reply carries a non-blank one, so an earlier value
		// survives an empty field.
		if (!StringUtil.isBlank(rsp.getStrKSID())) {
		    tmpAccount.ksid = rsp.getStrKSID();
		}
		
        tmpAccount.needVerify = (rsp.bNeedVerify != 0);
        // Any bOpenLBS other than 1 gives true: 0 or 2 turn openLbs on, and 1 turns it off.
        tmpAccount.openLbs = (1 != rsp.bOpenLBS);
        // registered is true only when cover, nick and picture are all non-blank; one blank field
        // marks the account unregistered.
        if (StringUtil.isBlank(rsp.stUserInfo.stId.strCover)||StringUtil.isBlank(rsp.stUserInfo.stId.strNick)||StringUtil.isBlank(rsp.stUserInfo.stId.strPic)) {
        	tmpAccount.registered = false;
        } else {
        	tmpAccount.registered = true;
        }
        tmpAccount.registNumber = rsp.stUserInfo.getLNo();
        tmpAccount.login = true;
        accountManager.saveLocalAccount(tmpAccount);
	}

	private void saveLoginAccount(String account, String sessionId,
			SCLoginVerifyPicRsp rsp) {
		// Same merge for the verify-picture reply; both overloads must stay in step because the
		// two login paths end here.
		IShareLocalAccount tmpAccount = accountManager
				.getLocalAccount(account);

		tmpAccount.sessionId = sessionId;
		tmpAccount.uuid = rsp.stUserInfo.stId.uuid;
		AccountManager.applyUserInfo(tmpAccount, rsp.stUserInfo);
		tmpAccount.key = rsp.getVKey();
		tmpAccount.tokenType = 2;		
		tmpAccount.token = StringUtil.bytesToString(rsp.getVToken());
		
		SharedPreferences prefs = IShareApplication.getInstance().getSharedPreferences("LoginToken", 0);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("token", tmpAccount.token);
		editor.putString("pwd", tmpAccount.name);
		editor.commit();
		
		if (!StringUtil.isBlank(rsp.getStrKSID())) {
		    tmpAccount.ksid = rsp.getStrKSID();
		}
		
        tmpAccount.needVerify = (rsp.bNeedVerify != 0);
        tmpAccount.openLbs = (1 !=rsp.bOpenLBS);
        if (StringUtil.isBlank(rsp.stUserInfo.stId.strCover)||StringUtil.isBlank(rsp.stUserInfo.stId.strNick)||StringUtil.isBlank(rsp.stUserInfo.stId.strPic)) {
        	tmpAccount.registered = false;
        } else {
        	tmpAccount.registered = true;
        }
        tmpAccount.registNumber = rsp.stUserInfo.getLNo();
        tmpAccount.login = true;
        accountManager.saveLocalAccount(tmpAccount);
	}

	private void setMsgSwitch(boolean isOn) {
		// Targets the last-login account with a 10000 ms timeout. The entry in pendingRequests is
		// what lets onSetMsgSwitchResult act on the reply.
		String account = settingManager.getLastLoginUin();		
		CSSetMsgSwitch cmd = new CSSetMsgSwitch();
		cmd.iSetMsgOn = isOn?1:0;
		int requestId = application.getProtocolManager().requestServer(
				CMD._CMD_CSSetMsgSwitch, cmd, 10000);
		pendingRequests.put(requestId, new LoginRequestState(this, 0, account, 0, ""));
	}

	private void notifyVerifyCodeFailed(int requestId, int error, String message) {
		callbackHelper.dispatch(new LoginWarningNotifier(this, requestId, error,
				message));
	}

	/**
	 * 使用验证码进行登陆
	 */
	public int loginWithVerifyCode(String code) {
		// Returns -1 when the code is blank, and listeners receive error 6 with no update info.
		// Otherwise it returns the protocol manager's id, which is negative on send failure (error
		// 1).
		int requestId=-1;
		if (StringUtil.isBlank(code)) {
			Log.logError("LoginManager", "loginVCode-pwd error");
			notifyLoginFailedWithUpdate(requestId,
					6, "验证码为空", null);
			
		} else {
			// Account and ksid come from the last login attempt's stored data, so this only makes
			// sense after login has saved that account.
			String account = settingManager.getLastLoginUin();
			IShareLocalAccount tmp = accountManager
				.getLocalAccount(account);
			
			CSLoginVerifyPic request = new CSLoginVerifyPic();
			request.setStrQQ(account);
			request.setStrVerifyCode(code);
			
			request.setStrKSID(tmp.ksid);		
			
			request.setStTerminal(ProtocolUtil.getTerminal());
			// autoRegister here is the value login stored on the account, not a parameter.
			if (true == tmp.autoRegister) {
				request.setBDefaultUser((byte) 1);
			} else {
				request.setBDefaultUser((byte) 0);
			}
			
			request.setNVersionCode(AppUtil.getVersionCode());
			request.setIChannelNum(AppUtil.getChannelId());
			request.setIUpdateTermType(0);			
			
			requestId = application.getProtocolManager().requestServer(
					CMD._CMD_CSLoginVerifyPic, request, 10000);
			if (requestId < 0) {
				Log.logError("LoginManager", "loginVCode-send fail");
				notifyLoginFailedWithUpdate(requestId,
						1, "发包失败", null);
			} else {
				pendingRequests.put(requestId, new LoginRequestState(this, 0, account, 0, ""));			
			}			
		}
		return requestId;
	}
		
	/**
	 * 普通用户登陆
	 */
	public int login(String account,
			int tokenType, String token, boolean autoRegister) {
		// Checks run in order. A blank account gives error 8 and returns -1. An account that is
		// already switchable reports success at once. A blank token gives error 2 and returns -1.
		int requestId=-1;
		if (StringUtil.isBlank(account)) {
			Log.logError("LoginManager", "login-uin error");
			notifyLoginFailedWithUpdate(requestId,
					8, "帐号为空", null);
		} else if (accountManager.isAccountSwitchable()) {
			// The shortcut uses the fixed id 1, never contacts the server and adds no
			// pendingRequests entry, so no result handler fires for it.
			notifyLoginSuccess(1, null, null);
			requestId = 1;
		} else if (StringUtil.isBlank(token)) {
			Log.logError("LoginManager", "login-pwd error");			
			notifyLoginFailedWithUpdate(requestId,
					2, "密码为空", null);
		} else {
			// The stored account is reset and saved before sending: the key goes back to its
			// default, cached users and update info are dropped, and the token is also kept as the
			// name. This lets autoLogin and the result handlers find it by uin.
			IShareLocalAccount tmp = accountManager
					.getLocalAccount(account);
						
			tmp.autoRegister = autoRegister;
			tmp.tokenType = 0;
			tmp.token = token;			
			tmp.name = token;
			tmp.netUser = null;
			tmp.localUser = null;
			tmp.key = IShareLocalAccount.defaultKey;
			tmp.updateInfo = null;
			tmp.uin = account;
			accountManager.saveLocalAccount(tmp);	
			settingManager.setSetting(account);
			
			CSLoginQQ request = new CSLoginQQ();
			request.setStrQQ(account);			
			
			// The server receives the MD5 digest of the token rather than the token itself.
			request.setVPwdMd5(MD5.digest(token));
			request.setStrKSID(tmp.ksid);			
			
			request.setStTerminal(ProtocolUtil.getTerminal());
			if (true == autoRegister) {
				request.setBDefaultUser((byte) 1);
			} else {
				request.setBDefaultUser((byte) 0);
			}

			request.setVToken(new byte[1]);
			request.setBTokenType((byte) 0);
			
			request.setNVersionCode(AppUtil.getVersionCode());
			request.setIChannelNum(AppUtil.getChannelId());
			request.setIUpdateTermType(0);
			
			requestId = application.getProtocolManager().requestServer(
					CMD._CMD_CSLoginQQ, request, 10000);
			if (requestId < 0) {
				Log.logError("LoginManager", "login-send fail");			
				// Listeners receive -1 here, while the method returns the actual negative id.
				notifyLoginFailedWithUpdate(-1,
						1, "发包失败", null);
			} else {
				Log.logError("LoginManager", "login-uin" + tmp.uin
						+ "tokenType" + tmp.tokenType);
	    		// Unlike the other requests, this state also keeps the token.
	    		pendingRequests
	    				.put(requestId, new LoginRequestState(this, 0, account, 0, token));
			}
		}
		return requestId;
	}

	public CallbackHelper<LoginCallback> getCallbackHelper() {
		return callbackHelper;
	}

	public void onHelloResult(int requestId, int resultCode, SCHelloRsp rsp) {
		// Only replies whose id is still pending are handled, and only while helloRunning is true.
		// Reply code 1000 reschedules after iNextInterval seconds, so 30 becomes 30000 ms. Code
		// 1009 stops the heartbeat. Any other code retries after 3 × 60 × 1000 = 180000 ms.
		LoginRequestState state = pendingRequests.remove(requestId);
		if (state != null) {
			Log.logInfo("LoginManager", "onHelloResult");

			// 收到服务器返回转发hello消息
			if (true == helloRunning) {
				if (1000 == resultCode) {
					// Hello消息返回正常，设置根据回复包间隔发包
					startHello(rsp.iNextInterval * 1000);
				} else if (1009 == resultCode) {
					// 离线
					Log.logInfo("LoginManager", "onHelloResult-net invalid");
					stopHello(0);
				} else {
					// 设置3分钟心跳
					startHello(3 * 60 * 1000);
				}
			}
		}
	}

	public void onRefreshVerifyPicResult(int requestId, int resultCode,
			SCRefreshVerifyPicRsp rsp) {
		Log.logInfo("LoginManager", "onRefreshVCodeResult");

		// On code 1000 the new picture is delivered with type set to the request id and code set
		// to the account. Any other code dispatches a warning with error 1.
		LoginRequestState state = pendingRequests.remove(requestId);
		if (state != null) {
			if (1000 == resultCode) {
				IShareVerifyCode verifyCode = new IShareVerifyCode();
				verifyCode.type = requestId;
				verifyCode.code = state.account;
				verifyCode.image = rsp.getVVerifyPic();
				notifyVerifyCode(requestId, verifyCode);
			} else {
				notifyVerifyCodeFailed(requestId ,1, "服务器错误");
			}
		}
	}

	public void onSetMsgSwitchResult(int requestId, int resultCode, SCSetMsgSwitchRsp rsp) {
		Log.logInfo("LoginManager", "onSetMsgSwitchResult");
		
		// The reply's iSetOk is read without checking resultCode. Each resend asks to switch on
		// and registers a new pending entry until retryCount runs out.
		LoginRequestState state = pendingRequests.remove(requestId);
		if (state != null) {
			if(1 == rsp.iSetOk) {
				Log.logInfo("LoginManager", "onSetMsgSwitchResult-succeed!");
			} else {
				if (retryCount > 0) {
					retryCount--;
					setMsgSwitch(true);
					Log.logInfo("LoginManager", "onSetMsgSwitchResult-retry!");
				} else {
					Log.logWarn("LoginManager", "onSetMsgSwitchResult-failure!");		
				}			
			}			
		}

	}
	
	public void onLoginResult(int requestId, int resultCode, String sessionId,
			SCLoginQQRsp rsp) {
		Log.logInfo("LoginManager", "onLoginResult");
		// Before resultCode is examined, the stored token is overwritten from the reply and
		// updateInfo is attached. This happens on failed replies too.
		LoginRequestState state = pendingRequests.remove(requestId);
		if (state != null) {
			// 登录返回
			IShareAppUpdateInfo updateInfo = toUpdateInfo(rsp);
			IShareLocalAccount tmp = accountManager
					.getLocalAccount(state.account);
			tmp.token = StringUtil.bytesToString(rsp.getVToken());
			tmp.updateInfo = updateInfo;
			accountManager.saveLocalAccount(tmp);
			
			// With code 1000 the outcome comes from eLoginResult. Otherwise resultCode maps to
			// error codes: 1009 gives 11, 1005 gives 2, 1006 gives 5, 1007 gives 10, and anything
			// else gives -1.
			if (1000 == resultCode) {
				switch (rsp.getELoginResult()) {
				case 0:
					Log.logInfo("LoginManager", "onLoginResult-succeed");
					
					// The account is saved before notifying, so listeners and notifyLoginSuccess
					// see the new uuid. The heartbeat then starts with no delay, retries are reset
					// before the first message-switch request, and that request is sent.
					saveLoginAccount(state.account, sessionId, rsp);
					notifyLoginSuccess(requestId, "", updateInfo);
					
					startHello(0);
					retryCount = maxRetries;
					setMsgSwitch(true);
										
					break;
				case 1:
					Log.logInfo("LoginManager", "onLoginResult-vc");

					// The session id is kept so the follow-up verify-code login continues the same
					// server session.
					tmp.sessionId = sessionId;					
					accountManager.saveLocalAccount(tmp);						
					
					IShareVerifyCode vc = new IShareVerifyCode();
					vc.type = requestId;
					vc.code = state.account;
					vc.image = rsp.getVVerifyPic();
					
					notifyVerifyCodeWithUpdate(requestId, vc, updateInfo);
					break;
					
				case 2:
					Log.logInfo("LoginManager",
							"onLoginResult-error show prompt");
					notifyLoginFailedWithUpdate(requestId, -1, "",
							updateInfo);
					break;
					
				case 3:
					Log.logInfo("LoginManager", "onLoginResult-token invalid");
					notifyLoginFailedWithUpdate(requestId, -1, "",
							updateInfo);
					break;
					
				case 4:
					Log.logInfo("LoginManager", "onLoginResult-invalid user");
					notifyLoginFailedWithUpdate(requestId,
							5, "", updateInfo);
					break;
					
				default:
					Log.logInfo("LoginManager", "onLoginResult-unknown");
					notifyLoginFailedWithUpdate(requestId, -1, "",
							updateInfo);
					break;
				}
			} else if (1009 == resultCode) {
				Log.logInfo("LoginManager", "onLoginResult-net invalid");
				notifyLoginFailedWithUpdate(requestId,
						11, "网络未连接", updateInfo);
			} else if (1005 == resultCode) {
				Log.logInfo("LoginManager", "onLoginResult-server pwd error");
				notifyLoginFailedWithUpdate(requestId,
						2, "密码错误", updateInfo);
			} else if (1006 == resultCode) {
				Log.logInfo("LoginManager",
						"onLoginResult-server acc impeach");
				notifyLoginFailedWithUpdate(requestId,
						5, "帐号被举报", updateInfo);
			} else if (1007 == resultCode) {
				Log.logInfo("LoginManager", "onLoginResult-server acc invalid");
				notifyLoginFailedWithUpdate(requestId,
						10, "帐号无效", updateInfo);
			} else if (1009 == resultCode) {
				Log.logInfo("LoginManager",
						"onLoginResult-server net invalid");
				notifyLoginFailedWithUpdate(requestId,
						11, "无网络连接", updateInfo);
			} else {
				Log.logInfo("LoginManager", "onLoginResult-server error");
				notifyLoginFailedWithUpdate(requestId, -1, "",
						updateInfo);
			}
		}

	}

	public void onLoginVerifyPicResult(int requestId, int resultCode,
			String sessionId, SCLoginVerifyPicRsp rsp) {
		Log.logInfo("LoginManager", "onLoginVCodeResult");
		// Same handling as onLoginResult, except the token is only replaced on success through
		// saveLoginAccount, and the verify-code branch does not store the session id.
		LoginRequestState state = pendingRequests.remove(requestId);
		if (state != null) {
			// 登录返回
			IShareAppUpdateInfo updateInfo = toUpdateInfo(rsp);
			IShareLocalAccount tmp = accountManager
					.getLocalAccount(state.account);
			tmp.updateInfo = updateInfo;
			accountManager.saveLocalAccount(tmp);
			
			if (1000 == resultCode) {
				switch (rsp.getELoginResult()) {
				case 0:
					Log.logInfo("LoginManager", "onLoginVCodeResult-succeed");
					
					saveLoginAccount(state.account, sessionId, rsp);
					notifyLoginSuccess(requestId, "", updateInfo);
					
					startHello(0);
					retryCount = maxRetries;
					setMsgSwitch(true);					
					break;
				case 1:
					Log.logInfo("LoginManager", "onLoginVCodeResult-vc");

					IShareVerifyCode vc = new IShareVerifyCode();
					vc.type = requestId;
					vc.code = state.account;
					vc.image = rsp.getVVerifyPic();
					
					notifyVerifyCodeWithUpdate(requestId, vc, updateInfo);
					break;
					
				case 2:
					Log.logInfo("LoginManager",
							"onLoginVCodeResult-error show prompt");
					notifyLoginFailedWithUpdate(requestId, -1, "",
							updateInfo);
					break;
					
				case 3:
					Log.logInfo("LoginManager",
							"onLoginVCodeResult-token invalid");
					notifyLoginFailedWithUpdate(requestId, -1, "",
							updateInfo);
					break;
					
				case 4:
					Log.logInfo("LoginManager",
							"onLoginVCodeResult-invalid user");
					notifyLoginFailedWithUpdate(requestId,
							5, "", updateInfo);
					break;
					
				default:
					Log.logInfo("LoginManager", "onLoginVCodeResult-unknown");
					notifyLoginFailedWithUpdate(requestId, -1, "",
							updateInfo);
					break;
				}
			} else if (1009 == resultCode) {
				Log.logInfo("LoginManager", "onLoginResult-net invalid");
				notifyLoginFailedWithUpdate(requestId,
						11, "网络未连接", updateInfo);
			} else if (1005 == resultCode) {
				Log.logInfo("LoginManager", "onLoginResult-server pwd error");
				notifyLoginFailedWithUpdate(requestId,
						2, "密码错误", updateInfo);
			} else if (1006 == resultCode) {
				Log.logInfo("LoginManager",
						"onLoginResult-server acc impeach");
				notifyLoginFailedWithUpdate(requestId,
						5, "帐号被举报", updateInfo);
			} else if (1007 == resultCode) {
				Log.logInfo("LoginManager", "onLoginResult-server acc invalid");
				notifyLoginFailedWithUpdate(requestId,
						10, "帐号无效", updateInfo);
			} else if (1009 == resultCode) {
				Log.logInfo("LoginManager",
						"onLoginResult-server net invalid");
				notifyLoginFailedWithUpdate(requestId,
						11, "无网络连接", updateInfo);
			} else {
				Log.logInfo("LoginManager", "onLoginVCodeResult-server error");
				notifyLoginFailedWithUpdate(requestId, -1, "",
						updateInfo);
			}
			
		}
	}

	/**
	 * 服务器心跳线程
	 */
	public void startHello(long delayMs) {
		// helloRunning is set before scheduling, so a reply to the new task is allowed to
		// reschedule. Cancelling any existing future keeps at most one heartbeat queued; a delay
		// of 0 runs the task as soon as the scheduler thread is free.
		helloRunning = true;
		
		if (scheduler.isShutdown() || scheduler.isTerminated()) {
			scheduler = Executors.newSingleThreadScheduledExecutor();
		}
		
		// 取消已有的心跳任务
		if (helloFuture != null) {
			// cancel(true) also interrupts the task if it is already running.
			helloFuture.cancel(true);
			helloFuture = null;
		}
		
		Log.logInfo("LoginManager",
				"start hello thread after " + delayMs + "ms");
		helloFuture = scheduler.schedule(new HelloTask(this), delayMs,
				TimeUnit.MILLISECONDS);
	}

	public int refreshVerifyPic() {
		// 获取当前登录的帐号
		String account = settingManager.getLastLoginUin();
		
		CSRefreshVerifyPic request = new CSRefreshVerifyPic();
		request.setStrQQ(account);
		request.setEPicType(0);
		
		int requestId = application.getProtocolManager().requestServer(
				CMD._CMD_CSRefreshVerifyPic, request, 10000);
		if (requestId < 0) {
			Log.logError("LoginManager", "refreshVCode-send fail");
			notifyVerifyCodeFailed(requestId, 1, "发包失败");
		} else {
			pendingRequests.put(requestId, new LoginRequestState(this, 0, account, 0, ""));			
		}
		return requestId;
	}

	public void stopHello(long delayMs) {
		// The flag is cleared first so an in-flight hello reply will not reschedule.
		// awaitTermination then waits at most delayMs, and with 0 it returns immediately.
		helloRunning = false;
		Log.logInfo("LoginManager",
				"stop hello thread after " + delayMs + "ms");
		
		// 取消已有的心跳任务
		if (helloFuture != null) {
			helloFuture.cancel(true);
			helloFuture = null;
		}
		
		try {
			scheduler.awaitTermination(delayMs, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	public int logout() {
		Log.logInfo("LoginManager", "logout");
		// The heartbeat and sync stop before the logout packet is built, so no further hello is
		// sent for the old session.
		stopHello(0);
		application.getSyncManager().stop();

		CSLogout request = new CSLogout();
		// The uuid is read before clearCurrentAccount wipes it.
		request.uuid = accountManager.getUuid();
		int requestId = application.getProtocolManager().requestServer(
				CMD._CMD_CSLogout, request, 10000);
		accountManager.clearCurrentAccount();
		// Local account data and token preferences are cleared whether or not the packet was sent.
		// On success, listeners are notified immediately with the request id as the code, without
		// waiting for a server reply.
		IShareApplication.getInstance().getSharedPreferences("LoginToken", 0).edit().remove("pwd").remove("token").commit();

		if (requestId < 0) {
			Log.logError("LoginManager", "logout-send fail");
			notifyLogoutFailed(requestId, 1, "发包失败");
		} else {
			notifyLogout(requestId);
		}
		
		return requestId;
	}
	
	public int autoLogin() {
		// Returns -1 without any callback when no last account exists, and 1 with an immediate
		// success when already switchable. Otherwise it reads the "pwd" preference (default "") as
		// the token and delegates to login with autoRegister false; an empty stored value ends in
		// login's error 2.
		int requestId = 1;
		String account = settingManager.getLastLoginUin();
		if (StringUtil.isBlank(account)) {
			Log.logError("LoginManager", "autoLogin-uin null");
			requestId = -1;
		} else if (accountManager.isAccountSwitchable()) {
			Log.logError("LoginManager", "autoLogin-logined");
			notifyLoginSuccess(1, null, null);
		} else {
			IShareLocalAccount tmp = accountManager
					.getLocalAccount(account);

			Log.logError("LoginManager", "autoLogin-logining:" + tmp.toString());
			
    		SharedPreferences prefs = IShareApplication.getInstance().getSharedPreferences("LoginToken", 0);
    		String token = prefs.getString("pwd", "");
    		tmp.name = token;

    		requestId = login(tmp.uin, tmp.tokenType, tmp.name, false);
		}
		
		return requestId;
	}
	
}
