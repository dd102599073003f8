/*
 * Extends the library's BaseActionListener with an onRecvFromMsg that leaves every received
 * message untouched.
 */
package com.qq.ishare.protocol;

import com.pelsavex.net.remote.FromServiceMsg;
import com.pelsavex.net.utility.BaseActionListener;

public class IShareActionListener extends BaseActionListener {
	@Override
	public void onRecvFromMsg(FromServiceMsg msg) {
		
	}
}
