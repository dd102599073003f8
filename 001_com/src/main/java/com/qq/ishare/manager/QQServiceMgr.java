/*
 * Asks the on-device account service for the main account and, once it has one, for its A8 key,
 * posting each value to the Handler set in setHandler. start creates the AMFullEngine on first use
 * and makes the first request. The callback chains the second request itself, so the key is only
 * asked for after a usable account arrives. release drops the Handler and unbinds the engine,
 * after which late callbacks post nothing and chain nothing.
 */
package com.qq.ishare.manager;

import android.content.Context;
import android.os.Handler;

import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.StringUtil;
import com.tencent.qqservice.accountadapter.AMFullEngine;
import com.tencent.qqservice.accountadapter.IRemoteServiceCallback;
import com.tencent.qqservice.accountadapter.QQAccount;

import java.nio.charset.Charset;

/**
 * 读取手机上已登录的帐号：帐号(1008)和A8密钥(1002)以String发给设置的Handler
 */
public class QQServiceMgr {
	private static final int APP_ID = 0;

	private Context context;
	private Handler handler;
	private AMFullEngine engine;

	private final IRemoteServiceCallback callback = new IRemoteServiceCallback.Stub() {
		@Override
		public void onGetMainQQAccount(int resultCode, QQAccount account) {
			Log.logInfo("QQServiceMgr", "onGetMainQQAccount resultCode=" + resultCode);
			// A nonzero result, a null account or a blank uin ends the chain here without any
			// message.
			if (0 == resultCode && account != null && !StringUtil.isBlank(account.getUin())) {
				post(1008, account.getUin());
				if (engine != null) {
					engine.getA8(APP_ID, this);
				}
			}
		}

		@Override
		public void onGetA8(int resultCode, byte[] a8) {
			Log.logInfo("QQServiceMgr", "onGetA8 resultCode=" + resultCode);
			if (0 == resultCode && a8 != null) {
				// The key bytes are decoded as UTF-8 before posting.
				post(1002, new String(a8, Charset.forName("UTF-8")));
			}
		}

		@Override
		public void onGetMainAccount(int resultCode, String uin) {
		}

		@Override
		public void onGetOpenAuth(int resultCode, String openid, String openkey) {
		}

		@Override
		public void onGetA2(int resultCode, byte[] a2) {
		}

		@Override
		public void onGetTenpaySession(int resultCode, byte[] authSig) {
		}

		@Override
		public void onGetSID(int resultCode, String msfSession) {
		}
	};

	public QQServiceMgr(Context context) {
		this.context = context;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	private void post(int what, String value) {
		// The field is read once into a local, so a release between the check and the send cannot
		// leave a null to dereference.
		Handler h = handler;
		if (h != null) {
			h.obtainMessage(what, value).sendToTarget();
		}
	}

	public void start() {
		if (engine == null) {
			engine = new AMFullEngine(context);
		}
		engine.getMainQQAccount(APP_ID, callback);
	}

	public void release() {
		handler = null;
		if (engine != null) {
			engine.unbindService();
			engine = null;
		}
	}
}
