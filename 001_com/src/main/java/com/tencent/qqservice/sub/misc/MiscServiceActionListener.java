package com.tencent.qqservice.sub.misc;

import KQQ.WeatherInfoRes;

import com.tencent.qqservice.sub.AbsActionLister;

public class MiscServiceActionListener extends AbsActionLister {
	 public void onNewsResult(int resultCode, byte[] buffer) {
	 }

	 public void onWeatherResult(int resultCode, byte[] buffer) {
	 }

	 public void onCityListResult(int resultCode, byte[] buffer) {
	 }

	 public void onUnreadMailCntResult(int resultCode, int unreadCnt) {
	 }

	 public void onDownloadProgress(int taskId, int part, int total) {
	 }

	 public void onDownloadRecvData(int taskId, byte[] buf) {
	 }

	 public void onDownloadFinish(int taskId) {
	 }

	 public void onDownloadError(int taskId, int errorcode) {
	 }


	  public void onGetWeatherWithCellResult(int reslutCode, WeatherInfoRes weatherInfo)
	  {
	  }

	  public void onGetWeatherInfoResult(int reslutCode, WeatherInfoRes weatherInfo)
	  {
	  }
}
