/*
 * Receives, via onEventMainThread, the list-update model EventSender.updateDeviceList posts.
 */
package com.syteno.stencil.event;

import com.syteno.stencil.event.type.MyDeviceListUpdateModel;

public interface MyDeviceUpdateEvent  {
    void onEventMainThread(MyDeviceListUpdateModel event);
}
