/*
 * Abstract listener for the results of the QQ commands that QQEngine sends, where every callback
 * has an empty body so a subclass overrides only the results it needs. QQEngine calls one callback
 * per decoded reply, usually passing a Bundle that holds "requestId" and "ret" plus the decoded
 * Jce response, or null on failure.
 */
package com.tencent.qqservice.sub.qq;

import KQQ.ProfUsrFullInfoRes;

import MessageSvcPack.SvcResponseGetMsg;
import MessageSvcPack.SvcResponseOfflineMsg;

import android.os.Bundle;

import com.tencent.qqservice.sub.AbsActionLister;

import friendlist.CheckFriendResp;
import friendlist.GetFriendListResp;
import friendlist.GetSingleFriendInfoResp;

public abstract class QQActionLister extends AbsActionLister {

	public void onCheckFriend(Bundle resultCode, CheckFriendResp checkResp) {

	}

	public void onGetQQUnreadMsgResult(Bundle resultCode, int count){

	}
	
	public void onDelMsgResult(Bundle resultCode) {

	}

	public void onGetFriendListResult(Bundle resultCode,
	 GetFriendListResp friendListResp) {

	}

	public void onSendMsgResult(Bundle resultCode,
			SvcResponseOfflineMsg sendMsgResp) {

	}

	public void onGetOfflineMsgResult(Bundle resultCode,
			SvcResponseGetMsg getMsgResp) {

	}

	public void onGetUserFullInfoResult(Bundle reslutCode, ProfUsrFullInfoRes fullInfo) {

	}

	public void onSendSignatureInfoResult(Bundle reslutCode) {

	}

	public void onOpenMsgListResult(Bundle reslutCode) {

	}

	public void onOpenChatViewResult(Bundle reslutCode) {

	}

	public void onGetFriendStatusResult(Bundle resultCode,
			GetSingleFriendInfoResp friendInfo) {

	}

	/**
	 * Unlike the other callbacks this one gets a plain code and no Bundle: 0 with the url on
	 * success, otherwise the business failure code.
	 */
	public void onGetQQPortrait(int ret, String url){
		
	}
}
