/*
 * Wraps one private SharedPreferences file with typed getters and setters, and declares the keys
 * under which NetConnInfoCenter saves its daily and monthly traffic counters and the date they
 * belong to. The constructor opens the file through BaseApplication's context, so that context
 * must exist before any instance is made; NetConnInfoCenter creates one in a static field. One
 * Editor is reused for all writes, and every setter commits straight away, so each value is
 * written before the setter returns.
 */
package com.pelsavex.net.config;

import android.content.SharedPreferences;

import com.pelsavex.net.utility.BaseApplication;

/**
 *	封装了系统的sharedPreference功能，提供常用的数据类型存储接口
 */
public class ConfigStore {

    

    /**
     * Name of the preferences file; every instance reads and writes this same file.
     */
    private static final String CONFIG_SHARED_PREFERENCES = "com.qq.net.config";

    // 流量存储key
    public static final String CURRENT_DAY_READ_BYTES = "com.qq.net.config.current.day.read.bytes";
    public static final String CURRENT_MONTH_READ_BYTES = "com.qq.net.config.current.month.read.bytes";
    public static final String CURRENT_DAY_SEND_BYTES = "com.qq.net.config.current.day.send.bytes";

    public static final String CURRENT_MONTH_SEND_BYTES = "com.qq.net.config.current.month.send.bytes";

    public static final String WIFI_CURRENT_DAY_READ_BYTES = "com.qq.net.config.wifi.current.day.read.bytes";
    public static final String WIFI_CURRENT_MONTH_READ_BYTES = "com.qq.net.config.wifi.current.month.read.bytes";
    public static final String WIFI_CURRENT_DAY_SEND_BYTES = "com.qq.net.config.wifi.current.day.send.bytes";

    public static final String WIFI_CURRENT_MONTH_SEND_BYTES = "com.qq.net.config.wifi.current.month.send.bytes";

    // 流量统计日期key
    public static final String COUNT_DAY = "com.qq.net.config.count.day";
    /**
     * The day, month and year are saved through setLongValue as longs, even though
     * NetConnInfoCenter keeps them as ints.
     */
    public static final String COUNT_MONTH = "com.qq.net.config.count.month";
    public static final String COUNT_YEAR = "com.qq.net.config.count.year";

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    
    public ConfigStore() {
        sp = BaseApplication.getContext().getSharedPreferences(
                CONFIG_SHARED_PREFERENCES, 0);
        // A single Editor is kept for the lifetime of the instance and reused by every setter
        // below.
        editor = sp.edit();
    }
    
    
    /**
     * When a key is missing, the one-argument getters return a fixed default: false, 0, 0L or an
     * empty string. The two-argument overloads return the default passed in instead.
     */
    public boolean getBooleanValue(String key) {
        return sp.getBoolean(key, false);
    }
    
    public boolean getBooleanValue(String key,boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }
    
    public float getFloatValue(String key) {
        return sp.getFloat(key, 0);
    }

    public int getIntValue(String key) {
        return sp.getInt(key, 0);
    }
    
    
    public long getLongValue(String key) {
        return sp.getLong(key, 0l);
    }
    
    public long getLongValue(String key,long defaultValue) {
        return sp.getLong(key, defaultValue);
    }
    
    public String getStringValue(String key) {
        return sp.getString(key, "");
    }


    /**
     * commit() writes on the calling thread before it returns, and each setter calls it once per
     * value.
     */
    public void setBooleanValue(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }
    
    public void setFloatValue(String key, float value) {
        editor.putFloat(key, value);
        editor.commit();
    }

    public void setIntValue(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }
    
    public void setLongValue(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }
    
    public void setStringValue(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }
        
        
}
