/*
 * Computes MD5 digests in two ways. Static helpers pass bytes or a file to
 * java.security.MessageDigest and return 32 lowercase hex characters. A hand-written block engine
 * serves digest(String) and computeDigest, keeping its running state in instance fields: reset
 * loads the starting words, update or updateFromStream fill a 64-byte buffer and transform each
 * full block, and finish pads, appends the bit count and encodes state into digest. computeDigest
 * runs those steps in that order, so one instance can be reused, but concurrent calls on it would
 * mix their state.
 */
package com.qq.ishare.utility;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class MD5 {
	/**
	 * Bytes of the current partial 64-byte block, held until enough input arrives to run
	 * transform.
	 */
	private byte[] buffer;
	/**
	 * Input length in bits: count[0] holds the running total, count[1] takes the carry and the
	 * high bits of each added length.
	 */
	private long[] count;
	private byte[] digest;
	/**
	 * Four 32-bit chaining words kept in longs; only their low 32 bits reach the output through
	 * encode.
	 */
	private long[] state;
	/**
	 * A 0x80 byte followed by zeros, 64 bytes in all; finish feeds 1 to 64 of them so the padded
	 * length ends 8 bytes short of a block boundary.
	 */
	static final byte[] PADDING = { -128, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0 };

	public MD5() {
		buffer = new byte[64];
		count = new long[2];
		digest = new byte[16];
		state = new long[4];
		reset();
	}

	/**
	 * Bitwise choice: where l is 1 the bit comes from l1, otherwise from l2; XOR with all ones
	 * acts as NOT and sets the high 32 bits, which the step methods drop.
	 */
	private long funcF(long l, long l1, long l2) {
		return l & l1 | (0xffffffffffffffffL ^ l) & l2;
	}

	/**
	 * Same choice steered by l2: l where l2 is set, l1 where it is clear.
	 */
	private long funcG(long l, long l1, long l2) {
		return l & l2 | (0xffffffffffffffffL ^ l2) & l1;
	}

	private long funcH(long l, long l1, long l2) {
		return l ^ l1 ^ l2;
	}

	/**
	 * Computes l1 XOR (l OR NOT l2).
	 */
	private long funcI(long l, long l1, long l2) {
		return (0xffffffffffffffffL ^ l2 | l) ^ l1;
	}

	/**
	 * Reads the file 1024 bytes at a time until read returns -1, then hex-encodes the 16 digest
	 * bytes; a missing file throws before the try, and any later exception is printed and yields
	 * null.
	 */
	public static String getFileMD5(File targetFile)
			throws FileNotFoundException {
		String strRet = null;
		FileInputStream fileinputstream = new FileInputStream(targetFile);
		byte[] buffer = new byte[1024];
		char hexChars[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		MessageDigest messagedigest = null;
		try {
			messagedigest = MessageDigest.getInstance("MD5");
			do
			{
				int readLen = fileinputstream.read(buffer, 0,
						buffer.length);
				if (readLen == -1)
					break;
				messagedigest.update(buffer, 0, readLen);
			} while (true);
			fileinputstream.close();	
			int len = 16;
			byte[] md = messagedigest.digest();
			char str[] = new char[len * 2];
			int k = 0;
			for (int i = 0; i < len; i++) {
				byte byte0 = md[i];
				// The byte is sign-extended to int, so the mask after >>> 4 keeps only the high
				// nibble: for byte -1, 0xffffffff >>> 4 & 0xf is 15, giving 'f'.
				str[k++] = hexChars[byte0 >>> 4 & 0xf];
				str[k++] = hexChars[byte0 & 0xf];
			}
			
			
			strRet = new String(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strRet;
	}

	/**
	 * Same hex encoding as getFileMD5. Returns null if anything inside the try throws.
	 */
	public static String md5Hex(byte objVal[]) {
		String strRet = null;
		char hexChars[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		MessageDigest messagedigest = null;
		try {
			messagedigest = MessageDigest.getInstance("MD5");
			messagedigest.update(objVal);
			int len = 16;
			byte[] md = messagedigest.digest();
			char str[] = new char[len * 2];
			int k = 0;
			for (int i = 0; i < len; i++) {
				byte byte0 = md[i];
				str[k++] = hexChars[byte0 >>> 4 & 0xf];
				str[k++] = hexChars[byte0 & 0xf];
			}

			strRet = new String(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strRet;
	}

	/**
	 * The bit count is encoded first because the padding updates change count; padding then fills
	 * the buffer to offset 56 and the 8 count bytes close the block. Example: 3 bytes buffered
	 * gives j = 53 and 3 + 53 + 8 = 64; 60 buffered gives j = 60 and one extra block.
	 */
	private void finish() {
		byte abyte0[] = new byte[8];
		encode(abyte0, count, 8);
		int i = (int) (count[0] >>> 3 & 63L);
		int j;
		if (i < 56)
			j = 56 - i;
		else
			j = 120 - i;
		update(PADDING, j);
		update(abyte0, 8);
		encode(digest, state, 16);
	}

	/**
	 * Raises the bit count, then, if the input reaches the end of the current block, tops up
	 * buffer, transforms it and transforms each further whole block straight from the input, then
	 * parks the rest in buffer. Example: 10 bytes buffered and i = 100 gives i1 = 54, the loop
	 * stops at k = 54 since 117 is not below 100, and 46 bytes remain at buffer[0].
	 */
	private void update(byte abyte0[], int i) {
		byte abyte1[] = new byte[64];
		int j = (int) (count[0] >>> 3 & 63L);
		// A sum smaller than the amount added means the low word wrapped, so a carry goes into
		// count[1].
		if ((count[0] += i << 3) < (long) (i << 3))
			count[1]++;
		count[1] += i >>> 29;
		int i1 = 64 - j;
		int k;
		if (i >= i1) {
			copyBytes(buffer, abyte0, j, 0, i1);
			transform(buffer);
			for (k = i1; k + 63 < i; k += 64) {
				copyBytes(abyte1, abyte0, 0, k, 64);
				transform(abyte1);
			}
			j = 0;
		} else {
			k = 0;
		}
		copyBytes(buffer, abyte0, j, k, i - k);
	}
	
	
	private void copyBytes(byte abyte0[], byte abyte1[], int i, int j, int k) {
		for (int l = 0; l < k; l++)
			abyte0[i + l] = abyte1[j + l];

	}

	/**
	 * Writes the low 32 bits of each long as four little-endian bytes, so 0x01020304 becomes 04 03
	 * 02 01.
	 */
	private void encode(byte abyte0[], long al[], int i) {
		int j = 0;
		for (int k = 0; k < i; k += 4) {
			abyte0[k] = (byte) (int) (al[j] & 255L);
			abyte0[k + 1] = (byte) (int) (al[j] >>> 8 & 255L);
			abyte0[k + 2] = (byte) (int) (al[j] >>> 16 & 255L);
			abyte0[k + 3] = (byte) (int) (al[j] >>> 24 & 255L);
			j++;
		}

	}

	private void decode(long al[], byte abyte0[], int i) {
		int j = 0;
		for (int k = 0; k < i; k += 4) {
			al[j] = toUnsigned(abyte0[k])
					| toUnsigned(abyte0[k + 1]) << 8
					| toUnsigned(abyte0[k + 2]) << 16
					| toUnsigned(abyte0[k + 3]) << 24;
			j++;
		}
	}

	/**
	 * Maps a signed byte to 0..255, e.g. -1 to 255, so decode's shifts don't spread sign bits into
	 * other bytes.
	 */
	public static long toUnsigned(byte byte0) {
		if (byte0 < 0)
			return 256 + (long) byte0;
		else
			return byte0;
	}

	/**
	 * Same block accounting as update, but the bytes are read from the stream; if a read throws it
	 * prints the exception and returns false with count already advanced.
	 */
	private boolean updateFromStream(InputStream inputstream, long l) {
		byte abyte0[] = new byte[64];
		int i = (int) (count[0] >>> 3 & 63L);
		if ((count[0] += l << 3) < l << 3)
			count[1]++;
		count[1] += l >>> 29;
		int k = 64 - i;
		int j = 0;
		if (l >= (long) k) {
			byte abyte1[] = new byte[k];
			try {
				inputstream.read(abyte1, 0, abyte1.length);
			} catch (Exception exception) {
				exception.printStackTrace();
				return false;
			}
			copyBytes(buffer, abyte1, i, 0, k);
			transform(buffer);
			for (j = k; (long) (j + 63) < l; j += 64) {
				try {
					inputstream.read(abyte0);
				} catch (Exception exception1) {
					exception1.printStackTrace();
					return false;
				}
				transform(abyte0);
			}
			i = 0;
		}
		// After the block branch, the loop's exit test leaves 0 to 63 bytes here.
		byte abyte2[] = new byte[(int) (l - (long) j)];
		try {
			inputstream.read(abyte2);
		} catch (Exception exception2) {
			exception2.printStackTrace();
			return false;
		}
		copyBytes(buffer, abyte2, i, 0, abyte2.length);
		return true;
	}

	/**
	 * ISO-8859-1 maps each char below 256 to one byte of equal value; the platform default charset
	 * is the fallback.
	 */
	public static byte[] digest(String string) {
		byte byteArr[];
		try {
			byteArr = string.getBytes("ISO8859_1");
		} catch (UnsupportedEncodingException unsupportedencodingexception) {
			byteArr = string.getBytes();
		}
		MD5 objMd5 = new MD5();
		return objMd5.computeDigest(byteArr);
	}

	/**
	 * Clears the bit count and loads the four fixed starting words; computeDigest calls this
	 * before every digest.
	 */
	private void reset() {
		count[0] = 0L;
		count[1] = 0L;
		state[0] = 1732584193L;
		state[1] = 4023233417L;
		state[2] = 2562383102L;
		state[3] = 271733878L;
	}

	/**
	 * Decodes the block into 16 little-endian words, runs four rounds of 16 steps with funcF,
	 * funcG, funcH and funcI while the four working words rotate roles, then adds the results into
	 * state. Each step's word index, shift and constant are fixed, so reordering lines changes the
	 * output.
	 */
	private void transform(byte abyte0[]) {
		long l = state[0];
		long l1 = state[1];
		long l2 = state[2];
		long l3 = state[3];
		long al[] = new long[16];
		decode(al, abyte0, 64);
		l = stepF(l, l1, l2, l3, al[0], 7L, 3614090360L);
		l3 = stepF(l3, l, l1, l2, al[1], 12L, 3905402710L);
		l2 = stepF(l2, l3, l, l1, al[2], 17L, 606105819L);
		l1 = stepF(l1, l2, l3, l, al[3], 22L, 3250441966L);
		l = stepF(l, l1, l2, l3, al[4], 7L, 4118548399L);
		l3 = stepF(l3, l, l1, l2, al[5], 12L, 1200080426L);
		l2 = stepF(l2, l3, l, l1, al[6], 17L, 2821735955L);
		l1 = stepF(l1, l2, l3, l, al[7], 22L, 4249261313L);
		l = stepF(l, l1, l2, l3, al[8], 7L, 1770035416L);
		l3 = stepF(l3, l, l1, l2, al[9], 12L, 2336552879L);
		l2 = stepF(l2, l3, l, l1, al[10], 17L, 4294925233L);
		l1 = stepF(l1, l2, l3, l, al[11], 22L, 2304563134L);
		l = stepF(l, l1, l2, l3, al[12], 7L, 1804603682L);
		l3 = stepF(l3, l, l1, l2, al[13], 12L, 4254626195L);
		l2 = stepF(l2, l3, l, l1, al[14], 17L, 2792965006L);
		l1 = stepF(l1, l2, l3, l, al[15], 22L, 1236535329L);
		l = stepG(l, l1, l2, l3, al[1], 5L, 4129170786L);
		l3 = stepG(l3, l, l1, l2, al[6], 9L, 3225465664L);
		l2 = stepG(l2, l3, l, l1, al[11], 14L, 643717713L);
		l1 = stepG(l1, l2, l3, l, al[0], 20L, 3921069994L);
		l = stepG(l, l1, l2, l3, al[5], 5L, 3593408605L);
		l3 = stepG(l3, l, l1, l2, al[10], 9L, 38016083L);
		l2 = stepG(l2, l3, l, l1, al[15], 14L, 3634488961L);
		l1 = stepG(l1, l2, l3, l, al[4], 20L, 3889429448L);
		l = stepG(l, l1, l2, l3, al[9], 5L, 568446438L);
		l3 = stepG(l3, l, l1, l2, al[14], 9L, 3275163606L);
		l2 = stepG(l2, l3, l, l1, al[3], 14L, 4107603335L);
		l1 = stepG(l1, l2, l3, l, al[8], 20L, 1163531501L);
		l = stepG(l, l1, l2, l3, al[13], 5L, 2850285829L);
		l3 = stepG(l3, l, l1, l2, al[2], 9L, 4243563512L);
		l2 = stepG(l2, l3, l, l1, al[7], 14L, 1735328473L);
		l1 = stepG(l1, l2, l3, l, al[12], 20L, 2368359562L);
		l = stepH(l, l1, l2, l3, al[5], 4L, 4294588738L);
		l3 = stepH(l3, l, l1, l2, al[8], 11L, 2272392833L);
		l2 = stepH(l2, l3, l, l1, al[11], 16L, 1839030562L);
		l1 = stepH(l1, l2, l3, l, al[14], 23L, 4259657740L);
		l = stepH(l, l1, l2, l3, al[1], 4L, 2763975236L);
		l3 = stepH(l3, l, l1, l2, al[4], 11L, 1272893353L);
		l2 = stepH(l2, l3, l, l1, al[7], 16L, 4139469664L);
		l1 = stepH(l1, l2, l3, l, al[10], 23L, 3200236656L);
		l = stepH(l, l1, l2, l3, al[13], 4L, 681279174L);
		l3 = stepH(l3, l, l1, l2, al[0], 11L, 3936430074L);
		l2 = stepH(l2, l3, l, l1, al[3], 16L, 3572445317L);
		l1 = stepH(l1, l2, l3, l, al[6], 23L, 76029189L);
		l = stepH(l, l1, l2, l3, al[9], 4L, 3654602809L);
		l3 = stepH(l3, l, l1, l2, al[12], 11L, 3873151461L);
		l2 = stepH(l2, l3, l, l1, al[15], 16L, 530742520L);
		l1 = stepH(l1, l2, l3, l, al[2], 23L, 3299628645L);
		l = stepI(l, l1, l2, l3, al[0], 6L, 4096336452L);
		l3 = stepI(l3, l, l1, l2, al[7], 10L, 1126891415L);
		l2 = stepI(l2, l3, l, l1, al[14], 15L, 2878612391L);
		l1 = stepI(l1, l2, l3, l, al[5], 21L, 4237533241L);
		l = stepI(l, l1, l2, l3, al[12], 6L, 1700485571L);
		l3 = stepI(l3, l, l1, l2, al[3], 10L, 2399980690L);
		l2 = stepI(l2, l3, l, l1, al[10], 15L, 4293915773L);
		l1 = stepI(l1, l2, l3, l, al[1], 21L, 2240044497L);
		l = stepI(l, l1, l2, l3, al[8], 6L, 1873313359L);
		l3 = stepI(l3, l, l1, l2, al[15], 10L, 4264355552L);
		l2 = stepI(l2, l3, l, l1, al[6], 15L, 2734768916L);
		l1 = stepI(l1, l2, l3, l, al[13], 21L, 1309151649L);
		l = stepI(l, l1, l2, l3, al[4], 6L, 4149444226L);
		l3 = stepI(l3, l, l1, l2, al[11], 10L, 3174756917L);
		l2 = stepI(l2, l3, l, l1, al[2], 15L, 718787259L);
		l1 = stepI(l1, l2, l3, l, al[9], 21L, 3951481745L);
		// Adding chains each block into the next; the longs may exceed 32 bits, but the steps cast
		// to int and encode keeps only the low 32 bits.
		state[0] += l;
		state[1] += l1;
		state[2] += l2;
		state[3] += l3;
	}

	// 32-bit rotate left of the sum by l5 bits, then add l1
	private long stepF(long l, long l1, long l2, long l3, long l4, long l5,
			long l6) {
		long l7 = funcF(l1, l2, l3) + l4 + l6 + l;
		// The int cast keeps the low 32 bits, so with l5 = 7 this is (x >>> 25) | (x << 7) on one
		// 32-bit word.
		return ((int) l7 >>> (int) (32L - l5) | (int) l7 << (int) l5) + l1;
	}

	/**
	 * Differs from stepF only in using funcG; stepH and stepI likewise.
	 */
	private long stepG(long l, long l1, long l2, long l3, long l4, long l5,
			long l6) {
		long l7 = funcG(l1, l2, l3) + l4 + l6 + l;
		return ((int) l7 >>> (int) (32L - l5) | (int) l7 << (int) l5) + l1;
	}

	private long stepH(long l, long l1, long l2, long l3, long l4, long l5,
			long l6) {
		long l7 = funcH(l1, l2, l3) + l4 + l6 + l;
		return ((int) l7 >>> (int) (32L - l5) | (int) l7 << (int) l5) + l1;
	}

	private long stepI(long l, long l1, long l2, long l3, long l4, long l5,
			long l6) {
		long l7 = funcI(l1, l2, l3) + l4 + l6 + l;
		return ((int) l7 >>> (int) (32L - l5) | (int) l7 << (int) l5) + l1;
	}

	/**
	 * Returns the digest field itself, so a later call on this instance overwrites an array a
	 * caller may still hold.
	 */
	public byte[] computeDigest(byte abyte0[]) {
		reset();
		ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(
				abyte0);
		updateFromStream(bytearrayinputstream, abyte0.length);
		finish();
		return digest;
	}
}
