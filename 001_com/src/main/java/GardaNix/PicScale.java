/*
 * Defines four fixed picture scales, each pairing a wire integer with a name, and maps either form
 * back to its constant by scanning a shared table.
 */
package GardaNix;

public final class PicScale {
	public static final int _SMALL = 1;

	public static final int _MIDDLE = 2;

	public static final int _BIG = 3;

	public static final int _RAW = 4;

	/**
	 * Declared before the constants so the table already exists when each constructor stores
	 * itself at its index.
	 */
	private static PicScale[] __values = new PicScale[4];

	public static final PicScale SMALL = new PicScale(0,_SMALL,"SMALL");

	public static final PicScale MIDDLE = new PicScale(1,_MIDDLE,"MIDDLE");

	public static final PicScale BIG = new PicScale(2,_BIG,"BIG");

	public static final PicScale RAW = new PicScale(3,_RAW,"RAW");

	/**
	 * Linear search on the wire value, so convert(3) returns BIG; an unmatched value returns null
	 * unless assertions are enabled.
	 */
	public static PicScale convert(int val){
		for(int __i = 0;__i<__values.length;__i++) {
			if(__values[__i].value() == val) {
				return __values[__i];
			}
		}
		assert false;
		return null;
	}

	public static PicScale convert(String val){
		for(int __i = 0;__i<__values.length;__i++) {
			if(__values[__i].toString().equals(val)) {
				return __values[__i];
			}
		}
		assert false;
		return null;
	}

	public int value() {
		return __value;
	}

	public String toString() {
		return __T;
	}

	private PicScale(int index,int val,String s){
		__T = s;
		__value = val;
		__values[index] = this;
	}

	private int __value;

	private String __T = new String();

}
