/*
 * Declares a handler that receives each posted panel download event model.
 */
package com.syteno.stencil.event;

import com.syteno.stencil.event.type.PanelDownloadEventModel;

public interface PanelDownloadEvent {

    void onEventMainThread(PanelDownloadEventModel event);

}
