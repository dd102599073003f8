/*
 * Manages the current account's profile: nickname, avatar, cover, invite settings and first-time
 * registration. Setters change the local copy of the account at once, send a request through the
 * protocol manager and record its id in pendingRequests. The result handlers then commit the
 * change into the server copy or roll it back, and notify AccountCallback listeners through the
 * post helpers. register chains these steps and tracks a ShareUploadState in currentTask until it
 * reports complete. Each edit is saved through saveLocalAccount, which also recomputes the
 * registered flag.
 */
package com.qq.ishare.manager;

import GardaNix.CMD;
import GardaNix.CSInviteVerify;
import GardaNix.CSSetUserInfo;
import GardaNix.SCInviteVerify;
import GardaNix.SCSetUserInfoRsp;
import GardaNix.UserIdInfo;
import GardaNix.UserInfo;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.manager.callback.AccountCallback;
import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.UploadImgCallback;
import com.qq.ishare.manager.callback.WebpCallback;
import com.qq.ishare.model.IShareAppUpdateInfo;
import com.qq.ishare.model.IShareLocalAccount;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.utility.DefaultImageUtil;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.StringUtil;

import java.util.HashMap;

/**
 * 用户登录管理模块. 提供了用户登录，自身信息读取与显示接口
 */
public class AccountManager {
	
	/**
	 * Keyed by image path. Flag bits 0xf0 mark a cover and 0x0f mark a picture; one path used as
	 * both ends up at 0xff.
	 */
	HashMap<String, AccountSnapshot> accountCache = new HashMap<String, AccountSnapshot>();
	HashMap<String, AccountSnapshot> uploadCache = new HashMap<String, AccountSnapshot>();
	
	/**
	 * Request id from requestServer mapped to what was asked. The result handlers remove the entry
	 * first, so an id they do not know, or one already handled, is ignored.
	 */
	private HashMap<Integer, AccountParams> pendingRequests = new HashMap<Integer, AccountParams>();
	/**
	 * The registration in progress, or null. notifyRegisterFinished and failRegister reset it.
	 */
	ShareUploadState currentTask = null;
	/**
	 * Guards currentTask setup and accountCache. register holds it while calling addCover and
	 * addAvatar, which lock it again; this works because Java monitors are reentrant.
	 */
	Object taskLock = new Object();
	
	private WebpCallback webpCallback = new AccountWebpCallback(this);
	private UploadImgCallback uploadImgCallback = new UploadImgCallbackAdapter(this);

	CallbackHelper<AccountCallback> callbacks = new CallbackHelper<AccountCallback>();
	private LocalAccountManager localAccountManager = new LocalAccountManager();
	
	/**
	 * Hooks this manager into the webp and image upload managers. IShareApplication must already
	 * hold both managers when an AccountManager is built.
	 */
	public AccountManager() {
		IShareApplication.getInstance().getWebpManager().getCallbackHelper().register(webpCallback);
		IShareApplication.getInstance().getUploadImageMgr().getCallbackHelper().register(uploadImgCallback);
	}
	
	/**
	 * The post helpers wrap their arguments in notifier objects and hand them to
	 * callbacks.dispatch. Failures use code 2 for a server refusal and code 3 for no network.
	 */
	private void postCodeAndMessage(int type, int requestId, int code,
			String message) {
		callbacks.dispatch(new AccountTypedMessageNotifier(this, type, requestId, code, message));
	}

	private void postStringResult(int requestId, int code, String message) {
		callbacks.dispatch(new AccountIntMessageNotifier(this, requestId, code, message));
	}

	private void postBoolResult(int type, int requestId, boolean enabled) {
		callbacks.dispatch(new AccountTypedFlagNotifier(this, type, requestId, enabled));
	}
	
	private void postMessage(int code, String message) {
		callbacks.dispatch(new AccountMessageNotifier(this, code, message));
	}
	
	void postNamedResult(int code, String name, int id, String message) {
		callbacks.dispatch(new AccountDetailNotifier(this, code, name, id, message));
	}
	
	/**
	 * A null userInfo leaves the account untouched. Otherwise localUser is replaced by a new
	 * object built from the server data, so any local edits held in the old one are lost.
	 * userInfo.stId must not be null.
	 */
	public static void applyUserInfo(IShareLocalAccount account, UserInfo userInfo) {
		if (userInfo != null) {
			account.netUser          = userInfo;
			
			account.localUser        = new IShareUserInfo();
			account.localUser.uuid = userInfo.stId.uuid;
			account.localUser.nick = userInfo.stId.strNick;
			account.localUser.pic = userInfo.stId.strPic;
			account.localUser.cover = userInfo.stId.strCover;
			account.localUser.strId = userInfo.stId.strId;
			account.localUser.type    = userInfo.stId.eType;
			
			account.localUser.gender = userInfo.cGender;
			account.localUser.addr  = userInfo.strAddr;
			account.localUser.createTime = userInfo.lCreateTime;
		}
	}
	
