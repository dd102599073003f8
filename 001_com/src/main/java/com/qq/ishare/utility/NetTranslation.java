package com.qq.ishare.utility;

import GardaNix.UserIdInfo;

import com.qq.ishare.model.IShareUserInfo;

public class NetTranslation {
	
	public static IShareUserInfo toUserInfo(UserIdInfo i) {
		IShareUserInfo user = new IShareUserInfo();
		user.uuid = i.uuid;
		user.nickName = i.strNick;
		user.picUrl = i.strPic;
		user.coverUrl = i.strCover;
		user.userId = i.strId;
		user.type = i.eType;
		// Fields that UserIdInfo does not carry get fixed defaults.
		user.status = 0;
		user.remark = "";
		user.lastUpdateTime = 0;
		user.flag = 0;
		return user;
	}
	
}
