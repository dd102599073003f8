/*
 * Carries the app's Jce protocol between callers and the network helper. On the way out, sendData
 * and requestServer wrap a request struct in a Package with a new sequence number, encrypt its
 * header and body with the current account's key, and pass it to the NetHelper. On the way back,
 * handlerFromServiceMsg decrypts the header and body with the same account key, turns the server's
 * error code into msg.resultCode and exposes the session id. The @HandlerEx.ServiceCmd methods,
 * registered on mHandler when the object is built, then decode __response_body and forward it to
 * the one registered ProtocolManagerListener. The command map links numeric ids to the names used
 * in those annotations, and getRequestId hands out sequence numbers under a lock.
 */
package com.qq.ishare.protocol;

import GardaNix.CMD;
import GardaNix.CSMsgAck;
import GardaNix.CSReConnected;
import GardaNix.CmdResult;
import GardaNix.Header;
import GardaNix.MSG_ACT;
import GardaNix.MSG_TYPE;
import GardaNix.MsgAck;
import GardaNix.MsgHeader;
import GardaNix.SCAddCommentRsp;
import GardaNix.SCAdviseRsp;
import GardaNix.SCCheckPicExistRsp;
import GardaNix.SCCreateCircleRsp;
import GardaNix.SCCreateShareRsp;
import GardaNix.SCDelCommentOrShareRsp;
import GardaNix.SCDropCircleRsp;
import GardaNix.SCGetCircleListRsp;
import GardaNix.SCGetCommentListRsp;
import GardaNix.SCGetCommentPageRsp;
import GardaNix.SCGetIShareFriendsRsp;
import GardaNix.SCGetMyShare_V02Rsp;
import GardaNix.SCGetPoiFromSosoRsp;
import GardaNix.SCGetPoiRsp;
import GardaNix.SCGetRecent_V02Rsp;
import GardaNix.SCGetSameFriendRsp;
import GardaNix.SCGetShareInfoRsp;
import GardaNix.SCGetUserFromQQRsp;
import GardaNix.SCGetUserFromQQRsp_V02;
import GardaNix.SCGetUserInfoRsp;
import GardaNix.SCGetUserStateRsp;
import GardaNix.SCGetWeatherRsp;
import GardaNix.SCGetWeatherV02Rsp;
import GardaNix.SCHelloRsp;
import GardaNix.SCInviteActionRsp;
import GardaNix.SCInviteAction_V02Rsp;
import GardaNix.SCInviteVerify;
import GardaNix.SCLikeSomeSharesRsp;
import GardaNix.SCLoginQQRsp;
import GardaNix.SCLoginVerifyPicRsp;
import GardaNix.SCPushMsg;
import GardaNix.SCReadOnRsp;
import GardaNix.SCRefreshVerifyPicRsp;
import GardaNix.SCRemoveFriendRsp;
import GardaNix.SCReportLogRsp;
import GardaNix.SCSeekUserFromIShareRsp;
import GardaNix.SCSendMsgRsp;
import GardaNix.SCSetMsgSwitchRsp;
import GardaNix.SCSetUserInfoRsp;
import GardaNix.SCUpdateRsp;
import GardaNix.SCimpeachRsp;
import GardaNix.Tag;
import GardaNix.UserIdInfo;

import android.os.Bundle;
import android.os.Handler;

import com.pelsavex.net.remote.FromServiceMsg;
import com.pelsavex.net.remote.ToServiceMsg;
import com.pelsavex.net.utility.NetHelper;
import com.qq.ishare.IShareApplication;
import com.qq.ishare.model.IShareLocalAccount;
import com.qq.ishare.model.IShareNotificationInfo;
import com.qq.ishare.utility.CryptorUtils;
import com.qq.ishare.utility.DateTimeUtil;
import com.qq.ishare.utility.HandlerEx;
import com.qq.ishare.utility.JceUtil;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.NetTranslation;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;

public class ProtocolManager {
	private final String TAG = "ProtocolManager";
	/**
	 * Next sequence number that getRequestId hands out; it starts at 1 and is only read or changed
	 * while mLock is held.
	 */
	private Integer reqestId = 1;
	/**
	 * The single listener that every handler forwards to; while it is null, each handler drops its
	 * response, at most after logging it.
	 */
	private ProtocolManagerListener managerListener = null;
	/**
	 * The constructor registers this object with this dispatcher, which is how the methods tagged
	 * with command names below are bound to it.
	 */
	final HandlerEx mHandler = new HandlerEx();
	/**
	 * Guards reqestId, so concurrent senders never receive the same sequence number.
	 */
	private Object mLock = new Object();
	private int appVersion = 0;
	/**
	 * Maps numeric command ids to command names; initServerCommandMap fills it once and
	 * requestServer reads it on every send.
	 */
	private HashMap<Integer, String> ServerCommandMap = new HashMap<Integer, String>();
	/**
	 * Network helper bound to mActionListener; sendData submits every outgoing ToServiceMsg
	 * through it.
	 */
	private NetHelper mProtocolHelper;
	/**
	 * Field initializers run before the constructor body, so this listener already exists when the
	 * constructor passes it to NetHelper; sendData also attaches it to each outgoing message.
	 */
	private IShareActionListener mActionListener = new FromServiceMsgListener(this);
	
	/**
	 * Binds the annotated handlers, gets the NetHelper tied to the action listener and fills the
	 * command map, so requestServer can be used as soon as construction returns.
	 */
	public ProtocolManager(int appVersion, Handler handler) {
		mHandler.annotateByCmd(this);
		mProtocolHelper = NetHelper.getProtocolHelper(mActionListener);
		this.appVersion = appVersion;
		initServerCommandMap();
	}

	/**
	 * Builds the plain request Header that sendData and getReconnectPackage encode and encrypt; it
	 * returns null only when account is null. A logged-in account supplies its netUser identity,
	 * otherwise the identity is built from the raw uin.
	 */
	private Header getHeader(IShareLocalAccount account)
	{
		Header header = null;
		if(account != null){
			header = new Header();
			
			// The header version is fixed at 1 for every request.
			header.setShVer((short) 1);
			
			if(null != account.netUser){
				header.setStId(account.netUser.stId);
			}else{
				// Fallback identity for an account without netUser: the uin string tagged with
				// eType 1.
				UserIdInfo stid = new UserIdInfo();
				stid.strId = account.uin;
				stid.eType = 1;
				header.setStId(stid);
			}
			// Requests carry an empty CmdResult; on responses this same field holds iErrCode and
			// iSubErrCode, which handlerFromServiceMsg reads.
			CmdResult result = new CmdResult();
			
			header.setStResult(result);
			
			// Stamps the client's current time in seconds.
			header.setLCurrTime(DateTimeUtil.getCurrentSeconds());
			
			// App id and token are sent empty and the access IP as 0 on every request.
			header.setStrAppId("");
			header.setStrToken("");
			
			header.setUAccIp(0L);
			
			// Sends the session id stored on the account; a response's session id reaches the
			// login handlers via __sessionid instead.
			header.setStrSessionId(account.sessionId);
		}
		
		return header;
	}
	
