/*
 * All methods use the static preferences field, which stays null until init runs. A call before
 * init throws a NullPointerException. Writes use apply, so the value is readable at once while the
 * disk write happens in the background.
 */
package com.solritec.common.client.data.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to one SharedPreferences file, opened by init.
 */
public class Prefs {

    private static SharedPreferences preferences;

    /**
     * A later init replaces the file used by every method.
     */
    public static void init(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void set(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void set(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void set(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Gives defaultValue when the key is missing. A key stored with another type makes
     * SharedPreferences throw ClassCastException.
     */
    public static String get(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static boolean get(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /** The stored String, or null when none is stored. */
    public static String getString(String key) {
        return preferences.getString(key, null);
    }

    /** The stored int, or 0 when none is stored. */
    public static int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    /**
     * Removing a missing key has no effect.
     */
    public static void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
