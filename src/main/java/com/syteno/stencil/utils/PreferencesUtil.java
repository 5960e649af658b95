/*
 * Reads and writes strings in the private preferences file stencil_user of the application TuyaSdk
 * returns, looking the file up again on every call. Writes use apply, which saves in the
 * background, and getString gives an empty string for a key never set.
 */
package com.syteno.stencil.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tuya.smart.sdk.TuyaSdk;

/**
 * The user's preferences.
 */
public class PreferencesUtil {

    private static final String NAME = "stencil_user";

    private static SharedPreferences preferences() {
        return TuyaSdk.getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void set(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return preferences().getString(key, "");
    }
}
