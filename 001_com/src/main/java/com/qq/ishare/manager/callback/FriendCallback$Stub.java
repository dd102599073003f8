package com.qq.ishare.manager.callback;

import GardaNix.QQGroup;

import android.os.Binder;
import android.os.IBinder;

import com.qq.ishare.model.IShareCircleInfo;
import com.qq.ishare.model.IShareUserInfo;

import java.util.ArrayList;

/**
 * No-op base for FriendCallback. Override only the events of interest.
 */
public class FriendCallback$Stub extends Binder implements FriendCallback {

  @Override
  public void onFriendRemoved(int friendId) {

  }

  @Override
  public void onFriendResult(int status, int state, String message) {

  }

  @Override
  public void onFriendError(int request, String message) {

  }

  @Override
  public void onCircleAdded(IShareCircleInfo circle) {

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
  public void onCircleInfo(int request, IShareCircleInfo circle) {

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
  public void onFriendCode(int request, int type, String message) {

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
  public void onFriendNotice(int type, String message) {

  }

  @Override
  public void onFriendExtra(int status, int request, String message) {

  }

  @Override
  public void onGroupsLoaded(ArrayList<QQGroup> result) {

  }

  @Override
  public void onFriendDeleted(int request, int type, String message) {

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
