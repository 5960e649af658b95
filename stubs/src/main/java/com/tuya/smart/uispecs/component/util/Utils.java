// Stand-in for the UI kit's unit helper.
package com.tuya.smart.uispecs.component.util;

import android.content.Context;

public class Utils {

    public static int convertDpToPixel(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
