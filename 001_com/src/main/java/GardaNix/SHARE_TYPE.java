/*
 * Enum-style set of four share kinds. Each constant pairs a wire value from 1 to 4 with its name,
 * and convert maps an int or a name back to the shared constant.
 */
package GardaNix;

public final class SHARE_TYPE {
	public static final int _SHARE_COMMENT = 3;

	public static final int _SHARE_LBS = 4;

	public static final int _SHARE_PIC = 2;

	public static final int _SHARE_TEXT = 1;

	/**
	 * Declared before the constants because each constructor stores itself here at its index while
	 * the class initializes. If the order were reversed, those constructors would find a null
	 * array.
	 */
	private static SHARE_TYPE[] __values = new SHARE_TYPE[4];
	public static final SHARE_TYPE SHARE_TEXT = new SHARE_TYPE(0, 1,
			"SHARE_TEXT");
	public static final SHARE_TYPE SHARE_PIC = new SHARE_TYPE(1, 2, "SHARE_PIC");
	public static final SHARE_TYPE SHARE_COMMENT = new SHARE_TYPE(2, 3,
			"SHARE_COMMENT");
	public static final SHARE_TYPE SHARE_LBS = new SHARE_TYPE(3, 4, "SHARE_LBS");

	public int value() {
		return _value;
	}

	/**
	 * Linear search by wire value. For example, convert(3) finds SHARE_COMMENT at index 2. An
	 * unknown value fails the assertion when assertions are on and returns null when they are off.
	 */
	public static SHARE_TYPE convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value) {
				return __values[i];
			}
		}
		assert false;
		return null;
	}

	public static SHARE_TYPE convert(String name) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(name)) {
				return __values[i];
			}
		}
		assert false;
		return null;
	}

	public String toString() {
		return _name;
	}

	private SHARE_TYPE(int index, int value, String name) {
		_name = name;
		_value = value;
		__values[index] = this;
	}

	private String _name = new String();
	private int _value;
}
