/*
 * Receives the DevRelinkEventModel, carrying a device id, that EventSender.sendDevRelink posts.
 */
package com.syteno.stencil.event;

import com.syteno.stencil.event.type.DevRelinkEventModel;

public interface DeviceRelinkEvent {
    void onEvent(DevRelinkEventModel eventModel);
}
