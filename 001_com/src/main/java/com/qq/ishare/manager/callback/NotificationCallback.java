/*
 * Declares the notification events: locally stored and newly fetched notification lists, a failure
 * for each, and a new-message count. The nested Stub leaves every event empty for listeners to
 * override.
 */
package com.qq.ishare.manager.callback;

import android.os.IInterface;

import com.qq.ishare.model.IShareMessageInfo;
import com.qq.ishare.model.IShareNotificationInfo;

import java.util.ArrayList;
import android.os.Binder;
import android.os.IBinder;

public interface NotificationCallback extends IInterface {

  public void onLocalNotificationsLoaded(ArrayList<IShareNotificationInfo> result);

  public void onNewNotificationsLoaded(ArrayList<IShareNotificationInfo> result);

  /**
   * Both failure events take no arguments, so the listener learns only which source failed.
   */
  public void onNewNotificationsFailed();

  /**
   * Carries the count together with one message info.
   */
  public void onNewMessageCount(int count, IShareMessageInfo message);

  public void onLocalNotificationsFailed();


/**
 * Empty implementations of every event; asBinder returns the stub itself for RemoteCallbackList.
 */
public static class Stub extends Binder implements NotificationCallback {

  @Override
  public void onLocalNotificationsLoaded(ArrayList<IShareNotificationInfo> result) {

  }

  @Override
  public void onNewNotificationsLoaded(ArrayList<IShareNotificationInfo> result) {

  }

  @Override
  public void onNewNotificationsFailed() {

  }

  @Override
  public void onNewMessageCount(int count, IShareMessageInfo message) {

  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public void onLocalNotificationsFailed() {

  }
}
}
