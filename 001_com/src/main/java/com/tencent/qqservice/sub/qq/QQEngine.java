/*
 * Sends QQ commands for unread counts, friend lists, messages, offline messages, signatures,
 * profiles and avatars, plus openMsgList and openChatView, to a sub-service, and turns the replies
 * into calls on a QQActionLister. Each request method builds a ToSubServiceMsg with a command
 * string and an account uin, puts its arguments and usually a requestId in extraData, sets
 * mBaseListener and calls sendToService. handleResponse picks a result method by the reply's
 * serviceCmd. That method decodes the Jce bytes on success, fills a Bundle with the echoed
 * requestId and a ret code, and calls the matching callback. Several of them copy verification
 * data into the Bundle on failure code -203, or 2002 for signatures.
 */
package com.tencent.qqservice.sub.qq;

import KQQ.ProfUsrFullInfoRes;

import MessageSvcPack.SvcDelMsgInfo;
import MessageSvcPack.SvcResponseGetMsg;
import MessageSvcPack.SvcResponseOfflineMsg;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.qq.taf.jce.JceInputStream;
import com.tencent.mobileqq.service.friendlist.FriendGroupListInfo;
import com.tencent.mobileqq.service.friendlist.FriendListInfo;
import com.tencent.qqservice.sub.AbsEngineBase;
import com.tencent.qqservice.sub.BaseConstants;
import com.tencent.qqservice.sub.FromSubServiceMsg;
import com.tencent.qqservice.sub.ToSubServiceMsg;

import friendlist.CheckFriendResp;
import friendlist.GetFriendListResp;
import friendlist.GetSingleFriendInfoResp;

import java.util.ArrayList;

/**
 * The listener is kept twice: the base class gets it through super, and callBack keeps its
 * QQActionLister type so the result methods below can reach the QQ-specific callbacks without a
 * cast.
 */
public class QQEngine extends AbsEngineBase {
	private static final String TAG = "QQEngine";

	/**
	 * Destination for every request in this class except getFriendList.
	 */
	private final String DEST_SERVICE_ID = BaseConstants.MAIN_SERVICE;
	private QQActionLister callBack = null;

	public QQEngine(int bid, Context c, QQActionLister _callback) {
		super(bid, c, _callback,
				"com.tencent.qphone.sub.qq.QQService");
		callBack = _callback;
	}

	/**
	 * Matching is by exact string equality on serviceCmd, and a reply whose command matches no
	 * branch is dropped without any callback. Both friend-list command names lead to
	 * onGetFriendListResult.
	 */
	@Override
	public void handleResponse(FromSubServiceMsg fromServiceMsg) {
		Log.v(TAG, "handleResponse:" + fromServiceMsg);
		
		if ("friendlist.CheckFriendReq".equals(fromServiceMsg.serviceCmd)) {
			onCheckFriend(fromServiceMsg);
		} else if ("MessageSvc.getmsgnum".equals(fromServiceMsg.serviceCmd)) {
			onGetQQUnreadMsgResult(fromServiceMsg);
		} else if ("friendlist.GetFriendListReq".equals(fromServiceMsg.serviceCmd)
				|| "friendlist.getFriendList".equals(fromServiceMsg.serviceCmd)) {
			onGetFriendListResult(fromServiceMsg);
		} else if ("MessageSvc.offlinemsg".equals(fromServiceMsg.serviceCmd)) {
			onSendMsgResult(fromServiceMsg);
		} else if ("friendlist.GetSingleFriendInfoReq".equals(fromServiceMsg.serviceCmd)) {
			onGetFriendStatusResult(fromServiceMsg);
		} else if ("MessageSvc.getmsg".equals(fromServiceMsg.serviceCmd)) {
			onGetOfflineMsgResult(fromServiceMsg);
		} else if ("MessageSvc.delmsg".equals(fromServiceMsg.serviceCmd)) {
			onDelMsgResult(fromServiceMsg);
		} else if ("ProfileService.SetSignature".equals(fromServiceMsg.serviceCmd)) {
			onSendSignatureInfoResult(fromServiceMsg);
		} else if ("ProfileService.GetSglUsrFullInfo".equals(fromServiceMsg.serviceCmd)) {
			onGetUserFullInfoResult(fromServiceMsg);
		}else if ("openMsgList".equals(fromServiceMsg.serviceCmd)) {
			onOpenMsgListResult(fromServiceMsg);
		}else if ("openChatView".equals(fromServiceMsg.serviceCmd)) {
			onOpenChatViewResult(fromServiceMsg);
		}else if ("CImgService.GetUserDefineAvatar".equals(fromServiceMsg.serviceCmd)) {
			onGetQQPortrait(fromServiceMsg);
		}else if ("friendlist.getFriendList".equals(fromServiceMsg.serviceCmd)) {
			onGetFriendListResult(fromServiceMsg);
		}
	}
	
