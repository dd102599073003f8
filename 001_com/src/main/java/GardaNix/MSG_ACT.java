/*
 * Defines twelve message action codes as singleton instances, each pairing an int code with its
 * constant name. The private constructor files each instance into __values by index, and convert
 * scans that table to map a code or a name back to its instance.
 */
package GardaNix;

public final class MSG_ACT {
	public static final int _ACT_ACCEPT_INVITE = 1;
	public static final int _ACT_DENY_INVITE = 2;
	public static final int _ACT_LAUNCH_INVITE = 3;
	public static final int _ACT_SHARE = 4;
	public static final int _ACT_COMMENT = 5;
	public static final int _ACT_FEED = 6;
	public static final int _ACT_UPLOAD_USER_PIC = 7;
	public static final int _ACT_WEATHER = 8;
	public static final int _ACT_UPLOAD_COVER = 9;
	public static final int _ACT_INVITE_NO_VERIFY = 10;
	public static final int _ACT_REMOVE_FRIEND = 11;
	public static final int _ACT_REPORTED = 12;

	/**
	 * Indices here run 0 to 11 while codes run 1 to 12, so a code is never its own array index.
	 * The array length must equal the number of constants, and the array must be declared above
	 * them so it exists when their constructors run.
	 */
	private static MSG_ACT[] __values = new MSG_ACT[12];
	public static final MSG_ACT ACT_ACCEPT_INVITE = new MSG_ACT(0,
			_ACT_ACCEPT_INVITE, "ACT_ACCEPT_INVITE");
	public static final MSG_ACT ACT_DENY_INVITE = new MSG_ACT(1,
			_ACT_DENY_INVITE, "ACT_DENY_INVITE");
	public static final MSG_ACT ACT_LAUNCH_INVITE = new MSG_ACT(2,
			_ACT_LAUNCH_INVITE, "ACT_LAUNCH_INVITE");
	public static final MSG_ACT ACT_SHARE = new MSG_ACT(3, _ACT_SHARE,
			"ACT_SHARE");
	public static final MSG_ACT ACT_COMMENT = new MSG_ACT(4, _ACT_COMMENT,
			"ACT_COMMENT");
	public static final MSG_ACT ACT_FEED = new MSG_ACT(5, _ACT_FEED, "ACT_FEED");
	public static final MSG_ACT ACT_UPLOAD_USER_PIC = new MSG_ACT(6,
			_ACT_UPLOAD_USER_PIC, "ACT_UPLOAD_USER_PIC");
	public static final MSG_ACT ACT_WEATHER = new MSG_ACT(7, _ACT_WEATHER,
			"ACT_WEATHER");
	public static final MSG_ACT ACT_UPLOAD_COVER = new MSG_ACT(8,
			_ACT_UPLOAD_COVER, "ACT_UPLOAD_COVER");
	public static final MSG_ACT ACT_INVITE_NO_VERIFY = new MSG_ACT(9,
			_ACT_INVITE_NO_VERIFY, "ACT_INVITE_NO_VERIFY");
	public static final MSG_ACT ACT_REMOVE_FRIEND = new MSG_ACT(10,
			_ACT_REMOVE_FRIEND, "ACT_REMOVE_FRIEND");
	public static final MSG_ACT ACT_REPORTED = new MSG_ACT(11, _ACT_REPORTED,
			"ACT_REPORTED");

	public int value() {
		return __value;
	}

	/**
	 * Example: convert(12) scans to index 11 and returns ACT_REPORTED. convert(0) matches nothing
	 * and returns null, or throws AssertionError when assertions are enabled.
	 */
	public static MSG_ACT convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value) {
				return __values[i];
			}
		}
		assert false;
		return null;
	}

	public static MSG_ACT convert(String name) {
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

	private MSG_ACT(int index, int value, String n) {
		__T = n;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;

}
