/*
 * Extends the SDK Domain bean with one more string, pxApiUrl, set and read alongside the inherited
 * fields.
 */
package com.syteno.stencil.bean;

import com.tuya.smart.android.user.bean.Domain;

public class DomainExBean extends Domain {

    private String pxApiUrl;

    public String getPxApiUrl() {
        return pxApiUrl;
    }

    public void setPxApiUrl(String pxApiUrl) {
        this.pxApiUrl = pxApiUrl;
    }
}
