/*
 * Receives, via onEventMainThread, the UIUpdateEventModel that EventSender.sendUIUpdateRequest
 * posts.
 */
package com.syteno.stencil.event;

import com.syteno.stencil.event.type.UIUpdateEventModel;

public interface UIUpdateEvent {
    void onEventMainThread(UIUpdateEventModel event);
}
