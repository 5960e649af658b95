// Stand-in for the app framework's service registry: the app registers its services by the name
// of the type they implement, and the library finds them by that name.
package com.tuya.smart.api.service;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MicroServiceManager {

    private static final MicroServiceManager INSTANCE = new MicroServiceManager();

    private final Map<String, MicroService> mServices = Collections.synchronizedMap(new HashMap<>());

    public static MicroServiceManager getInstance() {
        return INSTANCE;
    }

    public void registerService(String interfaceName, MicroService service) {
        mServices.put(interfaceName, service);
    }

    public MicroService findServiceByInterface(String interfaceName) {
        return mServices.get(interfaceName);
    }
}
