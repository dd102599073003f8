/*
 * Wraps a SharedPreferences-backed store named "com.qq.ishare.config" in a single eager instance.
 * It declares the key names and value types the base class works with. Only the last account name
 * has typed accessors here.
 */
package com.qq.ishare.manager.db;

import com.qq.ishare.cache.SharedPerferencesBaseOp;

import java.util.HashMap;
import java.util.Map;

/**
 * 本地配置的存储操作：上次登录的账号、推送设置等
 */
public class ConfigLocalDataOp extends SharedPerferencesBaseOp {

    private static final ConfigLocalDataOp instance = new ConfigLocalDataOp();

    /**
     * 构造方法
     */
    private ConfigLocalDataOp() {
        super("com.qq.ishare.config");
    }

    /**
     * 返回实例
     */
    public static ConfigLocalDataOp initDefaults() {
        // Returns the same instance on each call; nothing is reset or reloaded.
        return instance;
    }

    /**
     * 所有配置项的Key及其值类型
     */
    @Override
    protected Map<String, ValueType> getValueTypes() {
        // Builds a fresh map on each call; only these three keys are declared, each with its value
        // type.
        Map<String, ValueType> result = new HashMap<String, ValueType>();
        result.put("LastAccountName", ValueType.STRING);
        result.put("LastAccountPwd", ValueType.STRING);
        result.put("IsPushMsg", ValueType.BOOLEAN);
        
        return result;
    }

    /**
     * 保存上次登录的账号
     */
    public void setLastAccountName(String value) {
        putString("LastAccountName", value);
    }

    /**
     * 请求上次登录的账号
     */
    public String getLastAccountName() {
        return getString("LastAccountName");
    }
}
