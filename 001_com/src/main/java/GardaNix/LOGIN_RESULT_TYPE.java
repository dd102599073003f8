/*
 * Defines five login outcome codes as singleton instances registered in __values, where each index
 * equals its code. convert maps a code or a constant name back to its instance by a linear scan.
 */
package GardaNix;

public final class LOGIN_RESULT_TYPE {
	public static final int _LOGIN_RESULT_Succ = 0;
	public static final int _LOGIN_RESULT_Code = 1;
	public static final int _LOGIN_RESULT_Failed = 2;
	public static final int _LOGIN_RESULT_Token = 3;
	public static final int _LOGIN_RESULT_InvalidUser = 4;

	private static LOGIN_RESULT_TYPE[] __values = new LOGIN_RESULT_TYPE[5];
	public static final LOGIN_RESULT_TYPE LOGIN_RESULT_Succ = new LOGIN_RESULT_TYPE(
			0, _LOGIN_RESULT_Succ, "LOGIN_RESULT_Succ");
	public static final LOGIN_RESULT_TYPE LOGIN_RESULT_Code = new LOGIN_RESULT_TYPE(
			1, _LOGIN_RESULT_Code, "LOGIN_RESULT_Code");
	public static final LOGIN_RESULT_TYPE LOGIN_RESULT_Failed = new LOGIN_RESULT_TYPE(
			2, _LOGIN_RESULT_Failed, "LOGIN_RESULT_Failed");
	public static final LOGIN_RESULT_TYPE LOGIN_RESULT_Token = new LOGIN_RESULT_TYPE(
			3, _LOGIN_RESULT_Token, "LOGIN_RESULT_Token");
	public static final LOGIN_RESULT_TYPE LOGIN_RESULT_InvalidUser = new LOGIN_RESULT_TYPE(
			4, _LOGIN_RESULT_InvalidUser, "LOGIN_RESULT_InvalidUser");

	public int value() {
		return __value;
	}

	/**
	 * For example, convert(3) returns LOGIN_RESULT_Token after checking indices 0 to 3. A code
	 * outside 0 to 4 yields null, or AssertionError when assertions are enabled.
	 */
	public static LOGIN_RESULT_TYPE convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value) {
				return __values[i];
			}
		}
		assert false;
		return null;
	}

	/**
	 * Matches against toString, which is the exact constant name, so case matters; a null name
	 * matches nothing.
	 */
	public static LOGIN_RESULT_TYPE convert(String name) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(name)) {
				return __values[i];
			}
		}
		assert false;
		return null;
	}

	public String toString() {
		return __T;
	}

	private LOGIN_RESULT_TYPE(int index, int value, String n) {
		__T = n;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;

}
