/*
 * Declares the location events a listener can receive: weather, a list of points of interest and
 * device info, each with its own failure event. The nested Stub leaves all of them empty for
 * listeners to override.
 */
package com.qq.ishare.manager.callback;

import android.os.IInterface;

import com.qq.ishare.model.ISharePOIInfo;
import com.qq.ishare.model.IShareWeatherInfo;

import java.util.ArrayList;
import android.os.Binder;
import android.os.IBinder;

/**
 * Callback interface for location, weather, POI and device info events.
 */
public interface LbsCallback extends IInterface {

  /**
   * Each failure carries only an int code and a text, with no id tying it to a particular request.
   */
  public void onWeatherFailed(int request, String text);

  public void onDeviceInfoFailed(int request, String text);

  public void onPoiListFailed(int request, String message);

  public void onWeatherInfo(IShareWeatherInfo info);

  public void onPoiList(ArrayList<ISharePOIInfo> result);

  /**
   * The device data arrives as a raw byte array.
   */
  public void onDeviceInfo(byte[] buffer);


/**
 * Empty implementations of every event; asBinder returns the stub itself so a RemoteCallbackList
 * can key it.
 */
public static class Stub extends Binder implements LbsCallback {

  @Override
  public void onWeatherFailed(int request, String text) {

  }

  @Override
  public void onPoiListFailed(int request, String message) {

  }

  @Override
  public void onWeatherInfo(IShareWeatherInfo info) {

  }

  @Override
  public void onPoiList(ArrayList<ISharePOIInfo> result) {

  }

  @Override
  public void onDeviceInfo(byte[] buffer) {

  }

  @Override
  public void onDeviceInfoFailed(int type, String message) {

  }

  @Override
  public IBinder asBinder() {
    return this;
  }

}
}
