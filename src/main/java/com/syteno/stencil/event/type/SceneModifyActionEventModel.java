/*
 * Immutable wrapper around a single ActionBeanWrapper, fixed at construction and exposed only
 * through getBean.
 */
package com.syteno.stencil.event.type;

import com.syteno.stencil.bean.ActionBeanWrapper;

public class SceneModifyActionEventModel {

    private final ActionBeanWrapper bean;

    public SceneModifyActionEventModel(ActionBeanWrapper bean) {
        this.bean = bean;
    }

    public ActionBeanWrapper getBean() {
        return bean;
    }
}
