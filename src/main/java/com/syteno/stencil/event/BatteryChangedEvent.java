/*
 * Receives the BatteryEventModel that EventSender.sendBatteryChangedEvent posts unchanged.
 */
package com.syteno.stencil.event;

import com.syteno.stencil.event.type.BatteryEventModel;

public interface BatteryChangedEvent {
    void onEvent(BatteryEventModel event);
}