	/**
	 * Prepares a raw response for the command handlers. It returns false when msg is null, when
	 * the header bytes are missing, when header decryption fails, or when the decoded header has
	 * no stResult; in those cases resultCode and the body are left as they arrived. Otherwise it
	 * replaces the body with its decrypted form and returns true.
	 */
	final boolean handlerFromServiceMsg(FromServiceMsg msg)
	{
		boolean bSuccess = false;
		IShareLocalAccount account;
		byte[] headerRaw;
		if(null != msg){
			// The account is fetched again for each response, so a key change made by an earlier
			// response or request takes effect right away.
			account = IShareApplication.getInstance().getAccountManager().getCurrentAccount();
			/**
			 * 命令1100的响应使用默认密钥解密
			 */
			if(1100==msg.extraData.getInt("__response_cmd")){
				// The default key is written onto the account and saved, not only used for this
				// one decrypt, so every later packet that sendData encrypts also uses it until the
				// account key is changed again.
				account.key = IShareLocalAccount.defaultKey;
				IShareApplication.getInstance().getAccountManager().saveLocalAccount(account);
			}
			
			// Without the encrypted header bytes nothing can be decrypted, so the message is
			// rejected.
			headerRaw = msg.extraData.getByteArray("__response_header");
			if(null == headerRaw){
				Log.logWarn(TAG, "headerRaw data is null");
				return bSuccess;
			}
			
			// Header and body are both decrypted with the same account key.
			byte[] header = CryptorUtils.decrypt(account.key,headerRaw);
			if(null == header){
				Log.logWarn(TAG, "decrypt fail" + " headerRaw-" + headerRaw);
				return bSuccess;
			}
			
			// The decrypted header is stored under __request_header, a different key from
			// __response_header; the encrypted original stays in place.
			msg.extraData.putByteArray("__request_header", header);
			
			Header respHeader = 	new Header();
			// The decrypted bytes are decoded into a fresh Header, whose stResult decides the
			// result code below.
			JceUtil.decodeJceStruct(respHeader, header);
			if(null == respHeader.stResult){
				Log.logWarn(TAG, "respHeader.stResult is null " + " header-" + header );
				return bSuccess;
			}
			/**
			 * 设置会话关键字
			 */
			msg.extraData.putString("__sessionid", respHeader.strSessionId);
			
			// Maps the server iErrCode to client result codes: 0 gives 1000, -1 gives 1001, 2
			// gives 1006, 3 gives 1008, 5 gives 1010, and any other value, 4 included, gives 1001.
			// Code 1 is split by iSubErrCode: 16 gives 1005, the thirteen values listed give 1007,
			// and the rest give 1001. Example: iErrCode 1 with iSubErrCode 33 yields 1007; with 34
			// it yields 1001.
			if( 0 == respHeader.stResult.iErrCode){
				msg.resultCode = 1000;
			}else if(-1 == respHeader.stResult.iErrCode){
				msg.resultCode = 1001;
			}else if(1 == respHeader.stResult.iErrCode){
			    if(16 == respHeader.stResult.iSubErrCode){
			        msg.resultCode = 1005;
			    }else if((4 == respHeader.stResult.iSubErrCode) || 
			    		(5 == respHeader.stResult.iSubErrCode) || 
			    		(8 == respHeader.stResult.iSubErrCode) || 
			    		(17 == respHeader.stResult.iSubErrCode) || 
			    		(18 == respHeader.stResult.iSubErrCode) || 
			    		(32 == respHeader.stResult.iSubErrCode) || 
			    		(33 == respHeader.stResult.iSubErrCode) || 
			    		(48 == respHeader.stResult.iSubErrCode) || 
			    		(49 == respHeader.stResult.iSubErrCode) || 
			    		(50 == respHeader.stResult.iSubErrCode) || 
			    		(52 == respHeader.stResult.iSubErrCode) || 
			    		(53 == respHeader.stResult.iSubErrCode) || 
			    		(54 == respHeader.stResult.iSubErrCode)){
			        msg.resultCode = 1007;
			    }else{
			        msg.resultCode = 1001;
			    }
			}else if(2 == respHeader.stResult.iErrCode){
				msg.resultCode = 1006;
			}else if(3 == respHeader.stResult.iErrCode){
				msg.resultCode = 1008;
			}else if(5 == respHeader.stResult.iErrCode){
				msg.resultCode = 1010;
			}else{
				msg.resultCode = 1001;
			}
			// The clock is resynced from the header's lCurrTime only when the extras hold
			// __servertime set to true; an absent flag reads as false from the Bundle.
			boolean bServerTime = msg.extraData.getBoolean("__servertime");
			if(bServerTime){
				Log.logInfo(TAG, "header.lCurrTime = " + respHeader.lCurrTime);
				DateTimeUtil.setServerTime(respHeader.lCurrTime);
			}
			// The body is decrypted and written back under the same name, so the handlers can
			// decode __response_body directly as Jce. Whatever decrypt returns replaces the stored
			// body, and the handlers decode it only when it is non-null.
			byte[] bodyRaw = msg.extraData.getByteArray("__response_body");
			byte[] body = CryptorUtils.decrypt(account.key,bodyRaw);
			msg.extraData.putByteArray("__response_body", body);
			
			// Success means the header checks passed and the result code is set, whatever the
			// body's content.
			bSuccess = true;
		}
		return bSuccess;
	}

