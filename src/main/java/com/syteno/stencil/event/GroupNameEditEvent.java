/*
 * Receives the GroupNameEditEventModel that EventSender.groupNameEdit posts with no arguments.
 */
package com.syteno.stencil.event;

import com.syteno.stencil.event.type.GroupNameEditEventModel;

public interface GroupNameEditEvent {
    void onEvent(GroupNameEditEventModel groupNameEditEventModel);
}
