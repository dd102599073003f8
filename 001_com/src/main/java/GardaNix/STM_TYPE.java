/*
 * Enum-style set of four stream kinds with wire values 1 to 4, built with the same static-array
 * pattern. Each constant's array index is its value minus one.
 */
package GardaNix;

public final class STM_TYPE {
	public static final int _STREAM_GRF = 3;
	public static final int _STREAM_HEAD = 4;
	public static final int _STREAM_PIC = 2;
	public static final int _STREAM_PTT = 1;

	/**
	 * Must be initialized before the constants below, because their constructors fill it during
	 * class initialization.
	 */
	private static STM_TYPE[] __values = new STM_TYPE[4];
	public static final STM_TYPE STREAM_PTT = new STM_TYPE(0, 1, "STREAM_PTT");
	public static final STM_TYPE STREAM_PIC = new STM_TYPE(1, 2, "STREAM_PIC");
	public static final STM_TYPE STREAM_GRF = new STM_TYPE(2, 3, "STREAM_GRF");
	public static final STM_TYPE STREAM_HEAD = new STM_TYPE(3, 4, "STREAM_HEAD");

	public int value() {
		return _value;
	}

	public static STM_TYPE convert(int value) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].value() == value) {
				return __values[i];
			}
		}
		assert false;
		return null;
	}

	/**
	 * Matches the exact, case-sensitive name. For example, "STREAM_PIC" returns the constant with
	 * value 2. With no match it returns null, or fails the assertion when assertions are enabled.
	 */
	public static STM_TYPE convert(String name) {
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

	private STM_TYPE(int index, int value, String name) {
		_name = name;
		_value = value;
		__values[index] = this;
	}

	private String _name = new String();
	private int _value;
}
