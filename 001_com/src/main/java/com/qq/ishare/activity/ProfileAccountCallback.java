/*
 * Account-manager callback for ProfileActivity: successful cover or header changes are only
 * logged, while failures are logged and turned into a short toast chosen by error code.
 */
package com.qq.ishare.activity;

import com.qq.ishare.R;
import com.qq.ishare.component.CustomToast;
import com.qq.ishare.manager.callback.AccountCallback;
import com.qq.ishare.utility.Log;

class ProfileAccountCallback extends AccountCallback.Stub{
	final ProfileActivity activity;
	
	ProfileAccountCallback(ProfileActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void onSetCoverSucceed(String picId) {
		Log.logInfo(ProfileActivity.TAG, "onSetCoverSucceed:imgPath=" + picId);
	}
	
	@Override
	public void onSetCoverFailed(String imgPath, int errorCode, String errorMsg) {
		Log.logInfo(ProfileActivity.TAG, "onSetCoverFailed:imgPath=" + imgPath
				+ ";errorCode=" + errorCode + ";errorMsg=" + errorMsg);
		
		// Error codes 2 and 3 get the network-error message; any other code, including 0 or a
		// negative value, gets the cover-failure message.
		if(3 == errorCode || 2 == errorCode){
			CustomToast.showMessageResource(R.string.network_error, 2);
		}else{
			CustomToast.showMessageResource(R.string.set_cover_fail, 2);
		}
	}
	
	@Override
	public void onSetHeaderSucceed(String picId) {
		Log.logInfo(ProfileActivity.TAG, "onSetHeaderSucceed:imgPath=" + picId);
	}
	
	@Override
	public void onSetHeaderFailed(String imgPath, int errorCode, String errorMsg) {
		Log.logInfo(ProfileActivity.TAG, "onSetHeaderFailed:imgPath=" + imgPath
				+ ";errorCode=" + errorCode + ";errorMsg=" + errorMsg);
		
		// Same split as for the cover: codes 2 and 3 show the network error, and every other code
		// shows the header-failure text.
		if(3 == errorCode || 2 == errorCode){
			CustomToast.showMessageResource(R.string.network_error, 2);
		}else{
			CustomToast.showMessageResource(R.string.set_header_fail, 2);
		}
	}

}
