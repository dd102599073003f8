/*
 * Links three sharing platforms, numbered 1, 2 and 4: it checks and starts each platform's
 * authorization and posts text with an optional image and location through that platform's SDK.
 * Every outcome goes to the registered OpenPlatformCallback listeners as a Caller object. Platform
 * 1 finishes authorization in OpenPlatformActivity, which passes the activity result to
 * QWeiboEngine and then reports back here. Platforms 2 and 4 report through WeiboAuthCallback and
 * RenrenAuthCallback. Any other platform number is ignored by shareTo and shareAsync and counts as
 * not authorized.
 */
package com.qq.ishare.manager;

import android.app.Activity;
import android.content.Intent;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.manager.callback.CallbackHelper;
import com.qq.ishare.manager.callback.OpenPlatformCallback;
import com.tencent.api.qweibo.QWeiboEngine;
import com.tencent.api.renren.RenRenShareHelper;
import com.tencent.api.sweibo.SWeiboEngine;

import java.io.File;

/**
 * 开放平台：1 微博，2 第二个微博平台，4 社交网络。授权和分享的结果通过OpenPlatformCallback通知
 */
public class OpenPlatformMgr {
	private CallbackHelper<OpenPlatformCallback> callbacks = new CallbackHelper<OpenPlatformCallback>();

	/**
	 * 微博平台1的授权结果（请求码2）回到发起授权的Activity，由它交给QWeiboEngine
	 */
	public static class OpenPlatformActivity extends Activity {
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// Only request code 2 is handled. Results for other requests to this activity stop
			// after the super call.
			if (requestCode != 2) {
				return;
			}
			QWeiboEngine.getInstance().setAccessToken(requestCode, resultCode, data);
			OpenPlatformMgr mgr = IShareApplication.getInstance().getOpenPlatformMgr();
			// Success is judged by re-checking the token after setAccessToken, not by resultCode,
			// so a cancelled or failed request ends in invalidatePlatform.
			if (mgr.isPlatformAuthorized(this, 1)) {
				mgr.notifyPlatformAuthorized(1);
			} else {
				mgr.invalidatePlatform(1);
			}
		}
	}

	public CallbackHelper<OpenPlatformCallback> getCallbacks() {
		return callbacks;
	}

	public boolean isPlatformAuthorized(Activity activity, int platform) {
		switch (platform) {
		case 1:
			return QWeiboEngine.getInstance().isAccessTokenValid(activity);
		case 2:
			return SWeiboEngine.getInstance().isSessionValid(activity);
		case 4:
			return RenRenShareHelper.getInstant(activity).isKeyValid();
		}
		// Platform numbers other than 1, 2 and 4 fall through the switch and read as not
		// authorized.
		return false;
	}

	/**
	 * 开始平台授权
	 */
	public void shareTo(Activity activity, int platform) {
		switch (platform) {
		case 1:
			QWeiboEngine.getInstance().requestAccessToken(activity);
			break;
		case 2:
			SWeiboEngine.getInstance().authorize(activity, new WeiboAuthCallback(this, platform));
			break;
		case 4:
			RenRenShareHelper.getInstant(activity).showLoginDialog(new RenrenAuthCallback(this, platform));
			break;
		}
	}

	/**
	 * 授权成功
	 */
	void notifyPlatformAuthorized(int platform) {
		callbacks.dispatch(new PlatformCodeNotifier(this, platform));
	}

	/**
	 * 授权取消或失败
	 */
	void invalidatePlatform(int platform) {
		callbacks.dispatch(new PlatformFailureNotifier(this, platform));
	}

	/**
	 * 分享的结果："true:"开头为成功
	 */
	private void onShareResult(int platform, String result) {
		// A null result, or any text not starting with "true", is a failure. Success dispatches
		// PlatformUnbindNotifier and failure dispatches PlatformErrorNotifier.
		if (result != null && result.startsWith("true")) {
			callbacks.dispatch(new PlatformUnbindNotifier(this, platform));
		} else {
			callbacks.dispatch(new PlatformErrorNotifier(this, platform));
		}
	}

	/**
	 * 把文字和图片（可为null）异步分享到一个平台；经纬度以百万分之一度计，都为0时没有位置
	 */
	public void shareAsync(final int platform, Activity activity, String text, String imagePath, int longitude, int latitude) {
		// Coordinates arrive in millionths of a degree: longitude 116397000 and latitude 39908000
		// become "116.397" and "39.908". The location is dropped only when both are 0; longitude 0
		// with a nonzero latitude still sends "0.0".
		String lon = longitude == 0 && latitude == 0 ? null : String.valueOf(longitude / 1e6);
		String lat = lon == null ? null : String.valueOf(latitude / 1e6);
		switch (platform) {
		case 1:
			QWeiboEngine.QWeiBoGeneralListener qListener = new QWeiboEngine.QWeiBoGeneralListener() {
				public void onResult(String value) {
					onShareResult(platform, value);
				}
			};
			if (imagePath != null) {
				QWeiboEngine.getInstance().sendMsgWithPic(text, imagePath, lon, lat, qListener);
			} else {
				QWeiboEngine.getInstance().sendMsg(text, lon, lat, qListener);
			}
			break;
		case 2:
			// Platform 2 takes the image path as given, null included, in a single call.
			SWeiboEngine.getInstance().share(activity, text, imagePath, new SWeiboEngine.SWeiboGeneralListener() {
				public void onResult(String value) {
					onShareResult(platform, value);
				}
			});
			break;
		case 4:
			RenRenShareHelper helper = RenRenShareHelper.getInstant(activity);
			// Platform 4 uploads a file when there is an image and publishes a plain status
			// otherwise. Both paths report through onShareResult.
			if (imagePath != null) {
				helper.uploadfile(new File(imagePath), text, 0, null, new RenRenShareHelper.UploadFileListener() {
					public void onResult(String value) {
						onShareResult(platform, value);
					}
				});
			} else {
				helper.publishState(text, new RenRenShareHelper.RenRenGeneralListener() {
					public void onResult(String value) {
						onShareResult(platform, value);
					}
				});
			}
			break;
		}
	}
}
