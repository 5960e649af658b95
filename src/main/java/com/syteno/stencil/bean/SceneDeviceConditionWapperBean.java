/*
 * Groups an SDK scene condition with a SceneDeviceConditionBean and a long tempId so they travel
 * as one object; all fields are mutable and unchecked.
 */
package com.syteno.stencil.bean;

import com.tuya.smart.home.sdk.bean.scene.SceneCondition;

public class SceneDeviceConditionWapperBean {
    /**
     * Holds the SDK SceneCondition type, not ConditionReqBean.
     */
    private SceneCondition conditionReqBean;
    private SceneDeviceConditionBean deviceTaskBean;
    /**
     * Zero until set.
     */
    private long tempId;

    public SceneCondition getConditionReqBean() {
        return conditionReqBean;
    }

    public void setConditionReqBean(SceneCondition conditionReqBean) {
        this.conditionReqBean = conditionReqBean;
    }

    public SceneDeviceConditionBean getDeviceTaskBean() {
        return deviceTaskBean;
    }

    public void setDeviceTaskBean(SceneDeviceConditionBean deviceTaskBean) {
        this.deviceTaskBean = deviceTaskBean;
    }

    public long getTempId() {
        return tempId;
    }

    public void setTempId(long tempId) {
        this.tempId = tempId;
    }
}
