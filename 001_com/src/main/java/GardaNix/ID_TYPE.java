/*
 * Models a closed set of eight identifier kinds as fixed singleton instances, each pairing an int
 * code with its constant name. The private constructor registers every instance in the static
 * __values table, and both convert methods scan that table linearly.
 */
package GardaNix;

public final class ID_TYPE {
	public static final int _ID_TYPE_NA = 0;
	public static final int _ID_TYPE_QQ = 1;
	public static final int _ID_TYPE_PHONENUM = 2;
	public static final int _ID_TYPE_EMAIL = 3;
	public static final int _ID_TYPE_SINAWEIBO = 4;
	public static final int _ID_TYPE_RENREN = 5;
	public static final int _ID_TYPE_KAIXIN = 6;
	public static final int _ID_TYPE_QQWEIBO = 7;

	/**
	 * Must stay above the constants. Static fields initialize in textual order, and each
	 * constructor call stores into this array, so moving it below them would throw during class
	 * initialization. Its length must equal the number of constants.
	 */
	private static ID_TYPE[] __values = new ID_TYPE[8];
	public static final ID_TYPE ID_TYPE_NA = new ID_TYPE(0, _ID_TYPE_NA,
			"ID_TYPE_NA");
	public static final ID_TYPE ID_TYPE_QQ = new ID_TYPE(1, _ID_TYPE_QQ,
			"ID_TYPE_QQ");
	public static final ID_TYPE ID_TYPE_PHONENUM = new ID_TYPE(2,
			_ID_TYPE_PHONENUM, "ID_TYPE_PHONENUM");
	public static final ID_TYPE ID_TYPE_EMAIL = new ID_TYPE(3, _ID_TYPE_EMAIL,
			"ID_TYPE_EMAIL");
	public static final ID_TYPE ID_TYPE_SINAWEIBO = new ID_TYPE(4,
			_ID_TYPE_SINAWEIBO, "ID_TYPE_SINAWEIBO");
	public static final ID_TYPE ID_TYPE_RENREN = new ID_TYPE(5,
			_ID_TYPE_RENREN, "ID_TYPE_RENREN");
	public static final ID_TYPE ID_TYPE_KAIXIN = new ID_TYPE(6,
			_ID_TYPE_KAIXIN, "ID_TYPE_KAIXIN");
	public static final ID_TYPE ID_TYPE_QQWEIBO = new ID_TYPE(7,
			_ID_TYPE_QQWEIBO, "ID_TYPE_QQWEIBO");

	public int value() {
		return __value;
	}

	/**
	 * Returns the instance whose code matches; for example, 2 gives ID_TYPE_PHONENUM. An unknown
	 * code such as 8 returns null, or throws AssertionError when assertions are enabled.
	 */
	public static ID_TYPE convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value) {
				return __values[i];
			}
		}
		assert false;
		return null;
	}

	public static ID_TYPE convert(String name) {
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

	private ID_TYPE(int index, int value, String n) {
		__T = n;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;

}
