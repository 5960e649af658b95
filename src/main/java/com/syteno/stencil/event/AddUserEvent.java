/*
 * Callback contract through which a listener receives an AddUserEventModel.
 */
package com.syteno.stencil.event;

import com.syteno.stencil.event.type.AddUserEventModel;

public interface AddUserEvent {
    void onEvent(AddUserEventModel addUserEventModel);
}
