/*
 * Account-manager callback for the own-profile screen: successful cover or header changes are only
 * logged, while failures are logged with their code and message and then shown as a short toast.
 */
package com.qq.ishare.activity;

import com.qq.ishare.R;
import com.qq.ishare.component.CustomToast;
import com.qq.ishare.manager.callback.AccountCallback;
import com.qq.ishare.utility.Log;

class MyProfileAccountCallback extends AccountCallback.Stub{
	final MyProfileActivity activity;
	
	MyProfileAccountCallback(MyProfileActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void onSetCoverSucceed(String picId) {
		Log.logInfo(MyProfileActivity.TAG, "onSetCoverSucceed:imgPath=" + picId);
	}
	
	@Override
	public void onSetCoverFailed(String imgPath, int errorCode, String errorMsg) {
		Log.logInfo(MyProfileActivity.TAG, "onSetCoverFailed:imgPath=" + imgPath
				+ ";errorCode=" + errorCode + ";errorMsg=" + errorMsg);
		
		// Unlike ProfileAccountCallback, no error code is singled out here; every cover failure
		// shows the same message.
		CustomToast.showMessageResource(R.string.set_cover_fail, 2);
	}
	
	@Override
	public void onSetHeaderSucceed(String picId) {
		Log.logInfo(MyProfileActivity.TAG, "onSetHeaderSucceed:imgPath=" + picId);
	}
	
	@Override
	public void onSetHeaderFailed(String imgPath, int errorCode, String errorMsg) {
		Log.logInfo(MyProfileActivity.TAG, "onSetHeaderFailed:imgPath=" + imgPath
				+ ";errorCode=" + errorCode + ";errorMsg=" + errorMsg);
		
		CustomToast.showMessageResource(R.string.set_header_fail, 2);
	}

}
