// Stand-in for the smart-home SDK's TuyaSdk: the one application that TuyaSmartSdk.init was given.
package com.tuya.smart.sdk;

import android.app.Application;

import com.tuya.smart.android.base.TuyaSmartSdk;

import java.util.Locale;

public class TuyaSdk {

    public static Application getApplication() {
        return TuyaSmartSdk.getApplication();
    }

    /** Sign-in is not rebuilt: an account counts as foreign when the phone is set outside China. */
    public static boolean isForeginAccount() {
        return !"CN".equals(Locale.getDefault().getCountry());
    }
}
