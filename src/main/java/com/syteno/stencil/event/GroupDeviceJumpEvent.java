/*
 * Receives the GroupDeviceJumpEventModel holding a group id from EventSender.sendJumpToGroupPage.
 */
package com.syteno.stencil.event;

import com.syteno.stencil.event.type.GroupDeviceJumpEventModel;

public interface GroupDeviceJumpEvent {
    void onEvent(GroupDeviceJumpEventModel groupDeviceJumpEventModel);
}
