/*
 * Receives, via onEventMainThread, the id-and-confirmation response from
 * EventSender.sendMessageTipResponse.
 */
package com.syteno.stencil.event;

import com.syteno.stencil.event.type.MessageTipResponseEventModel;

public interface MessageTipResponseEvent {
    void onEventMainThread(MessageTipResponseEventModel event);
}
