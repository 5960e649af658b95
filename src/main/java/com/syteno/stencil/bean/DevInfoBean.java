/*
 * Exposes device details drawn from an untyped extProperties map keyed by the S_ constants. The
 * uuid, devId, network name and strength getters read only that map, while getMac and getDevIp
 * first return their own field when it is non-empty and fall back to the map otherwise. Each of
 * these getters returns null when the map is null, and returns Object, so callers must cast the
 * value.
 */
package com.syteno.stencil.bean;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * 设备信息
 */
public class DevInfoBean {

    private String ip;
    private static final String S_DEV_UUID = "uuid";
    private static final String S_DEVID = "devId";
    private static final String S_MAC = "mac";
    private static final String S_DEV_IP = "ip";
    private static final String S_DEV_NET_NAME = "netName";
    private static final String S_DEV_STRENGTH = "netStrength";

    private HashMap<String, Object> extProperties;

    public HashMap<String, Object> getExtProperties() {
        return extProperties;
    }

    public void setExtProperties(HashMap<String, Object> extProperties) {
        this.extProperties = extProperties;
    }

    public Object getDevUuid() {
        if (extProperties != null) {
            return extProperties.get(S_DEV_UUID);
        }
        return null;
    }

    public Object getDevId() {
        if (extProperties != null) {
            return extProperties.get(S_DEVID);
        }
        return null;
    }

    private String mac; // mac 地址

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so either falls through to
     * the map's mac entry, or to null when there is no map.
     */
    public Object getMac() {
        if (!TextUtils.isEmpty(mac)) {
            return mac;
        }
        if (extProperties != null) {
            return extProperties.get(S_MAC);
        }
        return null;
    }

    public Object getDevIp() {
        if (!TextUtils.isEmpty(ip)) {
            return ip;
        }
        if (extProperties != null) {
            return extProperties.get(S_DEV_IP);
        }
        return null;
    }

    public Object getDevNetName() {
        if (extProperties != null) {
            return extProperties.get(S_DEV_NET_NAME);
        }
        return null;
    }

    public Object getDevStrength() {
        if (extProperties != null) {
            return extProperties.get(S_DEV_STRENGTH);
        }
        return null;
    }


    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
