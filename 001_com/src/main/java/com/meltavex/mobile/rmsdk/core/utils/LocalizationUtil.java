/*
 * Serves the SDK's interface strings from a built-in table, choosing the language once, when the
 * single instance is first made, and then answering lookups from a map.
 */
package com.meltavex.mobile.rmsdk.core.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * SDK 界面文字。中文系统用中文，其余用英文。
 */
public class LocalizationUtil {

	/**
	 * Each row holds the key, the Chinese text and the English text in that order, so column 1 or
	 * 2 selects a language and every row needs all three.
	 */
	private static final String[][] STRINGS = {
			{ "load_hud_string", "加载中...", "Loading..." },
			{ "login_logging", "正在登录...", "Logging in..." },
			{ "login_loading_string", "正在加载应用信息...", "Loading app information..." },
			{ "login_loading_error", "加载失败，点击重试", "Loading failed, tap to retry" },
			{ "try_again_login_title", "重试", "Retry" },
			{ "login_button_text", "登录", "Log in" },
			{ "logout_button_text", "退出", "Log out" },
			{ "login_button_title", "登录", "Log in" },
			{ "register_button_title", "注册", "Sign up" },
			{ "login_appinfo_title", "登录后该应用将获得以下权限：", "After login this app may:" },
			{ "account_text_place_holder", "邮箱/手机号/用户名", "Email/phone/user name" },
			{ "password_text_place_holder", "密码", "Password" },
			{ "user_name_or_password_not_null_message", "用户名和密码不能为空", "User name and password are required" },
			{ "login_failed_retry_later", "登录失败，请稍后重试", "Login failed, please try later" },
			{ "network_connection_error", "网络连接错误", "Network connection error" },
			{ "cant_detect_network_error", "无法连接网络", "No network connection" },
			{ "network_checked_retry", "重试", "Retry" },
			{ "network_error_close", "关闭", "Close" },
			{ "register_tip_str_with_sim", "发送短信即可注册", "Send a text message to sign up" },
			{ "register_tip_str_without_sim", "请用手机发送短信#注册", "Send a text message#from a phone to sign up" },
			{ "send_reg_sms_cancal_button_title", "取消", "Cancel" },
			{ "register_sent_sms_button_title", "发送短信到", "Send text to " },
			{ "function_sms_not_support", "本设备不支持短信", "This device cannot send text messages" } };

	private static LocalizationUtil gLocalizationUtil = null;

	private final Map<String, String> mStrings = new HashMap<String, String>();

	private LocalizationUtil() {
		// Only the language code is compared, so zh_CN and zh_TW both get column 1; because this
		// runs once, a later change of system locale is not seen by the existing instance.
		int column = Locale.getDefault().getLanguage().equals("zh") ? 1 : 2;
		for (String[] row : STRINGS) {
			mStrings.put(row[0], row[column]);
		}
	}

	public static LocalizationUtil getInstance(Context context) {
		if (gLocalizationUtil == null) {
			gLocalizationUtil = new LocalizationUtil();
		}
		return gLocalizationUtil;
	}

	public String getString(String key) {
		// A key missing from the table gives null, not the key itself.
		return mStrings.get(key);
	}
}
