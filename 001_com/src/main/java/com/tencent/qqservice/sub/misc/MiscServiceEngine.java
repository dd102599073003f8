package com.tencent.qqservice.sub.misc;

import KQQ.WeatherInfoRes;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.qq.taf.jce.JceInputStream;
import com.tencent.qqservice.sub.AbsEngineBase;
import com.tencent.qqservice.sub.BaseConstants;
import com.tencent.qqservice.sub.FromSubServiceMsg;
import com.tencent.qqservice.sub.ToSubServiceMsg;

import java.util.ArrayList;

public class MiscServiceEngine extends AbsEngineBase {
	private MiscServiceActionListener mMiscListener = null;

	public MiscServiceEngine(int bid, Context context,
			MiscServiceActionListener ls) {
		super(bid, context, ls, "com.tencent.qphone.sub.misc.MiscService");
		this.mMiscListener = ls;
	}

	  public void handleResponse(FromSubServiceMsg fromServiceMsg)
	  {
	    int resultCode = 0;
	    if (!fromServiceMsg.isSuccess()) {	//如果fromServiceMsg处理出错了就直接报错
	      resultCode = fromServiceMsg.resultCode;
	    }
	    if ("Misc.news".equals(fromServiceMsg.serviceCmd))
	      this.mMiscListener.onNewsResult(resultCode, fromServiceMsg.getWupBuffer());
	    else if ("Misc.weather".equals(fromServiceMsg.serviceCmd))
	      this.mMiscListener.onWeatherResult(resultCode, fromServiceMsg.getWupBuffer());
	    else if ("Misc.weather.citylist".equals(fromServiceMsg.serviceCmd))
	      this.mMiscListener.onCityListResult(resultCode, fromServiceMsg.getWupBuffer());
	    else if ("MailService.getUnreadMailCnt".equals(fromServiceMsg.serviceCmd))
	    {
	      if ((fromServiceMsg.resultCode != 2002) && (fromServiceMsg.getBusinessFailCode() != 2002))
	      {
	        this.mMiscListener.onUnreadMailCntResult(resultCode, fromServiceMsg.extraData.getInt("unreadMailCnt"));
	      }
	      else
	      {
	          Bundle bundle = new Bundle();
	          String sid = fromServiceMsg.extraData.getString("verifySid");
	          int veryfiy_Id = fromServiceMsg.extraData.getInt("verifyAppSeq");
	          byte[] verifyData = fromServiceMsg.extraData.getByteArray("pic");
	          bundle.putString("reqKey", fromServiceMsg.serviceCmd);
	          bundle.putByteArray("pic", verifyData);
	          bundle.putString("verifySid", sid);
	          bundle.putInt("verifyAppSeq", veryfiy_Id);
	          bundle.putInt("ssoSeq", fromServiceMsg.getRequestSsoSeq());
	          this.mMiscListener.onAuthOrRefreshVerifyResult(0, bundle);
	      }
	    }
	    else if ("Misc.download".equals(fromServiceMsg.serviceCmd))
	    {
	      byte type = fromServiceMsg.extraData.getByte("downloadCallbackType", (byte)-1);
	      int taskId = fromServiceMsg.extraData.getInt("downloadTaskId", 0);
	      int errorcode;
	      switch (type)
	      {
	      case 0:
	        int part = fromServiceMsg.extraData.getInt("progressPart");
	        int total = fromServiceMsg.extraData.getInt("progressTotal");
	        this.mMiscListener.onDownloadProgress(taskId, part, total);
	        break;
	      case 1:
	        byte[] data = fromServiceMsg.extraData.getByteArray("downloadRecvData");
	        this.mMiscListener.onDownloadRecvData(taskId, data);
	        break;
	      case 2:
	        this.mMiscListener.onDownloadFinish(taskId);
	        break;
	      case 3:
	        errorcode = fromServiceMsg.extraData.getInt("downloadErrorCode");
	        this.mMiscListener.onDownloadError(taskId, errorcode);
	      }
	    }
	    else if (fromServiceMsg.serviceCmd.contains("ConfigService.ClientReq")) {
	      onCheckUpdateResult(fromServiceMsg);
	    } else if (fromServiceMsg.serviceCmd.contains("ProfileService.getWeatherInfoWithCell")) {
	      onGetWeatherWithCellResult(fromServiceMsg);
	    } else if (fromServiceMsg.serviceCmd.contains("ProfileService.getWeather")) {
	      onGetWeatherInfoResult(fromServiceMsg);
	    }
	  }

	  public void getNews(String uin, byte[] data) throws RemoteException {
		    ToSubServiceMsg req = new ToSubServiceMsg(
		        "misc.service", uin, "Misc.news");
		    req.actionListener = (this.mBaseListener);
		    req.putWupBuffer(data);
		    sendToService(req);
	  }

	  public void getWeather(String uin, byte[] data) throws RemoteException {
	    ToSubServiceMsg req = new ToSubServiceMsg(
	        "misc.service", uin, "Misc.weather");
	    req.actionListener = (this.mBaseListener);
	    req.putWupBuffer(data);
	    sendToService(req);
	  }

