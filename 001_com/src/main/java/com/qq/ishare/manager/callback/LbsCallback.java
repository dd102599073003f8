package com.qq.ishare.manager.callback;

import android.os.IInterface;

import com.qq.ishare.model.ISharePOIInfo;
import com.qq.ishare.model.IShareWeatherInfo;

import java.util.ArrayList;
import android.os.Binder;
import android.os.IBinder;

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


/**
 * No-op base for LbsCallback. Unhandled events are ignored.
 */
public static class Stub extends Binder implements LbsCallback {

  @Override
  public void onLbsError(int request, String text) {

  }

  @Override
  public void onLbsMessage(int request, String message) {

  }

  @Override
  public void onWeatherInfo(IShareWeatherInfo info) {

  }

  @Override
  public void onPoiList(ArrayList<ISharePOIInfo> result) {

  }

  @Override
  public void onImageData(byte[] buffer) {

  }

  @Override
  public void onLbsNotice(int type, String message) {

  }

  /**
   * The stub serves as its own Binder.
   */
  @Override
  public IBinder asBinder() {
    return this;
  }

}
}
