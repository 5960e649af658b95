/*
 * Receives the scene request and action code posted by EventSender.modifySceneList.
 */
package com.syteno.stencil.event;

import com.syteno.stencil.event.type.SceneListModifyEventModel;

public interface SceneListModifyEvent {
    void onEvent(SceneListModifyEventModel sceneListModifyEventModel);
}
