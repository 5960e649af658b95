/*
 * Callback contract through which a listener receives a MainSceneViewUpdateModel.
 */
package com.syteno.stencil.event;

import com.syteno.stencil.event.type.MainSceneViewUpdateModel;

public interface MainSceneViewUpdateEvent {
    void onEvent(MainSceneViewUpdateModel mainSceneViewUpdateModel);
}
