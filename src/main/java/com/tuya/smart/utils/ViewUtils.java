/*
 * Small view helpers for visibility and for a TextView's compound drawables.
 */
package com.tuya.smart.utils;

import android.view.View;
import android.widget.TextView;

public class ViewUtils {

    public static void setViewVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void setViewGone(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Puts the drawable at the text's end, in place of any other compound drawables.
     */
    public static void setTextViewDrawableRight(TextView textView, int drawableRes) {
        // The intrinsic-bounds form sizes the drawable from its own width and height, so no
        // setBounds call is needed.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ResourceUtils.getDrawable(textView.getContext(), drawableRes), null);
    }

    public static void setTextViewDrawableGone(TextView textView) {
        // Clears all four sides, not just the end one.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }
}
