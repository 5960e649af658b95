/*
 * Receives the ScanEventModel whose result and source EventSender.scanCallBack sets.
 */
package com.syteno.stencil.event;

import com.syteno.stencil.event.type.ScanEventModel;

public interface ScanEvent {
    void onEvent(ScanEventModel scanEventModel);
}
