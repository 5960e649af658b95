/*
 * Reports the outcome of a device setup step for an ActivatorModelEnum mode as an int status plus
 * either a device id or an error pair. Four static factories each choose a status constant and the
 * matching constructor, so the success forms fill devId and the failure form fills errorCode and
 * error, leaving the other fields null. Every field stays mutable through setters after
 * construction.
 */
package com.syteno.stencil.event.type;

import com.tuya.smart.sdk.enums.ActivatorModelEnum;

public class DeviceConfigStatusEventModel {

    /**
     * Status codes 1 to 4 that the factories assign; setStatus still accepts any int, so getStatus
     * is limited to these only for factory-built objects.
     */
    public static final int STATUS_CONFIG_DEV_SUCCESS = 1;
    public static final int STATUS_CONFIG_DEV_FAILURE = 2;
    public static final int STATUS_BIND_DEV_SUCCESS = 3;
    public static final int STATUS_FIND_DEV_SUCCESS = 4;

    private ActivatorModelEnum modelEnum;
    private int status;
    private String error;
    private String errorCode;
    private String devId;

    /**
     * Success form: error and errorCode stay null.
     */
    public DeviceConfigStatusEventModel(ActivatorModelEnum modelEnum, int status, String devId) {
        this.modelEnum = modelEnum;
        this.status = status;
        this.devId = devId;
    }

    /**
     * Failure form: devId stays null, and the errorCode parameter comes before error, the reverse
     * of their field order.
     */
    public DeviceConfigStatusEventModel(ActivatorModelEnum modelEnum, int status, String errorCode, String error) {
        this.modelEnum = modelEnum;
        this.status = status;
        this.error = error;
        this.errorCode = errorCode;
    }

    public static DeviceConfigStatusEventModel configSuccess(ActivatorModelEnum modelEnum, String devId){
        return new DeviceConfigStatusEventModel(modelEnum, STATUS_CONFIG_DEV_SUCCESS, devId);
    }

    public static DeviceConfigStatusEventModel configFailure(ActivatorModelEnum modelEnum, String errorCode, String error){
        return new DeviceConfigStatusEventModel(modelEnum, STATUS_CONFIG_DEV_FAILURE, errorCode, error);
    }

    public ActivatorModelEnum getModelEnum() {
        return modelEnum;
    }

    public void setModelEnum(ActivatorModelEnum modelEnum) {
        this.modelEnum = modelEnum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    /**
     * Same shape as configSuccess but with status 3.
     */
    public static DeviceConfigStatusEventModel bindSuccess(ActivatorModelEnum modelEnum, String devId) {
        return new DeviceConfigStatusEventModel(modelEnum, STATUS_BIND_DEV_SUCCESS, devId);
    }

    /**
     * Same shape again, with status 4.
     */
    public static DeviceConfigStatusEventModel findSuccess(ActivatorModelEnum modelEnum, String devId) {
        return new DeviceConfigStatusEventModel(modelEnum, STATUS_FIND_DEV_SUCCESS, devId);
    }
}
