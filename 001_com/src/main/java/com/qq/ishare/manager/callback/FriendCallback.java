package com.qq.ishare.manager.callback;

import GardaNix.QQGroup;

import android.os.IInterface;

import com.qq.ishare.model.IShareCircleInfo;
import com.qq.ishare.model.IShareUserInfo;

import java.util.ArrayList;
import android.os.Binder;
import android.os.IBinder;

/**
 * Callback interface for friend, request, circle and group events. The request methods take a Long
 * handle, while the friend methods take an int request.
 */
public interface FriendCallback extends IInterface {

  void onRequestStatus(Long handle, int state, String json);

  void onRequestResult(Long handle, int state, String json);

  void onRequestsLoaded(Long handle, ArrayList<IShareUserInfo> result);

  void onFriendStatus(int request, int state, String json);

  void onFriendsLoaded(int type, ArrayList<IShareUserInfo> result);

  void onFriendInfo(int request, int type, IShareUserInfo friend);

  void onCircleChanged(int request, IShareCircleInfo circle);

  void onCirclesLoaded(ArrayList<IShareCircleInfo> result);

  /**
   * Delivers three separate lists in one call.
   */
  void onUserListsLoaded(ArrayList<IShareUserInfo> info, ArrayList<IShareUserInfo> blocked, ArrayList<IShareUserInfo> others);

  void onFriendError(int type, String message);

  void onRequestCode(Long handle, int state, String json);

  void onCircleChangeFailed(int request, int state, String json);

  /**
   * Delivers six lists at once, so listeners can update every view together.
   */
  void onAllUserListsLoaded(ArrayList<IShareUserInfo> users, ArrayList<IShareUserInfo> recent, ArrayList<IShareUserInfo> deleted, ArrayList<IShareUserInfo> blocked, ArrayList<IShareUserInfo> requests, ArrayList<IShareUserInfo> circular);

  void onUserAdded(IShareUserInfo user);

  void onCircleLoaded(IShareCircleInfo circle);

  void onCircleDeleted(int id);

  void onFriendResult(int request, int state, String json);

  void onCircleFailed(int request, int state, String json);

  void onCircleListFailed(int status, String text);

  void onGroupsLoaded(ArrayList<QQGroup> result);

  void onFriendMessage(int request, String message);

  void onDeleteCircleFailed(int request, int state, String text);

  void onUsersLoaded(ArrayList<IShareUserInfo> result);

  void onBlockedLoaded(ArrayList<IShareUserInfo> result);

  void onFriendNotified(int state, String text);


/**
 * No-op base for FriendCallback. Override only the events of interest.
 */
public static class Stub extends Binder implements FriendCallback {

  @Override
  public void onCircleDeleted(int circleId) {

  }

  @Override
  public void onFriendResult(int status, int state, String message) {

  }

  @Override
  public void onFriendError(int request, String message) {

  }

  @Override
  public void onCircleLoaded(IShareCircleInfo circle) {

  }

  @Override
  public void onUserAdded(IShareUserInfo user) {

  }

  @Override
  public void onFriendInfo(int status, int request, IShareUserInfo userInfo) {

  }

  @Override
  public void onFriendStatus(int status, int request, String message) {

  }

  @Override
  public void onRequestResult(Long handle, int state, String json) {

  }

  @Override
  public void onFriendsLoaded(int request, ArrayList<IShareUserInfo> result) {

  }

  @Override
  public void onRequestsLoaded(Long handle, ArrayList<IShareUserInfo> result) {

  }

  /**
   * It returns itself, so register and unregister must use the same stub instance.
   */
  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public void onCircleChanged(int request, IShareCircleInfo circle) {

  }

  @Override
  public void onUserListsLoaded(ArrayList<IShareUserInfo> friends, ArrayList<IShareUserInfo> blocked, ArrayList<IShareUserInfo> others) {

  }

  @Override
  public void onCirclesLoaded(ArrayList<IShareCircleInfo> result) {

  }

  @Override
  public void onRequestCode(Long handle, int request, String message) {

  }

  @Override
  public void onCircleChangeFailed(int request, int type, String message) {

  }

  @Override
  public void onFriendMessage(int request, String message) {

  }

  @Override
  public void onRequestStatus(Long handle, int status, String message) {

  }

  @Override
  public void onAllUserListsLoaded(ArrayList<IShareUserInfo> users, ArrayList<IShareUserInfo> recent, ArrayList<IShareUserInfo> deleted, ArrayList<IShareUserInfo> blocked, ArrayList<IShareUserInfo> requests, ArrayList<IShareUserInfo> circular) {

  }

  @Override
  public void onCircleListFailed(int type, String message) {

  }

  @Override
  public void onCircleFailed(int status, int request, String message) {

  }

  @Override
  public void onGroupsLoaded(ArrayList<QQGroup> result) {

  }

  @Override
  public void onDeleteCircleFailed(int request, int type, String message) {

  }

  @Override
  public void onUsersLoaded(ArrayList<IShareUserInfo> result) {

  }

  @Override
  public void onBlockedLoaded(ArrayList<IShareUserInfo> result) {

  }

  @Override
  public void onFriendNotified(int type, String message) {

  }

}
}
