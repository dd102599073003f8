package com.qq.ishare.manager.callback;

import android.os.IInterface;

import com.qq.ishare.model.IShareMessageInfo;
import com.qq.ishare.model.IShareNotificationInfo;

import java.util.ArrayList;
import android.os.Binder;
import android.os.IBinder;

/**
 * Callback interface for notification list and message events.
 */
public interface NotificationCallback extends IInterface {

  public void onNotificationsAdded(ArrayList<IShareNotificationInfo> result);

  public void onNotificationsRemoved(ArrayList<IShareNotificationInfo> result);

  public void onNotificationsChanged();

  public void onMessageReceived(int request, IShareMessageInfo message);

  public void onNotificationsCleared();


/**
 * No-op base for NotificationCallback. Unhandled events do nothing.
 */
public static class Stub extends Binder implements NotificationCallback {

  @Override
  public void onNotificationsAdded(ArrayList<IShareNotificationInfo> result) {

  }

  @Override
  public void onNotificationsRemoved(ArrayList<IShareNotificationInfo> result) {

  }

  @Override
  public void onNotificationsChanged() {

  }

  @Override
  public void onMessageReceived(int request, IShareMessageInfo message) {

  }

  /**
   * It returns itself as the Binder.
   */
  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public void onNotificationsCleared() {

  }
}
}
