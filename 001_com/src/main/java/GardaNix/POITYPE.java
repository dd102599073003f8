/*
 * Defines twelve point-of-interest categories as fixed instances, each pairing an int code with
 * its name. The constructor stores each instance at its index in a static array sized 12, and both
 * convert methods walk that array to map a code or a name back to an instance. Adding a category
 * means a new code, a larger array and the next free index.
 */
package GardaNix;

/**
 * 定位点分类
 */
public final class POITYPE
{
	/**
	 * The codes are not consecutive, so convert(int) needs an exact match; 110000, for example,
	 * lies between two codes and matches nothing.
	 */
	public static final int _POI_FOOD = 100000;     //饮食
	public static final int _POI_ORG = 120000;      //公司
	public static final int _POI_SHOPPING = 130000; //购物
	public static final int _POI_SERVICE = 140000;  //生活
	public static final int _POI_ENTM = 160000;     //娱乐
	public static final int _POI_CULTURE = 170000;  //文化
	public static final int _POI_HEALTH = 200000;   //健康
	public static final int _POI_HOTEL = 210000;   //住宿
	public static final int _POI_TOUR = 220000;    //景点
	public static final int _POI_PLACE = 260000;   //地点
	public static final int _POI_INFRA = 270000;    //基础设施
	public static final int _POI_WORK = 280000;     //商务住宅
	


    private POITYPE(int index, int value, String name) {
        __T = name;
        __value = value;
        __values[index] = this;
    }

    /**
     * Stops at the first matching code; with no match it reaches assert false and returns null
     * when assertions are off.
     */
    public static POITYPE convert(int value) {
        for(int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value)
                return __values[i];
        }
        assert false;
        return null;
    }

    public static POITYPE convert(String name) {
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
    private static POITYPE[] __values = new POITYPE[12];

    /**
     * Index arguments run 0 to 11 and each must be used once, or an array slot stays null and the
     * convert loops fail when they reach it.
     */
    public static final POITYPE POI_FOOD = new POITYPE(0,_POI_FOOD,"POI_FOOD"); 
    public static final POITYPE POI_ORG = new POITYPE(1,_POI_ORG,"POI_ORG");
    public static final POITYPE POI_SHOPPING = new POITYPE(2,_POI_SHOPPING,"POI_SHOPPING");
    public static final POITYPE POI_SERVICE = new POITYPE(3,_POI_SERVICE,"POI_SERVICE");
    public static final POITYPE POI_ENTM = new POITYPE(4,_POI_ENTM,"POI_ENTM");
    public static final POITYPE POI_CULTURE = new POITYPE(5,_POI_CULTURE,"POI_CULTURE");
    public static final POITYPE POI_HEALTH = new POITYPE(6,_POI_HEALTH,"POI_HEALTH");
    public static final POITYPE POI_HOTEL = new POITYPE(7,_POI_HOTEL,"POI_HOTEL");
    public static final POITYPE POI_TOUR = new POITYPE(8,_POI_TOUR,"POI_TOUR");
    public static final POITYPE POI_PLACE = new POITYPE(9,_POI_PLACE,"POI_PLACE");
    public static final POITYPE POI_INFRA = new POITYPE(10,_POI_INFRA,"POI_INFRA");
    public static final POITYPE POI_WORK = new POITYPE(11,_POI_WORK,"POI_WORK");

    private String __T = new String();

    private int __value;
	
	
}
