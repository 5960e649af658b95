/*
 * Receives the model that EventSender.updateSharedDeviceList posts with no arguments.
 */
package com.syteno.stencil.event;

import com.syteno.stencil.event.type.UpdateSharedDeviceListModel;

public interface UpdateSharedDeviceListEvent {
    void onEvent(UpdateSharedDeviceListModel updateSharedDeviceListModel);
}