	//true 头像初始化
	void updateCover(boolean forUpload, String path) {
		// With forUpload false only localUser changes, so the image shows locally while the
		// registered test in saveLocalAccount, which reads netUser, stays the same. With true,
		// both copies get the path.
		IShareLocalAccount account = getCurrentAccount();
		if (account != null) {
			if (!forUpload) {
				account.localUser.cover = path;
			} else {
				account.localUser.cover = path;
				account.netUser.stId.strCover = path;
			}
			
			saveLocalAccount(account);
		}
	}
	
	//更新昵称
	private void updateNick(String nick) {
		IShareLocalAccount account = getCurrentAccount();
		if (account != null) {
			account.localUser.nick = nick;
			saveLocalAccount(account);
		}
	}
	
	/**
	 * Same local-only or both-copies split as updateCover, applied to the profile picture path.
	 */
	void updatePic(boolean forUpload, String path) {
		IShareLocalAccount account = getCurrentAccount();
		if (account != null) {
			if (!forUpload) {
				account.localUser.pic = path;
			} else {
				account.localUser.pic = path;
				account.netUser.stId.strPic = path;
			}
			
			saveLocalAccount(account);
		}
	}
		
	/**
	 * sync true copies the server value back over the local one, undoing a local edit. false
	 * copies the local value into netUser, committing it.
	 */
	void restoreCover(boolean sync) {
		IShareLocalAccount account = getCurrentAccount();
		if (account != null) {
			if (true == sync) { // restore setting from account
				account.localUser.cover = account.netUser.stId.strCover;
			} else {
				account.netUser.stId.strCover = account.localUser.cover;
			}
			
			saveLocalAccount(account);
		}
	}
	
	void restorePic(boolean sync) {
		IShareLocalAccount account = getCurrentAccount();
		if (account != null) {
			if (true == sync) { // restore setting from account
				account.localUser.pic = account.netUser.stId.strPic;
			} else {
				account.netUser.stId.strPic = account.localUser.pic;
			}
			
			saveLocalAccount(account);
		}
	}
		
	//登录过程中恢复昵称
	private void restoreNick(boolean sync) {
		// Called from onSetUserInfoResult: false on code 1000 commits the nick that setNickname
		// stored locally, and true on any failure restores the server nick.
		IShareLocalAccount account = getCurrentAccount();
		if (account != null) {
			if (true == sync) { // restore setting from account
				account.localUser.nick = account.netUser.stId.strNick;
			} else {
				account.netUser.stId.strNick = account.localUser.nick;
			}
			
			saveLocalAccount(account);
		}
	}
	
	
	private void setNeedVerify(boolean enabled) {
		IShareLocalAccount account = getCurrentAccount();
		if (account != null) {
			account.needVerify = enabled;
			saveLocalAccount(account);
		}
	}
	
	private void setAllowStranger(boolean enabled) {
		IShareLocalAccount account = getCurrentAccount();
		if (account != null) {
			// The "allow strangers" setting is stored in openLbs.
			account.openLbs = enabled;
			saveLocalAccount(account);
		}
	}
		
	private void postSetNickNameSucceed(int requestNum, String name) {
		callbacks.dispatch(new AccountMessageNotifier(this, requestNum, name));
	}
	final void notifyRegisterFinished() {
		// Cleared before dispatch, so any result arriving later no longer matches a task and is
		// reported as a standalone change.
		currentTask = null;
		callbacks.dispatch(new AccountSimpleNotifier(this));
	}
	
	final void failRegister(int code, String message) {
		currentTask = null;
		callbacks.dispatch(new AccountResultNotifier(this, code, message));
	}
	
	
	/**
	 * 设置昵称（可附带封面），昵称为空时返回-1
	 * @param nick 设置的昵称
	 * @param cover 设置的封面
	 */
	public int setNickname(String nick, String cover) {
		// Stays -1 when nick is blank; then nothing is stored locally and no request is sent.
		int requestId = -1;
		
		if (!StringUtil.isBlank(nick)) {
			// The local nick changes before the server answers; onSetUserInfoResult later commits
			// or rolls it back.
			updateNick(nick);
			
			IShareLocalAccount account = this.getCurrentAccount();
			// The request is built from clones of netUser and its stId, and only the clone's nick
			// is set. account.netUser keeps the old nick until the server accepts.
			UserInfo userInfo = (UserInfo)account.netUser.clone();
			
			userInfo.stId = (UserIdInfo)account.netUser.stId.clone();
			userInfo.stId.strNick = nick;
			
			CSSetUserInfo sendData = new CSSetUserInfo();
			sendData.setStUserInfo(userInfo);
			
			if (!StringUtil.isBlank(cover)) {
				sendData.setStrCover(cover);
			}
			
			requestId = IShareApplication.getInstance().getProtocolManager().requestServer(
				CMD._CMD_CSSetUserInfo, sendData, 
				10000);
			
			// Kind 0 marks a nickname request; the nick is kept for the success callback.
			AccountParams params = new AccountParams(this, 0, nick);
			pendingRequests.put(requestId, params);
		}
		
		return requestId;
	}
	
