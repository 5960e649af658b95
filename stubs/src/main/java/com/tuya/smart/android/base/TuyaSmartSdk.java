// Stand-in for the smart-home SDK's TuyaSmartSdk: keeps the application that the app's start hands
// in, and hands on to greenrobot's EventBus.
package com.tuya.smart.android.base;

import android.app.Application;

import com.tuya.smart.android.network.TuyaSmartNetWork;

import de.greenrobot.event.EventBus;

public class TuyaSmartSdk {

    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
        TuyaSmartNetWork.mAppContext = application;
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }
}
