// Stand-in for the messenger service's FriendListInfo: QQEngine only casts a message attribute to it and logs it.
package com.tencent.mobileqq.service.friendlist;

public class FriendListInfo {
}
