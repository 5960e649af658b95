/*
 * Fetches a product's language package from the server and writes the response text to a
 * per-product folder, then reports the result to an optional listener. updateI18nFromServer starts
 * the request. On success the callback wipes the product's i18n folder, recreates it and saves the
 * text under a file name built from the product id and the given time. The listener must be set
 * before the response arrives for the result to be seen. onDestroy ends the business object and
 * drops the listener.
 */
package com.syteno.stencil.global.model;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.download.R;
import com.tuya.smart.utils.FileUtil;
import com.syteno.stencil.business.GwUpdateBussiness;
import com.syteno.stencil.utils.TYRCTFileUtil;

import java.io.File;

public class I18nUpdateModel {

    private static final String TAG = "I18nUpdateModel";

    public static final int WHAT_UPDATE_I18N_SUCCESS = 33001;

    private final GwUpdateBussiness mBusiness;

    private I18nUpdateListener mListener;

    public I18nUpdateModel() {
        mBusiness = new GwUpdateBussiness();
    }


    public void updateI18nFromServer(final String productId, final long time) {

        mBusiness.getI18n(productId, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, String bizResult, String apiName) {
                if (mListener != null) {
                    mListener.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }

            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, String bizResult, String apiName) {
                File pathFile = new File(TYRCTFileUtil.getI18nPath(productId));

                // The folder is cleared before writing, so older packages for this product are
                // removed. If the write then fails, the folder is deleted again.
                FileUtil.delete(pathFile);
                pathFile.mkdirs();

                if (FileUtil.byteToFile(bizResult.getBytes(), TYRCTFileUtil.getI18nFileName(productId, time))) {
                    if (mListener != null) {
                        mListener.onSuccess();
                    }
                } else {
                    FileUtil.delete(pathFile);
                    if (mListener != null) {
                        // A failed file write reports the fixed code GET_FAILURE with a localized
                        // message. Server failures instead pass the server's own code and message
                        // through.
                        mListener.onFailure("GET_FAILURE", TuyaSmartSdk.getApplication().getString(R.string.ty_get_language_package_fail));
                    }
                }
            }
        });

    }


    public void setListener(I18nUpdateListener mListener) {
        this.mListener = mListener;
    }

    public void onDestroy() {
        mBusiness.onDestroy();
        mListener = null;
    }

    public interface I18nUpdateListener {
        void onSuccess();

        void onFailure(String errorCode, String errorMsg);
    }
}
