package com.qq.ishare.manager.callback;

import android.os.IInterface;

import com.qq.ishare.model.IShareMessageInfo;
import com.qq.ishare.model.IShareNotificationInfo;

import java.util.ArrayList;

/**
 * Callback interface for notification list and message events.
 */
public interface NotificationCallback extends IInterface {

  public void onNotificationsAdded(ArrayList<IShareNotificationInfo> result);

  public void onNotificationsRemoved(ArrayList<IShareNotificationInfo> result);

  public void onNotificationsChanged();

  public void onMessageReceived(int request, IShareMessageInfo message);

  public void onNotificationsCleared();

}