	  public void getCityList(String uin, byte[] data) throws RemoteException {
	    ToSubServiceMsg req = new ToSubServiceMsg(
	        "misc.service", uin, "Misc.weather.citylist");
	    req.actionListener = (this.mBaseListener);
	    req.putWupBuffer(data);
	    sendToService(req);
	  }

	  public void getUnreadMailCnt(String uin) throws RemoteException {
	    ToSubServiceMsg req = new ToSubServiceMsg(
	        "misc.service", uin, "MailService.getUnreadMailCnt");
	    req.actionListener = (this.mBaseListener);
	    sendToService(req);
	  }

	  public void downloadFile(int taskId, String url, String savePath, boolean needProgress) throws RemoteException
	  {
	    ToSubServiceMsg req = new ToSubServiceMsg(
	        "misc.service", "0", "Misc.download");
	    req.actionListener = (this.mBaseListener);
	    req.extraData.putInt("downloadTaskId", taskId);
	    req.extraData.putString("downloadFileURL", url);
	    req.extraData.putString("fileSavePath", savePath);
	    req.extraData.putBoolean("recvProgress", needProgress);
	    sendToService(req);
	  }

	  public void cancelDownload(int taskId) throws RemoteException {
	    ToSubServiceMsg req = new ToSubServiceMsg(
	        "misc.service", "0", "Misc.download.cancel");
	    req.actionListener = (this.mBaseListener);
	    req.extraData.putInt("downloadTaskId", taskId);
	    sendToService(req);
	  }

	  public void checkUpdate(ArrayList<Integer> appIDs)
	  {
	  }

	  public void getCityInfo(int cellId, int lac, int mcc, int mnc)
	  {
	    ToSubServiceMsg req = new ToSubServiceMsg(
	        BaseConstants.MAIN_SERVICE, "0", "ProfileService.getCityInfo");
	    req.setTimeout(req.getTimeout() * 5L);
	    req.extraData.putInt("cellId", cellId);
	    req.extraData.putInt("lac", lac);
	    req.extraData.putInt("mcc", mcc);
	    req.extraData.putInt("mnc", mnc);
	    req.actionListener = (this.mBaseListener);
	    sendToService(req);
	  }

	  public void getWeahterWithCell(int cellId, int lac, int mcc, int mnc)
	  {
	    if ((cellId < 0) && (lac < 0) && (mcc < 0) && (mnc < 0))
	    {
	      this.mMiscListener.onGetWeatherWithCellResult(1007, null);
	      return;
	    }
	    ToSubServiceMsg req = new ToSubServiceMsg(
	        BaseConstants.MAIN_SERVICE, "0", "ProfileService.getWeatherInfoWithCell");
	    req.setTimeout(req.getTimeout() * 5L);
	    req.extraData.putInt("cellId", cellId);
	    req.extraData.putInt("lac", lac);
	    req.extraData.putInt("mcc", mcc);
	    req.extraData.putInt("mnc", mnc);
	    req.actionListener = (this.mBaseListener);
	    sendToService(req);
	  }

	  private void onGetWeatherWithCellResult(FromSubServiceMsg fromServiceMsg)
	  {
	    int ret = -1;
	    WeatherInfoRes Resp = null;
	    if (fromServiceMsg.isSuccess()) {
	      ret = 0;
	      byte[] weatherInfoByte = fromServiceMsg.extraData.getByteArray("weatherInfo");
	      Resp = new WeatherInfoRes();
	      JceInputStream input = new JceInputStream(weatherInfoByte);
	      Resp.readFrom(input);
	    } else {
	      ret = fromServiceMsg.getBusinessFailCode(-1);
	    }
	    this.mMiscListener.onGetWeatherWithCellResult(ret, Resp);
	  }

	  public void getWeatherInfo(String cityName) {
	    if (cityName != null) {
	      ToSubServiceMsg req = new ToSubServiceMsg(
	          BaseConstants.MAIN_SERVICE, "0", "ProfileService.getWeather");
	      req.setTimeout(req.getTimeout() * 5L);
	      req.extraData.putString("cityName", cityName);
	      req.actionListener = (this.mBaseListener);
	      sendToService(req);
	    } else {
	      this.mMiscListener.onGetWeatherInfoResult(1007, null);
	    }
	  }

	  private void onGetWeatherInfoResult(FromSubServiceMsg fromServiceMsg) {
	    int ret = -1;
	    WeatherInfoRes Resp = null;

	    if (fromServiceMsg.isSuccess()) {
	      ret = 0;
	      byte[] weatherInfoByte = fromServiceMsg.extraData.getByteArray("weatherInfo");
	      Resp = new WeatherInfoRes();
	      JceInputStream input = new JceInputStream(weatherInfoByte);
	      Resp.readFrom(input);
	    } else {
	      ret = fromServiceMsg.getBusinessFailCode(-1);
	    }

	    this.mMiscListener.onGetWeatherInfoResult(ret, Resp);
	  }

	  protected void onCheckUpdateResult(FromSubServiceMsg fromServiceMsg) {
	  }
}
