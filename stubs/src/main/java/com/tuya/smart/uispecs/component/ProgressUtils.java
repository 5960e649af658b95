// Stand-in for the UI kit's loading view: a plain loading dialog.
package com.tuya.smart.uispecs.component;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressUtils {

    private static ProgressDialog sDialog;

    public static void showLoadViewInPage(Activity activity) {
        showLoadViewInPage(activity, null);
    }

    public static void showLoadViewInPage(Activity activity, String message) {
        hideLoadingViewInPage();
        sDialog = new ProgressDialog(activity);
        sDialog.setMessage(message);
        sDialog.setCancelable(false);
        sDialog.show();
    }

    public static void hideLoadingViewInPage() {
        if (sDialog != null) {
            sDialog.dismiss();
            sDialog = null;
        }
    }
}
