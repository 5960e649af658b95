// Stand-in for the smart-home SDK's common helpers: the phone's country from its SIM or network.
package com.tuya.smart.android.common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public class TyCommonUtil {

    /** The ISO country code of the SIM, else of the network, in capitals; defaultCode when neither is known. */
    public static String getCountryCode(Context context, String defaultCode) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = telephony == null ? null : telephony.getSimCountryIso();
        if (TextUtils.isEmpty(iso) && telephony != null) {
            iso = telephony.getNetworkCountryIso();
        }
        return TextUtils.isEmpty(iso) ? defaultCode : iso.toUpperCase(Locale.ROOT);
    }

    public static int dip2px(Context context, float dp) {
        return TuyaUtil.dip2px(context, dp);
    }

    public static String getLang(Context context) {
        return TuyaUtil.getLang(context);
    }
}
