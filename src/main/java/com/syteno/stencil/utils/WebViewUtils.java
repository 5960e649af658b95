/*
 * Builds paths under h5_ui in the SDK application's files folder. The one-argument form appends a
 * subfolder, so abc gives h5_ui/abc.
 */
package com.syteno.stencil.utils;

import com.tuya.smart.android.base.TuyaSmartSdk;

import java.io.File;

/**
 * Where H5 panel packages live, under the app's files folder.
 */
public class WebViewUtils {

    public static String h5UIStoragePath() {
        return TuyaSmartSdk.getApplication().getFilesDir() + File.separator + "h5_ui";
    }

    public static String h5UIStoragePath(String sub) {
        return h5UIStoragePath() + File.separator + sub;
    }
}
