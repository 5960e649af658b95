// Stand-in for the smart-home SDK's home entry: a cache of devices that the app fills.
package com.tuya.smart.home.sdk;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TuyaHomeSdk {

    private static final DataInstance DATA = new DataInstance();

    public static DataInstance getDataInstance() {
        return DATA;
    }

    public static class DataInstance {
        private final Map<String, DeviceBean> mDevices = new ConcurrentHashMap<>();

        public DeviceBean getDeviceBean(String devId) {
            return mDevices.get(devId);
        }

        public void addDeviceBean(DeviceBean deviceBean) {
            mDevices.put(deviceBean.getDevId(), deviceBean);
        }
    }
}
