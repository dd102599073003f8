/*
 * Holds one map position as latitude and longitude in integer microdegrees. The point is mutable,
 * and equality and hashCode both use the two ints.
 */
package com.tencent.mapapi.tiles;

/**
 * 存储地图的某个位置点，由经度和纬度组成。
 *
 */
public class GeoPoint {
	/** 单位：微度 */
    private int latitudeE6;
    
    /** 单位：微度 */
    private int longitudeE6;
    
    /**
     * 构造函数。
     * @param latitudeE6 纬度，单位：微度
     * @param longitudeE6 经度，单位：微度
     */
    public GeoPoint(int latitudeE6, int longitudeE6) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }
    
    /**
     * 获取纬度，单位：微度。
     */
    public int getLatitudeE6() {
        return latitudeE6;
    }
    
    /**
     * 获取经度，单位：微度。
     */
    public int getLongitudeE6() {
        return longitudeE6;
    }
    
    @Override
    public boolean equals(Object o) {
        if (o instanceof GeoPoint) {
            GeoPoint another = (GeoPoint) o;
            return latitudeE6 == another.latitudeE6 && longitudeE6 == another.longitudeE6;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // For example, latitude 1 and longitude 2 give 31*1+2 = 33. Large values wrap silently in
        // int arithmetic.
        return 31 * latitudeE6 + longitudeE6;
    }
    
    @Override
    public String toString() {
        // Gives latitude then longitude, separated by a comma, for example "1,2".
        return String.valueOf(latitudeE6) + "," + longitudeE6;
    }
 
    /**
     * 设置纬度，单位：微度。
     */
    public void setLatitudeE6(int latitudeE6) {
        // Changing a coordinate changes hashCode, so a point must not be changed while it is a key
        // in a hash-based collection.
        this.latitudeE6 = latitudeE6;
    }
    
    /**
     * 设置经度，单位：微度。
     */
    public void setLongitudeE6(int longitudeE6) {
        this.longitudeE6 = longitudeE6;
    }

}