	/**
	 * 检查是否是好友及所属的分组
	 * 
	 * @param loginUin
	 * @param friendUin
	 * @param requestId
	 */
	public void checkFriend(String loginUin, String friendUin, int requestId) {
	}

	/**
	 * 获取未读消息数
	 * 
	 * @param uin
	 * @param requestId
	 */
	public void getQQUnreadMsg(String uin, int requestId) {
		// The count is not returned here; it arrives later through onGetQQUnreadMsgResult together
		// with the same requestId.
		ToSubServiceMsg req = new ToSubServiceMsg(DEST_SERVICE_ID, uin,
				"MessageSvc.getmsgnum");
		// Every request builder here sets the inherited mBaseListener before calling
		// sendToService.
		req.actionListener = mBaseListener;
		req.extraData.putInt("requestId", requestId);
		sendToService(req);
	}

	public void getFriendList(String loginUin, final int startIndex,
			final int count, final int requestId) {
		Log.v("getFriendList", "loginUin" + requestId + "/" + requestId);
		// Sent to "mobileqq.service" rather than DEST_SERVICE_ID. The requestId comes back with the
		// reply, as for the other commands.
		ToSubServiceMsg request = new ToSubServiceMsg("mobileqq.service",
				loginUin, "friendlist.getFriendList");
		request.actionListener = mBaseListener;
		// Fixed to false, so callers of this method cannot ask for a forced refresh.
		request.extraData.putBoolean("force_refresh", false);
		request.extraData.putInt("requestId", requestId);
		sendToService(request);
	}

	public void sendMsg(String loginUin, String friendUin, String content,
			int requestId) {
		// The text goes under "sendcontent", the same key sendSignatureInfo uses; only the command
		// string tells the two requests apart. The reply is decoded as SvcResponseOfflineMsg in
		// onSendMsgResult.
		ToSubServiceMsg req = new ToSubServiceMsg(DEST_SERVICE_ID, loginUin,
				"MessageSvc.offlinemsg");
		req.actionListener = mBaseListener;
		req.extraData.putString("target_uin", friendUin);
		req.extraData.putString("sendcontent", content);
		req.extraData.putInt("requestId", requestId);
		sendToService(req);
	}

	public void getFriendStatus(String loginUin, String friendUin,
			int requestId) {
		// TODO待补充
	}

	public void getOfflineMsg(String loginUin, int lastMsgTime, int requestId) {
		ToSubServiceMsg req = new ToSubServiceMsg(DEST_SERVICE_ID, loginUin,
				"MessageSvc.getmsg");
		req.actionListener = mBaseListener;
		// lastMsgTime is forwarded unchanged under "last_time".
		req.extraData.putInt("last_time", lastMsgTime);
		req.extraData.putInt("requestId", requestId);
		sendToService(req);
	}

	public void delOfflineMsg(String loginUin,
			ArrayList<SvcDelMsgInfo> delMsgInfos, int requestId) {
		ToSubServiceMsg req = new ToSubServiceMsg(DEST_SERVICE_ID, loginUin,
				"MessageSvc.delmsg");
		req.actionListener = mBaseListener;
		req.extraData.putInt("requestId", requestId);
		// Each SvcDelMsgInfo is turned into bytes with toByteArray so the list can travel in the
		// Bundle, and the order of the input list is kept. For example, two infos become a list of
		// two byte arrays. An empty list sends an empty list, and a null list fails at size().
		ArrayList<byte[]> delMsgInfoBytesList = new ArrayList<byte[]>();
		int infoCount = delMsgInfos.size();
		for (int i = 0; i < infoCount; i++) {
			SvcDelMsgInfo delMsgInfo = delMsgInfos.get(i);
			delMsgInfoBytesList.add(delMsgInfo.toByteArray());
		}
		// An ArrayList of byte arrays is Serializable, so putSerializable can carry it.
		req.extraData.putSerializable("delMsgBytesList", delMsgInfoBytesList);
		sendToService(req);
	}

