/*
 * Package-private wrappers that encode the key string as UTF-8 bytes and hand the work to the
 * coreimpl EncryptUtils; a null key throws NullPointerException.
 */
package com.meltavex.mobile.rmsdk.core;

/**
 * 本地保存登录信息时的加解密，key 为 16 个字符。
 */
class EncryptUtils {

	static String Encrypt(String value, String key) throws Exception {
		return com.meltavex.mobile.rmsdk.coreimpl.auth.internal.EncryptUtils.Encrypt(value, key.getBytes("UTF-8"));
	}

	static String Decrypt(String value, String key) throws Exception {
		return com.meltavex.mobile.rmsdk.coreimpl.auth.internal.EncryptUtils.Decrypt(value, key.getBytes("UTF-8"));
	}
}
