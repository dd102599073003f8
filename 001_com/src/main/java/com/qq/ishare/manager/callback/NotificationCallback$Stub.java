package com.qq.ishare.manager.callback;

import android.os.Binder;
import android.os.IBinder;

import com.qq.ishare.model.IShareMessageInfo;
import com.qq.ishare.model.IShareNotificationInfo;

import java.util.ArrayList;

/**
 * No-op base for NotificationCallback. Unhandled events do nothing.
 */
public class NotificationCallback$Stub extends Binder implements NotificationCallback {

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
