/*
 * Abstract MicroService that leaves both operations to a subclass: getLocation returns a
 * LocationBean, and updateLocation returns nothing.
 */
package com.syteno.stencil.location;

import com.syteno.stencil.bean.location.LocationBean;
import com.tuya.smart.api.service.MicroService;

/**
 * The app registers its own implementation; TuyaLocationManager delegates to it.
 */
public abstract class LocationService extends MicroService {

    public abstract LocationBean getLocation();

    public abstract void updateLocation();
}