	public int setInviteVerify (boolean enabled) {
			// Option 0 with a 1 or 0 flag byte. The params use kind 1, so a successful result
			// updates needVerify.
			CSInviteVerify data = new CSInviteVerify();
			data.setIOption(0);
			data.setBNeedVerify((byte) (enabled ? 1 : 0));
		
			int requestId = IShareApplication.getInstance().getProtocolManager().requestServer(
					CMD._CMD_CSInviteVerify, data, 
					10 * 1000);
			
			AccountParams params = new AccountParams(this, 1, enabled);
			pendingRequests.put(requestId, params);
			
			return requestId;
		}
	
	public CallbackHelper<AccountCallback> getCallbacks() {
		return callbacks;
	}
	
	public IShareLocalAccount getLocalAccount(String uin) {
		return localAccountManager.getLocalAccount(uin);
	}

	public void onSetInviteVerifyResult(int requestNum, int code, SCInviteVerify response) {
		// code 1000 means a response arrived, and its iRetCode must also be 0 for success. code
		// 1009 means no network and is posted as code 3; anything else is posted as code 2. Kind 2
		// updates the stranger setting instead of needVerify.
		AccountParams params = pendingRequests.remove(requestNum);
		if (params != null) {
			if (1000 == code) {
				if (0 == response.iRetCode) {
					if (1 == params.id) {
						setNeedVerify(params.enabled);
					} else if (2 == params.id) {
						setAllowStranger(params.enabled);
					}
					
					postBoolResult(params.id, requestNum, params.enabled);
				} else {
					postCodeAndMessage(params.id, requestNum, 2, "服务器设置失败");
				}
			} else if (1009 == code) {
				Log.logInfo("AccountManager", "onSetInviteVerifyResult-net invalid");
				postCodeAndMessage(params.id, requestNum, 3, "网络未连接");
			} else {
				postCodeAndMessage(params.id, requestNum, 2, "服务器设置失败");
			}
		}
	}
	
	/**
	 * If the id matches the registration task's upload, the result advances that task. Otherwise
	 * it is reported as a standalone nickname change.
	 */
	public void onSetUserInfoResult(int requestId, int code, SCSetUserInfoRsp response) {
		// Every outcome marks a matching registration upload as uploaded, even a failure, so
		// isComplete can still end the task. A failure then ends it through failRegister with the
		// same code 3 or 2 posted for standalone calls.
		AccountParams params = pendingRequests.remove(requestId);
		if (params != null) {
			if (1000 == code) {				
				restoreNick(false);
				
				if (currentTask == null || currentTask.uploadNum != requestId) {
					postSetNickNameSucceed(requestId, params.text);
				} else {
					currentTask.uploaded = true;
					
					if (currentTask.isComplete()) 
						notifyRegisterFinished();
				}
			} else if (1009 == code) {
				Log.logInfo("AccountManager", "onSetUserInfoResult-net invalid");
				restoreNick(true);
				
				if (currentTask == null || currentTask.uploadNum != requestId) {
					postStringResult(requestId, 3, "网络未连接");
				} else {
					currentTask.uploaded = true;
					
					if (currentTask.isComplete()) 
						failRegister(3, "网络未连接");
				}
			} else {			
				restoreNick(true);
				
				if (currentTask == null || currentTask.uploadNum != requestId) {
					postStringResult(requestId, 2, "服务器设置失败");
				} else {
					currentTask.uploaded = true;
					
					if (currentTask.isComplete()) 
						failRegister(2, "服务器设置失败");
				}
			}
		}
	}
	
	/**
	 * 用户注册
	 */	
	public synchronized void register(String nick, String avatarPath, String coverPath, int localId) {
		// The whole body is skipped when the current account is already registered.
		if (!isRegistered()) {
			synchronized (taskLock) {
				currentTask = new ShareUploadState(this);
				// A non-blank hash for localId means a built-in cover: the task is marked copied
				// and coverPath is not encoded. A blank hash sends coverPath through addCover
				// instead.
				String cover = DefaultImageUtil.getImageHash(localId);
				
				if (!StringUtil.isBlank(cover)) {
					currentTask.imgPath = coverPath;
					currentTask.copied = true;
				} else {
					AccountManager.this.addCover(coverPath);
					currentTask.imgPath = coverPath;
				}
				
				// This runs after addCover, so both localUser.cover and netUser's cover end up as
				// the hash, which may be blank, rather than coverPath.
				AccountManager.this.updateCover(true, cover);
				AccountManager.this.addAvatar(avatarPath);
				
				currentTask.avatarPath = avatarPath;
				// If nick is blank this is -1, which no result id matches, so the upload step
				// never completes.
				currentTask.uploadNum = setNickname(nick, cover);
			}
		}
	}

