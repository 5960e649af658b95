// Stand-in for the app framework's context: its service registry.
package com.tuya.smart.api;

import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.api.service.MicroServiceManager;

public class MicroContext {

    public static MicroServiceManager getServiceManager() {
        return MicroServiceManager.getInstance();
    }

    public static MicroService findServiceByInterface(String interfaceName) {
        return getServiceManager().findServiceByInterface(interfaceName);
    }
}