	private void initServerCommandMap() {
		// Clearing first means a repeated call rebuilds the table instead of adding to it.
		ServerCommandMap.clear();
		ServerCommandMap.put(1, 		"CMD_CSLogin");
		ServerCommandMap.put(2, 		"CMD_CSSetUserInfo");
		ServerCommandMap.put(3, 		"CMD_CSSendMsg");
		ServerCommandMap.put(4, 		"CMD_CSUploadStuff");
		ServerCommandMap.put(5, 		"CMD_CSReConnected");
		ServerCommandMap.put(6, 		"CMD_CSGetMsg");
		ServerCommandMap.put(7, 		"CMD_CSHello");
		ServerCommandMap.put(8, 		"CMD_CSGetUserInfo");
		ServerCommandMap.put(9, 		"CMD_CSGetResetInfo");
		ServerCommandMap.put(10, 		"CMD_CSUploadUserPic");
		ServerCommandMap.put(11, 		"CMD_CSGetPicById");
		ServerCommandMap.put(12, 		"CMD_CSCheckRegister");
		ServerCommandMap.put(14, 		"CMD_CSAddComment");
		ServerCommandMap.put(15, 		"CMD_CSGetRecentShares");
		ServerCommandMap.put(17, 		"CMD_CSGetCommentPage");
		ServerCommandMap.put(18, 		"CMD_CSGetCommentList");
		ServerCommandMap.put(19, 		"CMD_CSCreateShare");
		ServerCommandMap.put(20, 		"CMD_CSCreateCircle");
		ServerCommandMap.put(21, 		"CMD_CSDropCircle");
		ServerCommandMap.put(22, 		"CMD_CSGetCircleList");
		ServerCommandMap.put(23, 		"CMD_CSUploadQQRelation");
		ServerCommandMap.put(24, 		"CMD_CSGetUserFromQQ");
		ServerCommandMap.put(25, 		"CMD_CSGetIShareFriends");
		ServerCommandMap.put(26, 		"CMD_CSSeekUserFromIShare");
		ServerCommandMap.put(27, 		"CMD_CSInviteAction");
		ServerCommandMap.put(28, 		"CMD_CSReadOn");
		ServerCommandMap.put(29, 		"CMD_CSLogout");
		ServerCommandMap.put(30, 		"CMD_CSAdvise");
		ServerCommandMap.put(31, 		"CMD_CSGetSameFriend");
		ServerCommandMap.put(32, 		"CMD_CSGetUserState");
		ServerCommandMap.put(33, 		"CMD_CSGetWeather");
		ServerCommandMap.put(34, 		"CMD_CSGetShareInfo");
		ServerCommandMap.put(35, 		"CMD_CSReportLog");
		ServerCommandMap.put(36, 		"CMD_CSGetPoi");
		ServerCommandMap.put(37, 		"CMD_CSGetRecent_V02");
		ServerCommandMap.put(38, 		"CMD_CSRemoveFriend");
		ServerCommandMap.put(39, 		"CMD_CSAppPushControl");
		ServerCommandMap.put(40, 		"CMD_CSGetMyShare_V02");
		ServerCommandMap.put(41, 		"CMD_CSGetCommentPage_V02");
		ServerCommandMap.put(42, 		"CMD_CSInviteAction_V02");
		ServerCommandMap.put(43, 		"CMD_CSClearPush");
		
		
		// Ids from 100 upward form a second block, with ids 112 and 118 added after it.
		ServerCommandMap.put(100, 		"CMD_CSLoginQQ");
		ServerCommandMap.put(101, 		"CMD_CSLoginVerifyPic");
		ServerCommandMap.put(102, 		"CMD_CSRefreshVerifyPic");
		ServerCommandMap.put(103, 		"CMD_CSUpdate");
		ServerCommandMap.put(104, 		"CMD_CSInviteVerify");
		ServerCommandMap.put(105, 		"CMD_CSCancelAccount");
		ServerCommandMap.put(106, 		"CMD_CSDelCommentOrShare");
		ServerCommandMap.put(107, 		"CMD_CSImpeach");
		ServerCommandMap.put(108, 		"CMD_CSGetPoiFromSoso");
		ServerCommandMap.put(109, 		"CMD_CSUploadPic");
		ServerCommandMap.put(111, 		"CMD_CSMsgAck");
		ServerCommandMap.put(119, 		"CMD_CSGetWeather_V02");
		ServerCommandMap.put(121, 		"CMD_CSCheckPicExist");
		ServerCommandMap.put(122, 		"CMD_CSSetMsgSwitch");
		
		
		ServerCommandMap.put(112, 		"CMD_CSLikeSomeShares");
		ServerCommandMap.put(118, 		"CMD_CSGetUserFromQQ_V02");
		// Id 1007 names the server-initiated push handled by onPushMsgResult, not a client
		// request.
		ServerCommandMap.put(1007, 		"CMD_SCPushMsg");
	}
	
