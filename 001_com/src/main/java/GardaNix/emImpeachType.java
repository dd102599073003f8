/*
 * Defines seventeen report categories as a fixed set of instances, each pairing an integer code
 * with its constant name. The codes are distinct powers of two, from 1 to 65536. Each code also
 * appears as a plain int constant for switch statements or comparisons. Every instance stores
 * itself in a shared static array when constructed. Both convert methods scan that array to map an
 * int code or a name back to its instance.
 */
package GardaNix;

public final class emImpeachType
{
    public static final int _IMPEACH_TYPE_SEX = 1;

    public static final int _IMPEACH_TYPE_POLI = 2;

    public static final int _IMPEACH_TYPE_MOLEST = 4;

    public static final int _IMPEACH_TYPE_ABUSE = 8;

    public static final int _IMPEACH_TYPE_FRAUD = 16;

    public static final int _IMPEACH_TYPE_CRIME = 32;

    public static final int _IMPEACH_TYPE_COPYRIGHT = 64;

    public static final int _IMPEACH_TYPE_PHONY = 128;

    public static final int _IMPEACH_TYPE_FALSENEWS = 256;

    public static final int _IMPEACH_TYPE_URL = 512;

    public static final int _IMPEACH_TYPE_AD = 1024;

    public static final int _IMPEACH_TYPE_REACT = 2048;

    public static final int _IMPEACH_TYPE_MEANLESS = 4096;

    public static final int _IMPEACH_TYPE_SPAM = 8192;

    public static final int _IMPEACH_TYPE_VIRUS = 16384;

    public static final int _IMPEACH_TYPE_FAKEWEB = 32768;

    public static final int _IMPEACH_TYPE_OTHER = 65536;

    /**
     * Registry that the constructor fills at each instance's index. It must be declared above the
     * instances: static initializers run in textual order, so a later declaration would leave it
     * null when the first constructor stores into it.
     */
    private static emImpeachType[] __values = new emImpeachType[17];

    public static final emImpeachType IMPEACH_TYPE_SEX = new emImpeachType(0, 1, "IMPEACH_TYPE_SEX");

    public static final emImpeachType IMPEACH_TYPE_POLI = new emImpeachType(1, 2, "IMPEACH_TYPE_POLI");

    public static final emImpeachType IMPEACH_TYPE_MOLEST = new emImpeachType(2, 4, "IMPEACH_TYPE_MOLEST");

    public static final emImpeachType IMPEACH_TYPE_ABUSE = new emImpeachType(3, 8, "IMPEACH_TYPE_ABUSE");

    public static final emImpeachType IMPEACH_TYPE_FRAUD = new emImpeachType(4, 16, "IMPEACH_TYPE_FRAUD");

    public static final emImpeachType IMPEACH_TYPE_CRIME = new emImpeachType(5, 32, "IMPEACH_TYPE_CRIME");

    public static final emImpeachType IMPEACH_TYPE_COPYRIGHT = new emImpeachType(6, 64, "IMPEACH_TYPE_COPYRIGHT");

    public static final emImpeachType IMPEACH_TYPE_PHONY = new emImpeachType(7, 128, "IMPEACH_TYPE_PHONY");

    public static final emImpeachType IMPEACH_TYPE_FALSENEWS = new emImpeachType(8, 256, "IMPEACH_TYPE_FALSENEWS");

    public static final emImpeachType IMPEACH_TYPE_URL = new emImpeachType(9, 512, "IMPEACH_TYPE_URL");

    public static final emImpeachType IMPEACH_TYPE_AD = new emImpeachType(10, 1024, "IMPEACH_TYPE_AD");

    public static final emImpeachType IMPEACH_TYPE_REACT = new emImpeachType(11, 2048, "IMPEACH_TYPE_REACT");

    public static final emImpeachType IMPEACH_TYPE_MEANLESS = new emImpeachType(12, 4096, "IMPEACH_TYPE_MEANLESS");

    public static final emImpeachType IMPEACH_TYPE_SPAM = new emImpeachType(13, 8192, "IMPEACH_TYPE_SPAM");

    public static final emImpeachType IMPEACH_TYPE_VIRUS = new emImpeachType(14, 16384, "IMPEACH_TYPE_VIRUS");

    public static final emImpeachType IMPEACH_TYPE_FAKEWEB = new emImpeachType(15, 32768, "IMPEACH_TYPE_FAKEWEB");

    public static final emImpeachType IMPEACH_TYPE_OTHER = new emImpeachType(16, 65536, "IMPEACH_TYPE_OTHER");

    private String __T = new String();

    private int __value;

    /**
     * Index is the registry slot, not the code; IMPEACH_TYPE_URL uses slot 9 and code 512. Every
     * index from 0 to 16 must be used exactly once, so that the convert scans never meet an empty
     * slot.
     */
    private emImpeachType(int index, int val, String s)
    {
        __T = s;
        int int1 = val;
        __value = int1;
        __values[index] = this;
    }

    /**
     * Linear scan that compares codes exactly. A combined mask such as 3 (SEX plus POLI) matches
     * no instance, so the method returns null, or throws AssertionError when assertions are
     * enabled.
     */
    public static emImpeachType convert(int val)
    {
        emImpeachType result;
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
     * Matches the exact, case-sensitive name returned by toString, such as "IMPEACH_TYPE_AD". An
     * unknown name or null gives null, or AssertionError when assertions are enabled.
     */
    public static emImpeachType convert(String val)
    {
        emImpeachType result;
        for (int __i = 0; __i < __values.length; ++__i)
        {
	        emImpeachType t =  __values[__i];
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
