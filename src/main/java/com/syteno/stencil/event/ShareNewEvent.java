/*
 * Receives the ShareNewEventModel holding the flag passed to EventSender.sendShareNewEvent.
 */
package com.syteno.stencil.event;

import com.syteno.stencil.event.type.ShareNewEventModel;

public interface ShareNewEvent {
    void onEvent(ShareNewEventModel shareNewEventModel);
}
