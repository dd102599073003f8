/*
 * Callback base whose one hook receives the Tenpay login code and key.
 */
package com.tencent.qqservice.tenpay;

import com.tencent.qqservice.sub.AbsActionLister;

public abstract class TenbayActionLister extends AbsActionLister {
	/**
	 * Tenpay  Login
	 */
	public void onLoginTenpay(int code,byte[] mSessionKey){};
}
