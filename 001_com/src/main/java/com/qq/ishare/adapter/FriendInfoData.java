package com.qq.ishare.adapter;

/**
 * Groups the friend-related holder and data types named FriendInfoData$...
 */
public class FriendInfoData {
}
