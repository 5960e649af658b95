/*
 * Builds cloud requests on the inherited asyncRequest. Each method puts its arguments into a fresh
 * parameter map under fixed keys and sends the map with an API name and the expected result class.
 * updateGWUI expects a UiBean and getI18n a plain String, and results reach the listener, not the
 * caller.
 */
package com.syteno.stencil.business;

import com.tuya.smart.android.network.Business;
import com.syteno.stencil.bean.UiBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the cloud for a UI package's info and for a product's i18n text.
 */
public class GwUpdateBussiness extends Business {

    private static final String API_UI_INFO = "ui.package.info";
    private static final String API_I18N = "product.i18n";

    public void updateGWUI(String uiId, String uiType, String uiPhase, ResultListener<UiBean> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("uiId", uiId);
        params.put("uiType", uiType);
        params.put("uiPhase", uiPhase);
        asyncRequest(API_UI_INFO, params, UiBean.class, listener);
    }

    public void getI18n(String productId, ResultListener<String> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        asyncRequest(API_I18N, params, String.class, listener);
    }
}
