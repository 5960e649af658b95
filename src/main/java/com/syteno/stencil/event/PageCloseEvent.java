/*
 * Receives the PageCloseEventModel that EventSender.closeBeforeActivity posts with no arguments.
 */
package com.syteno.stencil.event;

import com.syteno.stencil.event.type.PageCloseEventModel;

public interface PageCloseEvent {
    void onEvent(PageCloseEventModel pageCloseEventModel);
}
