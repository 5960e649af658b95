/*
 * Writes strings to the private preferences file stencil_global of the SDK's application. apply
 * saves in the background, so set returns before the write reaches disk.
 */
package com.syteno.stencil.utils;

import android.content.Context;

import com.tuya.smart.android.base.TuyaSmartSdk;

/**
 * App-wide preferences, kept whoever is signed in.
 */
public class PreferencesGlobalUtil {

    private static final String NAME = "stencil_global";

    public static void set(String key, String value) {
        TuyaSmartSdk.getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }
}
