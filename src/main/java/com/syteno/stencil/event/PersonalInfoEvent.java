/*
 * Receives the PersonalInfoEventModel that EventSender.personalInfoChanged posts with no
 * arguments.
 */
package com.syteno.stencil.event;

import com.syteno.stencil.event.type.PersonalInfoEventModel;

public interface PersonalInfoEvent {
    void onEvent(PersonalInfoEventModel personalInfoEventModel);
}
