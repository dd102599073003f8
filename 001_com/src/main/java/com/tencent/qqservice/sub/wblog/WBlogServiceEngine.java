/*
 * Sends microblog requests and turns their replies into WBlogServiceActionListener callbacks. Each
 * public request method builds a ToSubServiceMsg addressed to "com.tencent.qphone.base" with an
 * MBService command, attaches the inherited base listener and its arguments, and calls
 * sendToService. The reply enters handleResponse, which picks a private parser by the same command
 * string. Each parser derives an error code (ret on success, failCode on a failed call) and
 * decoded data, then calls the listener once.
 */
package com.tencent.qqservice.sub.wblog;

import android.content.Context;
import android.os.Bundle;

import cannon.Account;
import cannon.Msg;
import cannon.SimpleAccount;

import com.qq.taf.jce.JceInputStream;
import com.tencent.qqservice.sub.AbsEngineBase;
import com.tencent.qqservice.sub.FromSubServiceMsg;
import com.tencent.qqservice.sub.ToSubServiceMsg;

import java.util.ArrayList;
import java.util.List;

public class WBlogServiceEngine extends AbsEngineBase{
	private static final String DEST_SERVICE_CMD = "com.tencent.qphone.sub.wblog.WBlogService";
	/**
	 * Kept as the concrete listener type so the parsers can call the wblog-specific hooks; the
	 * same object is also passed to the base class.
	 */
	private WBlogServiceActionListener mWBlogListener = null;
	public WBlogServiceEngine(int appid, Context ctx, WBlogServiceActionListener actionListener) {
		super(appid, ctx, actionListener, DEST_SERVICE_CMD);
		mWBlogListener = actionListener;
	}

	/**
	 * Commands not matched below are ignored, so a new MBService request needs both a sender and a
	 * branch here.
	 */
	@Override
	public void handleResponse(FromSubServiceMsg result) {
		if(!result.isSuccess()){
			int failCode =  result.resultCode;
		}
		if ("MBService.getLatestInfo".equals(result.serviceCmd)) {
			onAboutmecountResult(result);
		}else if ("MBService.postMsg".equals(result.serviceCmd)) {
			onAddMessageResult(result);
		}else if ("MBService.getMsgList".equals(result.serviceCmd)) {
			onGetMsgListResult(result);
		}else if ("MBService.getInitInfo".equals(result.serviceCmd)) {
			onGetInitInfoResult(result);
		}else if ("MBService.getAccount".equals(result.serviceCmd)) {
			onGetAccountResult(result);
		} 
	}
	
	//wblog interface
    public void getMsgList(String uin,String hostId,byte msgType,byte navigation,int pageSize,int refTime,long refMsgId){
    	ToSubServiceMsg refMsg = new ToSubServiceMsg("com.tencent.qphone.base", uin, "MBService.getMsgList");
		
		refMsg.actionListener = mBaseListener;
		
		refMsg.extraData.putString("hostId", hostId);
		refMsg.extraData.putByte("msgType", msgType);
		refMsg.extraData.putByte("navigation", navigation);
		refMsg.extraData.putInt("pageSize", pageSize);
		refMsg.extraData.putInt("refTime", refTime);
		refMsg.extraData.putLong("refMsgId", refMsgId);
		sendToService(refMsg);
    }
    public void addMessage(String uin,byte postType,long relMsgId,String relAccountId,String Content,int requestId){
    	ToSubServiceMsg refMsg = new ToSubServiceMsg("com.tencent.qphone.base", uin, "MBService.postMsg");
		
		refMsg.actionListener = mBaseListener;
		
		refMsg.extraData.putByte("postType", postType);
		refMsg.extraData.putLong("relMsgId", relMsgId);
		refMsg.extraData.putString("relAccountId", relAccountId);
		// requestId is read back from the reply extras in onAddMessageResult and passed to the
		// listener unchanged, letting a caller match replies to posts.
		refMsg.extraData.putInt("requestId", requestId);
		// The message text is stored under the command name "MBService.postMsg" itself, not under
		// a content key.
		refMsg.extraData.putString("MBService.postMsg", Content);
		sendToService(refMsg);
    }
    public void getAboutmecount(String uin){
    	ToSubServiceMsg refMsg = new ToSubServiceMsg("com.tencent.qphone.base", uin, "MBService.getLatestInfo");
		
		refMsg.actionListener = mBaseListener;
		sendToService(refMsg);
    }
    public void getInitInfo(String uin){
    	ToSubServiceMsg refMsg = new ToSubServiceMsg("com.tencent.qphone.base", uin, "MBService.getInitInfo");
		
		refMsg.actionListener = mBaseListener;
		sendToService(refMsg);
    }
    public void getAccountInfo(String uin,String weiboId){
    	ToSubServiceMsg refMsg = new ToSubServiceMsg("com.tencent.qphone.base", uin, "MBService.getAccount");
		
		refMsg.actionListener = mBaseListener;
		refMsg.extraData.putString("weiboId", weiboId);
		sendToService(refMsg);
    }
    
