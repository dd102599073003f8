/*
 * Compile-time SDK constants: the version string and the debug switch.
 */
package com.meltavex.mobile.rmsdk.core.config;

public class Config {

	/**
	 * SDK 自身的版本号。
	 */
	public static final String SDK_VERSION = "2.0.1";

	/**
	 * 是否开启调试，调试状态下会有Log的输出。
	 */
	public static final boolean DEBUG = false;
}