	public void sendSignatureInfo(String loginUin, String content,
			int requestId) {
		ToSubServiceMsg req = new ToSubServiceMsg(DEST_SERVICE_ID, loginUin,
				"ProfileService.SetSignature");
		req.actionListener = mBaseListener;
		req.extraData.putString("sendcontent", content);
		req.extraData.putInt("requestId", requestId);
		sendToService(req);
	}

	/**
	 * 获取QQ好友详细资料
	 * @param loginUin
	 * @param friendUin
	 * @param requestId
	 */
	public void getUserFullInfo(String loginUin, String friendUin,
			int requestId) {
		// The reply comes back as ProfUsrFullInfoRes bytes under "userFullInfo", which
		// onGetUserFullInfoResult decodes.
		ToSubServiceMsg req = new ToSubServiceMsg(DEST_SERVICE_ID, loginUin,
				"ProfileService.GetSglUsrFullInfo");
		req.actionListener = mBaseListener;
		req.extraData.putString("target_uin", friendUin);
		req.extraData.putInt("requestId", requestId);
		sendToService(req);
	}

	public void openMsgList() {
		// The uin is empty and no requestId is stored, so the Bundle built in onOpenMsgListResult
		// has no "requestId" either.
		ToSubServiceMsg req = new ToSubServiceMsg(DEST_SERVICE_ID, "","openMsgList");
		req.actionListener = mBaseListener;
		sendToService(req);
	}

	public void openChatView(String friendUin) {
		// No requestId is stored, so onOpenChatViewResult cannot report one.
		ToSubServiceMsg req = new ToSubServiceMsg(DEST_SERVICE_ID, "","openChatView");
		req.actionListener = mBaseListener;
		req.extraData.putString("target_uin", friendUin);
		sendToService(req);
	}

//===========以下为处理结果的回调函数==================================================
	  //=========================================================================
    private void onCheckFriend(FromSubServiceMsg fromServiceMsg)
    {
        
        // On success the "chkResult" bytes are decoded into a CheckFriendResp and ret is 0. On
        // failure ret is -1 and the response stays null, so the listener must check ret before
        // using it.
        Bundle bundle = new Bundle();
        bundle.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
        CheckFriendResp Resp = null;
        if (fromServiceMsg.isSuccess())
        {
        	byte[] checkByte = fromServiceMsg.extraData.getByteArray("chkResult");
        	Resp = new CheckFriendResp();
        	// readFrom fills the empty response object from the Jce stream; the same decode
        	// pattern appears in each result method that takes a response object.
        	JceInputStream input = new JceInputStream(checkByte);
        	Resp.readFrom(input);
            
            bundle.putInt("ret", 0);
        }
        else {
        	bundle.putInt("ret", -1);
        }
        
        callBack.onCheckFriend(bundle, Resp);
    }
    
