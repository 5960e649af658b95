/*
 * Receives the AlarmTimerEventModel posted by EventSender's three timer methods.
 */
package com.syteno.stencil.event;

import com.syteno.stencil.event.type.AlarmTimerEventModel;

public interface AlarmTimerEvent {
    void onEvent(AlarmTimerEventModel alarmTimerEventModel);
}
