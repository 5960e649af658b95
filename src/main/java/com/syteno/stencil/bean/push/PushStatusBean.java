/*
 * Carries a device id and its push-enabled flag, the flag kept as a String rather than a boolean,
 * so callers compare text values.
 */
package com.syteno.stencil.bean.push;

public class PushStatusBean {
    private String deviceId;
    private String isPushEnable;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getIsPushEnable() {
        return isPushEnable;
    }

    public void setIsPushEnable(String isPushEnable) {
        this.isPushEnable = isPushEnable;
    }
}
