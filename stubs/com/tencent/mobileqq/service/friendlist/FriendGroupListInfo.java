// Stand-in for the messenger service's FriendGroupListInfo: QQEngine only casts a message attribute to it and logs it.
package com.tencent.mobileqq.service.friendlist;

public class FriendGroupListInfo {
}
