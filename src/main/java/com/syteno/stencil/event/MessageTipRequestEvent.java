/*
 * Receives, via onEventMainThread, the request model EventSender.sendMessageTipRequest posts
 * unchanged.
 */
package com.syteno.stencil.event;

import com.syteno.stencil.event.type.MessageTipRequestEventModel;

public interface MessageTipRequestEvent {
    void onEventMainThread(MessageTipRequestEventModel event);
}
