/*
 * Callback contract through which a listener receives a TemperatureUpdateModel.
 */
package com.syteno.stencil.event;

import com.syteno.stencil.event.type.TemperatureUpdateModel;

public interface TemperatureUpdateEvent {
    void onEvent(TemperatureUpdateModel temperatureUpdateModel);
}