    /**
     * 获取QQ未读消息数
     * @param fromServiceMsg
     */
    public void onGetQQUnreadMsgResult(FromSubServiceMsg fromServiceMsg){
		Bundle bundle = new Bundle();
		bundle.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
		// count stays 0 on any failure, so a listener must read ret to tell a failure from zero
		// unread messages.
		int count = 0;
		if (fromServiceMsg.isSuccess()) {
			bundle.putInt("ret", 0);
			count = fromServiceMsg.extraData.getInt("count");
		} else {
			// The business code is read with -1 as its argument. On -203 the verification picture,
			// verifySid and verifyAppSeq are copied over, and reqKey is set to the command so the
			// caller knows which request needs verifying. Any other code is passed on unchanged,
			// unlike the friend-list and send-message handlers, which collapse it to -1.
			int ret =  fromServiceMsg.getBusinessFailCode(-1);
	        if(ret == -203)
	        {
	            byte[] verifyData = fromServiceMsg.extraData.getByteArray("pic");
	            String sid = fromServiceMsg.extraData.getString("verifySid");
	            int veryfiy_Id = fromServiceMsg.extraData.getInt("verifyAppSeq");
	            bundle.putByteArray("pic", verifyData);
	            bundle.putString("verifySid", sid);
	            bundle.putString("reqKey", fromServiceMsg.serviceCmd);
	            bundle.putInt("verifyAppSeq", veryfiy_Id);
	            bundle.putInt("ret", -203);
	        }
	        else{
	        	bundle.putInt("ret", ret);
	        }
		}
		callBack.onGetQQUnreadMsgResult(bundle, count);
    }
	
	public void onGetFriendListResult(FromSubServiceMsg fromServiceMsg) {
		Log.v("onGetFriendListResult", "Receiver:" + fromServiceMsg.getResultCode());
		// This block is entered only when the reply command is "friendlist.getFriendGroupList",
		// and it only logs. Nothing in it affects the Bundle built below.
		if(fromServiceMsg.getServiceCmd().equals("friendlist.getFriendGroupList")){
			if(fromServiceMsg.getResultCode() == 1000){
				FriendListInfo friendList = (FriendListInfo)fromServiceMsg.getAttribute("friendlist");
				FriendGroupListInfo friendGroupList = (FriendGroupListInfo)fromServiceMsg.getAttribute("grouplist");
				Log.v("onGetFriendListResult", "friendList:" + friendList + ";\tfriendGroupList" + friendGroupList);
			}
			else{
				Log.v("onGetFriendListResult", "CMD_GETFRIENDLIST failed!");
			}
		}
		
		Bundle bundle = new Bundle();
		GetFriendListResp getFriendListRespObj = null;
		bundle.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
			if(fromServiceMsg.isSuccess()) {
				// The "friendResp" bytes are decoded into a GetFriendListResp, which stays null on
				// failure.
				byte[] friendRespByte = fromServiceMsg.extraData.getByteArray("friendResp");
				getFriendListRespObj = new GetFriendListResp();
				JceInputStream input = new JceInputStream(friendRespByte);
				getFriendListRespObj.readFrom(input);
				bundle.putInt("ret", 0);
			} else {
				int ret =  fromServiceMsg.getBusinessFailCode(-1);
				if(ret == -203)
		        {
		            byte[] verifyData = fromServiceMsg.extraData.getByteArray("pic");
		            String sid = fromServiceMsg.extraData.getString("verifySid");
		            int veryfiy_Id = fromServiceMsg.extraData.getInt("verifyAppSeq");
		            bundle.putByteArray("pic", verifyData);
		            bundle.putString("verifySid", sid);
		            bundle.putString("reqKey", fromServiceMsg.serviceCmd);
		            bundle.putInt("verifyAppSeq", veryfiy_Id);
		            bundle.putInt("ret", -203);
		        }else{
		        	// Failures other than -203 are reported as -1, and the business code is
		        	// dropped.
		        	bundle.putInt("ret", -1);
		        }
			}
		
			callBack.onGetFriendListResult(bundle, getFriendListRespObj);
	}
    
    
	public void onSendMsgResult(FromSubServiceMsg fromServiceMsg) {
		Bundle bundle = new Bundle();
		SvcResponseOfflineMsg sendMsgRespObj = null;
		bundle.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
		if (fromServiceMsg.isSuccess()) {
			// The "sendMsgResp" bytes are decoded on success; failures follow the same -203 or -1
			// rule as the friend-list handler.
			byte[] sendRespByte = fromServiceMsg.extraData.getByteArray("sendMsgResp");
			sendMsgRespObj = new SvcResponseOfflineMsg();
			JceInputStream input = new JceInputStream(sendRespByte);
			sendMsgRespObj.readFrom(input);
			
			bundle.putInt("ret", 0);
		} else {
			int ret =  fromServiceMsg.getBusinessFailCode(-1);
	        if(ret == -203)
	        {
	            byte[] verifyData = fromServiceMsg.extraData.getByteArray("pic");
	            String sid = fromServiceMsg.extraData.getString("verifySid");
	            int veryfiy_Id = fromServiceMsg.extraData.getInt("verifyAppSeq");
	            bundle.putByteArray("pic", verifyData);
	            bundle.putString("verifySid", sid);
	            bundle.putString("reqKey", fromServiceMsg.serviceCmd);
	            bundle.putInt("verifyAppSeq", veryfiy_Id);
	            bundle.putInt("ret", -203);
	        }else{
	        	bundle.putInt("ret", -1);
	        }
		}
		callBack.onSendMsgResult(bundle, sendMsgRespObj);
	}
	