	public boolean saveLocalAccount(IShareLocalAccount account) {
		// registered becomes true only when the server copy has a non-blank cover, nick and
		// picture. For example, a saved nick and picture with an empty strCover give false.
		if (null != account && null != account.netUser && null != account.netUser.stId 
			&& !StringUtil.isBlank(account.netUser.stId.strCover)
			&& !StringUtil.isBlank(account.netUser.stId.strNick)
			&& !StringUtil.isBlank(account.netUser.stId.strPic)) {
			
			account.registered = true;
		} else {
			account.registered = false;
		}
		
		return localAccountManager.saveLocalAccount(account);
	}
	
	public IShareLocalAccount getCurrentAccount() {
		// Every accessor below works on the account stored for the last uin that logged in.
		String uin = IShareApplication.getInstance().getSettingManager().getLastLoginUin();
		return localAccountManager.getLocalAccount(uin);
	}
	
	
	/*
	 * Takes a local image as the new cover: cached and shown at once, then encoded and uploaded.
	 *   
	 */
	public void addCover(String imagePath) {
		// A blank path is ignored: nothing is cached, encoded or shown.
		if (!StringUtil.isBlank(imagePath)) {
			synchronized (taskLock) {
				this.updateCover(false, imagePath);
				// 0xf0 marks a cover image
				if (accountCache.containsKey(imagePath)) {
					AccountSnapshot snap = accountCache.get(imagePath);
					
					snap.flags = snap.flags | 0xf0;
					accountCache.put(imagePath, snap);
				} else {
					AccountSnapshot snap = new AccountSnapshot(this);
					snap.flags = 240;
					snap.imagePath = imagePath;
					accountCache.put(imagePath, snap);
				}
			}
			
			// Encoding and display are requested outside the lock, after the cache entry exists.
			IShareApplication.getInstance().getWebpManager().requestEncode(imagePath);
			IShareApplication.getInstance().getImageCacheManager().setCoverBitmap(imagePath, (byte) 2);
		}
	}
	
	public void clearCurrentAccount() {
		String uin = IShareApplication.getInstance().getSettingManager().getLastLoginUin();
		Log.logInfo("AccountManager", "clearCurrentLocalAccount uin: " + uin);
		localAccountManager.clearLocalAccount(uin);
	}
	
	/*
	 * Takes a local image as the new header: cached and shown at once, then encoded and uploaded.
	 *   
	 */
	public void addAvatar(String imagePath) {
		// Mirrors addCover for the profile picture, using the low flag bits and setCurrentBitmap.
		if (!StringUtil.isBlank(imagePath)) {
			synchronized (taskLock) {
				this.updatePic(false, imagePath);
				
				// 0x0f marks a profile picture
				if (accountCache.containsKey(imagePath)) {
					AccountSnapshot snap = accountCache.get(imagePath);
					
					snap.flags = snap.flags | 0xf; 
					accountCache.put(imagePath, snap);
				} else {
					AccountSnapshot snap = new AccountSnapshot(this);
					snap.flags = 15;
					snap.imagePath = imagePath;
					accountCache.put(imagePath, snap);
				}
			}
			
			IShareApplication.getInstance().getWebpManager().requestEncode(imagePath);
			IShareApplication.getInstance().getImageCacheManager().setCurrentBitmap(imagePath, (byte) 2);
		}
	}
	
	public IShareAppUpdateInfo getUpdateInfo () {
		IShareLocalAccount account = getCurrentAccount();
		return account != null ? account.updateInfo : null;
	}
	
	public long getUuid() {
		IShareLocalAccount account = getCurrentAccount();
		// Returns 0 when the account has no server user or id record.
		return account.netUser != null && account.netUser.stId != null ? account.netUser.stId.uuid : 0;
	}
	public UserIdInfo getUserIdInfo() {
		IShareLocalAccount account = getCurrentAccount();
		return account.netUser != null ? account.netUser.stId : null;
	}
	public IShareUserInfo getUserInfo() {
		return getCurrentAccount().localUser;
	}
	
	public boolean isRegistered() {
		IShareLocalAccount account = getCurrentAccount();
		return (account == null) ? false : account.registered;
	}
	
	/**
	 * Account switching is always reported as unavailable.
	 */
	public boolean isAccountSwitchable() {
		return false;
	}
}
