// Stand-in for the app framework's context: the application and the service registry.
package com.tuya.smart.api;

import android.app.Application;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.api.service.MicroServiceManager;

public class MicroContext {

    public static Application getApplication() {
        return TuyaSmartSdk.getApplication();
    }

    public static MicroServiceManager getServiceManager() {
        return MicroServiceManager.getInstance();
    }

    public static MicroService findServiceByInterface(String interfaceName) {
        return getServiceManager().findServiceByInterface(interfaceName);
    }
}
