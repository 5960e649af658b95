/*
 * Plain holder for four string values of one device (devId, localKey, secKey, uid); each starts
 * null and each setter stores its argument as given, with no checks.
 */
package com.syteno.stencil.bean;

public class DevVirtualAdd {
    private String devId;
    private String localKey;
    private String secKey;
    private String uid;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getLocalKey() {
        return localKey;
    }

    public void setLocalKey(String localKey) {
        this.localKey = localKey;
    }

    public String getSecKey() {
        return secKey;
    }

    public void setSecKey(String secKey) {
        this.secKey = secKey;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
