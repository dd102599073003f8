/*
 * Static helpers that store three boolean guide-view flags, for the main, friends and share
 * screens, in the private preference file ishare_setting.
 */
package com.qq.ishare.cache;

import android.content.Context;

public class ShareSetting
{

    public ShareSetting()
    {
    }

    public static void setMainShowGuide(Context context, boolean isShow)
    {
        // commit writes synchronously, so the flag is already persisted when this call returns.
        context.getSharedPreferences("ishare_setting", 0).edit().putBoolean("is_main_show_guide_view", isShow).commit();
    }

    public static boolean isMainShowGuide(Context context)
    {
        // A flag that was never set reads as true, so each guide shows until its setter stores
        // false.
        return context.getSharedPreferences("ishare_setting", 0).getBoolean("is_main_show_guide_view", true);
    }

    public static void setFriendsShowGuide(Context context, boolean isShow)
    {
        context.getSharedPreferences("ishare_setting", 0).edit().putBoolean("is_friends_show_guide_view", isShow).commit();
    }

    public static boolean isFriendsShowGuide(Context context)
    {
        return context.getSharedPreferences("ishare_setting", 0).getBoolean("is_friends_show_guide_view", true);
    }

    public static void setShareShowGuide(Context context, boolean isShow)
    {
        context.getSharedPreferences("ishare_setting", 0).edit().putBoolean("is_share_show_guide_view", isShow).commit();
    }

    public static boolean isShareShowGuide(Context context)
    {
        return context.getSharedPreferences("ishare_setting", 0).getBoolean("is_share_show_guide_view", true);
    }
}
