/*
 * Process start-up that only sets up libraries, once per process, before any activity of the
 * example is created.
 */
package com.syteno.stencil.example;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.tuya.smart.android.base.TuyaSmartSdk;

/**
 * The app's start: hands its application to the SDK and starts Fresco for the menu rows.
 */
public class ExampleApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        TuyaSmartSdk.init(this);
        // Robolectric is this example's Android host: SoLoader loads no native code there.
        SoLoader.setInTestMode();
        // Comes after setInTestMode, so Fresco starts with SoLoader already in test mode.
        Fresco.initialize(this);
    }
}