	public void onGetFriendStatusResult(FromSubServiceMsg fromServiceMsg) {
		Bundle bundle = new Bundle();
		bundle.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
		GetSingleFriendInfoResp getSingleFriendResp = null;
		// This handler has no verification branch: any failure gives ret -1 and a null response.
		if (fromServiceMsg.isSuccess()) {
			byte[] singleFriendByte = fromServiceMsg.extraData.getByteArray("singleFriendResp");
			getSingleFriendResp = new GetSingleFriendInfoResp();
			JceInputStream input = new JceInputStream(singleFriendByte);
			getSingleFriendResp.readFrom(input);
			
			bundle.putInt("ret", 0);
		} else {
			bundle.putInt("ret", -1);
		}
		callBack.onGetFriendStatusResult(bundle, getSingleFriendResp);
	}

	public void onGetOfflineMsgResult(FromSubServiceMsg fromServiceMsg) {
		Bundle bundle = new Bundle();
		bundle.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
		SvcResponseGetMsg SvcResponseGetMsgRespObj = null;
		if (fromServiceMsg.isSuccess()) {
			// The "offLineMsgResp" bytes are decoded into SvcResponseGetMsg. Failures use the -203
			// verification branch, and any other failure gives -1.
			byte[] offLineMsgResp = fromServiceMsg.extraData.getByteArray("offLineMsgResp");
			SvcResponseGetMsgRespObj = new SvcResponseGetMsg();
			JceInputStream input = new JceInputStream(offLineMsgResp);
			SvcResponseGetMsgRespObj.readFrom(input);
			
			bundle.putInt("ret", 0);
		} else {
			int ret =  fromServiceMsg.getBusinessFailCode(-1);
	        if(ret == -203)
	        {
	            byte[] verifyData = fromServiceMsg.extraData.getByteArray("pic");
	            String sid = fromServiceMsg.extraData.getString("verifySid");
	            int veryfiy_Id = fromServiceMsg.extraData.getInt("verifyAppSeq");
	            bundle.putByteArray("pic", verifyData);
	            bundle.putString("verifySid", sid);
	            bundle.putString("reqKey", fromServiceMsg.serviceCmd);
	            bundle.putInt("verifyAppSeq", veryfiy_Id);
	            bundle.putInt("ret", -203);
	        }else{
	        	bundle.putInt("ret", -1);
	        }
		}
		callBack.onGetOfflineMsgResult(bundle, SvcResponseGetMsgRespObj);
	}

	public void onDelMsgResult(FromSubServiceMsg fromServiceMsg) {
		Bundle bundle = new Bundle();
		bundle.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
		if (fromServiceMsg.isSuccess()) {
			// Even on success, ret is taken from the reply's own "ret" rather than set to 0.
			// Bundle.getInt returns 0 when the key is absent.
			int ret =  fromServiceMsg.extraData.getInt("ret");
			bundle.putInt("ret", ret);
		} else {
			bundle.putInt("ret", -1);
		}
		callBack.onDelMsgResult(bundle);
	}

