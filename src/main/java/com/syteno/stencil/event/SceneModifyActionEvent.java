/*
 * Receives the model wrapping an ActionBeanWrapper from EventSender.modifySceneTaskAction.
 */
package com.syteno.stencil.event;

import com.syteno.stencil.event.type.SceneModifyActionEventModel;

public interface  SceneModifyActionEvent {
    void onEvent(SceneModifyActionEventModel sceneModifyActionEventModel);
}
