/*
 * Defines nine content source kinds as a fixed set of instances, each pairing an integer code with
 * its constant name; the same codes are also exposed as plain int constants. Each instance stores
 * itself in a static array at construction. The convert methods scan that array to turn a code or
 * a name back into its instance.
 */
package GardaNix;

public final class emSrcType
{
    public static final int _SRC_TYPE_OTHER = 0;

    public static final int _SRC_TYPE_UIN = 1;

    public static final int _SRC_TYPE_BLOG = 2;

    public static final int _SRC_TYPE_URL = 3;

    public static final int _SRC_TYPE_MSG = 4;

    public static final int _SRC_TYPE_PIC = 5;

    public static final int _SRC_TYPE_VIDEO = 6;

    public static final int _SRC_TYPE_COMMENT = 7;

    public static final int _SRC_TYPE_GROUP = 8;

    /**
     * Must stay declared above the instances so it exists when their constructors fill it; here
     * each slot index equals the code, 0 through 8.
     */
    private static emSrcType[] __values = new emSrcType[9];

    public static final emSrcType SRC_TYPE_OTHER = new emSrcType(0, 0, "SRC_TYPE_OTHER");

    public static final emSrcType SRC_TYPE_UIN = new emSrcType(1, 1, "SRC_TYPE_UIN");

    public static final emSrcType SRC_TYPE_BLOG = new emSrcType(2, 2, "SRC_TYPE_BLOG");

    public static final emSrcType SRC_TYPE_URL = new emSrcType(3, 3, "SRC_TYPE_URL");

    public static final emSrcType SRC_TYPE_MSG = new emSrcType(4, 4, "SRC_TYPE_MSG");

    public static final emSrcType SRC_TYPE_PIC = new emSrcType(5, 5, "SRC_TYPE_PIC");

    public static final emSrcType SRC_TYPE_VIDEO = new emSrcType(6, 6, "SRC_TYPE_VIDEO");

    public static final emSrcType SRC_TYPE_COMMENT = new emSrcType(7, 7, "SRC_TYPE_COMMENT");

    public static final emSrcType SRC_TYPE_GROUP = new emSrcType(8, 8, "SRC_TYPE_GROUP");

    private String __T = new String();

    private int __value;

    private emSrcType(int index, int val, String s)
    {
        __T = s;
        int int1 = val;
        __value = int1;
        __values[index] = this;
    }

    /**
     * Returns the first instance whose code equals val. A value outside 0 to 8 gives null, or
     * AssertionError when assertions are enabled.
     */
    public static emSrcType convert(int val)
    {
        emSrcType result;
        for (int __i = 0; __i < __values.length; __i++)
        {
            if (__values[__i].value() == val)
            {
                result = __values[__i];
                return result;
            }
        }

        assert false;
        result = null;
        return result;
    }

    /**
     * Compares against each name by exact string equality, so "src_type_pic" finds nothing.
     */
    public static emSrcType convert(String val)
    {
        emSrcType result;
        for (int __i = 0; __i < __values.length; ++__i)
        {
	        emSrcType t =  __values[__i];
            String s = t.toString();
            if (s.equals(val))
            {
                result = t;
                return result;
            }
        }

        assert false;
        result = null;
        return result;
    }

    public int value()
    {
        return __value;
    }

    @Override
    public String toString()
    {
        String s = __T;
        return s;
    }
}
