/*
 * Defines three fixed picture types whose wire values equal their table indexes, with lookups from
 * a value or a name back to the constant.
 */
package GardaNix;

public final class PicType {
	public static final int _PicType_Head = 0;

	public static final int _PicType_Cover = 1;

	public static final int _PicType_Share = 2;

	/**
	 * Must stay above the constants, whose constructors write into it in declaration order.
	 */
	private static PicType[] __values = new PicType[3];

	public static final PicType PicType_Head = new PicType(0,_PicType_Head,"PicType_Head");

	public static final PicType PicType_Cover = new PicType(1,_PicType_Cover,"PicType_Cover");

	public static final PicType PicType_Share = new PicType(2,_PicType_Share,"PicType_Share");

	public static PicType convert(int val){
		for(int __i = 0;__i<__values.length;__i++) {
			if(__values[__i].value() == val) {
				return __values[__i];
			}
		}
		assert false;
		return null;
	}

	/**
	 * Matches the exact name returned by toString, so convert("PicType_Cover") returns the
	 * constant with value 1; any other string gives null.
	 */
	public static PicType convert(String val){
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

	private PicType(int index,int val,String s){
		__T = s;
		__value = val;
		__values[index] = this;
	}

	private int __value;

	private String __T = new String();

}
