/*
 * Holds one condition entry as plain mutable fields: identifiers, an entity type and name, a
 * display string, a nested expression and an extra-info bean. No accessor validates or copies;
 * unset references stay null and entityType stays 0.
 */
package com.syteno.stencil.bean;

import java.util.List;

public class ConditionReqBean {

    private String id;
    private String entitySubIds;
    private String entityId;
    /**
     * Zero until setEntityType is called.
     */
    private int entityType;
    private String entityName;
    private String exprDisplay;
    /**
     * Each inner list is one expression of untyped values; setExpr keeps the caller's list itself,
     * so later edits through either reference are seen by both.
     */
    private List<List<Object>> expr;
    private ConditionExtraInfoBean extraInfo;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setEntitySubIds(String entitySubIds) {
        this.entitySubIds = entitySubIds;
    }

    public String getEntitySubIds() {
        return entitySubIds;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public int getEntityType() {
        return entityType;
    }


    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getExprDisplay() {
        return exprDisplay;
    }

    public void setExprDisplay(String exprDisplay) {
        this.exprDisplay = exprDisplay;
    }

    public void setExpr(List<List<Object>> expr) {
        this.expr = expr;
    }

    public List<List<Object>> getExpr() {
        return expr;
    }

    public ConditionExtraInfoBean getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(ConditionExtraInfoBean extraInfo) {
        this.extraInfo = extraInfo;
    }
}
