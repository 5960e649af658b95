/*
 * Receives the model wrapping a PlaceFacadeBean that EventSender.placeChoose posts.
 */
package com.syteno.stencil.event;

import com.syteno.stencil.event.type.PlaceChooseEventModel;

public interface PlaceChooseEvent {
    void onEvent(PlaceChooseEventModel placeChooseEventModel);
}