	/**
	 * Builds an encoded command 5 Package, encrypted the same way as sendData's packets, and
	 * returns its bytes for the caller to send; it does not go through NetHelper. It returns null
	 * when there is no current account, when the account has no netUser, or when encoding the
	 * package throws.
	 */
	public byte[] getReconnectPackage()
	{
		GardaNix.Package packet = null;
		Header header = null;
		
		IShareLocalAccount account = IShareApplication.getInstance().getAccountManager().getCurrentAccount();
		
		if(account != null)
		{
			header = getHeader(account);
			if(header != null)
			{
				CSReConnected reConnectedMsg = new CSReConnected();
				// The reconnect message body carries a one-byte placeholder as its stuff field.
				byte[] stuff = new byte[1];
				reConnectedMsg.setStuff(stuff);
				
				
				packet = new GardaNix.Package();
				
				//只有帐号已登录时才生成重连包
				if(account.netUser != null){
				    // There is no UUID 0 fallback here as in sendData, because this branch runs
				    // only for logged-in accounts; a sequence number is used up only when the
				    // branch runs.
				    packet.setUuid(account.uuid);
				    packet.setISeqNo(getRequestId());
				    packet.setECmd(5);
				    // Encode type 1 matches the value sendData sets on normal requests.
				    packet.setCEncodeType((byte) 1);
				    // Header and body are encoded separately and encrypted with the account's
				    // current key.
				    packet.setHead(CryptorUtils.encrypt(account.key,JceUtil.encodeJceStruct(header)));
				    packet.setBody(CryptorUtils.encrypt(account.key,JceUtil.encodeJceStruct(reConnectedMsg)));
				     
				    // A single tag with an empty id and an empty value, the same tag list that
				    // sendData attaches.
				    ArrayList<Tag> tagList = new ArrayList<Tag>();
				    tagList.clear();
				    Tag tag = new Tag();
				    tag.setStrId("");
				    tag.setValue(new String("").getBytes());
				    tagList.add(tag);
				    packet.setVTag(tagList);
				    
				    // An encoding exception is swallowed, and control falls through to return
				    // null.
				    try {
				        return JceUtil.encodeJceStruct(packet);
				    } catch (Exception e) {
				    }
				}
			}
		}
		return null;
	}
	/**
	 * Returns the current counter and increments it under mLock: the first call returns 1 and the
	 * next returns 2. sendData and getReconnectPackage share the counter, so their packets never
	 * repeat a number until the Integer passes Integer.MAX_VALUE and wraps to a negative value.
	 */
	public int getRequestId() {
		synchronized (mLock){
			int tv = reqestId;
			reqestId++;
			return tv;
		}
	}
	/**
	 * Reports whether registerListener has stored a non-null listener.
	 */
	public boolean isRegisterListener() {
		if (null == managerListener) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 增加评论接口
	 * IShareProtocol命令ID是CMD_CSAddComment
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSAddComment")
	public void onAddCommentResult(FromServiceMsg fromServiceMsg) {
		// Logs the thread, sequence and result code before the listener check, so the line is
		// written even when the response is dropped. The decode-and-forward steps below are the
		// pattern most handlers in this class follow.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onAddCommentResult");
		
		if (null == managerListener)
			return;
		
		// At this point the body has already been decrypted by handlerFromServiceMsg; it may be
		// null, for example when decryption produced nothing.
		byte[] buffer = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		// The struct is created even without a body, so the listener always receives a non-null
		// object, which holds its default field values when there was nothing to decode.
		SCAddCommentRsp addCommentRsp = new SCAddCommentRsp();
		
		if (buffer != null) {
			JceUtil.decodeJceStruct(addCommentRsp, buffer);
		}
		// Forwards the response's sequence number and the resultCode chosen by
		// handlerFromServiceMsg unchanged, so the listener must check resultCode before it trusts
		// the struct's fields.
		managerListener.onAddCommentResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				addCommentRsp);
	}
	
	
	/**
	 * IShareProtocol命令ID是CMD_CSAdvise
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSAdvise")
	public void onAdviseResult(FromServiceMsg fromServiceMsg) {
		// Same decode-and-forward path, filling an SCAdviseRsp.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onAdviseResult");
		
		if (null == managerListener)
			return;
		
		byte[] buffer = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCAdviseRsp adviseRsp = new SCAdviseRsp();
		
		if (buffer != null) {
			JceUtil.decodeJceStruct(adviseRsp, buffer);
		}
		managerListener.onAdviseResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				adviseRsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSAppPushControl
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSAppPushControl")
	@Deprecated
	public void onAppPushControlResult(FromServiceMsg fromServiceMsg) {
		// Deprecated command: the response is consumed and discarded whether or not a listener is
		// registered.
		if (null == managerListener)
			return;
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSCancelAccount
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSCancelAccount")
	@Deprecated
	public void onCancelAccountResult(FromServiceMsg fromServiceMsg) {
		// Deprecated; the response is discarded without logging or decoding.
		if (null == managerListener)
			return;
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSCheckPicExist
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSCheckPicExist")
	public void onCheckPicExistResult(FromServiceMsg fromServiceMsg) {
		// Decodes an SCCheckPicExistRsp, which gets default values when there is no body, and
		// forwards it.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onCheckPicExistResult");
		
		if (null == managerListener)
			return;
		
		byte[] buffer = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCCheckPicExistRsp rsp = new SCCheckPicExistRsp();
		
		if (buffer != null) {
			JceUtil.decodeJceStruct(rsp, buffer);
		}
		managerListener.onCheckPicExistResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSCheckRegister
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSCheckRegister")
	@Deprecated
	public void onCheckRegisterResult(FromServiceMsg fromServiceMsg) {
		// Deprecated; the response is discarded.
		if (null == managerListener)
			return;
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSClearPush
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSClearPush")
	@Deprecated
	public void onClearPushResult(FromServiceMsg fromServiceMsg) {
		// Deprecated; the response is discarded.
		if (null == managerListener)
			return;
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSCreateCircle
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSCreateCircle")
	public void onCreateCircleResult(FromServiceMsg fromServiceMsg) {
		// Decodes into SCCreateCircleRsp and forwards it with the sequence number and result code.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onCreateCircleResult");
		
		if (null == managerListener)
			return;
		
		byte[] buffer = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCCreateCircleRsp createCircleRsp = new SCCreateCircleRsp();
		
		if (buffer != null) {
			JceUtil.decodeJceStruct(createCircleRsp, buffer);
		}
		managerListener.onCreateCircleResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				createCircleRsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSCreateShare
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSCreateShare")
	public void onCreateShareResult(FromServiceMsg fromServiceMsg) {
		// Create-share responses follow the common path, except that decoding is guarded below.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onCreateShareResult");
		
		if (null == managerListener)
			return;
		
		byte[] buffer = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCCreateShareRsp createShareRsp = new SCCreateShareRsp();
		
		if (buffer != null) {
		    // This is the only handler that catches decode errors: a malformed body is logged and
		    // the listener still receives the struct, possibly only partly filled, instead of the
		    // exception escaping.
		    try{
				JceUtil.decodeJceStruct(createShareRsp, buffer);
		    }catch(Exception e){
		    	Log.logError(TAG,e);
		    }
		}
		managerListener.onCreateShareResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				createShareRsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSDelCommentOrShare
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSDelCommentOrShare")
	@Deprecated
	public void onDelCommentOrShareResult(FromServiceMsg fromServiceMsg) {
		// Though marked deprecated, this handler still decodes and forwards; with no listener it
		// returns before logging anything.
		if (null == managerListener)
			return;

		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onDelCommentOrShareResult");
		
		if (null == managerListener)
			return;
		
		byte[] buffer = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCDelCommentOrShareRsp rsp = new SCDelCommentOrShareRsp();
		
		if (buffer != null) {
			JceUtil.decodeJceStruct(rsp, buffer);
		}
		// The listener method is named onDeleteCommentOrShareResult, not after the command name.
		managerListener.onDeleteCommentOrShareResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSDropCircle
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSDropCircle")
	public void onDropCircleResult(FromServiceMsg fromServiceMsg)
	{
		// Drop-circle responses decode into SCDropCircleRsp.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onDropCircleResult");
		
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCDropCircleRsp rsp = new SCDropCircleRsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onDropCircleResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSGetCircleList
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSGetCircleList")
	public void onGetCircleListResult(FromServiceMsg fromServiceMsg)
	{
		// Circle-list responses decode into SCGetCircleListRsp; with no body the listener gets an
		// empty default struct.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onGetCircleListResult");
		
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCGetCircleListRsp rsp = new SCGetCircleListRsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onGetCircleListResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSGetCommentList
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSGetCommentList")
	public void onGetCommentListResult(FromServiceMsg fromServiceMsg)
	{
		// Comment-list responses decode into SCGetCommentListRsp.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onGetCommentListResult");

		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCGetCommentListRsp rsp = new SCGetCommentListRsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onGetCommentListResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSGetCommentPage
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSGetCommentPage")
	public void onGetCommentPageResult(FromServiceMsg fromServiceMsg)
	{
		// Comment-page responses decode into SCGetCommentPageRsp.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onGetCommentPageResult");
		
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCGetCommentPageRsp rsp = new SCGetCommentPageRsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onGetCommentPageResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSGetCommentPage_V02
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSGetCommentPage_V02")
	@Deprecated
	public void onGetCommentPage_V02Result(FromServiceMsg fromServiceMsg)
	{
		// The V02 comment-page command is only logged; nothing is decoded or forwarded, even when
		// a listener exists.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onGetCommentPage_V02Result");
		
		if (null == managerListener)
			return;
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSGetIShareFriends
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSGetIShareFriends")
	public void onGetIShareFriendsResult(FromServiceMsg fromServiceMsg)
	{
		// Friend-list responses decode into SCGetIShareFriendsRsp before being forwarded.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onGetIShareFriendsResult");
				
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCGetIShareFriendsRsp rsp = new SCGetIShareFriendsRsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onGetIShareFriendsResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	@HandlerEx.ServiceCmd("CMD_CSLikeSomeShares")
	public void onGetLikeSomeShareResult(FromServiceMsg fromServiceMsg) {
		// Handles CMD_CSLikeSomeShares (id 112) and delivers an SCLikeSomeSharesRsp to
		// onGetLikeSomeShareResult.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onGetUserFromQQResult");
		if(null == managerListener)
			return;
		
		byte[] buffer = fromServiceMsg.extraData.getByteArray("__response_body");
		SCLikeSomeSharesRsp rsp = new SCLikeSomeSharesRsp();
		if(null != buffer)
			JceUtil.decodeJceStruct(rsp, buffer);
		managerListener.onGetLikeSomeShareResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSGetMsg
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSGetMsg")
	@Deprecated
	public void onGetMsgResult(FromServiceMsg fromServiceMsg)
	{
		// Deprecated; the response is discarded.
		if (null == managerListener)
			return;
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSGetMyShare_V02
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSGetMyShare_V02")
	public void onGetMySharesResult(FromServiceMsg fromServiceMsg)
	{
		// The command is the V02 variant, while the listener method carries no version; the struct
		// is SCGetMyShare_V02Rsp.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onGetMySharesResult");
				
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCGetMyShare_V02Rsp rsp = new SCGetMyShare_V02Rsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onGetMySharesResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSGetPicById
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSGetPicById")
	@Deprecated
	public void onGetPicByIdResult(FromServiceMsg fromServiceMsg)
	{
		// Deprecated; the response is discarded.
		if (null == managerListener)
			return;
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSGetPoiFromSoso
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSGetPoiFromSoso")
	public void onGetPoiFromSosoResult(FromServiceMsg fromServiceMsg)
	{
		// Decodes an SCGetPoiFromSosoRsp and forwards it.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onGetPoiFromSosoResult");
				
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCGetPoiFromSosoRsp rsp = new SCGetPoiFromSosoRsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onGetPoiFromSosoResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSGetPoi
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSGetPoi")
	public void onGetPoiResult(FromServiceMsg fromServiceMsg)
	{
		// Decodes an SCGetPoiRsp and forwards it.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onGetPoiResult");
				
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCGetPoiRsp rsp = new SCGetPoiRsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onGetPoiResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSGetRecent_V02
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSGetRecent_V02")
	public void onGetRecentSharesResult(FromServiceMsg fromServiceMsg)
	{
		// Recent shares come from the V02 command and decode into SCGetRecent_V02Rsp.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onGetRecentSharesResult");
				
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCGetRecent_V02Rsp rsp = new SCGetRecent_V02Rsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onGetRecentSharesResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSGetResetInfo
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSGetResetInfo")
	@Deprecated
	public void onGetResetInfoResult(FromServiceMsg fromServiceMsg)
	{
		// Deprecated; the response is discarded.
		if (null == managerListener)
			return;
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSGetSameFriend
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSGetSameFriend")
	public void onGetSameFriendResult(FromServiceMsg fromServiceMsg)
	{
		// Decodes an SCGetSameFriendRsp and forwards it.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onGetSameFriendResult");
				
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCGetSameFriendRsp rsp = new SCGetSameFriendRsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onGetSameFriendResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSGetShareInfo
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSGetShareInfo")
	public void onGetShareInfoResult(FromServiceMsg fromServiceMsg)
	{
		// Decodes an SCGetShareInfoRsp and forwards it.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onGetShareInfoResult");
				
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCGetShareInfoRsp rsp = new SCGetShareInfoRsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onGetShareInfoResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSGetUserFromQQ
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSGetUserFromQQ")
	public void onGetUserFromQQResult(FromServiceMsg fromServiceMsg)
	{
		// The original QQ-user lookup decodes into SCGetUserFromQQRsp.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onGetUserFromQQResult");
				
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCGetUserFromQQRsp rsp = new SCGetUserFromQQRsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onGetUserFromQQResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSGetUserFromQQ_V02
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSGetUserFromQQ_V02")
	public void onGetUserFromQQResult_V02(FromServiceMsg fromServiceMsg)
	{
		// The V02 lookup decodes into SCGetUserFromQQRsp_V02 and has its own listener method,
		// onGetUserFromQQResult_V02.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onGetUserFromQQResult");
				
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCGetUserFromQQRsp_V02 rsp = new SCGetUserFromQQRsp_V02();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onGetUserFromQQResult_V02(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSGetUserInfo
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSGetUserInfo")
	public void onGetUserInfoResult(FromServiceMsg fromServiceMsg)
	{
		// Decodes an SCGetUserInfoRsp and forwards it.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onGetUserInfoResult");
				
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCGetUserInfoRsp rsp = new SCGetUserInfoRsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onGetUserInfoResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSGetUserState
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSGetUserState")
	public void onGetUserStateResult(FromServiceMsg fromServiceMsg)
	{
		// Decodes an SCGetUserStateRsp and forwards it.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onGetUserStateResult");
				
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCGetUserStateRsp rsp = new SCGetUserStateRsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onGetUserStateResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSGetWeather
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSGetWeather")
	public void onGetWeatherResult(FromServiceMsg fromServiceMsg)
	{
		// Decodes the first weather struct, SCGetWeatherRsp.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onGetWeatherResult");
				
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCGetWeatherRsp rsp = new SCGetWeatherRsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onGetWeatherResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSGetWeather_V02
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSGetWeather_V02")
	public void onGetWeather_V02Result(FromServiceMsg fromServiceMsg)
	{
		// The V02 weather command (id 119) decodes into SCGetWeatherV02Rsp and goes to
		// onGetWeatherV02Result.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onGetWeather_V02Result");
				
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCGetWeatherV02Rsp rsp = new SCGetWeatherV02Rsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onGetWeatherV02Result(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSHello
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSHello")
	public void onHelloResult(FromServiceMsg fromServiceMsg)
	{
		// Decodes an SCHelloRsp and forwards it.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onHelloResult");
				
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCHelloRsp rsp = new SCHelloRsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onHelloResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSImpeach
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSImpeach")
	public void onImpeachResult(FromServiceMsg fromServiceMsg)
	{
		// Decodes an SCimpeachRsp and forwards it.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onImpeachResult");
				
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCimpeachRsp rsp = new SCimpeachRsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onImpeachResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSInviteAction
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSInviteAction")
	public void onInviteActionResult(FromServiceMsg fromServiceMsg)
	{
		// Decodes an SCInviteActionRsp and forwards it.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onInviteActionResult");
				
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCInviteActionRsp rsp = new SCInviteActionRsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onInviteActionResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSInviteAction_V02
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSInviteAction_V02")
	public void onInviteAction_V02Result(FromServiceMsg fromServiceMsg)
	{
		// The V02 invite response decodes into SCInviteAction_V02Rsp.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onInviteAction_V02Result");
				
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCInviteAction_V02Rsp rsp = new SCInviteAction_V02Rsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		// It goes to the same listener method name as the V01 reply, so the listener picks the
		// variant by the type of the struct argument.
		managerListener.onInviteActionResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSInviteVerify
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSInviteVerify")
	public void onInviteVerifyResult(FromServiceMsg fromServiceMsg)
	{
		// Decodes an SCInviteVerify and forwards it.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onInviteVerifyResult");
				
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCInviteVerify rsp = new SCInviteVerify();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onInviteVerifyResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSLoginQQ
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSLoginQQ")
	public void onLoginQQResult(FromServiceMsg fromServiceMsg)
	{
		// QQ login decodes an SCLoginQQRsp and also passes on the session id.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onLoginQQResult");
				
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCLoginQQRsp rsp = new SCLoginQQRsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		// The session id is the one handlerFromServiceMsg copied from the decrypted response
		// header; it is null if that step never stored one.
		String sessionId =  fromServiceMsg.extraData
				.getString("__sessionid");
		managerListener.onLoginQQResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				sessionId,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSLogin
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSLogin")
	@Deprecated
	public void onLoginResult(FromServiceMsg fromServiceMsg)
	{
		// Deprecated; the response is discarded.
		if (null == managerListener)
			return;
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSLoginVerifyPic
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSLoginVerifyPic")
	public void onLoginVerifyPicResult(FromServiceMsg fromServiceMsg)
	{
		// The verify-picture login step follows the same pattern as QQ login, session id included.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onLoginVerifyPicResult");
				
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCLoginVerifyPicRsp rsp = new SCLoginVerifyPicRsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		
		// This session id comes from the same __sessionid entry as in onLoginQQResult.
		String sessionId =  fromServiceMsg.extraData
				.getString("__sessionid");
		
		managerListener.onLoginVerifyPicResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				sessionId,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSLogout
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSLogout")
	public void onLogoutResult(FromServiceMsg fromServiceMsg)
	{
		// Logout has no response struct: the listener always receives null as its third argument.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onLogoutResult");
				
		if (null == managerListener)
			return;
		
		// The body is read here, but its value is not kept or decoded.
		fromServiceMsg.extraData.getByteArray("__response_body");
		
		managerListener.onLogoutResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				null);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSMsgAck
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSMsgAck")
	@Deprecated
	public void onMsgAckResult(FromServiceMsg fromServiceMsg)
	{
		// Deprecated; the response is discarded.
		if (null == managerListener)
			return;
	}
	
	/**
	 * Counts push messages received since this object was created; it is only used in the log
	 * line.
	 */
	private long msgCount = 0;
	/**
	 * IShareProtocol命令ID是CMD_SCPushMsg
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_SCPushMsg")
	public void onPushMsgResult(FromServiceMsg fromServiceMsg)
	{
		// The count is logged and then incremented before the listener check, so it includes
		// pushes that are dropped, and each log line shows the number received before this one.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onPushMsgResult" + " Msg Count-" + msgCount);
		msgCount++;
		
		if (null == managerListener)
			return;
		
		// Turns a server push into a notification and, for string messages, sends an
		// acknowledgement back.
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCPushMsg rsp = new SCPushMsg();
		// eAct stays 0 and pushMsg stays 0 unless a string message with data is handled below.
		int eAct = 0;
		IShareNotificationInfo notificationInfo;
		int pushMsg = 0;
		String senderName;
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
			
			// Without a message header the push is ignored: no notification and no
			// acknowledgement.
			MsgHeader header = rsp.getStMsgHeader();
			if(null != header){
				byte[] data = rsp.getVData();
				int type = header.getType();
				// Stream-type messages are skipped entirely, with no notification and no
				// acknowledgement.
				if(MSG_TYPE.MSG_STREAM.value() == type){
					//流数据暂不处理
				}else if(MSG_TYPE.MSG_STRING.value() == type){
					data = rsp.getVData();
					// A string message with null data is likewise neither notified nor
					// acknowledged.
					if(null != data){
						eAct = header.getEAct();
						notificationInfo = new IShareNotificationInfo();
						// Sender, send time, message id and parent id are filled for every action,
						// before the action is known.
						notificationInfo.sender = NetTranslation.translateUserId(header.stFromId);
						notificationInfo.time = header.lSendTime;
						notificationInfo.id = header.getStCommonId().lId;
						notificationInfo.replyId = header.getStCommonId().lParentId;
						
						// Each recognised action sets a notification type and uses the data,
						// decoded with the platform default charset, as detail, falling back to a
						// fixed phrase when that string is empty. The types are: launch invite 3,
						// share 2, comment 1, accept invite 4, deny invite 5, added without
						// verification 6.
						if(MSG_ACT.ACT_LAUNCH_INVITE.value() == eAct){
							Log.logInfo(TAG, "Thread-" + Thread.currentThread().getId() + "别人向我发起邀请");
							senderName = new String(data);
							if(senderName.length() <= 0){
								senderName = "向你发起了好友邀请";
							}
							notificationInfo.type = 3;
							notificationInfo.detail = senderName;
							pushMsg = 1;
						}else if(MSG_ACT.ACT_SHARE.value() == eAct){
							Log.logInfo(TAG, "Thread-" + Thread.currentThread().getId() + "发表了分享");
							senderName = new String(data);
							if(senderName.length() <= 0){
								senderName = "发表了分享";
							}
							notificationInfo.type = 2;
							notificationInfo.detail = senderName;
							pushMsg = 1;
						}else if(MSG_ACT.ACT_COMMENT.value() == eAct){
							Log.logInfo(TAG, "Thread-" + Thread.currentThread().getId() + "评论了你的内容");
							senderName = new String(data);
							if(senderName.length() <= 0){
								senderName = "评论了你的内容";
							}
							notificationInfo.type = 1;
							notificationInfo.detail = senderName;
							pushMsg = 1;
						}else if(MSG_ACT.ACT_ACCEPT_INVITE.value() == eAct){
							Log.logInfo(TAG, "Thread-" + Thread.currentThread().getId() + "接受了你的好友邀请");
							senderName = new String(data);
							if(senderName.length() <= 0){
								senderName = "接受了你的好友邀请";
							}
							notificationInfo.type = 4;
							notificationInfo.detail = senderName;
							pushMsg = 1;
						}else if(MSG_ACT.ACT_DENY_INVITE.value() == eAct){
							Log.logInfo(TAG, "Thread-" + Thread.currentThread().getId() + "拒绝了你的好友邀请");
							senderName = new String(data);
							if(senderName.length() <= 0){
								senderName = "拒绝了你的好友邀请";
							}
							notificationInfo.type = 5;
							notificationInfo.detail = senderName;
							pushMsg = 1;
						}else if(MSG_ACT.ACT_INVITE_NO_VERIFY.value() == eAct){
							Log.logInfo(TAG, "Thread-" + Thread.currentThread().getId() + "添加你为好友了");
							senderName = new String(data);
							if(senderName.length() <= 0){
								senderName = "添加你为好友了";
							}
							notificationInfo.type = 6;
							notificationInfo.detail = senderName;
							pushMsg = 1;
						}else if(MSG_ACT.ACT_REMOVE_FRIEND.value() == eAct){
							// Remove-friend (type 7) and reported (type 0) use the data as it is,
							// with no fallback phrase, so their detail can be an empty string.
							Log.logInfo(TAG, "Thread-" + Thread.currentThread().getId() + "别人解除了好友关系了");
							senderName = new String(data);
							notificationInfo.type = 7;
							notificationInfo.detail = senderName;
							pushMsg = 1;
						}else if(MSG_ACT.ACT_REPORTED.value() == eAct){
							Log.logInfo(TAG, "Thread-" + Thread.currentThread().getId() + "用户被举报");
							senderName = new String(data);
							notificationInfo.type = 0;
							notificationInfo.detail = senderName;
							pushMsg = 1;
						}
						
						// Only a recognised action produces a notification, delivered as a
						// one-element list. An unrecognised eAct leaves pushMsg at 0, so nothing
						// is delivered, but the acknowledgement below is still sent.
						if(1 == pushMsg){
							ArrayList<IShareNotificationInfo> notificationList = new ArrayList<IShareNotificationInfo>();
							notificationList.add(notificationInfo);
							managerListener.onPushMsg(notificationList);
						}
						
						/**
						 * 回复消息确认
						 */
						ArrayList<MsgAck> ackArray = new ArrayList<MsgAck>();
						// The acknowledgement echoes eAct as its type, the message id from the
						// common id and the recipient's uuid from the header's target id.
						MsgAck ack = new MsgAck();
						ack.type = eAct;
						ack.lMsgId = header.getStCommonId().getLId();
						ack.lToId = header.getStToId().getUuid();
						ackArray.add(ack);
						
