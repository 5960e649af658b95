/*
 * Callback contract through which a listener receives a SceneRefreshModel.
 */
package com.syteno.stencil.event;

import com.syteno.stencil.event.type.SceneRefreshModel;

public interface SceneRefreshEvent {
    void onEvent(SceneRefreshModel sceneRefreshModel);
}
