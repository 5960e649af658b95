// Stand-in for the app framework's family service type; the app registers an implementation.
package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

public abstract class AbsFamilyService extends MicroService {

    public abstract long getCurrentHomeId();

    public abstract String getCurrentHomeName();

    public abstract void getHomeDetail(ITuyaHomeResultCallback callback, boolean needLoadLocalCache);

    public abstract ITuyaHome getTuyaHome();
}
