/*
 * Receives, via onEventMainThread, the device-id model EventSender.sendDevControlPanelOpenedEvent
 * posts.
 */
package com.syteno.stencil.event;

import com.syteno.stencil.event.type.DevControlPanelEventModel;

public interface OpenDevControlPanelEvent {

    void onEventMainThread(DevControlPanelEventModel event);
}
