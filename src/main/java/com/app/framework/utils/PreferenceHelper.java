/*
 * Wraps named SharedPreferences files and caches one helper per file name, so every caller using
 * the same name shares one SharedPreferences object. Helpers are built from the application
 * context, so the Context passed in matters only on the first request for a name. Reads go
 * straight to SharedPreferences with defaults. Each write opens its own editor and calls apply(),
 * so later reads see the value at once while the disk write happens later.
 */
package com.app.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.framework.base.AppContext;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences 封装，保存登录会话等数据
 */
public class PreferenceHelper {

    /**
     * 默认的配置文件名
     */
    public static final String PREFS_NAME = "app_prefs";

    /**
     * Keyed by file name, and guarded by the synchronized getInstance, which is the only code that
     * reads or writes it.
     */
    private static final Map<String, PreferenceHelper> instances = new HashMap<>();

    private final SharedPreferences prefs;

    private PreferenceHelper(Context context, String name) {
        // The application context keeps a cached helper from holding on to an Activity.
        prefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getInstance(Context context) {
        return getInstance(context, PREFS_NAME);
    }

    /**
     * 按配置文件名获取
     */
    public static PreferenceHelper getInstance(String name) {
        return getInstance(AppContext.getContext(), name);
    }

    public static PreferenceHelper with(Context context) {
        return getInstance(context);
    }

    private static synchronized PreferenceHelper getInstance(Context context, String name) {
        // Later calls for the same name return this first helper, whatever context they pass.
        PreferenceHelper helper = instances.get(name);
        if (helper == null) {
            helper = new PreferenceHelper(context, name);
            instances.put(name, helper);
        }
        return helper;
    }

    // ---------- 读取 ----------

    public String getString(String key) {
        // A missing key reads as an empty string rather than null.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        try {
            return prefs.getString(key, defValue);
        } catch (ClassCastException e) {
            // 同一个键（如 USER_TYPE）有的地方按数字读写，按字符串读时给出数字的文字
            return String.valueOf(prefs.getAll().get(key));
        }
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public String get(String key) {
        return getString(key);
    }

    public String get(String key, String defValue) {
        return getString(key, defValue);
    }

    public int get(String key, int defValue) {
        return getInt(key, defValue);
    }

    public boolean get(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    public String getValue(String key) {
        return getString(key);
    }

    // ---------- 写入 ----------

    public void put(String key, String value) {
        // Each put is applied on its own, so several puts in a row make several separate apply()
        // calls.
        prefs.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    /**
     * 清空全部数据
     */
    public void clear() {
        // Clears only this helper's file; other named files keep their data.
        prefs.edit().clear().apply();
    }
}
