package com.qq.ishare.manager.callback;

import android.os.IInterface;

import com.qq.ishare.model.ISharePOIInfo;
import com.qq.ishare.model.IShareWeatherInfo;

import java.util.ArrayList;

/**
 * Callback interface for location, weather, POI and image events.
 */
public interface LbsCallback extends IInterface {

  public void onLbsError(int request, String text);

  public void onLbsNotice(int request, String text);

  public void onLbsMessage(int request, String message);

  public void onWeatherInfo(IShareWeatherInfo info);

  public void onPoiList(ArrayList<ISharePOIInfo> result);

  /**
   * The image arrives as a raw byte array.
   */
  public void onImageData(byte[] buffer);

}
