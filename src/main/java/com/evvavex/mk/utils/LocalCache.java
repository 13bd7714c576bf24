/*
 * Wraps one SharedPreferences file behind a lazily created singleton guarded by double-checked
 * locking. All puts share a single Editor and commit synchronously, while removeKey applies
 * asynchronously.
 */
package com.evvavex.mk.utils;

import android.content.SharedPreferences;

import com.evvavex.mk.NEWSApplication;

import java.util.Set;

public class LocalCache {
    private static final String PREF_NAME = "IReader_pref";
    private static LocalCache instance;
    /**
     * Field initializers run in the private constructor, so the first getInstance call needs the
     * NEWSApplication instance. Mode 4 is passed as given.
     */
    private SharedPreferences prefs = NEWSApplication.getInstance().getSharedPreferences(PREF_NAME, 4);
    private SharedPreferences.Editor editor = prefs.edit();

    public static LocalCache getInstance() {
        if (instance == null) {
            synchronized(LocalCache.class) {
                if (instance == null) {
                    instance = new LocalCache();
                }
            }
        }

        return instance;
    }

    private LocalCache() {
    }

    public boolean contains(String key) {
        return this.prefs.contains(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return this.prefs.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return this.prefs.getInt(key, defaultValue);
    }

    /**
     * Returns "" rather than null when the key is absent.
     */
    public String getString(String key) {
        return this.prefs.getString(key, "");
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return this.prefs.getStringSet(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        this.editor.putBoolean(key, value);
        // commit writes to disk on the calling thread, and its success result is ignored. The same
        // holds for the other put methods.
        this.editor.commit();
    }

    public void putInt(String key, int value) {
        this.editor.putInt(key, value);
        this.editor.commit();
    }

    public void putString(String key, String value) {
        this.editor.putString(key, value);
        this.editor.commit();
    }

    public void putStringSet(String key, Set<String> value) {
        this.editor.putStringSet(key, value);
        this.editor.commit();
    }

    public void removeKey(String key) {
        // apply returns before the write reaches disk, unlike the commit used by the put methods.
        this.editor.remove(key).apply();
    }
}
