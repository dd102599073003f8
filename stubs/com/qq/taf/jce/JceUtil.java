// Stand-in for the outside JCE runtime (com.qq.taf.jce): the null-safe field comparisons the structs' equals() use.
package com.qq.taf.jce;

import java.util.Arrays;

public final class JceUtil {
	private JceUtil() {
	}

	public static boolean equals(boolean l, boolean r) {
		return l == r;
	}

	public static boolean equals(byte l, byte r) {
		return l == r;
	}

	public static boolean equals(short l, short r) {
		return l == r;
	}

	public static boolean equals(int l, int r) {
		return l == r;
	}

	public static boolean equals(long l, long r) {
		return l == r;
	}

	public static boolean equals(Object l, Object r) {
		if (l instanceof byte[] && r instanceof byte[]) {
			return Arrays.equals((byte[]) l, (byte[]) r);
		}
		return l == null ? r == null : l.equals(r);
	}
}