    private void onAboutmecountResult(FromSubServiceMsg msg){
    	int mErrorCode;
    	// 1001 stays in both counts whenever the call failed or ret was nonzero, so the listener
    	// must check the error code first; otherwise max gets newMentionedAmount and num gets
    	// newDirectAmount.
    	int max = 1001;
    	int num = 1001;
    	
    	if (msg.isSuccess()) {
    		Bundle data = msg.extraData;
    		mErrorCode = data.getInt("ret");
    		if(mErrorCode == 0){
    			max = data.getInt("newMentionedAmount");
        		num = data.getInt("newDirectAmount");
    		}
    	}
    	else {
    		mErrorCode = failCode(msg);
    	}
    	mWBlogListener.onAboutmecountResult(mErrorCode,max,num);
    }
           
    private void onAddMessageResult(FromSubServiceMsg msg){
    	String errString = "";
    	long msgid = 0;
    	int mErrorCode;
    	// Read before the success check, so the request id reaches the listener even on a failed
    	// call; a missing key gives 0, as Bundle.getInt does.
    	int requestId = msg.extraData.getInt("requestId");
    	if(msg.isSuccess()){
    		mErrorCode = msg.extraData.getInt("ret");
    		// msgId is taken whenever the call succeeded, even if ret is nonzero, while
    		// errorstring is read only for a nonzero ret.
    		msgid = msg.extraData.getLong("msgId");
			if(mErrorCode != 0 ){
				errString = msg.extraData.getString("errorstring");
			}
    	}else{
    		mErrorCode = failCode(msg);
    	}
    	mWBlogListener.onAddMessageResult(mErrorCode,errString,msgid,requestId);
    }
    
    private void onGetMsgListResult(FromSubServiceMsg msg){
    	List<Msg> al = null;
    	List<Msg> refMsgList = null;
    	List<SimpleAccount> sal = null;
    	String errString = "";
    	int mErrorCode;
    	
    	if(msg.isSuccess()){
    		Bundle data = msg.extraData;
    		mErrorCode = data.getInt("ret");
    		if(mErrorCode == 0){
    			// Each of the three lists arrives as one JCE-encoded byte array per item and is
    			// decoded into a fresh object per element, keeping item order.
    			ArrayList<byte[]> tal = (ArrayList<byte[]>) msg.getAttribute("msgList");
        		al = new ArrayList<Msg>();
    			for(byte[] b:tal){
    				Msg m = new Msg();
    	            JceInputStream input = new JceInputStream(b);
    	            m.readFrom(input);
    	            al.add(m);
    			}
    			
    			ArrayList<byte[]> trefMsgList = (ArrayList<byte[]>) msg.getAttribute("refMsgList");
    			refMsgList = new ArrayList<Msg>();
    			for(byte[] b:trefMsgList){
    				Msg m = new Msg();
    	            JceInputStream input = new JceInputStream(b);
    	            m.readFrom(input);
    	            refMsgList.add(m);
    			}
    			
    			ArrayList<byte[]> tsal = (ArrayList<byte[]>) msg.getAttribute("refAccountList");
    			sal = new ArrayList<SimpleAccount>();
    			for(byte[] b:tsal){
    				SimpleAccount m = new SimpleAccount();
    	            JceInputStream input = new JceInputStream(b);
    	            m.readFrom(input);
    	            sal.add(m);
    			}
    		}else{
    			errString = msg.extraData.getString("errorstring");
    		} 
    	}
    	else {
    		mErrorCode = failCode(msg);
    	}
    	// On a failed call or nonzero ret all three lists are null, not empty; errString stays ""
    	// unless ret was nonzero.
    	mWBlogListener.onGetMsgListResult(mErrorCode, al,refMsgList,sal,errString);
    }
    
    /**
     * The service's fail_code of a failed message; a zero fail_code would look like success to the
     * listener, so the business fail code is used instead.
     */
    private static int failCode(FromSubServiceMsg msg){
    	int code = msg.extraData.getInt("fail_code");
    	// Example: fail_code 7 is returned as is, while an absent key reads as 0 through
    	// Bundle.getInt and falls back to getBusinessFailCode().
    	return code != 0 ? code : msg.getBusinessFailCode();
    }
    
    private void onGetInitInfoResult(FromSubServiceMsg msg){
    	String errString = "";
    	String account="";
    	int mErrorCode;
    	
    	if(msg.isSuccess()){
    		Bundle data = msg.extraData;
    		mErrorCode = data.getInt("ret");
    		if(mErrorCode != 0){
				errString = data.getString("errorstring");
			}else{
				account = data.getString("accountId");
			}
    	}
    	else {
    		mErrorCode = failCode(msg);
    	}
    	mWBlogListener.onGetInitInfoResult(mErrorCode, account,errString);
    }
    
    private void onGetAccountResult(FromSubServiceMsg msg){
    	int mErrorCode;
    	// Created up front so the listener always receives an Account; after a failure or nonzero
    	// ret it is the freshly constructed object, not decoded data.
    	Account mAcount = new Account();
    	byte[] accountBytes;
    	JceInputStream accountinput;
    	if(msg.isSuccess()){
    		Bundle data = msg.extraData;
    		mErrorCode = data.getInt("ret");
    		if(mErrorCode == 0){
    			accountBytes = data.getByteArray("account");
    			accountinput = new JceInputStream(accountBytes);
				mAcount.readFrom(accountinput);
    		}else{
    			String errString = data.getString("errorstring");
    		} 
    	}
    	else {
    		mErrorCode = failCode(msg);
    	} 
    	mWBlogListener.onGetAccountResult(mErrorCode, mAcount);
    }
    
	
    
}
