/*
 * Builds paths by joining the SDK application's files folder with fixed folder names; nothing is
 * created on disk.
 */
package com.syteno.stencil.utils;

import com.tuya.smart.android.base.TuyaSmartSdk;

import java.io.File;

/**
 * Where RN panel packages and product i18n files live, under the app's files folder.
 */
public class TYRCTFileUtil {

    public static String RNUIStoragePath() {
        return TuyaSmartSdk.getApplication().getFilesDir() + File.separator + "rn_ui";
    }

    public static String RNUIStoragePath(String sub) {
        return RNUIStoragePath() + File.separator + sub;
    }

    public static String generateRNFileDirName(String uiId, String uiVersion, String appRNVersion) {
        // Example: ui id abc, version 1.2 and RN version 5 give abc_1.2_5.
        return uiId + "_" + uiVersion + "_" + appRNVersion;
    }

    public static String getI18nPath(String productId) {
        return TuyaSmartSdk.getApplication().getFilesDir() + File.separator + "i18n" + File.separator + productId;
    }

    public static String getI18nFileName(String productId, long time) {
        // Example: product p1 at time 1000 gives i18n/p1/p1_1000.json under the files folder, so
        // each time value names its own file.
        return getI18nPath(productId) + File.separator + productId + "_" + time + ".json";
    }
}
