/*
 * Receives the model wrapping the scene list EventSender.sendUpdateSceneList posts.
 */
package com.syteno.stencil.event;

import com.syteno.stencil.event.type.SceneListUpdateEventModel;

public interface SceneListUpdateEvent {
    void onEvent(SceneListUpdateEventModel sceneListUpdateEventModel);
}
