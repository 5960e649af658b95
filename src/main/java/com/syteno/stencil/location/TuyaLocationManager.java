/*
 * Gives callers one shared instance that forwards location reads and refresh requests to the
 * LocationService found through MicroContext. The service is looked up once, when the instance is
 * built, and each call falls back quietly when no service was registered.
 */
package com.syteno.stencil.location;

import android.content.Context;

import com.tuya.smart.api.MicroContext;
import com.syteno.stencil.bean.location.LocationBean;

/**
 * Location manager that delegates to the registered {@link LocationService}.
 */
@Deprecated
public class TuyaLocationManager {
    private static final String TAG = "TuyaLocationManager ggg";

    private static volatile TuyaLocationManager sLocationManager;
    private final LocationService locationService = (LocationService) MicroContext
            .getServiceManager()
            .findServiceByInterface(LocationService.class.getName());

    /**
     * The Context argument is not used; the first call builds the instance and every later call
     * returns that same one.
     */
    public static synchronized TuyaLocationManager getInstance(Context cxt) {
        if (sLocationManager == null) {
            synchronized (TuyaLocationManager.class) {
                if (sLocationManager == null) {
                    sLocationManager = new TuyaLocationManager();
                }
            }
        }
        return sLocationManager;
    }

    private TuyaLocationManager() {

    }


    /**
     * Never returns null: a missing service or a null result from the service both yield an empty
     * LocationBean.
     */
    public LocationBean getLocation() {
        if (locationService == null) {
            return new LocationBean();
        }
        LocationBean locationBean = locationService.getLocation();
        if (locationBean == null) {
            locationBean = new LocationBean();
        }
        return locationBean;
    }

    public void updateLocaltion() {
        if (locationService != null) {
            locationService.updateLocation();
        }

    }
}
