/*
 * Receives the ScanGpsConfigEventModel holding the uuid passed to EventSender.sendScanGpsConfig.
 */
package com.syteno.stencil.event;

import com.syteno.stencil.event.type.ScanGpsConfigEventModel;

public interface ScanGpsConfigEvent {
    void onEvent(ScanGpsConfigEventModel scanGpsConfigEventModel);
}