	public void onSendSignatureInfoResult(FromSubServiceMsg fromServiceMsg) {
		Bundle bundle = new Bundle();
		bundle.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
		int ret;
		if (fromServiceMsg.isSuccess()) {
			ret = fromServiceMsg.extraData.getInt("ret");
		} else {
			// A "ret" value in the reply wins; Bundle.getInt falls back to the business code only
			// when that key is absent. The verification trigger here is 2002, not -203, and ssoSeq
			// is added as well. For example, a failure with no "ret" key and business code 2002
			// gets the verification fields and ret 2002.
			ret =  fromServiceMsg.extraData.getInt("ret", fromServiceMsg.getBusinessFailCode());
			if(ret == 2002){
				byte[] verifyData = fromServiceMsg.extraData.getByteArray("pic");
	            String sid = fromServiceMsg.extraData.getString("verifySid");
	            int veryfiy_Id = fromServiceMsg.extraData.getInt("verifyAppSeq");
	            bundle.putByteArray("pic", verifyData);
	            bundle.putString("verifySid", sid);
	            bundle.putString("reqKey", fromServiceMsg.serviceCmd);
	            bundle.putInt("verifyAppSeq", veryfiy_Id);
	            bundle.putInt("ssoSeq", fromServiceMsg.getRequestSsoSeq());
			}
		}
		// ret is written once after both branches, so the success value and the failure value
		// reach the callback the same way.
		bundle.putInt("ret", ret);
		callBack.onSendSignatureInfoResult(bundle);
	}

	public void onGetUserFullInfoResult(FromSubServiceMsg fromServiceMsg) {
		Bundle bundle = new Bundle();
		bundle.putInt("requestId", fromServiceMsg.extraData.getInt("requestId"));
		ProfUsrFullInfoRes profUsrFullInfoResObj = null;
		if (fromServiceMsg.isSuccess()) {
			byte[] userFullInfoResp = fromServiceMsg.extraData.getByteArray("userFullInfo");
			profUsrFullInfoResObj = new ProfUsrFullInfoRes();
			JceInputStream input = new JceInputStream(userFullInfoResp);
			profUsrFullInfoResObj.readFrom(input);
			
			bundle.putInt("ret", 0);
		} else {
			// Here getBusinessFailCode is called with 1001 instead of -1, so the failure codes
			// differ from those of the message handlers.
			bundle.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
		}
		callBack.onGetUserFullInfoResult(bundle, profUsrFullInfoResObj);
	}
	
	
    public void onOpenMsgListResult(FromSubServiceMsg fromServiceMsg)
    {
        Bundle bundle = new Bundle();
        // Only ret is set. The request sent no requestId, so none is echoed.
        if (fromServiceMsg.isSuccess())
        {
            bundle.putInt("ret", 0);
        }
        else
        {
            bundle.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
        }
        callBack.onOpenMsgListResult(bundle);
    }

    public void onOpenChatViewResult(FromSubServiceMsg fromServiceMsg)
    {
        Bundle bundle = new Bundle();
        // Same shape as onOpenMsgListResult: ret 0 on success, otherwise the business code read
        // with 1001.
        if (fromServiceMsg.isSuccess())
        {
            bundle.putInt("ret", 0);
        }
        else
        {
            bundle.putInt("ret", fromServiceMsg.getBusinessFailCode(1001));
        }
        callBack.onOpenChatViewResult(bundle);
    }
    private void onGetQQPortrait(FromSubServiceMsg msg)
    {
    	// url keeps its initial empty value on failure, and ret keeps 0 on success. The
    	// no-argument getBusinessFailCode is used here.
    	String url = "";
    	int ret  = 0;
    	if(msg.isSuccess()){
    		url = msg.extraData.getString("url");
    	} else{
    		ret = msg.getBusinessFailCode();
    	}
    	callBack.onGetQQPortrait(ret,url);
    }
    
    /**
     * No requestId is sent, so the listener cannot tell apart the results of several avatar
     * requests in flight at once. desUin and sessionKey are forwarded unchanged.
     */
    public void getQQPortrait(String srcUin,String desUin,byte[] sessionKey){
    	ToSubServiceMsg req = new ToSubServiceMsg(DEST_SERVICE_ID, srcUin,
				"CImgService.GetUserDefineAvatar");
		req.actionListener = mBaseListener;
		req.extraData.putString("desUin", desUin);
		req.extraData.putByteArray("sessionKey", sessionKey);
		sendToService(req);

    }
}
