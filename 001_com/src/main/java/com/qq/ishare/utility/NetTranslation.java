/*
 * Copies a UserIdInfo's id, nick, picture, cover and type into a new IShareUserInfo, giving state,
 * remark, update time and flag empty defaults.
 */
package com.qq.ishare.utility;

import GardaNix.UserIdInfo;

import com.qq.ishare.model.IShareUserInfo;

public class NetTranslation {
	
	public static IShareUserInfo translateUserId(UserIdInfo i) {
		IShareUserInfo user = new IShareUserInfo();
		user.uuid = i.uuid;
		user.nick = i.strNick;
		user.pic = i.strPic;
		user.cover = i.strCover;
		user.strId = i.strId;
		user.type = i.eType;
		user.state = 0;
		user.remark = "";
		user.lastUpdateTime = 0;
		user.flag = 0;
		return user;
	}
	
}
