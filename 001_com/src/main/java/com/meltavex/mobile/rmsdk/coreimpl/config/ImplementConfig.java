/*
 * Compile-time settings for the implementation layer: version, debug flag, server base address,
 * dex asset and output names, login-layout key and the signing length limit.
 */
package com.meltavex.mobile.rmsdk.coreimpl.config;

public class ImplementConfig {

	/**
	 * SDK 自身的版本号。
	 */
	public static final String SDK_VERSION = "2.0.0";

	/**
	 * Because DEBUG is a constant false, BASE_URL resolves to the release server address rather
	 * than the development one.
	 */
	public final static boolean DEBUG = false;

	/**
	 * 如果在Debug模式，使用开发环境服务器接口。
	 */
	private final static String DEVELOP_BASE_URL = "http://mc3.test.meltavex.com/api/";

	/**
	 * 如果在release模式，请使用此正式发布的环境服务器接口。
	 */
	private final static String RELEASE_BASE_URL = "http://api.m.meltavex.com/api/";

	/**
	 * 更新时读取的dex文件。资源文件名
	 */
	public final static String DEX_ASSET_FILE_NAME = "authimplement.bin";
	/**
	 * 读到的dex文件存在手机上的文件名
	 */
	public final static String DEX_OUT_FILE_NAME = "authimplement_" + SDK_VERSION
			+ ".jar";

	public final static String ASSETS_ROOT_DIR = "";

	/**
	 * 服务器接口的基础地址。
	 */
	public final static String BASE_URL = (ImplementConfig.DEBUG ? DEVELOP_BASE_URL
			: RELEASE_BASE_URL);

	/**
	 * 是否使用Dialog显示登录框
	 */
	public final static boolean DIALOG_LOGIN = false;

	/**
	 * 注册界面的布局名称
	 */
	public final static String REGISTE_LAYOUT = "registe";

	/**
	 * 服务器端方法的参数名称
	 */
	public final static String SERVER_METHOD_KEY = "method";

	/**
	 * 验签数据使用的API及其参数的最大长度
	 */
	public final static int SIG_PARAM_MAX_LENGTH = 50;

}
