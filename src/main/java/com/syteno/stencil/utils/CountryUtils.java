package com.syteno.stencil.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.bean.CountryBean;
import com.tuya.smart.android.base.provider.ApiUrlProvider;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.common.utils.TyCommonUtil;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.sdk.TuyaSdk;
import com.syteno.stencil.bean.location.LocationBean;
import com.syteno.stencil.bean.login.CountryRespBean;
import com.syteno.stencil.location.TuyaLocationManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.TimeZone;

/**
 * function: Get the country code for the current user and load country lists
 * <p>
 * 1, first from the country code known to the app
 * 2, if that is not available, from the located position
 * 3, otherwise from the current system time zone.
 * If none of these yields a code, the default is the United States code - 1.
 */
public class CountryUtils {

    private static final String TAG = "CountryUtils";

    /**
     * to determine whether the domestic users
     *
     * @return true: abroad users ,false: domestic user
     */
    public static boolean isForeign() {
        return TuyaSdk.isForeginAccount();
    }


    /**
     * Gets the number of the country  code
     *
     * @param context
     * @return
     */
    public static String getCountryNumberCode(Context context) {
        // The ISO code is matched exactly against the abbreviations in the default country data.
        // An empty code or no match falls through to location, then time zone.
        String isoCode = TyCommonUtil.getCountryCode(context, "");
        if (TextUtils.isEmpty(isoCode)) {
            return getCountryNumberCodeByOtherWay(context);

        }
        String num = "";
        ArrayList<CountryBean> beanArrayList = ApiUrlProvider.getDefaultCountryData();
        for (CountryBean bean : beanArrayList) {
            if (isoCode.equals(bean.getAbbr())) {
                num = bean.getCode();
                break;
            }
        }
        if (TextUtils.isEmpty(num)) {
            return getCountryNumberCodeByOtherWay(context);
        } else {
            return num;
        }

    }

    /**
     * Get the country number when no country code is known
     * (1) if a location with the current language is known, use its phone code;
     * (2) if the time zone is on the Chinese mainland, return the Chinese mainland;
     * (3) if the time zone is in Europe, return Germany;
     * (4) otherwise return the United states
     *
     * @param context
     * @return
     */
    public static String getCountryNumberCodeByOtherWay(Context context) {
        // getLocation never returns null, so its fields can be read directly.
        LocationBean location = TuyaLocationManager.getInstance(context).getLocation();

        // A located country is used only if it was resolved in the current app language.
        if (!TextUtils.isEmpty(location.getCountryCode())
                && TextUtils.equals(location.getLang(), TyCommonUtil.getLang(context))) {
            return location.getPhoneCode();
        }

        TimeZone tz = TimeZone.getDefault();
        String id = tz.getID();
        // Only this exact zone ID matches. Any other ID not starting with "Europe" gives "1".
        if (TextUtils.equals(id, "Asia/Shanghai")) {
            return "86";
        } else if (id.startsWith("Europe")) {
            return "49";
        } else {
            return "1";
        }
    }


    /**
     * Prefers the cached list for the current language; a missing or unreadable cache falls back
     * to the bundled assets, and so does cached text that does not parse to an array.
     */
    public static ArrayList<CountryBean> getCountriesData(Context context) {
        String fileName = transferFileName(context, true, true);
        String cacheJson = "";
        try {
            cacheJson = CountryFileCaches.readFile(context, fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }


        ArrayList<CountryRespBean> cacheBeans = TextUtils.isEmpty(cacheJson) ? null : jsonStringToCountryRespBean(cacheJson);
        if (cacheBeans != null) {
            return transforBean(cacheBeans);
        } else {
            return getCountriesDefaultData();
        }

    }


    public static ArrayList<CountryBean> getCountriesDefaultData() {
        String countriesString = AssetsManager.getStringFromAssets(TuyaSmartNetWork.mAppContext, transferFileName(TuyaSmartNetWork.mAppContext, false, true));
        return transforBean(jsonStringToCountryRespBean(countriesString));

    }

    /**
     * Simplified and traditional Chinese always map to zh-Hans or zh-Hant. Otherwise, writing
     * (read false) uses the language itself. Reading from cache uses the language file if it
     * exists, else English; reading assets always uses English. For example, "de" with no cached
     * file reads "countryList.en.json" but writes "countryList.de.json". A null lang becomes
     * "countryList.null.json".
     */
    public static String transferFileName(Context context, final boolean fromCache, final boolean read) {
        String fileName;
        String lang = TuyaUtil.getLang(context);
        if(!TextUtils.isEmpty(lang)
                && (lang.toLowerCase().contains("hans")
                        || lang.toLowerCase().equals("zh_cn"))) {
            fileName = "countryList." + "zh-Hans" + ".json";
        } else if(!TextUtils.isEmpty(lang)
                && (lang.toLowerCase().contains("hant")
                || "zh_tw".equals(lang.toLowerCase())
                || "zh_hk".equals(lang.toLowerCase())
                || "zh_mo".equals(lang.toLowerCase()))) {
            fileName = "countryList." + "zh-Hant" + ".json";
        } else {
            if (fromCache) {
                fileName = "countryList."+lang+".json";
                if (!CountryFileCaches.fileExist(context, fileName)) {
                    fileName = "countryList." + "en" + ".json";
                }
            } else {
                fileName = "countryList." + "en" + ".json";
            }
            if (!read) {
                fileName = "countryList."+lang+".json";
            }
        }
        L.i(TAG, "fileNameTransform: " + fileName);
        return fileName;
    }

    /**
     * CountryRespBean conversion to country bean
     * @param respBeans countryRespBean
     * @return countryBean
     */
    public static ArrayList<CountryBean> transforBean(ArrayList<CountryRespBean> respBeans){
        // respBeans must not be null. The same name field fills both the Chinese and the English
        // name.
        ArrayList<CountryBean> countryBeenList = new ArrayList();
        for(CountryRespBean respBean : respBeans){
            CountryBean bean = new CountryBean();
            bean.setAbbr(respBean.getA());
            bean.setChinese(respBean.getN());
            bean.setEnglish(respBean.getN());
            bean.setCode(respBean.getC());
            bean.setSpell(respBean.getP());
            countryBeenList.add(bean);
        }
        return countryBeenList;
    }



    /**
     * JSON array string conversion to a CountryRespBean collection
     * @param string JSON array string
     * @return CountryRespBean collection, or null if the string cannot be parsed
     */
    public static ArrayList<CountryRespBean> jsonStringToCountryRespBean(String string){
        try {

            // Input that parses to nothing returns null. Only JSONException is caught, so other
            // runtime failures propagate.
            JSONArray obj = JSON.parseArray(string);
            if(obj == null) {
                return null;
            }
            // Re-serialises the untyped array and parses it again to get CountryRespBean elements.
            return (ArrayList<CountryRespBean>) JSONObject.parseArray(obj.toJSONString(),CountryRespBean.class);

        }catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
