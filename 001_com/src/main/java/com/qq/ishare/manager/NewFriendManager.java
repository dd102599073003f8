/*
 * Turns friend, invite, search, circle and contact-list operations into server requests, then
 * turns each reply into cache updates and listener events. Most request methods build a request
 * object, send it through the protocol manager and, when the returned sequence is non-negative,
 * store what the reply will need in a map keyed by that sequence. A negative sequence is reported
 * at once through a failure notifier. The matching on…Result method looks the sequence up and
 * checks the result code and the response flag. It then writes FriendCacheDataOp, may start a
 * background sync thread for circles or friends, and dispatches a notifier through callbackHelper.
 */
package com.qq.ishare.manager;

import GardaNix.CMD;
import GardaNix.CSCreateCircle;
import GardaNix.CSDropCircle;
import GardaNix.CSGetCircleList;
import GardaNix.CSGetIShareFriends;
import GardaNix.CSGetUserFromQQ;
import GardaNix.CSGetUserFromQQ_V02;
import GardaNix.CSGetUserState;
import GardaNix.CSInviteAction;
import GardaNix.CSRemoveFriend;
import GardaNix.CSSeekUserFromIShare;
import GardaNix.CircleInfo;
import GardaNix.QQGroup;
import GardaNix.SCCreateCircleRsp;
import GardaNix.SCDropCircleRsp;
import GardaNix.SCGetCircleListRsp;
import GardaNix.SCGetIShareFriendsRsp;
import GardaNix.SCGetSameFriendRsp;
import GardaNix.SCGetUserFromQQRsp;
import GardaNix.SCGetUserFromQQRsp_V02;
import GardaNix.SCGetUserStateRsp;
import GardaNix.SCInviteAction_V02Rsp;
import GardaNix.SCRemoveFriendRsp;
import GardaNix.SCSeekUserFromIShareRsp;
import GardaNix.UserDetail;
import GardaNix.UserIdInfo;

