/*
 * Logs in to Tenpay in two steps through the main service. loginTenpay sends "login.auth" with the
 * uin and MD5 password; when that reply succeeds, onLoginResult follows up with "login.chgTok" for
 * the same uin, and that reply's "code" and "key" attributes go to the listener's onLoginTenpay.
 * If login.auth fails, onLoginResult attaches the fail code and an empty key itself, so a failed
 * auth still reaches the listener.
 */
package com.tencent.qqservice.tenpay;

import android.content.Context;
import android.os.Bundle;

import com.tencent.qqservice.sub.AbsEngineBase;
import com.tencent.qqservice.sub.BaseConstants;
import com.tencent.qqservice.sub.FromSubServiceMsg;
import com.tencent.qqservice.sub.ToSubServiceMsg;

public class TenbayEngine extends AbsEngineBase {
	/**
	 * Tenpay interface 
	 */
	private static final String DEST_SERVICE_CMD = "com.tencent.qphone.sub.qq.QQService";
	/**
	 * Requests are addressed to BaseConstants.MAIN_SERVICE, while DEST_SERVICE_CMD is only passed
	 * to the base constructor.
	 */
	private final String DEST_SERVICE_ID = BaseConstants.MAIN_SERVICE;
    private TenbayActionLister callBack = null;

    public TenbayEngine(int appid, Context ctx, TenbayActionLister aisl) {
        super(appid, ctx, aisl, DEST_SERVICE_CMD);
        callBack = aisl;
    }

    @Override
    public void handleResponse(FromSubServiceMsg fromServiceMsg) {
		if ("login.auth".equals(fromServiceMsg.serviceCmd)) {
		    onLoginResult(fromServiceMsg);
        } else if ("login.chgTok".equals(fromServiceMsg.serviceCmd)) {
            onLoginTenpay(fromServiceMsg);
        }
    }
	
	public void loginTenpay(String uin, byte[] pwdMd5, boolean mainUser) {
        ToSubServiceMsg toServiceMsg = new ToSubServiceMsg(DEST_SERVICE_ID,
                uin,"login.auth");
        Bundle data = toServiceMsg.getExtraData();
        data.putString("uin", uin);
        data.putString("pwd_type" ,"pwd_md5");
        data.putByteArray("pwd_md5", pwdMd5);
        data.putBoolean("main_user" ,mainUser);
        toServiceMsg.actionListener = mBaseListener;
        sendToService(toServiceMsg);
	}

	//返回结果消息
	private void onLoginResult(FromSubServiceMsg fromServiceMsg) {
        if (fromServiceMsg.isSuccess()) {
            ToSubServiceMsg toServiceMsg = new ToSubServiceMsg(DEST_SERVICE_ID, fromServiceMsg.uin, "login.chgTok");
            toServiceMsg.actionListener = mBaseListener;
            sendToService(toServiceMsg);
        } else {
            // Both attributes are added so onLoginTenpay can read them exactly as from a chgTok
            // reply; the empty array gives the listener a non-null key.
            fromServiceMsg.addAttribute("code", fromServiceMsg.getBusinessFailCode(-1));
            fromServiceMsg.addAttribute("key", new byte[0]);
            onLoginTenpay(fromServiceMsg);
        }
     }
	private  void onLoginTenpay(FromSubServiceMsg msg) {
		 // Unboxes "code" through an Integer cast, so the attribute must be present on every
		 // message routed here.
		 int code =  (Integer)msg.getAttribute("code");
	     byte[] content=(byte[]) msg.getAttribute("key") ;
		 callBack.onLoginTenpay(code, content);
     }
}
