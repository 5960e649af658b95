/*
 * Wraps a click listener in one that drops quick repeat taps, keeping its own last-tap time for
 * each view.
 */
package com.syteno.stencil.utils;

import android.os.SystemClock;
import android.view.View;

public class ViewUtil {

    private static final long MIN_CLICK_INTERVAL = 500;

    /**
     * Sets the listener; a tap that comes less than half a second after the last one is dropped.
     */
    public static void preventRepeatedClick(View view, final View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            // Starting half a second in the past lets the first tap pass even when elapsedRealtime
            // is still near 0, since 0 − (−500) = 500.
            private long mLastClick = -MIN_CLICK_INTERVAL;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now - mLastClick >= MIN_CLICK_INTERVAL) {
                    mLastClick = now;
                    listener.onClick(v);
                }
            }
        });
    }
}
