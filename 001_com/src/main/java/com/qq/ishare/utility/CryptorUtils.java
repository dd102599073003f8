/*
 * Wraps a lazily created NativeEncyp cipher with null-checked encrypt and decrypt helpers, using
 * either a caller-supplied key or the cipher's default key. Every call goes through getCipher,
 * which creates the shared instance and initializes it with the application on first use. A null
 * key or source is logged and gives null without touching the cipher.
 */
package com.qq.ishare.utility;

import com.qq.ishare.IShareApplication;

public class CryptorUtils {
	private static NativeEncyp cipher = null;

	/**
	 * 默认密钥加密
	 * 
	 * @param src
	 * @return 参数非法返回 null
	 * 
	 */
	public static byte[] encryptByDefault(byte[] src) {
		if (src == null) {
			Log.logWarn("AppUtil", "encryptByDefault argument is error");
			return null;
		}

		// getCipher is called twice here, but both calls return the same cached instance.
		return getCipher().encyp(getCipher().getDefaultKey(), src);
	}

	/**
	 * 指定密钥加密
	 * 
	 * @param key
	 * @param src
	 */
	public static byte[] encrypt(byte[] key, byte[] src) {
		if (src == null || key == null) {
			Log.logWarn("AppUtil", "encrypt argument is error");
			return null;
		}

		return getCipher().encyp(key, src);
	}

	/**
	 * 默认密钥解密
	 * 
	 * @param src
	 * @return 参数非法返回 null
	 */
	public static byte[] decryptByDefault(byte[] src) {
		if (src == null) {
			Log.logWarn("AppUtil", "decryptByDefault argument is error");
			return null;
		}

		return getCipher().decyp(getCipher().getDefaultKey(), src);
	}

	/**
	 * 指定密钥解密
	 * 
	 * @param key
	 * @param src
	 * @return 参数非法返回 null
	 */
	public static byte[] decrypt(byte[] key, byte[] src) {
		if (src == null || key == null) {
			Log.logWarn("AppUtil", "decrypt argument is error");
			return null;
		}
		return getCipher().decyp(key, src);
	}

	/**
	 * 获取默认密钥
	 */
	public static byte[] getDefaultKey2() {
		return getCipher().getDefaultKey();
	}

	/**
	 * The first call constructs the cipher and runs init with IShareApplication.getInstance();
	 * later calls reuse that instance.
	 */
	private static NativeEncyp getCipher() {
		if (cipher == null) {
			cipher = new NativeEncyp();
			cipher.init(IShareApplication.getInstance());
		}

		return cipher;
	}
}
