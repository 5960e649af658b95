// Stand-in for the smart-home SDK's logger: onto android.util.Log.
package com.tuya.smart.android.common.utils;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

public class L {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void logInLocal(String tag, String msg) {
        Log.i(tag, msg);
    }

    /** The log server is not rebuilt: logged locally. */
    public static void logServer(String tag, JSONObject content) {
        Log.i(tag, content.toJSONString());
    }
}
