// Stand-in for the smart-home SDK's network entry: the app context that TuyaSmartSdk.init sets.
package com.tuya.smart.android.network;

import android.content.Context;

public class TuyaSmartNetWork {

    public static Context mAppContext;
}
