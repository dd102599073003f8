/*
 * Reads and writes the last login account name in the local config store; setSetting overwrites
 * the stored name.
 */
package com.qq.ishare.manager;

import com.qq.ishare.manager.db.ConfigLocalDataOp;

/**
 * 设置管理：保存上次登录的帐号，自动登录和当前帐号都以它为准
 */
public class SettingManager {
	private ConfigLocalDataOp config = ConfigLocalDataOp.initDefaults();

	public String getLastLoginUin() {
		return config.getLastAccountName();
	}

	public void setSetting(String uin) {
		config.setLastAccountName(uin);
	}
}
