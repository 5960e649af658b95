/*
 * Decides whether a web link should leave the in-app browser and open in a store or assistant app
 * instead. getThirdPackageName maps the link's host to one target package.
 * shouldInterceptUrlLoading then asks the PackageManager which activities handle the link, and
 * launches it only when that package is among them. A true result means the link was handed to
 * another activity.
 */
package com.tuya.smart.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.tuya.smart.api.logger.LogUtil;

import java.util.List;

/**
 * Intercepts Google Play and Amazon Alexa links and opens them in the corresponding application.
 */
public class BrowserUrlInterceptor {

    private static final String TAG = "BrowserInterceptor";
    private static final String GOOGLE_PLAY_STORE = "com.android.vending";
    private static final String AMAZON_ALEXA = "com.amazon.dee.app";
    private static final String GOOGLE_PLAY_URL = "play.google.com";
    private static final String AMAZON_ALEXA_URL = "alexa.amazon.";
    private static final String SCHEME_HTTP = "http";
    private static final String SCHEME_HTTPS = "https";

    private BrowserUrlInterceptor() {

    }

    public static boolean shouldInterceptUrlLoading(Context mContext, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String packageName = getThirdPackageName(uri);
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        PackageManager packageManager = mContext.getPackageManager();
        // MATCH_DEFAULT_ONLY limits the results to activities that accept CATEGORY_DEFAULT, which
        // are the ones startActivity can reach with this implicit intent.
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfos != null) {
            for (ResolveInfo info : resolveInfos) {
                if (info.activityInfo != null
                        && packageName.equals(info.activityInfo.packageName)) {
                    try {
                        // Starting an activity from a non-Activity Context needs
                        // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
                        if (!(mContext instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        mContext.startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        LogUtil.e(TAG, "start activity faild: ", e);
                        return false;
                    }
                }
            }
        }
        return false;
    }

    private static String getThirdPackageName(Uri uri) {
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return null;
        }
        switch (scheme) {
            case SCHEME_HTTP:
            case SCHEME_HTTPS:
                String host = uri.getHost();
                if (GOOGLE_PLAY_URL.equals(host)) {
                    return GOOGLE_PLAY_STORE;
                } else {
                    if (host != null && host.startsWith(AMAZON_ALEXA_URL)) {
                        return AMAZON_ALEXA;
                    }
                }
                break;
            default:
                return null;
        }
        return null;
    }
}
