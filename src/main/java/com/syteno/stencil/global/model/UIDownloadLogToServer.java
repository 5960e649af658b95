/*
 * Static helpers that send panel download results to server logging under the download_panel tag.
 * A success record carries the download time and file size, and a failure record carries the error
 * message. The private constructor prevents instances.
 */
package com.syteno.stencil.global.model;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;

public class UIDownloadLogToServer {

    private static final String TAG_LOG = "download_panel";
    private static final String TAG_SUCCESS = "download_success";
    private static final String TAG_FAIL = "download_failure";
    private static final String TAG_SIZE = "download_size";


    private UIDownloadLogToServer() {
    }

    public static void downloadSuccess(int downloadCost, long size) {

        JSONObject jsonObject = new JSONObject();

        jsonObject.put(TAG_SUCCESS, downloadCost);

        jsonObject.put(TAG_SIZE, size);

        L.logServer(TAG_LOG, jsonObject);
    }

    public static void downloadFail(String errorMsg) {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put(TAG_FAIL, errorMsg);

        L.logServer(TAG_LOG, jsonObject);
    }
}
