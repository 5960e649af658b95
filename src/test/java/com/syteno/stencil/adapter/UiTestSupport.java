/*
 * Two helpers for the adapter tests: start runs the app's start-up steps on the Robolectric
 * application and returns it, and layout gives a view a full exact measure and layout pass.
 */
package com.syteno.stencil.adapter;

import android.app.Application;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.tuya.smart.android.base.TuyaSmartSdk;

import org.robolectric.RuntimeEnvironment;

/** What the app's start does before these views are built, and a layout pass. */
public final class UiTestSupport {

    public static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        TuyaSmartSdk.init(app);
        // Test mode is set before Fresco.initialize, which loads native code through SoLoader.
        SoLoader.setInTestMode();
        Fresco.initialize(app);
        return app;
    }

    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
