/*
 * Receives, via onEventMainThread, the DeviceConfigStatusEventModel that
 * EventSender.sendConfigDevStatus posts.
 */
package com.syteno.stencil.event;

import com.syteno.stencil.event.type.DeviceConfigStatusEventModel;

public interface DeviceConfigStatusEvent {
    void onEventMainThread(DeviceConfigStatusEventModel event);
}
