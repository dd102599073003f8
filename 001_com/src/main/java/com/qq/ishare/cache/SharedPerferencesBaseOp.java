/*
 * Base for preference-backed stores: a subclass names its preference file and declares its keys
 * and value types. The constructor opens that file through the application context, keeps one
 * editor for all writes and seeds missing keys with defaults.
 */
package com.qq.ishare.cache;

import android.content.SharedPreferences;

import com.qq.ishare.IShareApplication;

import java.util.Map;

public abstract class SharedPerferencesBaseOp
{

    protected SharedPreferences.Editor editor;
    protected SharedPreferences prefs;

    protected SharedPerferencesBaseOp(String categoryName)
    {
        prefs = null;
        editor = null;
        prefs = IShareApplication.getInstance().getApplicationContext().getSharedPreferences(categoryName, 0);
        editor = prefs.edit();
        // initDefaults calls the subclass's getValueTypes during construction, before the
        // subclass's own fields are initialized, so that method must not depend on them.
        initDefaults();
    }

    // Writes a default value for every declared key that is not stored yet
    private void initDefaults()
    {
        Map<String, SharedPerferencesBaseOp.ValueType> m = getValueTypes();
        if (m != null && m.size() > 0)
        {
            for (Map.Entry<String, SharedPerferencesBaseOp.ValueType> pairs : m.entrySet())
            {
                String name = pairs.getKey();
                SharedPerferencesBaseOp.ValueType vt = pairs.getValue();
                // Existing values are kept: an INT key already holding 7 stays 7, while a missing
                // one gets 0.
                if (prefs.contains(name))
                    continue;
                switch (vt)
                {
                default:
                    break;

                case STRING:
                    editor.putString(name, "");
                    break;

                case INT:
                    editor.putInt(name, 0);
                    break;

                case LONG:
                    editor.putLong(name, 0L);
                    break;

                case FLOAT:
                    editor.putFloat(name, 0.0F);
                    break;

                case BOOLEAN:
                    editor.putBoolean(name, false);
                    break;
                }
            }

            // All defaults go out in one commit, and no commit is made when getValueTypes returns
            // null or an empty map.
            editor.commit();
        }
    }

    protected String getString(String key)
    {
        return prefs.getString(key, "");
    }

    protected abstract Map<String, SharedPerferencesBaseOp.ValueType> getValueTypes();

    protected void putString(String key, String value)
    {
        editor.putString(key, value);
        editor.commit();
    }

public enum ValueType
{
    STRING,
    INT,
    LONG,
    FLOAT,
    BOOLEAN
}
}
