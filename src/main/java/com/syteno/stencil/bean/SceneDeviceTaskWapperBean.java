/*
 * Pairs an SDK SceneTask with a SceneDeviceTaskBean and a long tempId, and can be passed through
 * Java serialization.
 */
package com.syteno.stencil.bean;

import com.tuya.smart.home.sdk.bean.scene.SceneTask;

import java.io.Serializable;

/**
 * Serializing an instance also writes task and deviceTaskBean, so it succeeds only if their
 * classes are serializable as well.
 */
public class SceneDeviceTaskWapperBean implements Serializable {

    private SceneTask task;

    private SceneDeviceTaskBean deviceTaskBean;

    private long tempId;

    public SceneDeviceTaskBean getDeviceTaskBean() {
        return deviceTaskBean;
    }

    public void setDeviceTaskBean(SceneDeviceTaskBean deviceTaskBean) {
        this.deviceTaskBean = deviceTaskBean;
    }

    public SceneTask getTask() {
        return task;
    }

    public void setTask(SceneTask task) {
        this.task = task;
    }

    public long getTempId() {
        return tempId;
    }

    public void setTempId(long tempId) {
        this.tempId = tempId;
    }
}
