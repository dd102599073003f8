/*
 * Defines the two protocol version values, 0 for PV_DEFAULT and 1 for PV_NOSTUFF, as fixed
 * instances registered in a two-slot static array that the convert methods search by code or by
 * name.
 */
package GardaNix;

/**
 * 协议版本
 */
public final class PROTOCOLVERSION
{
	public static final int _PV_DEFAULT = 0;     //缺省
	public static final int _PV_NOSTUFF = 1;
	


    private PROTOCOLVERSION(int index, int value, String name) {
        __T = name;
        __value = value;
        __values[index] = this;
    }

    public static PROTOCOLVERSION convert(int value) {
        for(int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value)
                return __values[i];
        }
        assert false;
        return null;
    }

    /**
     * Compares the stored name with equals, so lookup is case-sensitive; an unknown name yields
     * null when assertions are disabled.
     */
    public static PROTOCOLVERSION convert(String name) {
        for(int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(name))
                return __values[i];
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

    // must be initialized before the instances below register themselves
    private static PROTOCOLVERSION[] __values = new PROTOCOLVERSION[2];

    public static final PROTOCOLVERSION PV_DEFAULT = new PROTOCOLVERSION(0,_PV_DEFAULT,"PV_DEFAULT"); 
    public static final PROTOCOLVERSION PV_NOSTUFF = new PROTOCOLVERSION(1,_PV_NOSTUFF,"PV_NOSTUFF");

    private String __T = new String();

    private int __value;
	
	
}