						CSMsgAck msgAck = new CSMsgAck();
						msgAck.setVMsg(ackArray);
						// The ack is sent with a 10 second timeout. sendData marks it as
						// needing no callback, so no response comes back to this class.
						this.requestServer(CMD._CMD_CSMsgAck, msgAck, 10000);
					}
				}
			}
		}
		
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSReConnected
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSReConnected")
	@Deprecated
	public void onReConnectedResult(FromServiceMsg fromServiceMsg)
	{
		// Deprecated; the response is discarded.
		if (null == managerListener)
			return;
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSReadOn
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSReadOn")
	public void onReadOnResult(FromServiceMsg fromServiceMsg)
	{
		// Decodes an SCReadOnRsp and forwards it.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onReadOnResult");
				
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCReadOnRsp rsp = new SCReadOnRsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onReadOnResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSRefreshVerifyPic
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSRefreshVerifyPic")
	public void onRefreshVerifyPicResult(FromServiceMsg fromServiceMsg)
	{
		// Decodes an SCRefreshVerifyPicRsp and forwards it; unlike the login steps, no session id
		// is passed.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onRefreshVerifyPicResult");
				
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCRefreshVerifyPicRsp rsp = new SCRefreshVerifyPicRsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onRefreshVerifyPicResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSRemoveFriend
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSRemoveFriend")
	public void onRemoveFriendResult(FromServiceMsg fromServiceMsg)
	{
		// Decodes an SCRemoveFriendRsp and forwards it.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onRemoveFriendResult");
				
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCRemoveFriendRsp rsp = new SCRemoveFriendRsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onRemoveFriendResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSReportLog
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSReportLog")
	public void onReportLogResult(FromServiceMsg fromServiceMsg)
	{
		// Decodes an SCReportLogRsp and forwards it.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onReportLogResult");
				
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCReportLogRsp rsp = new SCReportLogRsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onReportLogResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSSeekUserFromIShare
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSSeekUserFromIShare")
	public void onSeekUserFromIShareResult(FromServiceMsg fromServiceMsg)
	{
		// Decodes an SCSeekUserFromIShareRsp and forwards it.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onSeekUserFromIShareResult");
				
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCSeekUserFromIShareRsp rsp = new SCSeekUserFromIShareRsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onSeekUserFromIShareResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSSendMsg
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSSendMsg")
	public void onSendMsgResult(FromServiceMsg fromServiceMsg)
	{
		// Decodes an SCSendMsgRsp and forwards it.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onSendMsgResult");
				
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCSendMsgRsp rsp = new SCSendMsgRsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onSendMsgResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSSetMsgSwitch
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSSetMsgSwitch")
	public void onSetMsgSwitchResult(FromServiceMsg fromServiceMsg)
	{
		// Decodes an SCSetMsgSwitchRsp (command id 122) and forwards it.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onSetMsgSwitchResult");
				
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCSetMsgSwitchRsp rsp = new SCSetMsgSwitchRsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onSetMsgSwitchResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	
	/**
	 * IShareProtocol命令ID是CMD_CSSetUserInfo
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSSetUserInfo")
	public void onSetUserInfoResult(FromServiceMsg fromServiceMsg)
	{
		// Decodes an SCSetUserInfoRsp and forwards it.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onSetUserInfoResult");
				
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCSetUserInfoRsp rsp = new SCSetUserInfoRsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onSetUserInfoResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSUpdate
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSUpdate")
	public void onUpdateResult(FromServiceMsg fromServiceMsg)
	{
		// Decodes an SCUpdateRsp and forwards it.
		Log.logInfo(TAG, "ThreadId-" + Thread.currentThread().getId() + " Seq:" + fromServiceMsg.requestSeq + " ResultCode:" + fromServiceMsg.resultCode + "  onUpdateResult");
				
		if (null == managerListener)
			return;
		
		byte[] bodyRaw = fromServiceMsg.extraData
				.getByteArray("__response_body");
		
		SCUpdateRsp rsp = new SCUpdateRsp();
		
		if (bodyRaw != null) {
			JceUtil.decodeJceStruct(rsp, bodyRaw);
		}
		managerListener.onUpdateResult(fromServiceMsg.requestSeq,
				fromServiceMsg.resultCode,
				rsp);
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSUploadPic
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSUploadPic")
	@Deprecated
	public void onUploadPicResult(FromServiceMsg fromServiceMsg)
	{
		// Deprecated; the response is discarded.
		if (null == managerListener)
			return;
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSUploadQQRelation
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSUploadQQRelation")
	@Deprecated
	public void onUploadQQRelationResult(FromServiceMsg fromServiceMsg)
	{
		// Deprecated; the response is discarded.
		if (null == managerListener)
			return;
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSUploadStuff
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSUploadStuff")
	@Deprecated
	public void onUploadStuffResult(FromServiceMsg fromServiceMsg)
	{
		// Deprecated; the response is discarded.
		if (null == managerListener)
			return;
	}
	
	/**
	 * IShareProtocol命令ID是CMD_CSUploadUserPic
	 * @param fromServiceMsg
	 */
	@HandlerEx.ServiceCmd("CMD_CSUploadUserPic")
	@Deprecated
	public void onUploadUserPicResult(FromServiceMsg fromServiceMsg)
	{
		// Deprecated; the response is discarded.
		if (null == managerListener)
			return;
	}

	public void registerListener(ProtocolManagerListener listener) {
		// Replaces any listener registered before; passing null makes every handler drop its
		// responses.
		managerListener = listener;
	}

	public int requestServer(int cmdid, JceStruct jce, int timeout) {
		// Looks up the command name by numeric id and sends the request; an id missing from the
		// map, such as 13, gives a null name, which is passed on as it is. It returns sendData's
		// result: a sequence number or -1.
		return sendData(ServerCommandMap.get(cmdid),
				cmdid, jce, timeout);
	}

	/**
	 * Wraps jceStruct in an encrypted Package and submits it through NetHelper. It returns the
	 * request's sequence number when sendRequest returns normally, and -1 when there is no current
	 * account, no header could be built, or sendRequest throws.
	 */
	protected int sendData(String methodName, int cmdId, JceStruct jceStruct, long timeout) {
		int result = -1;
		int reqSeqId = -1;
		
		IShareLocalAccount account = IShareApplication.getInstance().getAccountManager().getCurrentAccount();
		
		// Without a current account there is no key or identity to build the packet from, so
		// nothing is sent and no sequence number is used up.
		if(null == account){
			Log.logWarn(TAG, "sendData account is null " + " destCmd-" + methodName + " commandId-" + cmdId + " timeout-" + timeout);
			return result;
		}
		
		Log.logInfo(TAG, "sendData" + " account.uin" + account.uin + " account.uuid" + account.uuid + " destCmd-" + methodName + " commandId-" + cmdId + " timeout-" + timeout);
		
		ToServiceMsg toServiceMsg = new ToServiceMsg("",methodName);
		
		// Id 111 maps to CMD_CSMsgAck; it is the only command sent with __needCallback set to
		// false.
		if(111 == cmdId){
			toServiceMsg.extraData.putBoolean("__needCallback", false);
		}
		
		// The sequence number is taken before the header check, so a send that fails later still
		// uses one up; the same value goes into both the ToServiceMsg and the packet's iSeqNo.
		reqSeqId = getRequestId();
		toServiceMsg.requestSeq = reqSeqId;
		
		Header header = getHeader(account);
		if(null == header){
			Log.logWarn(TAG,"sendData header is null" + " destCmd-" + methodName + " commandId-" + cmdId + " timeout-" + timeout);
			return result;
		}
		
		GardaNix.Package packet = new GardaNix.Package();
		
		//如果有帐号，以帐号UUID为准，否则以0作为UUID
		if(account.netUser != null){
		    packet.setUuid(account.uuid);
		}else{
		    packet.setUuid(0L);
		}
		// The packet carries the numeric command id, while the ToServiceMsg carries the command
		// name.
		packet.setISeqNo(reqSeqId);
		packet.setECmd(cmdId);
		packet.setCEncodeType((byte) 1);
		// Header and body are encrypted separately with the account's current key, which
		// handlerFromServiceMsg switches to the default key after a command 1100 response.
		packet.setHead(CryptorUtils.encrypt(account.key,JceUtil.encodeJceStruct(header)));
   
		packet.setBody(CryptorUtils.encrypt(account.key,JceUtil.encodeJceStruct(jceStruct)));
		
		// Every packet carries a single tag with an empty id and an empty value, the same list
		// getReconnectPackage builds.
		ArrayList<Tag> tagList = new ArrayList<Tag>();
		tagList.clear();
		Tag tag = new Tag();
		tag.setStrId("");
		tag.setValue(new String("").getBytes());
		tagList.add(tag);
		packet.setVTag(tagList);
		

		Bundle bundle = new Bundle();
		
		// The whole Package is Jce-encoded and travels under __request, copied into the message
		// extras through the bundle.
		final byte[] buffer = JceUtil.encodeJceStruct(packet);
		
		bundle.putByteArray("__request", buffer);
		
		if (bundle != null && bundle.size() > 0) {
			toServiceMsg.extraData.putAll(bundle);
		}
		
		// Attaching the shared action listener is what routes this request's response back to this
		// class.
		toServiceMsg.actionListener = mActionListener;
		
		// A timeout of zero or less keeps the ToServiceMsg's own timeout; a positive value is
		// narrowed to int, so 10000 stays 10000.
		if(timeout > 0){
			toServiceMsg.timeout = (int)timeout;
		}
		
		
		if(null != toServiceMsg){
			Log.logInfo(TAG, "sendData- ServiceCmd:" + toServiceMsg.serviceCmd + 
						" RequestSeq:" + toServiceMsg.requestSeq + 
						" timeout:" + toServiceMsg.timeout + " destCmd-" + methodName + " commandId-" + cmdId + " timeout-" + timeout);
		}
		
		try{
			Log.logInfo(TAG, "sendData mProtocolHelper.sendRequest(toServiceMsg)" +  " destCmd-" + methodName + " commandId-" + cmdId + " timeout-" + timeout);
			// The sequence number becomes the result only after sendRequest returns without
			// throwing; an exception is logged and -1 is returned.
			mProtocolHelper.sendRequest(toServiceMsg);
			result = reqSeqId;
		}catch(Exception e){
			Log.logWarn(TAG, "sendData mProtocolHelper.sendRequest(toServiceMsg)---Exception" +  " destCmd-" + methodName + " commandId-" + cmdId + " timeout-" + timeout);
			e.printStackTrace();
		}
		return result;
	}
}
