// Stand-in for the smart-home SDK's TuyaSmartSdk: hands on to greenrobot's EventBus.
package com.tuya.smart.android.base;

import de.greenrobot.event.EventBus;

public class TuyaSmartSdk {

    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }
}
