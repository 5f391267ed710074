/*
 * Wraps one private preferences file in a process-wide singleton, so init must run first:
 * getInstance returns whatever init last stored, and null before that.
 */
package com.norsalix.lvvi.coloring.by.number.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings in one preferences file. App.onCreate calls init before any screen reads it.
 */
public class SharedPreUtils {
    private static SharedPreUtils instance;
    private final SharedPreferences preferences;

    private SharedPreUtils(Context context) {
        preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Calling init again replaces the instance.
        instance = new SharedPreUtils(context);
    }

    public static SharedPreUtils getInstance() {
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, but the new value is visible to getBoolean at
        // once.
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * An unset key reads as false.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }
}
