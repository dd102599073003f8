/*
 * Holds compile-time settings for an OAuth login library: debug and login-dialog switches, server
 * and web endpoints, the asset and output names of a packaged library file with its version,
 * request limits, and layout and string resource keys read elsewhere.
 */
package com.meltavex.mobile.rmsdk.oauthimpl.config;

public class ImplementConfig {
	
	public static final boolean DEBUG = false;

	public static final boolean DIALOG_LOGIN = false;

	/*
	 * 服务器url
	 */
	private static final String RELEASE_BASE_URL = "http://api.m.meltavex.com/api/";
	private static final String DEVELOP_BASE_URL = "http://api-test.example/api/";
	/**
	 * Only this assignment selects the server, so switching to the development endpoint means
	 * changing it here.
	 */
	public static final String BASE_URL = RELEASE_BASE_URL;
	public static final String ASSETS_ROOT_DIR = "";

	/*
	 * sdk信息
	 */
	public static final String DEX_ASSET_FILE_NAME = "authimplement.bin";
	/**
	 * The output jar name repeats SDK_VERSION, so both strings must change together.
	 */
	public static final String DEX_OUT_FILE_NAME = "authimplement_2.0.0.jar";
	public static final String SDK_VERSION = "2.0.0";

	/*
	 * server, web 参数
	 */
	public static final int SIG_PARAM_MAX_LENGTH = 50;
	public static final String SERVER_METHOD_KEY = "method";

	/*
	 * web oauth 和 registe 的url配置
	 */
	public static final String CALLBACK_URL_ADDRESS = "http://oaks.tk/";
	public static final String CANCEL_URL_ADDRESS = "http-renren://cancel.tk/";
	public static final String REGISTER_URL_ADDRESS = "http://mreg.meltavex.com/reg/wljump.do";
	/**
	 * Read once from the named system property when the class initializes, with the built-in
	 * default as fallback; changing the property later has no effect.
	 */
	public static final String BASE_AUTH_URL = System.getProperty("meltavex.auth.url", "http://login.meltavex.com/mlogin/auth/auth?");
	
	public static final String REGISTE_LAYOUT = "registe";
	public static final String WAIT_FOR_LOGIN = "wait_for_login";
	
	public static final String LOAD_HUD_STRING = "load_hud_string";
	
	public static final boolean NEED_CANCEL_URL = true;
}
