/*
 * Describes one scene action as request data: a local id, the target entity's id and name, the
 * executor name, display text and a map of executor properties. Instances are built empty and
 * filled by setters, or copied from another with the copy constructor.
 */
package com.syteno.stencil.bean;

import java.util.Map;

public class SceneTaskReqBean {
    /**
     * entityId : "15320692"
     * entityName : "Rice Cooker"
     * actionExecutor : "basicDebug",
     * actionDisplay : "关闭台灯"
     * executorProperty : {"temp":26,"valve":1}
     */

    private String id;// 本地生成的（项目途中标示一个执行动作）
    private String entityId;
    private String entityName;
    private String actionExecutor;
    private String actionDisplay;
    private Map<String, Object> executorProperty;

    public SceneTaskReqBean() {
    }

    /**
     * Copies each of the six fields from other, which must be non-null or a NullPointerException
     * is thrown. The strings cannot change, but executorProperty is the same Map object as in
     * other, so a put on one is visible through the other.
     */
    public SceneTaskReqBean(SceneTaskReqBean other) {
        this.id = other.getId();
        this.actionDisplay = other.getActionDisplay();
        this.entityId = other.getEntityId();
        this.entityName = other.getEntityName();
        this.actionExecutor = other.getActionExecutor();
        this.executorProperty = other.getExecutorProperty();
    }

    public String getActionExecutor() {
        return actionExecutor;
    }

    public void setActionExecutor(String actionExecutor) {
        this.actionExecutor = actionExecutor;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getActionDisplay() {
        return actionDisplay;
    }

    public void setActionDisplay(String actionDisplay) {
        this.actionDisplay = actionDisplay;
    }

    public Map<String, Object> getExecutorProperty() {
        return executorProperty;
    }

    public void setExecutorProperty(Map<String, Object> executorProperty) {
        this.executorProperty = executorProperty;
    }
}
