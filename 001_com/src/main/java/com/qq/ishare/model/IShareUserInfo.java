/*
 * A serializable user record with empty-string and zero defaults; the ids are long and the gender
 * is a single byte.
 */
package com.qq.ishare.model;

import GardaNix.QQInfo;

import java.io.Serializable;

/**
 * A user as the app shows it, filled from the protocol's UserIdInfo/UserInfo/UserDetail.
 */
public class IShareUserInfo extends BaseType implements Serializable{
	public long uuid = 0;
	public String nick = "";
	/** the avatar's picture id (md5) */
	public String pic = "";
	/** the cover's picture id (md5) */
	public String cover = "";
	public String strId = "";
	/** UserIdInfo.eType */
	public int type = 0;
	public byte gender = 0;
	public String addr = "";
	public long createTime = 0;
	public int kind = 0;
	/**
	 * the user's relation to the current user: UserDetail.bType, and after a friend request
	 * SCInviteAction bState (0 stranger, 1 asked by the current user, 2 friend, 3 refused, 4 asking
	 * the current user)
	 */
	public int state = 0;
	public String remark = "";
	public long lastUpdateTime = 0;
	public int flag = 0;
	/**
	 * Transient, so serialization skips it and a deserialized copy has qq null; code that reads it
	 * after an Intent or file round trip must check for null.
	 */
	public transient QQInfo qq = null;
	public boolean highlighted = false;

	public IShareUserInfo() {}
}
