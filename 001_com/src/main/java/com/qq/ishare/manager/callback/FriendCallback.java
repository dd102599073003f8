/*
 * Declares the friend-related events a listener can receive: friend and recommended-user lists,
 * user search, invitations, circles, QQ groups, same-friends and removal results. Successful
 * events deliver model objects or lists of them. Most failures deliver an int request, an int
 * state and a text. The recommend, circle-list, QQ-group and remove-friend failures deliver only a
 * code and a text. The nested Stub implements every event as an empty method for listeners to
 * override selectively.
 */
package com.qq.ishare.manager.callback;

import GardaNix.QQGroup;

import android.os.IInterface;

import com.qq.ishare.model.IShareCircleInfo;
import com.qq.ishare.model.IShareUserInfo;

import java.util.ArrayList;
import android.os.Binder;
import android.os.IBinder;

/**
 * Callback interface for friend, request, circle and group events. Results about one user's
 * friends or state carry that user's id as a Long.
 */
public interface FriendCallback extends IInterface {

  /**
   * The request-status and same-friends-failed events place a Long handle before the state and
   * text.
   */
  void onRequestStatus(Long handle, int state, String json);

  void onRequestFailed(Long userId, int errorCode, String message);

  void onFriendListLoaded(Long handle, ArrayList<IShareUserInfo> result);

  /**
   * Invitation results carry two ints before the payload, a request and a type, on both the
   * success and failure paths.
   */
  void onInviteFriendFailed(int request, int state, String json);

  void onSeekUsersLoaded(int type, ArrayList<IShareUserInfo> result);

  void onFriendInvited(int request, int type, IShareUserInfo friend);

  void onCircleChanged(int request, IShareCircleInfo circle);

  void onCirclesLoaded(ArrayList<IShareCircleInfo> result);

  /**
   * Delivers three separate lists in one call: the recommended users, the users the current user
   * has invited, and the users inviting the current user.
   */
  void onRecommendFriendsLoaded(ArrayList<IShareUserInfo> recommendedUsers, ArrayList<IShareUserInfo> invitedUsers, ArrayList<IShareUserInfo> invitingUsers);

  void onRecommendFriendsFailed(int type, String message);

  void onSameFriendsFailed(Long handle, int state, String json);

  void onCircleChangeFailed(int request, int state, String json);

  /**
   * Delivers six lists at once, in the order users, recent, deleted, blocked, requests, circular.
   * All share the same element type, so an implementation must read them by position.
   */
  void onMultiFriendsLoaded(ArrayList<IShareUserInfo> users, ArrayList<IShareUserInfo> recent, ArrayList<IShareUserInfo> deleted, ArrayList<IShareUserInfo> blocked, ArrayList<IShareUserInfo> requests, ArrayList<IShareUserInfo> circular);

  void onUserStateLoaded(IShareUserInfo user);

  void onCircleLoaded(IShareCircleInfo circle);

  /**
   * A deleted circle is reported by its int id only, while loaded and changed circles carry the
   * full circle info.
   */
  void onCircleDeleted(int circleId);

  void onSeekUsersFailed(int request, int state, String json);

  void onCircleFailed(int request, int state, String json);

  void onCircleListFailed(int status, String text);

  /**
   * Group results use the QQGroup type from GardaNix rather than a model class.
   */
  void onGroupsLoaded(ArrayList<QQGroup> result);

  void onQQGroupsFailed(int request, String message);

  void onDeleteCircleFailed(int request, int state, String text);

  /**
   * Removal reports a list of users, so one event can cover several removed friends.
   */
  void onFriendRemoved(ArrayList<IShareUserInfo> result);

  void onSameFriendsLoaded(ArrayList<IShareUserInfo> result);

  void onRemoveFriendFailed(int state, String text);


/**
 * Several overrides name their parameters differently from the interface; onFriendInvited takes
 * status and request where the interface declares request and type. Values still arrive in the
 * interface's order, so an override must read them by position, not by these names.
 */
public static class Stub extends Binder implements FriendCallback {

  @Override
  public void onCircleDeleted(int circleId) {

  }

  @Override
  public void onSeekUsersFailed(int status, int state, String message) {

  }

  @Override
  public void onRecommendFriendsFailed(int request, String message) {

  }

  @Override
  public void onCircleLoaded(IShareCircleInfo circle) {

  }

  @Override
  public void onUserStateLoaded(IShareUserInfo user) {

  }

  @Override
  public void onFriendInvited(int status, int request, IShareUserInfo userInfo) {

  }

  @Override
  public void onInviteFriendFailed(int status, int request, String message) {

  }

  @Override
  public void onRequestFailed(Long userId, int errorCode, String message) {

  }

  @Override
  public void onSeekUsersLoaded(int request, ArrayList<IShareUserInfo> result) {

  }

  @Override
  public void onFriendListLoaded(Long handle, ArrayList<IShareUserInfo> result) {

  }

  @Override
  public IBinder asBinder() {
    // Returning the stub itself lets the callback list key this listener by the stub object.
    return this;
  }

  @Override
  public void onCircleChanged(int request, IShareCircleInfo circle) {

  }

  @Override
  public void onRecommendFriendsLoaded(ArrayList<IShareUserInfo> recommendedUsers, ArrayList<IShareUserInfo> invitedUsers, ArrayList<IShareUserInfo> invitingUsers) {

  }

  @Override
  public void onCirclesLoaded(ArrayList<IShareCircleInfo> result) {

  }

  @Override
  public void onSameFriendsFailed(Long handle, int request, String message) {

  }

  @Override
  public void onCircleChangeFailed(int request, int type, String message) {

  }

  @Override
  public void onQQGroupsFailed(int request, String message) {

  }

  @Override
  public void onRequestStatus(Long handle, int status, String message) {

  }

  @Override
  public void onMultiFriendsLoaded(ArrayList<IShareUserInfo> users, ArrayList<IShareUserInfo> recent, ArrayList<IShareUserInfo> deleted, ArrayList<IShareUserInfo> blocked, ArrayList<IShareUserInfo> requests, ArrayList<IShareUserInfo> circular) {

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
  public void onFriendRemoved(ArrayList<IShareUserInfo> result) {

  }

  @Override
  public void onSameFriendsLoaded(ArrayList<IShareUserInfo> result) {

  }

  @Override
  public void onRemoveFriendFailed(int type, String message) {

  }

}
}
