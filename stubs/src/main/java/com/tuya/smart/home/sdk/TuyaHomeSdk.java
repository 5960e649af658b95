// Stand-in for the smart-home SDK's home entry: a cache of devices that the app fills, and the user's
// logout (sign-in is not rebuilt: logout just answers its callback).
package com.tuya.smart.home.sdk;

import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TuyaHomeSdk {

    private static final DataInstance DATA = new DataInstance();
    private static final UserInstance USER = new UserInstance();

    public static DataInstance getDataInstance() {
        return DATA;
    }

    public static UserInstance getUserInstance() {
        return USER;
    }

    /** Releases what the SDK holds: the device cache. */
    public static void onDestroy() {
        DATA.mDevices.clear();
    }

    public static class UserInstance {
        public void logout(ILogoutCallback callback) {
            callback.onSuccess();
        }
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
