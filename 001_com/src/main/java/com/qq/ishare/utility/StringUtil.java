/*
 * Converts between bytes and text, with lowercase hex encoding and decoding, a big-endian int
 * split and null-tolerant string checks; every method is static and keeps no state.
 */
package com.qq.ishare.utility;

/**
 * <p>
 * <b> 字符串相关的工具类 </b>
 * 提供字符串的解码，编码等算法
 * </p>
 * 
 */
public final class StringUtil {
	/**
	 * 
	 * bytes数组转16进制的字符串
	 * 
	 * @return String
	 */
	public static String bytesToString(byte[] bytes) {

		String line = null;
		if (bytes == null){
			return null;
		}
		StringBuffer stringbuffer = new StringBuffer();

		String temp = null;
		for (byte b : bytes) {
			// Masking with 0xFF turns a negative byte into 0..255, e.g. -1 gives "ff"; values
			// below 16 give one digit, hence the padding.
			temp = Integer.toHexString(new Byte(b).intValue() & 0xFF);

			if (temp.length() == 1) {
				// 得到一位的进行补0操作
				stringbuffer.append("0");
			}

			stringbuffer.append(temp);
		}
		line = stringbuffer.toString();
		return line;
	}

	/**
	 * 
	 * int转byte数组，高位在前
	 * 
	 * @return byte[]
	 */
	public static byte[] intToBytes(int i) {
		byte[] b = new byte[4];
		// Example: 0x01020304 yields {1, 2, 3, 4}.
		b[0] = (byte) ((i >> 24) & 0xFF);
		b[1] = (byte) ((i >> 16) & 0xFF);
		b[2] = (byte) ((i >> 8) & 0xFF);
		b[3] = (byte) (i & 0xFF);
		return b;
	}

	/**
	 * 
	 * 16进制的字符串表示转成字节数组
	 * 
	 * @return byte[]
	 */
	public static byte[] hexToBytes(String hexString) {
		// hexString的长度对2取整，作为bytes的长度
		if (hexString == null || hexString.length() <= 0
				|| hexString.length() % 2 == 1) {
			return null;
		}
		int byteLength = hexString.length() / 2;
		byte[] bytes = new byte[byteLength];
		byte[] hexBytes = hexString.getBytes();
		int intTmp = 0;
		for (int i = 0, j = 0; i < hexString.length(); j++) {
			intTmp = Character.digit(hexBytes[i], 16);
			if (intTmp == -1) {
				Log.logWarn("TextUtil", "decodeHexStr error:" + hexString);
				return null;
			}
			intTmp <<= 4;
			i++;
			// An invalid second digit ORs in -1 and makes the whole value -1, so the check below
			// still catches it; "1f" gives 16 | 15 = 31.
			intTmp |= Character.digit(hexBytes[i], 16);
			if (intTmp == -1) {
				Log.logWarn("TextUtil", "decodeHexStr error:" + hexString);
				return null;
			}
			bytes[j] = (byte) (intTmp & 0xFF);
			i++;
		}
		return bytes;
	}
	
	/**
	 *  如果字符串是null则返回空的字符串，否则返回原字符串
	 */
	public static String toSafeString(String str) {
		return str == null ? "" : str;
	}
	
	/**
	 * 判断输入字符是否为null、空白
	 */
	public static boolean isBlank(String input) {
		// Whitespace-only input counts as blank because it is trimmed first.
		if (input == null || "".equals(input.trim())) {
			return true;
		}
		return false;
	}
}
