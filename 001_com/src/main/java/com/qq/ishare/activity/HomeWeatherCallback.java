/*
 * Receives weather lookups for the home screen. A result is passed to the activity to update its
 * weather display, while a failure is only logged with its code and prompt.
 */
package com.qq.ishare.activity;

import com.qq.ishare.manager.callback.LbsCallback;
import com.qq.ishare.model.IShareWeatherInfo;
import com.qq.ishare.utility.Log;

class HomeWeatherCallback extends LbsCallback.Stub {
    final HomeActivity homeActivity;

    HomeWeatherCallback(HomeActivity activity) {
        this.homeActivity = activity;
    }

	@Override
	public void onWeatherFailed(int errCode, String errPrompt) {
		Log.logVerbose(HomeActivity.TAG, "onGetWeatherFaild errcode=" + errCode + ";errPrompt=" + errPrompt);
	}

	@Override
	public void onWeatherInfo(IShareWeatherInfo weatherInfo) {
		Log.logVerbose(HomeActivity.TAG, "onGetWeatherSucess");
		homeActivity.updateWeather(weatherInfo);
	}

}
