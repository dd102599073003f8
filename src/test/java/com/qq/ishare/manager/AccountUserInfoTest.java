package com.qq.ishare.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import GardaNix.UserIdInfo;
import GardaNix.UserInfo;

import com.qq.ishare.model.IShareLocalAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The logged-in user's profile as AccountManager keeps it from the login reply's UserInfo. */
@RunWith(RobolectricTestRunner.class)
public class AccountUserInfoTest {

	@Test
	public void userInfoKeepsIdNicknameAvatarAndCover() {
		UserInfo net = new UserInfo();
		net.stId = new UserIdInfo(10086L, 1, "qq10086", "coverMd5", "昵称", "picMd5", "");
		net.cGender = 1;
		net.strAddr = "深圳";
		net.lCreateTime = 1700000000L;
		IShareLocalAccount account = new IShareLocalAccount();

		AccountManager.applyUserInfo(account, net);

		assertSame(net, account.netUser);
		assertEquals(10086L, account.localUser.uuid);
		assertEquals("昵称", account.localUser.nick);
		assertEquals("picMd5", account.localUser.pic);
		assertEquals("coverMd5", account.localUser.cover);
		assertEquals("qq10086", account.localUser.strId);
		assertEquals("深圳", account.localUser.addr);
	}
}