import android.content.SharedPreferences;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.cache.FriendCacheDataOp;
import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.FriendCallback;
import com.qq.ishare.manager.db.CircleLocalDataOp;
import com.qq.ishare.manager.db.FriendLocalDataOp;
import com.qq.ishare.model.IShareCircleInfo;
import com.qq.ishare.model.IShareUserInfo;
import com.qq.ishare.utility.DateTimeUtil;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.LogicDataTransforUtil;
import com.qq.ishare.utility.NetworkUtil;
import com.qq.ishare.utility.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class NewFriendManager extends BaseManager {

	/**
	 * Maps an invite request sequence to the user and action sent with it. sendInviteAction adds
	 * the entry. onInviteFriendsResult reads it, because the reply alone does not say which user
	 * or action it answers. Every access holds friendInviteRequestLock.
	 */
	private HashMap<Integer, NewFriendManager.FriendInviteLogicData> friendInviteRequestMap = null;
	private Object friendInviteRequestLock = new Object();
	/**
	 * Maps a circle request sequence to the circle copy and the member list built for it.
	 * onCircleMgrResult needs that entry to pick the handler by action type. Every access holds
	 * circleMgrDataLock.
	 */
	private HashMap<Integer, NewFriendManager.CircleMgrLogicData> circleMgrDataMap = null;
	private Object circleMgrDataLock = new Object();
	/**
	 * Maps a friend-list request sequence to the uuid whose list was asked for. A failed reply
	 * carries no usable uuid, so onGetFriendsResult reads it from here. A missing sequence reads
	 * back as 0.
	 */
	private HashMap<Integer, Long> friendListUuidMap = null;
	private Object friendListUuidLock = new Object();
	/**
	 * Maps a user-state request sequence to the requested uuid. Failure notifiers use it to name
	 * the user. A missing sequence reads back as 0.
	 */
	private HashMap<Integer, Long> userStateUuidMap = null;
	private Object userStateUuidLock = new Object();
	/**
	 * Maps a same-friends request sequence to a uuid. onGetSameFriendsResult reads and removes the
	 * entry. A missing sequence reads back as 0.
	 */
	private HashMap<Integer, Long> sameFriendUuidMap = null;
	private Object sameFriendUuidLock = new Object();
	/**
	 * Maps a delete-circle request sequence to the circle id being dropped. The reply handler
	 * needs the id to remove the circle from the cache. A missing sequence reads back as 0.
	 */
	private HashMap<Integer, Integer> circleIdMap = null;
	private Object circleIdMapLock = new Object();
	/**
	 * Sequences of the seeks still waiting for their reply; cancelSeek takes one out, and its
	 * reply is then dropped.
	 */
	private HashSet<Integer> pendingSeeks = new HashSet<Integer>();
	/**
	 * Used together with settingManager throughout:
	 * getLocalAccount(settingManager.getLastLoginUin()).uuid is how this class finds the local
	 * user's uuid.
	 */
	private AccountManager accountManager = null;
	private SettingManager settingManager = null;
	private IShareApplication application = null;

	/**
	 * Every notify method hands its notifier object to this helper. Callers reach the same
	 * instance through getCallbackHelper.
	 */
	private CallbackHelper<FriendCallback> callbackHelper = new CallbackHelper<FriendCallback>();

	public NewFriendManager() {
		// All three collaborators come from the application singleton.
		// IShareApplication.getInstance() must therefore already hold its account and setting
		// managers when this manager is built.
		application = IShareApplication.getInstance();
		accountManager = IShareApplication.getInstance().getAccountManager();
		settingManager = IShareApplication.getInstance().getSettingManager();
		friendInviteRequestMap = new HashMap<Integer, NewFriendManager.FriendInviteLogicData>();
		circleMgrDataMap = new HashMap<Integer, NewFriendManager.CircleMgrLogicData>();
		friendListUuidMap = new HashMap<Integer, Long>();
		userStateUuidMap = new HashMap<Integer, Long>();
		sameFriendUuidMap = new HashMap<Integer, Long>();
		circleIdMap = new HashMap<Integer, Integer>();
	}

	// 发送好友邀请操作 action 1:接受邀请 2:拒绝邀请 3:发送邀请
	private synchronized int sendInviteAction(IShareUserInfo userInfo, int action) {
		// Builds one CSInviteAction from three parts: the target user's id, the action code and an
		// id made from the local account uuid. The returned sequence lets a caller match the later
		// FriendUserNotifier or FriendErrorNotifier, which carry the same number as requestId.
		Log.logInfo(tag, "call friendInviteAction luuid = " + userInfo.uuid);
		CSInviteAction actionData = new CSInviteAction();
		actionData.setStInviteId(LogicDataTransforUtil.toUserIdInfo(userInfo));
		actionData.setEPartyAct(action);
		actionData.setStId(NetworkUtil.generateCommonId(accountManager.getLocalAccount(
				settingManager.getLastLoginUin()).uuid));

		int seq = application.getProtocolManager().requestServer(
				CMD._CMD_CSInviteAction_V02, actionData,
				10000);
		// A negative sequence means nothing was sent. No map entry is made, and the failure goes
		// out as a FriendNoticeNotifier, the same notifier getRecommendFriends uses.
		if (seq < 0) {
			// 发送后台协议失败
			notifyGetRecommendFriendsFailed(-1, "失败");
			Log.logInfo(tag, "friendInviteAction Call _CMD_CSInviteAction_V02 Faild action = " + action);
		} else {
			// The stored user object is the caller's own instance. onInviteFriendsResult later
			// writes the server state into its state field.
			NewFriendManager.FriendInviteLogicData inviteData = new NewFriendManager.FriendInviteLogicData(this);
			inviteData.userInfo = userInfo;
			inviteData.actionType = action;
			addToFriendRequestMap(seq, inviteData);
		}
		return seq;
	}

	/**
	 * Each notify method below only logs, wraps its arguments in one notifier object and passes it
	 * to callbackHelper.dispatch. They run on whichever thread calls them, which for the on…Result
	 * methods is the reply thread.
	 */
	private void notifyGetRecommendFriendsFailed(int errorCode, String errorMsg) {
		Log.logInfo(tag, "call notifyGetRecommendFriendsFailed");
		callbackHelper.dispatch(new FriendNoticeNotifier(this, errorCode,
				errorMsg));
	}

	/**
	 * requestId is the seek sequence returned by seekIShareUsers, so the receiver can tell which
	 * search produced this list.
	 */
	private void notifySeekFriendsSuccessed(int requestId,
			ArrayList<IShareUserInfo> userInfoList) {
		Log.logInfo(tag, "call notifySeekFriendsSuccessed");
		callbackHelper.dispatch(new FriendCountNotifier(this, requestId,
				userInfoList));
	}

	private void notifyGetCircleSuccessed(IShareCircleInfo circleInfo) {
		Log.logInfo(tag, "call notifyGetCircleSuccessed");
		callbackHelper.dispatch(new CircleDetailNotifier(this, circleInfo));
	}

	private void notifyGetFriendSuccessed(Long luuid,
			ArrayList<IShareUserInfo> userList) {
		Log.logInfo(tag, "notifyGetFriendSuccessed");
		callbackHelper.dispatch(new UserFriendsNotifier(this, luuid, userList));
	}

	private void notifyGetSameFriendSuccessed(ArrayList<IShareUserInfo> userList) {
		Log.logInfo(tag, "call notifyGetSameFriendSuccessed");
		callbackHelper.dispatch(new FriendListRefreshNotifier(this, userList));
	}

	private void notifyGetSameFriendFailed(Long luuid, int errorCode,
			String errorMsg) {
		Log.logInfo(tag, "call notifyGetSameFriendFailed");
		callbackHelper.dispatch(new FriendUpdateNotifier(this, luuid,
				errorCode, errorMsg));
	}

	private void notifyGetUserStateSuccessed(IShareUserInfo userInfo) {
		Log.logInfo(tag, "call notifyGetUserStateSuccessed");
		callbackHelper.dispatch(new UserInfoNotifier(this, userInfo));
	}

	/**
	 * type receives the invite request sequence and action receives the invite action code 1, 2 or
	 * 3, as onInviteFriendsResult passes them.
	 */
	private void notifyInviteFriendSuccessed(int type, int action,
			IShareUserInfo userInfo) {
		Log.logInfo(tag, "call notifyInviteFriendSuccessed");
		callbackHelper.dispatch(new FriendUserNotifier(this, type, action,
				userInfo));
	}

	private void notifyGetRecommendFriendsSuccessed(
			ArrayList<IShareUserInfo> offerList, ArrayList<IShareUserInfo> msendInviteList, ArrayList<IShareUserInfo> invitList) {
		Log.logInfo(tag, "call notifyGetRecommendFriendsSuccessed");
		callbackHelper.dispatch(new FriendCategoriesNotifier(this, offerList,
				msendInviteList, invitList));
	}

	private void notifyDeleteCircleSuccessed(int uuid) {
		Log.logInfo(tag, "call notifyDeleteCircleSuccessed");
		callbackHelper.dispatch(new ResultCodeNotifier(this, uuid));
	}

	private void notifyGetCircleFailed(int uuid, int errorCode, String errorMsg) {
		Log.logInfo(tag, "call notifyGetCircleFailed");
		callbackHelper.dispatch(new FriendEventNotifier(this, uuid, errorCode,
				errorMsg));
	}

	private void notifyGetFriendFailed(Long luuid, int errorCode,
			String errorMsg) {
		Log.logInfo(tag, "call notifyGetFriendFailed");
		callbackHelper.dispatch(new UserResultNotifier(this, luuid, errorCode,
				errorMsg));
	}

	/**
	 * type receives the seek sequence. When the send itself failed, it is the negative value
	 * requestServer returned.
	 */
	private void notifySeekFriendsFailed(int type, int errorCode,
			String errorMsg) {
		Log.logInfo(tag, "call notifySeekdFriendsFailed");
		callbackHelper.dispatch(new FriendResultNotifier(this, type, errorCode,
				errorMsg));
	}

	private void notifyDeleteCircleFailed(int uuid, int errorCode,
			String errorMsg) {
		Log.logInfo(tag, "call notifyDeleteCircleFailed");
		callbackHelper.dispatch(new FriendFailureNotifier(this, uuid,
				errorCode, errorMsg));
	}

	private void notifyGetUserStateFailed(Long luuid, int errorCode,
			String errorMsg) {
		Log.logInfo(tag, "call notifyGetUserStateFailed");
		callbackHelper.dispatch(new UserErrorNotifier(this, luuid, errorCode,
				errorMsg));
	}

	/**
	 * type receives the invite request sequence, so failures can be matched to the value returned
	 * by the invite methods.
	 */
	private void notifyInviteFriendFailed(int type, int errorCode,
			String errorMsg) {
		Log.logInfo(tag, "call notifyInviteFriendFailed");
		callbackHelper.dispatch(new FriendErrorNotifier(this, type, errorCode,
				errorMsg));
	}

	private void notifyGetRecommendQQGroupFailed(int errorCode, String errorMsg) {
		Log.logInfo(tag, "call notifyGetRecommendQQGroupFailed");
		callbackHelper.dispatch(new FriendCallbackNotifier(this, errorCode,
				errorMsg));
	}

	/**
	 * type is the circle action code: 1 create, 2 rename, 3 add members, 4 remove members.
	 */
	private void notifyCircleMgrSuccessed(int type, IShareCircleInfo circleInfo) {
		Log.logInfo(tag, "call notifyCircleMgrSuccessed");
		callbackHelper.dispatch(new CircleInfoNotifier(this, type, circleInfo));
	}

	private void notifyCircleMgrFailed(int type, int errorCode,
			String errorMsg) {
		Log.logInfo(tag, "call notifyCircleMgrFailed");
		callbackHelper.dispatch(new FriendStatusNotifier(this, type, errorCode,
				errorMsg));
	}

	private void notifyRemoveSuccessed(ArrayList<IShareUserInfo> userList) {
		Log.logInfo(tag, "call notifyRemoveSuccessed");
		callbackHelper.dispatch(new FriendsLoadedNotifier(this, userList));
	}

	private void notifyQQGroupsSuccessed(ArrayList<QQGroup> groupList) {
		Log.logInfo(tag, "call onGetQQGroupSuccess");
		callbackHelper.dispatch(new FriendListNotifier(this, groupList));
	}

	private void notifyRemoveFriendFailed(int errorCode, String errorMsg) {
		Log.logInfo(tag, "call notifyRemoveFriendFailed");
		callbackHelper.dispatch(new FriendErrorCodeNotifier(this, errorCode,
				errorMsg));
	}

	/**
	 * The six lists arrive in the order of getFriendsByType categories 1 to 6, as
	 * onGetQQGroupsFriendsResult builds them.
	 */
	private void notifyGetMultiFriendsSuccessed(
			ArrayList<IShareUserInfo> friendsList,ArrayList<IShareUserInfo> sendInviteList, ArrayList<IShareUserInfo> recvInviteList,
			ArrayList<IShareUserInfo> blackList,ArrayList<IShareUserInfo> iShareFriendsList,
			ArrayList<IShareUserInfo> otherFriendsList) {
		Log.logInfo(tag, "call notifyrGetMultiFiendsSuccessed");
		callbackHelper.dispatch(new FriendListsNotifier(this, friendsList, sendInviteList, recvInviteList,
				 blackList, iShareFriendsList,otherFriendsList));
	}

	private void notifyGetCircleListSuccessed(
			ArrayList<IShareCircleInfo> circleInfoList) {
		Log.logInfo(tag, "notifyGetCircleListSuccessed");
		callbackHelper
				.dispatch(new FriendRequestsNotifier(this, circleInfoList));
	}

	private void notifyGetCircleListFailed(int errorCode, String errorMsg) {
		Log.logInfo(tag, "call notifyGetCircleListFailed");
		callbackHelper.dispatch(new FriendCodeMessageNotifier(this, errorCode,
				errorMsg));
	}

	/**
	 * The first data stored for a sequence wins. A second add with the same sequence leaves the
	 * earlier entry in place.
	 */
	private void addToFriendRequestMap(int requestId, NewFriendManager.FriendInviteLogicData data) {
		Log.logInfo(tag, "call AddToFriendRequestMap _Seq = " + requestId);
		synchronized (friendInviteRequestLock) {
			if (friendInviteRequestMap != null) {
				if (!friendInviteRequestMap.containsKey(requestId)) {
					friendInviteRequestMap.put(requestId, data);
				}
			}
		}
	}

	/**
	 * Removing a sequence that is not present does nothing, so reply handlers can call this on
	 * every path.
	 */
	private void delFromFriendRequestMap(int requestId) {
		Log.logInfo(tag, "call DelFromFriendRequestMap _Seq = " + requestId);
		synchronized (friendInviteRequestLock) {
			if (friendInviteRequestMap != null) {
				if (friendInviteRequestMap.containsKey(requestId)) {
					friendInviteRequestMap.remove(requestId);
				}
			}
		}
	}

	/**
	 * Returns null when the sequence is unknown. onInviteFriendsResult treats that as lost context
	 * and reports failure.
	 */
	private NewFriendManager.FriendInviteLogicData getFriendInviteData(int requestId) {
		Log.logInfo(tag, "call GetFriendInviteDataFromFriendRequestMap _Seq = "
				+ requestId);
		synchronized (friendInviteRequestLock) {
			NewFriendManager.FriendInviteLogicData data = null;
			if (friendInviteRequestMap != null) {
				if (friendInviteRequestMap.containsKey(requestId)) {
					data = friendInviteRequestMap.get(requestId);
				}
			}
			return data;
		}
	}

	private void addToCircleMgrMap(int requestId, NewFriendManager.CircleMgrLogicData data) {
		Log.logInfo(tag, "call AddToCircleMgrMap _Seq = " + requestId);
		synchronized (circleMgrDataLock) {
			if (circleMgrDataMap != null) {
				if (!circleMgrDataMap.containsKey(requestId)) {
					circleMgrDataMap.put(requestId, data);
				}
			}
		}
	}

	private void delFromCircleMgrMap(int requestId) {
		Log.logInfo(tag, "call DelFromCircleMgrMap _Seq = " + requestId);
		synchronized (circleMgrDataLock) {
			if (circleMgrDataMap != null) {
				if (circleMgrDataMap.containsKey(requestId)) {
					circleMgrDataMap.remove(requestId);
				}
			}
		}
	}

	private NewFriendManager.CircleMgrLogicData getCircleMgrLogicData(int requestId) {
		Log.logInfo(tag,
				"call GetCircleMgrLogicDataFromCircleMgrMap _Seq = "
						+ requestId);
		synchronized (circleMgrDataLock) {
			NewFriendManager.CircleMgrLogicData data = null;
			if (circleMgrDataMap != null) {
				if (circleMgrDataMap.containsKey(requestId)) {
					data = circleMgrDataMap.get(requestId);
				}
			}
			return data;
		}
	}

	/**
	 * Maps a recommendation category to a cache query and converts the result. Category 1 reads
	 * details of types 0 and 3, category 2 reads type 1 and category 3 reads type 4. Any other
	 * value returns null. onGetRecommendFriendsResult calls this with 1, 2 and 3 in that order.
	 */
	private ArrayList<IShareUserInfo> getRecommendFriendsByType(int type) {
		Log.logInfo(tag, "call getRecommendFriendsByType");
		ArrayList<UserDetail> userDetails = null;
		ArrayList<IShareUserInfo> result = null;

		switch (type) {
		case 1:
			userDetails = FriendCacheDataOp.getInstance().getUserDetailsOfTypes0And3();
			result = LogicDataTransforUtil.toIShareUserListPlain(userDetails);	
			break;
		case 2:
			userDetails = FriendCacheDataOp.getInstance().getUserDetailsOfType1();
			result = LogicDataTransforUtil.toIShareUserListPlain(userDetails);	
			break;
		case 3:
			userDetails = FriendCacheDataOp.getInstance().getUserDetailsOfType4();
			result = LogicDataTransforUtil.toIShareUserListPlain(userDetails);	
			break;
		}
		return result;
	}

	/**
	 * Maps friend categories 1 to 6 to cache queries: types 0 and 5, then 1, 4, 2, 6, and finally
	 * the not-shared users. Any other value returns null. The six calls in
	 * onGetQQGroupsFriendsResult rely on this order.
	 */
	private ArrayList<IShareUserInfo> getFriendsByType(int type) {
		Log.logInfo(tag, "call getFriendsByType");
		ArrayList<UserDetail> userIdInfos = null;
		ArrayList<IShareUserInfo> result = null;
		switch (type) {
		case 1:
			userIdInfos = FriendCacheDataOp.getInstance().getFriendDetailsOfTypes0And5();
			result = LogicDataTransforUtil.toIShareUserListPlain(userIdInfos);
			break;
		case 2:
			userIdInfos = FriendCacheDataOp.getInstance().getFriendDetailsOfType1();
			result = LogicDataTransforUtil.toIShareUserListPlain(userIdInfos);
			break;
       case 3:
    	   userIdInfos = FriendCacheDataOp.getInstance().getFriendDetailsOfType4();
    	   result = LogicDataTransforUtil.toIShareUserListPlain(userIdInfos);
			break;
       case 4:
    	   userIdInfos = FriendCacheDataOp.getInstance().getFriendDetailsOfType2();
    	   result = LogicDataTransforUtil.toIShareUserListPlain(userIdInfos);
			break;
       case 5:
    	   userIdInfos = FriendCacheDataOp.getInstance().getFriendDetailsOfType6();
    	   result = LogicDataTransforUtil.toIShareUserListPlain(userIdInfos);
			break;
       case 6:
           userIdInfos = FriendCacheDataOp.getInstance().getNotShareUsersFromQQ();
    	   result = LogicDataTransforUtil.toIShareUserListPlain(userIdInfos);
			break;
		}
		return result;
	}
	
	/**
	 * Starts a new CircleLocalDataUpdater thread on every call, with no check for one already
	 * running. Each circle cache change in this class is followed by its own thread.
	 */
	private void startCircleSync() {
		CircleLocalDataUpdater updater = new CircleLocalDataUpdater(this);
		updater.start();
	}

	/**
	 * Starts a new FriendListUpdateThread on every call, after a friend cache change.
	 */
	private void startFriendSync() {
		FriendListUpdateThread thread = new FriendListUpdateThread(this);
		thread.start();
	}

	/**
	 * The first uuid stored for a sequence is kept if the same sequence is added twice.
	 */
	private void addToFriendListMap(int requestId, Long luuid) {
		Log.logInfo(tag, "call AddToGetFirendListMap _Seq = " + requestId
				+ " _uuid = " + luuid);
		synchronized (friendListUuidLock) {
			if (friendListUuidMap != null) {
				if (!friendListUuidMap.containsKey(requestId)) {
					friendListUuidMap.put(requestId, luuid);
				}
			}
		}
	}

	private void delFromFriendListMap(int requestId) {
		Log.logInfo(tag, "call DelFromGetFirendListMap _Seq = " + requestId);
		synchronized (friendListUuidLock) {
			if (friendListUuidMap != null) {
				if (friendListUuidMap.containsKey(requestId)) {
					friendListUuidMap.remove(requestId);
				}
			}
		}
	}

	/**
	 * Returns 0 for an unknown sequence. onGetFriendsResult compares this value with the local
	 * uuid to decide whether to fall back to local data.
	 */
	private long getUuidFromFriendListMap(int requestId) {
		Log.logInfo(tag, "call GetUUIDFromFirendListMap _Seq = " + requestId);
		synchronized (friendListUuidLock) {
			long luuid = 0;
			if (friendListUuidMap != null) {
				if (friendListUuidMap.containsKey(requestId)) {
					luuid = friendListUuidMap.get(requestId);
				}
			}
			return luuid;
		}
	}

	/**
	 * The first uuid stored for a sequence is kept if the same sequence is added twice.
	 */
	private void addToUserStateMap(int requestId, Long luuid) {
		Log.logInfo(tag, "call AddToGetUserStateMap _Seq = " + requestId
				+ " _uuid = " + luuid);
		synchronized (userStateUuidLock) {
			if (userStateUuidMap != null) {
				if (!userStateUuidMap.containsKey(requestId)) {
					userStateUuidMap.put(requestId, luuid);
				}
			}
		}
	}

	private void delFromUserStateMap(int requestId) {
		Log.logInfo(tag, "call DelFromGetUserStateMap _Seq = " + requestId);
		synchronized (userStateUuidLock) {
			if (userStateUuidMap != null) {
				if (userStateUuidMap.containsKey(requestId)) {
					userStateUuidMap.remove(requestId);
				}
			}
		}
	}

	/**
	 * Returns 0 for an unknown sequence. That 0 is then the uuid named in a user-state failure
	 * notifier.
	 */
	private long getUuidFromUserStateMap(int requestId) {
		Log.logInfo(tag, "call GetUUIDFromUserStateMap _Seq = " + requestId);
		synchronized (userStateUuidLock) {
			long luuid = 0;
			if (userStateUuidMap != null) {
				if (userStateUuidMap.containsKey(requestId)) {
					luuid = userStateUuidMap.get(requestId);
				}
			}
			return luuid;
		}
	}

	/**
	 * Removing an absent sequence is a no-op, so onGetSameFriendsResult calls this on every path.
	 */
	private void delFromSameFriendListMap(int requestId) {
		Log.logInfo(tag, "call DelFromGetSameFirendListMap _Seq = " + requestId);
		synchronized (sameFriendUuidLock) {
			if (sameFriendUuidMap != null) {
				if (sameFriendUuidMap.containsKey(requestId)) {
					sameFriendUuidMap.remove(requestId);
				}
			}
		}
	}

	/**
	 * Returns 0 when the sequence was never recorded.
	 */
	private long getUuidFromSameFriendListMap(int requestId) {
		Log.logInfo(tag, "call GetUUIDFromSameFirendListMap _Seq = "
				+ requestId);
		synchronized (sameFriendUuidLock) {
			long luuid = 0;
			if (sameFriendUuidMap != null) {
				if (sameFriendUuidMap.containsKey(requestId)) {
					luuid = sameFriendUuidMap.get(requestId);
				}
			}
			return luuid;
		}
	}

	/**
	 * The first circle id stored for a sequence is kept if the same sequence is added twice.
	 */
	private void addToCircleIdMap(int requestId, int circleId) {
		Log.logInfo(tag, "call AddToCircleMgrMap _Seq = " + requestId
				+ " _circleid = " + circleId);
		synchronized (circleIdMapLock) {
			if (circleIdMap != null) {
				if (!circleIdMap.containsKey(requestId)) {
					circleIdMap.put(requestId, circleId);
				}
			}
		}
	}

	private void delFromCircleIdMap(int requestId) {
		Log.logInfo(tag, "call AddToCircleMgrMap _Seq = " + requestId);
		synchronized (circleIdMapLock) {
			if (circleIdMap != null) {
				if (circleIdMap.containsKey(requestId)) {
					circleIdMap.remove(requestId);
				}
			}
		}
	}

	/**
	 * Returns 0 for an unknown sequence. onDeleteCircleResult would then remove and report circle
	 * id 0.
	 */
	private int getCircleIdFromMap(int requestId) {
		Log.logInfo(tag, "call AddToCircleMgrMap _Seq = " + requestId);
		synchronized (circleIdMapLock) {
			int circleId = 0;
			if (circleIdMap != null) {
				if (circleIdMap.containsKey(requestId)) {
					circleId = circleIdMap.get(requestId);
				}
			}
			return circleId;
		}
	}

	// 从网络获取好友列表
	private synchronized void getFriendsFromNet(long luuid) {
		// Serves both the local user and other users. The uuid is stored under the sequence so
		// that a failed reply can still be reported against it.
		Log.logInfo(tag, "call getFriendsFromNet luuid = " + luuid);
		CSGetIShareFriends data = new CSGetIShareFriends();
		data.setLuuid(luuid);

		int seq = application.getProtocolManager().requestServer(
				CMD._CMD_CSGetIShareFriends, data,
				10000);
		if (seq < 0) {
			notifyGetFriendFailed(luuid, -1, "失败");
			Log.logInfo(tag, "getFriendsFromNet Call _CMD_CSGetIShareFriends Faild");
		} else {
			addToFriendListMap(seq, luuid);
		}
	}

	// 创建圈子 修改圈子名称 添加成员 删除成员
	private int sendCircleMgrRequest(int type, int circleId,
			short circleType, byte csType, String name, ArrayList<Long> userList) {
		// Shared by createCircle (type 1), modifyCircleName (2), addCircleMembers (3) and
		// removeCircleMembers (4). It builds a CSCreateCircle, sends it and stores a
		// CircleMgrLogicData under the sequence. Types 2 to 4 work on a clone of the cached
		// circle. The shown steps change only the clone's name and build separate member lists, so
		// the cache stays as it is until the reply succeeds. Returns the sequence, or -1 when the
		// circle is missing or the type is unknown.
		Log.logInfo(tag, "call CircleMgrAction nCircleId = " + circleId);
		CircleInfo circle = null;
		CSCreateCircle mgrData = new CSCreateCircle();
		ArrayList<UserIdInfo> friendList = new ArrayList<UserIdInfo>(); 
		ArrayList<UserIdInfo> vFriends = new ArrayList<UserIdInfo>(); 
		NewFriendManager.CircleMgrLogicData data = new NewFriendManager.CircleMgrLogicData(this);
		if (type == 1) {
			circle = new CircleInfo();
			// The new circle id is the current second count narrowed to int, the same value used
			// as the creation time. The cache later stores this client-made id.
			circle.setICircleId((int) DateTimeUtil.getCurrentSeconds());
			circle.setLCreateTime(DateTimeUtil.getCurrentSeconds());
			circle.setStrName(name);
			circle.setVFriends(new ArrayList<UserIdInfo>());
			// userList must not be null for creation. Each uuid is resolved through the friend
			// cache, and a uuid with no cached UserIdInfo is skipped without error.
			for (int i = 0; i < userList.size(); i++) {
				UserIdInfo idInfo = FriendCacheDataOp.getInstance()
						.getUserIdInfo(userList.get(i));
				if (idInfo != null) {
					circle.getVFriends().add(idInfo);
				}
			}
			mgrData.setVUsers(circle.getVFriends());
		} else {
			// For types 2 to 4 the circle must already be cached. Otherwise the failure is
			// notified with the caller's type and -1 is returned without sending anything.
			if (FriendCacheDataOp.getInstance().getCircle(circleId) != null) {
				circle = (CircleInfo) FriendCacheDataOp.getInstance()
						.getCircle(circleId).clone();
			}
			if (circle == null) {
				notifyCircleMgrFailed(type, -1, "失败");
				Log.logInfo(tag, "CircleMgrAction 圈子不存在 nCircleId = " + circleId
						+ " Type = " + type);
				return -1;
			}
			switch (type) {
			case 2:
				circle.setStrName(name);
				mgrData.setVUsers(null);
				break;
			// The request and data.userList both hold the existing members followed by the newly
			// resolved ones. onAddCircleMember's handler can then replace the member list whole.
			// For example, members {A,B} with request [C, unknown X] send and store {A,B,C}.
			case 3:
				friendList.clear();
				friendList.addAll(circle.getVFriends());
				data.userList.addAll(circle.getVFriends());
				for (long luuid : userList) {
					UserIdInfo userIdInfo = FriendCacheDataOp.getInstance().getUserIdInfo(luuid);
					if (userIdInfo != null) {
						friendList.add(userIdInfo);
						data.userList.add(userIdInfo);
					}
				}
				mgrData.setVUsers(friendList);
				break;
			// Only uuids that are current members are kept, in the order of userList. The request
			// and data.userList carry just the members to drop. For example, members {A,B,C} with
			// request [C,Z] yield {C}.
			case 4:
				vFriends.clear();
				for (long luuid : userList) {
					for (int i = 0; i < circle.vFriends.size(); i++) {
						if (circle.vFriends.get(i).uuid == luuid) {
							vFriends.add(circle.vFriends.get(i));
							data.userList.add(circle.vFriends.get(i));
							break;
						}
					}
				}
				mgrData.setVUsers(vFriends);
				break;
			// An unrecognised type returns -1 with no notifier and no request.
			default:
				return -1;
			}
		}
		// The two codes come from the public wrappers: (0,0) for create, (1,4) for rename, (1,1)
		// for add and (1,2) for remove.
		mgrData.setSOpType(circleType);
		mgrData.setCIncremental(csType);
		mgrData.setStCircle(circle);
		int seq = application.getProtocolManager().requestServer(CMD._CMD_CSCreateCircle,
				mgrData, 10000);
		
		if (seq < 0) {
			notifyCircleMgrFailed(type, -1, "失败");
			Log.logInfo(tag, "CircleMgrAction Call _CMD_CSCreateCircle Faild nCircleId = "
					+ circleId + " Type = " + type);
		} else {
			// Only types 1 to 4 reach this point, because the others returned earlier. The stored
			// actionType always equals the requested type.
			switch (type) {
			case 1:
				data.actionType = 1;
				data.circleInfo = circle;
				break;
			case 2:
				data.actionType = 2;
				data.circleInfo = circle;
				break;
			case 3:
				data.actionType = 3;
				data.circleInfo = circle;
				break;
			case 4:
				data.actionType = 4;
				data.circleInfo = circle;
				break;
			}
			addToCircleMgrMap(seq, data);
		}
		return seq;
	}

	// 从网络获取圈子
	private synchronized void getCirclesFromNet() {
		// No sequence is recorded. onGetCircleListResult needs no per-request context, because the
		// reply is always about the local user.
		Log.logInfo(tag, "call getCirclesFromNet");
		CSGetCircleList data = new CSGetCircleList();
		data.setLuuid(accountManager.getLocalAccount(settingManager.getLastLoginUin()).uuid);

		int seq = application.getProtocolManager().requestServer(CMD._CMD_CSGetCircleList,
				data, 10000);
		if (seq < 0) {
			notifyGetCircleListFailed(-1, "失败");
			Log.logInfo(tag, "getCirclesFromNet Call _CMD_CSGetCircleList Faild");
		}
	}

	/**
	 * The four circle result handlers share one rule. Result code 1000 with bResult other than 1
	 * is success. 1000 with bResult 1 reports -1, 1009 or 1003 reports -2, and any other code
	 * reports -1. On success this one adds the locally built circle, with its client-made id, to
	 * the cache and starts a circle sync.
	 */
	private void doCreateCircleResult(int resultCode, SCCreateCircleRsp rsp,
			NewFriendManager.CircleMgrLogicData data) {
		CircleInfo circleInfo = null;
		IShareCircleInfo cc = null;
		Log.logInfo(tag, "call doCreatCircleResult resultCode = " + resultCode);
		circleInfo = data.circleInfo;
		if (1000 == resultCode) {
			if (rsp.getBResult() != 1) {
				FriendCacheDataOp.getInstance().addCircle(circleInfo);
				startCircleSync();
				cc = LogicDataTransforUtil.toIShareCircleInfo(circleInfo);
				notifyCircleMgrSuccessed(data.actionType, cc);
			} else {
				notifyCircleMgrFailed(data.actionType, -1,
						"失败");
				Log.logInfo(tag,
						"doCreatCircleResult Faild CircleId = "
								+ circleInfo.getICircleId() + " resultCode = "
								+ resultCode + " Type = " + data.actionType);
			}
		} else {
			if ((1009 == resultCode)
					|| (1003 == resultCode)) {
				notifyCircleMgrFailed(data.actionType,
						-2, "网络异常");
				Log.logInfo(tag,
						"doCreatCircleResult Faild CircleId = "
								+ circleInfo.getICircleId() + " resultCode = "
								+ resultCode + "网络异常");
			} else {
				notifyCircleMgrFailed(data.actionType, -1,
						"失败");
				Log.logInfo(tag,
						"doCreatCircleResult Faild CircleId = "
								+ circleInfo.getICircleId() + " resultCode = "
								+ resultCode + " Type = " + data.actionType);
			}
		}
	}

	/**
	 * On success, the cached circle is replaced with the clone that carries the new name.
	 */
	private void doChangeCircleNameResult(int resultCode,
			SCCreateCircleRsp rsp, NewFriendManager.CircleMgrLogicData data) {
		CircleInfo circleInfo = null;
		IShareCircleInfo cc = null;
		Log.logInfo(tag, "call doChangeCircleNameResult resultCode = "
				+ resultCode);
		circleInfo = data.circleInfo;
		if (1000 == resultCode) {
			if (rsp.getBResult() != 1) {
				FriendCacheDataOp.getInstance().updateCircle(circleInfo);
				startCircleSync();
				cc = LogicDataTransforUtil.toIShareCircleInfo(circleInfo);
				notifyCircleMgrSuccessed(data.actionType, cc);
			} else {
				notifyCircleMgrFailed(data.actionType, -1,
						"失败");
				Log.logInfo(
						tag,
						"doChangeCircleNameResult Faild CircleId = "
								+ circleInfo.getICircleId() + " resultCode = "
								+ resultCode + " Type = " + data.actionType);
			}
		} else {
			if ((1009 == resultCode)
					|| (1003 == resultCode)) {
				notifyCircleMgrFailed(data.actionType,
						-2, "网络异常");
				Log.logInfo(tag, "doChangeCircleNameResult Faild CircleId = "
						+ circleInfo.getICircleId() + " resultCode = "
						+ resultCode + "网络异常");
			} else {
				notifyCircleMgrFailed(data.actionType, -1,
						"失败");
				Log.logInfo(
						tag,
						"doChangeCircleNameResult Faild CircleId = "
								+ circleInfo.getICircleId() + " resultCode = "
								+ resultCode + " Type = " + data.actionType);
			}
		}

	}

	/**
	 * On success, the cached circle's member list is replaced by data.userList, which already
	 * holds old and new members. The cache is written only if the circle is still cached when the
	 * reply arrives.
	 */
	private void doAddCircleMemberResult(int resultCode,SCCreateCircleRsp rsp,
			NewFriendManager.CircleMgrLogicData data) {
		IShareCircleInfo cc = null;
		Log.logInfo(tag, "call doAddCircleMemberResult resultCode = "
				+ resultCode);
		int circleId = data.circleInfo.getICircleId();
		if (1000 == resultCode) {		
			if (rsp.getBResult() != 1) {
				CircleInfo circleInfo = FriendCacheDataOp.getInstance().getCircle(circleId);
				if(circleInfo != null ) {
					circleInfo.vFriends = data.userList;
					FriendCacheDataOp.getInstance().updateCircle(circleInfo);
					startCircleSync();
				}
				cc = LogicDataTransforUtil.toIShareCircleInfo(circleInfo);
				notifyCircleMgrSuccessed(data.actionType, cc);
			} else {
				notifyCircleMgrFailed(data.actionType, -1,
						"失败");
				Log.logInfo(tag, "doAddCircleMemberResult Faild CircleId = "
						+ circleId + " resultCode = " + resultCode + " Type = "
						+ data.actionType);
			}
		} else {
			if ((1009 == resultCode)
					|| (1003 == resultCode)) {
				notifyCircleMgrFailed(data.actionType,
						-2, "网络异常");
				Log.logInfo(tag, "doAddCircleMemberResult Faild CircleId = "
						+ circleId + " resultCode = " + resultCode
						+ "网络异常");
			} else {
				notifyCircleMgrFailed(data.actionType, -1,
						"失败");
				Log.logInfo(tag, "doAddCircleMemberResult Faild CircleId = "
						+ circleId + " resultCode = " + resultCode + " Type = "
						+ data.actionType);
			}
		}
	}

	/**
	 * On success, each member collected when the request was built is removed from the cached
	 * circle's list, then the cache is updated and synced.
	 */
	private void doDelCircleMemberResult(int resultCode,SCCreateCircleRsp rsp,
			NewFriendManager.CircleMgrLogicData data) {
		IShareCircleInfo cc = null;
		Log.logInfo(tag, "call doDelCircleMemberResult resultCode = "
				+ resultCode);
		int circleId = data.circleInfo.getICircleId();
		if (1000 == resultCode) {	
			if (rsp.getBResult() != 1) {
				CircleInfo circleInfo = FriendCacheDataOp.getInstance().getCircle(circleId);
				if(circleInfo != null) {
					for(UserIdInfo id : data.userList)
						circleInfo.vFriends.remove(id);
					FriendCacheDataOp.getInstance().updateCircle(circleInfo);
					startCircleSync();
				}
				cc = LogicDataTransforUtil.toIShareCircleInfo(circleInfo);
				notifyCircleMgrSuccessed(data.actionType, cc);
			} else {
				notifyCircleMgrFailed(data.actionType, -1,
						"失败");
				Log.logInfo(tag, "doDelCircleMemberResult Faild CircleId = "
						+ circleId + " resultCode = " + resultCode + " Type = "
						+ data.actionType);
			}
		} else {
			if ((1009 == resultCode)
					|| (1003 == resultCode)) {
				notifyCircleMgrFailed(data.actionType,
						-2, "网络异常");
				Log.logInfo(tag, "doDelCircleMemberResult Faild CircleId = "
						+ circleId + " resultCode = " + resultCode
						+ "网络异常");
			} else {
				notifyCircleMgrFailed(data.actionType, -1,
						"失败");
				Log.logInfo(tag, "doDelCircleMemberResult Faild CircleId = "
						+ circleId + " resultCode = " + resultCode + " Type = "
						+ data.actionType);
			}
		}
	}

	/**
	 * Empties the friend cache and the listed request maps. Replies that arrive afterwards for
	 * those maps find no context and take their not-found paths.
	 */
	public void clear() {
		Log.logInfo(tag, "call clear");
		FriendCacheDataOp.getInstance().clear();
		friendInviteRequestMap.clear();
		circleMgrDataMap.clear();
		friendListUuidMap.clear();
		userStateUuidMap.clear();
		circleIdMap.clear();
	}

	/**
	 * Listeners register on this helper to receive every notifier dispatched by this manager.
	 */
	public CallbackHelper<FriendCallback> getCallbackHelper() {
		return this.callbackHelper;
	}

	// 是否有朋友
	public boolean hasFriends() {
		// Reads the in-memory cache only. Before any friend list has been loaded, this is false
		// even if friends exist on the server.
		return FriendCacheDataOp.getInstance().getUserIdInfoCopy().size() > 0;
	}

	// 是否有圈子
	public boolean hasCircles() {
		return FriendCacheDataOp.getInstance().getCircleInfoCopy().size() > 0;
	}

	// 接受好友请求
	public synchronized int acceptFriendRequest(IShareUserInfo userInfo) {
		// Returns the request sequence, or a negative value when sending failed.
		Log.logInfo(tag, "call acceptFriendRequest");
		return sendInviteAction(userInfo, 1);
	}

	// 创建圈子
	public synchronized int createCircle(String strName, ArrayList<Long> userList) {
		// The -1 circle id is not used for creation, which assigns its own id from the clock.
		Log.logInfo(tag, "call createCircle　strName　=　" + strName);
		return sendCircleMgrRequest(1, -1,
				(short) 0, (byte) 0, strName, userList);
	}

	// 修改圈子名称
	public synchronized int modifyCircleName(int circleId, String strNewName) {
		// No member list is needed, because renaming sends a null user vector.
		Log.logInfo(tag, "call modifyCircleName nCircleId = " + circleId
				+ " strNewName = " + strNewName);
		return sendCircleMgrRequest(2, circleId, (short) 1,
				(byte) 4, strNewName, null);
	}

	// 添加圈子成员
	public synchronized int addCircleMembers(int circleId,
			ArrayList<Long> userList) {
		Log.logInfo(tag, "call addCicleMembers nCircleId = " + circleId);
		// The resulting request carries the full new membership, not just the added users.
		return sendCircleMgrRequest(3, circleId,
				(short) 1, (byte) 1, null, userList);
	}

	// 删除圈子成员
	public synchronized int removeCircleMembers(int circleId,
			ArrayList<Long> userList) {
		Log.logInfo(tag, "call removeCircleMembers nCircleId = " + circleId);
		// The resulting request carries only the members found in the circle.
		return sendCircleMgrRequest(4, circleId, (short) 1,
				(byte) 2, null, userList);
	}

	// 拒绝好友邀请
	public synchronized int refuseFriendRequest(IShareUserInfo userInfo) {
		// Returns the request sequence, or a negative value when sending failed.
		Log.logInfo(tag, "call refuseFriendRequest");
		return sendInviteAction(userInfo, 2);
	}

	// 删除圈子
	public synchronized void deleteCircle(int circleId) {
		// The cache is not touched here. The circle stays cached until onDeleteCircleResult sees a
		// successful reply.
		Log.logInfo(tag, "call deleteCircle nCircleId = " + circleId);
		CSDropCircle data = new CSDropCircle();
		data.setLCircleId(circleId);

		int seq = application.getProtocolManager().requestServer(CMD._CMD_CSDropCircle, data,
				10000);
		if (seq < 0) {
			notifyDeleteCircleFailed(circleId, -1, "失败");
			Log.logInfo(tag, "deleteCircle Call _CMD_CSDropCircle Faild nCircleId = "
					+ circleId);
		} else {
			addToCircleIdMap(seq, circleId);
		}
	}

	// 获取单一圈子
	public synchronized void getCircle(int circleId) {
		// Answers from the cache only, with no network request. A circle that is not cached
		// produces the failure notifier, synchronously.
		Log.logInfo(tag, "call getCircle circleid = " + circleId);
		IShareCircleInfo circleInfo = null;

		circleInfo = LogicDataTransforUtil.toIShareCircleInfo(FriendCacheDataOp.getInstance()
				.getCircle(circleId));
		if (circleInfo != null) {
			notifyGetCircleSuccessed(circleInfo);
		} else {
			notifyGetCircleFailed(circleId, -1, "失败");
			Log.logInfo(tag, "getCircle Faild 圈子不存在 circleid = " + circleId);
		}
	}

	// 获取我的好友
	public synchronized void getMyFriends() {
		// When the friend cache is loaded, the answer is dispatched synchronously from a cache
		// copy. Otherwise the list is fetched and the same UserFriendsNotifier comes later from
		// onGetFriendsResult.
		Log.logInfo(tag, "call getMyFriends");
		if (FriendCacheDataOp.getInstance().isUserIdInfosLoaded()) {
			notifyGetFriendSuccessed(
					accountManager.getLocalAccount(settingManager.getLastLoginUin()).uuid,
					LogicDataTransforUtil.toIShareUserListFromIds(FriendCacheDataOp.getInstance()
							.getUserIdInfoCopy()));
		} else {
			getFriendsFromNet(accountManager.getLocalAccount(
					settingManager.getLastLoginUin()).uuid);
		}
	}

	// 获取其他用户的好友
	public synchronized void getOtherUserFriends(long luuid) {
		// Always goes to the network. onGetFriendsResult caches the reply only if its uuid is the
		// local user's.
		Log.logInfo(tag, "call getOtherUserFriends lUserId = " + luuid);
		getFriendsFromNet(luuid);
	}

	// 获取用户状态
	public synchronized void getUserState(long luuid) {
		// A request for the local user is answered from the account's netUser with type -1 and
		// never reaches the server.
		Log.logInfo(tag, "call getUserState luuid = " + luuid);
		if (luuid == accountManager.getLocalAccount(settingManager.getLastLoginUin()).uuid) {
			notifyGetUserStateSuccessed(LogicDataTransforUtil.toIShareUserInfoWithType(
					accountManager.getLocalAccount(
							settingManager.getLastLoginUin()).netUser, -1));
		} else {
			CSGetUserState data = new CSGetUserState();
			data.setUuid(luuid);

			int seq = application.getProtocolManager().requestServer(
					CMD._CMD_CSGetUserState, data,
					10000);
			if (seq < 0) {
				notifyGetUserStateFailed(luuid, -1, "失败");
				Log.logInfo(tag, "getUserState Call _CMD_CSGetUserState Faild");
			} else {
				addToUserStateMap(seq, luuid);
			}
		}
	}

	// 发送好友请求
	public synchronized int sendFriendRequest(IShareUserInfo userInfo) {
		// Returns the request sequence, or a negative value when sending failed.
		Log.logInfo(tag, "call sendFriendRequest");
		return sendInviteAction(userInfo, 3);
	}

	// 搜索用户，seekType 为 -1 时按类型 1 搜索
	public synchronized int seekIShareUsers(int seekType, String seekContent) {
		// The caller keeps the returned sequence: it names the search in the result notifiers and
		// is the key cancelSeek takes.
		Log.logInfo(tag, "call seekIShareUsers nType = " + seekType
				+ " seekContent = " + seekContent);

		int actulType = seekType;
		if (seekType == -1) {
			actulType = 1;
		}

		CSSeekUserFromIShare data = new CSSeekUserFromIShare();
		data.setESeekType(actulType);
		data.setSSeekContent(seekContent);
		data.setBNeedType((byte)1);

		int seq = application.getProtocolManager().requestServer(
				CMD._CMD_CSSeekUserFromIShare, data,
				10000);
		// The failure notifier receives the negative sequence as its request id, which the caller
		// also got as the return value.
		if (seq < 0) {
			notifySeekFriendsFailed(seq, -1, "失败");
			Log.logInfo(tag, "seekIShareUsers Call _CMD_CSSeekUserFromIShare Faild");
		}
		// Only sent searches are tracked. A reply whose sequence is not in pendingSeeks is dropped
		// by onSeekFriendsResult.
		if (seq >= 0) {
			pendingSeeks.add(seq);
		}
		return seq;
	}

	// 取消搜索：这次搜索的回包到达时不再通知
	public synchronized void cancelSeek(int seq) {
		// pendingSeeks is touched only under this object's monitor: here, in seekIShareUsers and
		// inside onSeekFriendsResult. Cancelling an unknown or already answered sequence has no
		// effect.
		Log.logInfo(tag, "call cancelSeek seq = " + seq);
		pendingSeeks.remove(seq);
	}

	// 获取推荐朋友
	public synchronized void getRecommendFriends() {
		// No sequence is recorded. onGetRecommendFriendsResult fills the cache and reports all
		// three recommendation categories at once.
		Log.logInfo(tag, "call getRecommendFriends");
		CSGetUserFromQQ data = new CSGetUserFromQQ();
		data.setC((byte)1);
		int seq = application.getProtocolManager().requestServer(CMD._CMD_CSGetUserFromQQ, data,
				10000);
		if (seq < 0) {
			notifyGetRecommendFriendsFailed(-1, "失败");
			Log.logInfo(tag, "getRecommendFriends Call _CMD_CSGetUserFromQQ Faild");
		}

	}
    
	// 获取圈子列表
	public synchronized void getCircleList() {
		// A loaded cache is answered synchronously. Otherwise the list comes through
		// onGetCircleListResult.
		Log.logInfo(tag, "call getCircleList");

		if (FriendCacheDataOp.getInstance().isCircleListLoaded()) {
			// 获取本地数据
			notifyGetCircleListSuccessed(LogicDataTransforUtil
					.toIShareCircleList(FriendCacheDataOp.getInstance().getCircleInfoCopy()));
		} else {
			getCirclesFromNet();
		}
	}

	// 删除好友
	public synchronized void removeFriend(ArrayList<Long> userList) {
		// All uuids go in one request. onRemoveFriendsResult then replaces the whole cached friend
		// list with the one the server returns.
		Log.logInfo(tag, "call removeFriend");
		CSRemoveFriend data = new CSRemoveFriend();
		data.setLuuid(userList);

		int seq = application.getProtocolManager().requestServer(CMD._CMD_CSRemoveFriend,
				data, 10000);
		if (seq < 0) {
			notifyRemoveFriendFailed(-1, "失败");
			Log.logInfo(tag, "removeFriend Call _CMD_CSRemoveFriend Faild");
		}
	}

	/**
	 * type is sent as bOnlyGroup, and uinGroupId, num and pageIndex as the group id, page size and
	 * page number. The reply is handled by onGetQQGroupsFriendsResult, which branches on the
	 * response's iGroupId.
	 */
	public synchronized void getQQGroupOrFriends(byte type, int uinGroupId,int num,int pageIndex) {
		Log.logInfo(tag, "call getQQGroupOrFriends_V02");
		CSGetUserFromQQ_V02 data = new CSGetUserFromQQ_V02();
		
		data.setBLoginType((byte)1);
		
		SharedPreferences sp =IShareApplication.getInstance().getSharedPreferences("LoginToken", 
				0);
		// The login token is read from the LoginToken shared preferences and hex-decoded into
		// bytes. The following log line masks it instead of printing it.
		data.setVToken(StringUtil.hexToBytes(sp.getString("token", "")));
		Log.logInfo(tag, "call getQQGroupOrFriends_V02  vToken ==  ******");
		data.setBTokenType((byte)1);
		data.setBOnlyGroup(type);
		data.setIGroupId(uinGroupId);
		data.setICntPerPage(num);
		data.setIPageNo(pageIndex);
		data.setIGetType(1);
		data.setSQQ(IShareApplication.getInstance().getAccountManager().getCurrentAccount().uin);
		data.setLId(IShareApplication.getInstance().getAccountManager().getCurrentAccount().uuid);
		int seq = application.getProtocolManager().requestServer(CMD._CMD_CSGetUserFromQQ_V02, data,
               10000);
		if (seq < 0) {
			notifyGetRecommendQQGroupFailed(-1, "失败");
			Log.logInfo(tag, "getQQGroupOrFriends_V02 Call _CMD_CSGetUserFromQQ Faild");
		}    
	}

	/**
	 * Success needs result 1000 and a non-empty user list. Entries with bType 2 are dropped before
	 * the rest replace the cached details. An empty list, or a failure other than 1009, still ends
	 * in success if details were cached earlier, because the three lists are always read from the
	 * cache. Only 1009 is reported as -2 here.
	 */
	public void onGetRecommendFriendsResult(int requestId, int resultCode,
			SCGetUserFromQQRsp rsp) {
		Log.logInfo(tag, "call onGetRecommendFriendsResult requestId = "
				+ requestId + " resultCode = " + resultCode);
		ArrayList<UserDetail> friends = new ArrayList<UserDetail>();
		if (1000 == resultCode) {
			if ((rsp.getVIShareUser() != null)
					&& (rsp.getVIShareUser().size() > 0)) {
				for(UserDetail detail : rsp.getVIShareUser()) {
					// Example: a reply with bTypes [0, 2, 3] caches two entries, and both land in
					// category 1 (types 0 and 3).
					if(detail.getBType() != 2)
						friends.add(detail);
				}
				FriendCacheDataOp.getInstance().setUserDetails(
						friends);
			} else {
				if (!FriendCacheDataOp.getInstance().isUserDetailsLoaded()) {
					notifyGetRecommendFriendsFailed(-1,
							"失败");
					Log.logInfo(
							tag,
							"onGetRecommendFriendsResult Faild 后台返回数据错误");
					return;
				}
			}
		} else {
			if (1009 == resultCode) {
				notifyGetRecommendFriendsFailed(-2,
						"网络异常");
				Log.logInfo(tag,
						"onGetRecommendFriendsResult Faild  resultCode = "
								+ resultCode + "网络异常");
				return;
			}
			if (!FriendCacheDataOp.getInstance().isUserDetailsLoaded()) {
				notifyGetRecommendFriendsFailed(-1,
						"失败");
				Log.logInfo(tag,
						"onGetRecommendFriendsResult Faild  resultCode = "
								+ resultCode);
				return;
			}
		}
		notifyGetRecommendFriendsSuccessed(getRecommendFriendsByType(1),getRecommendFriendsByType(2), getRecommendFriendsByType(3));
	}

	public void onSeekFriendsResult(int requestId, int resultCode,
			SCSeekUserFromIShareRsp rsp) {
		Log.logInfo(tag, "call onSeekFriendsResult requestId = " + requestId
				+ " resultCode = " + resultCode);
		// The check and the removal happen in one step under the same monitor as cancelSeek. A
		// reply can therefore never be delivered after its search was cancelled, and each sequence
		// is notified at most once.
		synchronized (this) {
			if (!pendingSeeks.remove(requestId)) {
				return;
			}
		}
		ArrayList<IShareUserInfo> userList = null;
		if (1000 == resultCode) {
			// Success needs bResult 0 and both the user list and the type list non-empty. The two
			// lists are converted together.
			if (rsp.getBResult() == 0) {
			if ((rsp.getVIShareUser() != null) && rsp.getVType() != null
					&& rsp.getVIShareUser().size() > 0 
					&& rsp.getVType().size() > 0 ) {
				userList = LogicDataTransforUtil.toIShareUserList(rsp.getVIShareUser(),rsp.getVType());
				notifySeekFriendsSuccessed(requestId, userList);
			} else {
				notifySeekFriendsFailed(requestId, -1,
						"失败");
				Log.logInfo(tag, "onSeekFriendsResult Faild 后台返回数据错误");
			  }
			} else {
				notifySeekFriendsFailed(requestId, -1,
						"失败");
				Log.logInfo(tag, "onSeekFriendsResult Faild 后台返回失败");
			}
		} else {
			if ((1009 == resultCode)
					|| (1003 == resultCode)) {
				notifySeekFriendsFailed(requestId, -2,
						"网络异常");
				Log.logInfo(tag, "onSeekFriendsResult Faild  resultCode = "
						+ resultCode + "网络异常");
			} else {
				notifySeekFriendsFailed(requestId, -1,
						"失败");
				Log.logInfo(tag, "onSeekFriendsResult Faild 后台返回失败");
			}
		}
	}

	/**
	 * On success the uuid comes from the response, and only the local user's list replaces the
	 * cache and starts a friend sync. On failure the uuid comes from the map. The map entry is
	 * removed on every path.
	 */
	public void onGetFriendsResult(int requestId, int resultCode,
			SCGetIShareFriendsRsp rsp) {
		Log.logInfo(tag, "onGetFriendsResult requestId = " + requestId
				+ " resultCode = " + resultCode);
		if (1000 == resultCode && rsp.vIShareUser != null) {		
			if(rsp.luuid == accountManager.getLocalAccount(settingManager.getLastLoginUin()).uuid) {
				FriendCacheDataOp.getInstance().setUserIdInfos(rsp.vIShareUser);
				startFriendSync();
			}
			notifyGetFriendSuccessed(rsp.getLuuid(),
					LogicDataTransforUtil.toIShareUserListFromIds(rsp.vIShareUser));
		} else {
			long luuid = getUuidFromFriendListMap(requestId);
			// A failed fetch of the local user's own list still reports success. The cache is
			// filled from local storage once, if it has not been refreshed yet, and then sent as a
			// copy.
			if(luuid == accountManager.getLocalAccount(settingManager.getLastLoginUin()).uuid) {
				if(!FriendCacheDataOp.getInstance().isUserIdInfosRefreshed())
				     FriendCacheDataOp.getInstance().setUserIdInfosRefreshed(FriendLocalDataOp.getInstance().getAll());
				notifyGetFriendSuccessed(luuid, LogicDataTransforUtil
						.toIShareUserListFromIds(FriendCacheDataOp.getInstance().getUserIdInfoCopy()));
			} else { 	
			if ((1009 == resultCode)
					|| (1003 == resultCode)) {
				notifyGetFriendFailed(luuid, -2,
						"网络异常");
				Log.logInfo(tag, "onGetFriendsResult Faild uuid = " + luuid
						+ " resultCode = " + resultCode + "网络异常");
			} else {
				notifyGetFriendFailed(luuid, -1,
						"失败");
				Log.logInfo(tag, "onGetFriendsResult Faild luuid = " + luuid
						+ " resultCode = " + resultCode);
			}
		}
		}
		delFromFriendListMap(requestId);
	}

	public void onGetCircleListResult(int requestId, int resultCode,
			SCGetCircleListRsp rsp) {
		Log.logInfo(tag, "onGetCircleListResult requestId = " + requestId
				+ " resultCode = " + resultCode);
		// With 1000 and a non-empty list, the server list replaces the cache. With an empty or
		// null list, a cache that is already loaded is kept. Otherwise local storage fills it.
		// Every path that does not return ends by reporting the cached list.
		if (1000 == resultCode) {
			if ((rsp.getVCircle() != null) && (rsp.getVCircle().size() > 0)) {
				FriendCacheDataOp.getInstance().setCircleInfos(
						rsp.getVCircle());
				startCircleSync();
			} else {
				if (!FriendCacheDataOp.getInstance().isCircleListLoaded()) {
					// Local storage returning null means the read failed, so failure is reported. A
					// non-null list, even an empty one, is used.
					if(CircleLocalDataOp.getInstance().getAll() == null) {
						notifyGetCircleListFailed(-1, "失败");
						Log.logInfo(tag, "onGetCircleListResult Faild uuid = "
								+ rsp.getLuuid() + "后台返回数据错误");
					    return;
					}
					FriendCacheDataOp
							.getInstance()
							.setCircleListCache(
									CircleLocalDataOp.getInstance().getAll());
				}
			}
		} else {					
			// 1009 and 1003 fail without consulting local storage. Other codes fall back the same
			// way as an empty successful reply.
			if ((1009 == resultCode)
					|| (1003 == resultCode)) {
				notifyGetCircleListFailed(-2,
						"网络异常");
				Log.logInfo(tag, "onGetCircleListResult Faild  resultCode = "
						+ resultCode + "网络异常");
			} else {		
				if (!FriendCacheDataOp.getInstance().isCircleListLoaded()) {
					if(CircleLocalDataOp.getInstance().getAll() == null) {
					notifyGetCircleListFailed(-1, "失败");
					Log.logInfo(tag, "onGetCircleListResult Faild uuid = "
							+ rsp.getLuuid() + " resultCode = " + resultCode);
				    return;
				}
				FriendCacheDataOp.getInstance().setCircleListCache(
								CircleLocalDataOp.getInstance().getAll());
				}
			}
		} 
		notifyGetCircleListSuccessed(LogicDataTransforUtil
				.toIShareCircleList(FriendCacheDataOp.getInstance().getCircleInfoCopy()));
	}

	/**
	 * An empty same-friends list counts as failure, not as an empty success. The uuid for failure
	 * messages comes from sameFriendUuidMap, and 0 means it was not recorded.
	 */
	public void onGetSameFriendsResult(int requestId, int resultCode,
			SCGetSameFriendRsp rsp) {
		Log.logInfo(tag, "call onGetSameFriendsResult requestId = " + requestId
				+ " resultCode = " + resultCode);
		long uuid = getUuidFromSameFriendListMap(requestId);
		if (1000 == resultCode) {
			if ((rsp.getVSameFriends() != null)
					&& (rsp.getVSameFriends().size() > 0)) {
				notifyGetSameFriendSuccessed((LogicDataTransforUtil.toIShareUserListFromIds(rsp
						.getVSameFriends())));
			} else {
				notifyGetSameFriendFailed(uuid, -1,
						"失败");
				Log.logInfo(
						tag,
						"onGetSameFriendsResult Faild uuid = " + uuid
								+ "后台返回数据错误");
			}
		} else {
			if ((1009 == resultCode)
					|| (1003 == resultCode)) {
				notifyGetSameFriendFailed(uuid, -2,
						"网络异常");
				Log.logInfo(tag, "onGetSameFriendsResult Faild uuid = " + uuid
						+ " resultCode = " + resultCode + "网络异常");
			} else {
				notifyGetSameFriendFailed(uuid, -1,
						"失败");
				Log.logInfo(tag, "onGetSameFriendsResult Faild uuid = " + uuid
						+ " resultCode = " + resultCode);
			}
		}
		delFromSameFriendListMap(requestId);
	}

	/**
	 * The cached profile is updated by the uuid inside the response, not by the uuid stored for
	 * the request. The sync manager is told only when updateUserIdInfoProfile reports a change.
	 */
	public void onGetUserStateResult(int requestId, int resultCode,
			SCGetUserStateRsp rsp) {
		Log.logInfo(tag, "call onGetUserStateResult requestId = " + requestId
				+ " resultCode = " + resultCode);
		long luuid = getUuidFromUserStateMap(requestId);
		if (1000 == resultCode) {
			if (rsp.getStDetail() != null) {
				boolean changed = FriendCacheDataOp.getInstance().updateUserIdInfoProfile(rsp.getStDetail().getStUser().getStId().getUuid(),
						rsp.getStDetail().getStUser().getStId().getStrNick(),
						rsp.getStDetail().getStUser().getStId().getStrPic(),
						rsp.getStDetail().getStUser().getStId().getStrCover());
				if(changed)
					IShareApplication.getInstance().getSyncManager().notifyChanged();
				notifyGetUserStateSuccessed((LogicDataTransforUtil
						.toIShareUserInfo(rsp.getStDetail())));
			} else {
					notifyGetUserStateFailed(luuid, -1,
							"失败");
					Log.logInfo(tag, "onGetUserStateResult Faild luuid = "
							+ luuid + "后台返回数据错误");
			}
		} else {
			if ((1009 == resultCode)
					|| (1003 == resultCode)) {
				notifyGetUserStateFailed(luuid, -2,
						"网络异常");
				Log.logInfo(tag, "onGetUserStateResult Faild uuid = " + luuid
						+ " resultCode = " + resultCode + "网络异常");
			} else {
				notifyGetUserStateFailed(luuid, -1,
						"失败");
				Log.logInfo(tag, "onGetUserStateResult Faild luuid = " + luuid
						+ " resultCode = " + resultCode + "失败");
			}
		}
		delFromUserStateMap(requestId);
	}

	
	/**
	 * Success needs 1000, bResult other than 1 and stored invite data. The entry is removed before
	 * the cache is changed. The 1009/1003 branch does not remove the entry.
	 */
	public synchronized void onInviteFriendsResult(int requestId, int resultCode,
			SCInviteAction_V02Rsp rsp) {
		Log.logInfo(tag, "call onInviteFriendsResult requestId = " + requestId
				+ " resultCode = " + resultCode);
		if (1000 == resultCode) {
			if (rsp.getBResult() != 1) {
				NewFriendManager.FriendInviteLogicData inviteData = getFriendInviteData(requestId);
				if (inviteData != null) {
					int actionType = inviteData.actionType;
					IShareUserInfo userInfo = inviteData.userInfo;
					delFromFriendRequestMap(requestId);
					switch (actionType) {
					// Accepting moves the user from the detail cache into the friend cache, then
					// starts a friend sync.
					case 1:
						userInfo.state = rsp.getBState();
						FriendCacheDataOp.getInstance().removeUserDetail(userInfo.uuid);
						FriendCacheDataOp.getInstance().addUserIdInfo(LogicDataTransforUtil.toUserIdInfo(userInfo));
						startFriendSync();	
						break;
					// Refusing keeps the user as a detail and records the server state as its
					// type.
					case 2:							
						userInfo.state = rsp.getBState();
						FriendCacheDataOp.getInstance().updateUserDetailType(userInfo.uuid, rsp.getBState());
						break;
					case 3:
						// Sending an invite records the user as a detail with the server state; a
						// user who needs no verification (state 2) is also a friend at once.
						userInfo.state = rsp.bState;
						UserDetail detail = LogicDataTransforUtil.toUserDetail(userInfo);
						FriendCacheDataOp.getInstance().addUserDetail(detail);
						if (rsp.bState == 2) {
							FriendCacheDataOp.getInstance().addUserIdInfo(LogicDataTransforUtil.toUserIdInfo(userInfo));
							startFriendSync();
						}
						break;
					}
					// Reached for every action type, after the cache change and before listeners
					// learn of the result.
					IShareApplication.getInstance().getSyncManager().notifyChanged();
					notifyInviteFriendSuccessed(requestId,actionType, userInfo);
				} else {
					notifyInviteFriendFailed(requestId, -1,
							"失败");
					Log.logInfo(tag, "onInviteFriendsResult Faild 数据丢失");
				}
			} else {
				notifyInviteFriendFailed(requestId, -1,
						"失败");
				Log.logInfo(tag, "onInviteFriendsResult Faild 后台返回失败");
				delFromFriendRequestMap(requestId);
			}
		} else {
			if ((1009 == resultCode)
					|| (1003 == resultCode)) {
				notifyInviteFriendFailed(requestId, -2,
						"网络异常");
				Log.logInfo(tag, "onInviteFriendsResult Faild  resultCode = "
						+ resultCode + "网络异常");
			} else {
				notifyInviteFriendFailed(requestId, -1,
						"失败");
				Log.logInfo(tag, "onInviteFriendsResult Faild  resultCode = "
						+ resultCode);
				delFromFriendRequestMap(requestId);
			}
		}
	} 

	/**
	 * Success here needs bResult exactly 0, while the circle management handlers treat any value
	 * other than 1 as success. The circle id comes from circleIdMap, and the entry is removed on
	 * every path.
	 */
	public void onDeleteCircleResult(int requestId, int resultCode,
			SCDropCircleRsp rsp) {
		Log.logInfo(tag, "call onDeleteCircleResult requestId = " + requestId
				+ " resultCode = " + resultCode);
		int circleId = getCircleIdFromMap(requestId);
		if (1000 == resultCode) {
			if (rsp.bResult == 0) {
				FriendCacheDataOp.getInstance().removeCircle(circleId);
				startCircleSync();
				notifyDeleteCircleSuccessed(circleId);
			} else {
				notifyDeleteCircleFailed(circleId, -1,
						"失败");
				Log.logInfo(tag,
						"onDeleteCircleResult Faild CircleId = " + circleId
								+ " resultCode = " + resultCode);
			}
		} else {
			if ((1009 == resultCode)
					|| (1003 == resultCode)) {
				notifyDeleteCircleFailed(circleId, -2,
						"网络异常");
				Log.logInfo(tag, "onDeleteCircleResult Faild CircleId = "
						+ circleId + " resultCode = " + resultCode
						+ "网络异常");
			} else {
				notifyDeleteCircleFailed(circleId, -1,
						"失败");
				Log.logInfo(tag, "onDeleteCircleResult Faild CircleId = "
						+ circleId + " resultCode = " + resultCode);
			}
		}
		delFromCircleIdMap(requestId);
	}

	public void onCircleMgrResult(int requestId, int resultCode,
			SCCreateCircleRsp rsp) {
		Log.logInfo(tag, "call onCircleMgrResult requestId = " + requestId
				+ " resultCode = " + resultCode);
		// The action type is known only from the stored data. Without it, a failure is dispatched
		// for each of the four types so that any waiting listener hears back.
		NewFriendManager.CircleMgrLogicData data = getCircleMgrLogicData(requestId);
		if (data == null) {
			notifyCircleMgrFailed(1, -1,
					"失败");
			notifyCircleMgrFailed(2, -1,
					"失败");
			notifyCircleMgrFailed(3, -1,
					"失败");
			notifyCircleMgrFailed(4, -1,
					"失败");
			Log.logError(tag,
					"onCircleMgrResult Faild mCircleMgrLogicData = null!! requestId = "
							+ requestId + " resultCode = " + resultCode);
		} else {
			// An actionType outside 1 to 4 matches no case and produces no notifier. The map entry
			// is still removed afterwards.
			switch (data.actionType) {
			case 1:
				this.doCreateCircleResult(resultCode, rsp, data);
				break;
			case 2:
				this.doChangeCircleNameResult(resultCode, rsp, data);
				break;
			case 3:
				this.doAddCircleMemberResult(resultCode, rsp, data);
				break;
			case 4:
				this.doDelCircleMemberResult(resultCode, rsp, data);
				break;
			}
		}
		delFromCircleMgrMap(requestId);
	}

	public void onRemoveFriendsResult(int reqId, int result,
			SCRemoveFriendRsp rsp) {
		Log.logInfo(tag, "call onRemoveFriendsResult requestId = " + reqId
				+ " resultCode = " + result);
		// On success the order is: friend cache, friend sync, removal of rsp.luuid from circles,
		// circle sync, share deletion for rsp.luuid, then the sync manager notice, and only then
		// the listener.
		if (1000 == result) {
			// The returned list becomes the whole cached friend list, empty once the last friend
			// was removed.
			if (rsp.getVFriends() != null) {
				FriendCacheDataOp.getInstance().setUserIdInfos(rsp.getVFriends());
				startFriendSync();	
				FriendCacheDataOp.getInstance().removeUinsFromCircles(rsp.luuid);
				startCircleSync();
				IShareApplication.getInstance().getFeedManager().deleteShares(rsp.luuid);
				IShareApplication.getInstance().getSyncManager().notifyChanged();
				notifyRemoveSuccessed(LogicDataTransforUtil.toIShareUserListFromIds(rsp.getVFriends()));
			} else {
				notifyRemoveFriendFailed(-1, "失败");
				Log.logInfo(tag, "onRemoveFriendsResult Faild 后台返回数据错误");
			}
		} else {
			if ((1009 == result)
					|| (1003 == result)) {
				notifyRemoveFriendFailed(-2,
						"网络异常");
				Log.logInfo(tag, "onRemoveFriendsResult Faild  resultCode = "
						+ result + "网络异常");
			} else {
				notifyRemoveFriendFailed(-1, "失败");
				Log.logInfo(tag, "onRemoveFriendsResult Faild  resultCode = "
						+ result);
			}
		}
	}

	/**
	 * Handles two reply shapes in one method. iGroupId -1 carries a group list; any other value
	 * carries user details for the friend categories. notifyGroups records which notifier the
	 * method ends with. It starts true and stays true only when a non-empty group list arrived.
	 */
	public void onGetQQGroupsFriendsResult(int requestId, int resultCode,
			SCGetUserFromQQRsp_V02 rsp) {
		Log.logInfo(tag, "call onGetQQGroupsFriendsResult_V02 requestId = " + requestId
				+ " resultCode = " + resultCode);
		Log.logInfo(tag, "call onGetQQGroupsFriendsResult_V02 respBody = " + rsp);
		// The lists are null when the request failed, so their sizes are logged only if present.
		Log.logInfo(tag, "call onGetQQGroupsFriendsResult_V02 respBody.vQQGroup.size() = " + (rsp.getVQQGroup() == null ? null : rsp.getVQQGroup().size()) );
		Log.logInfo(tag, "call onGetQQGroupsFriendsResult_V02 respBody.vIShareUser.size() = " + (rsp.getVIShareUser() == null ? null : rsp.getVIShareUser().size()));
		Log.logInfo(tag, "call onGetQQGroupsFriendsResult_V02 respBody.iGroupId = " + rsp.getIGroupId() );
		Log.logInfo(tag, "call onGetQQGroupsFriendsResult_V02 ======================================= ");
		
		ArrayList<QQGroup> groups = new ArrayList<QQGroup>();
		boolean notifyGroups =  true;
		if (1000 == resultCode) {		
			ArrayList<UserDetail> friends = new ArrayList<UserDetail>();
			// Groups with iNum 0 are filtered out before caching. Example: iNum values [5, 0, 3]
			// leave two groups, which are both cached and sent.
			if(rsp.iGroupId == -1) {			
			if ((rsp.getVQQGroup() != null)
					&& (rsp.getVQQGroup().size() > 0)) {
				notifyGroups = true;
				Log.logInfo(tag, "onGetQQGroupsFriendsResult_V02 Success getVQQGroup");
				for(QQGroup qq : rsp.getVQQGroup()) {
					if(qq.iNum != 0) //过滤空QQ分组
					   groups.add(qq);
				}
				FriendCacheDataOp.getInstance().setGroups(groups);
			} else {
				// An empty group list falls back to the six friend categories from the cache, if
				// groups were loaded before. Otherwise it fails.
				notifyGroups = false;
				if (!FriendCacheDataOp.getInstance().isGroupsLoaded()) {
					notifyGetRecommendQQGroupFailed(-1, "失败");
					Log.logInfo(tag, "onGetQQGroupsFriendsResult_V02 Faild 后台返回数据错误");
					return ;
				}
				
			}		
		} else {
			// Details from this reply replace the cached friend details, and the six category
			// lists are then read back from the cache.
			notifyGroups = false;
			if ((rsp.getVIShareUser() != null)
					&& (rsp.getVIShareUser().size() > 0)) {
				Log.logInfo(tag, "onGetQQGroupsFriendsResult_V02 Success getVIShareUser");
				for(UserDetail detail : rsp.getVIShareUser()) {
					Log.logInfo(tag, "call onGetQQGroupsFriendsResult_V02 getVIShareUser stUserDetail.stUser.stQQ.lQQ = " 
								+ detail.stUser.stQQ.lQQ  );
					Log.logInfo(tag, "call onGetQQGroupsFriendsResult_V02 getVIShareUser stUserDetail.stUser.stQQ.sNickName = " 
								+ detail.stUser.stQQ.sNickName  );
					friends.add(detail);
				}
				FriendCacheDataOp.getInstance().setFriendDetails(
						friends);
			} else {
				if (!FriendCacheDataOp.getInstance()
						.isFriendDetailsLoaded()) {
					notifyGetRecommendQQGroupFailed(-1,
							"失败");
					Log.logInfo(
							tag,
							"onGetRecommendFriendsResult Faild 后台返回数据错误");
					return;
				}
			}
		}  
		} else {
			// Only 1009 fails with -2. Other codes fail only when isUserDetailsLoaded is false.
			// Otherwise the six cached category lists are reported.
			notifyGroups =  false;
			if (1009 == resultCode) {
				notifyGetRecommendQQGroupFailed(-2,
						"网络异常");
				Log.logInfo(tag,
						"onGetRecommendFriendsResult Faild  resultCode = "
								+ resultCode + "网络异常");
				return;
			}
			if (!FriendCacheDataOp.getInstance().isUserDetailsLoaded()) {
				notifyGetRecommendQQGroupFailed(-1,
						"失败");
				Log.logInfo(tag,
						"onGetRecommendFriendsResult Faild  resultCode = "
								+ resultCode);
				return;
			}
		}
        // A group list that just arrived goes out alone. Every other path that reaches here
        // reports the six friend categories in order 1 to 6.
        if(notifyGroups)
		   notifyQQGroupsSuccessed(groups);
        else
           notifyGetMultiFriendsSuccessed(getFriendsByType(1), getFriendsByType(2),getFriendsByType(3),getFriendsByType(4),getFriendsByType(5),getFriendsByType(6));
	}


/**
 * Context for one circle management request, kept in circleMgrDataMap until its reply. actionType
 * stays -1 until sendCircleMgrRequest sets it to 1 to 4. circleInfo is the new circle or the
 * edited clone. userList holds the full new membership for adds, or only the members to drop for
 * removals, and is empty for create and rename.
 */
public static class CircleMgrLogicData {
 public int actionType;
 public CircleInfo circleInfo;
 public ArrayList<UserIdInfo>  userList;
 final NewFriendManager manager;
 
 public CircleMgrLogicData(NewFriendManager newfriendmgr) {	 
	 manager = newfriendmgr;	
	 actionType = -1;
	 circleInfo = null;
	 userList = new ArrayList<UserIdInfo>(); 
 }
 
}

/**
 * Context for one invite request, kept in friendInviteRequestMap. actionType is 1, 2 or 3 once
 * sendInviteAction fills it. userInfo is the caller's object, whose state onInviteFriendsResult
 * overwrites with the server's state.
 */
public static class FriendInviteLogicData {
	public IShareUserInfo userInfo;
	public int actionType;
	final NewFriendManager manager;
	
	public FriendInviteLogicData(NewFriendManager newfriendmgr) {
		manager = newfriendmgr;
		actionType = -1;
		userInfo = null;
	}
		
}
}
