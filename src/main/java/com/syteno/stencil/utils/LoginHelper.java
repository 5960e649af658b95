/*
 * Routes login, logout and re-login events to the AbsLoginEventService found through MicroContext,
 * and wraps SDK logout and app shutdown steps. The service is looked up again on every call
 * instead of being held, so a service registered later is still reached. When none is found, the
 * event is only written to the local log and nothing else happens. The exit methods end by
 * finishing activities through ActivityStackUtil.
 */
package com.syteno.stencil.utils;

import android.content.Context;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.api.login.AbsLoginEventService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.utils.ActivityStackUtil;
import com.syteno.stencil.global.model.TuyaUIDownloadManager;

@Deprecated
public class LoginHelper {

    private static final String TAG = "LoginHelper";
    public static final String USER_EVNET = "global_user_event";
    public static final String LOGIN_KEY = "login";


    /**
     * Has an empty body, so calling it has no effect; the login event is sent only by afterLogin.
     */
    @Deprecated
    public static void onLogin(User user) {

    }

    @Deprecated
    public static void afterLogin() {
       AbsLoginEventService loginEventService = (AbsLoginEventService) MicroContext.findServiceByInterface(AbsLoginEventService.class.getName());
       if (loginEventService != null) {
           loginEventService.onLogin();
       } else {
           L.logInLocal(TAG, "No login event service found");
       }
    }

    @Deprecated
    public static void onLogout(Context context) {
        AbsLoginEventService loginEventService = (AbsLoginEventService) MicroContext.findServiceByInterface(AbsLoginEventService.class.getName());
        if (loginEventService != null) {
            loginEventService.onLogout(context);
        } else {
            L.logInLocal(TAG, "No login event service found");
        }
    }

    @Deprecated
    public static void exit() {
        // Only finishes activities; unlike exitApplation it does not destroy the SDK or the
        // download manager.
        ActivityStackUtil.finishActivity();
    }

    @Deprecated
    public static void reLogin(Context context) {
        AbsLoginEventService loginEventService = (AbsLoginEventService) MicroContext.findServiceByInterface(AbsLoginEventService.class.getName());
        if (loginEventService != null) {
            loginEventService.reLogin(context);
        } else {
            L.logInLocal(TAG, "No login event service found");
        }
    }

    /**
     * Same as reLogin(Context), but passes the tip flag through to the service unchanged.
     */
    @Deprecated
    public static void reLogin(Context context,boolean tip) {
        AbsLoginEventService loginEventService = (AbsLoginEventService) MicroContext.findServiceByInterface(AbsLoginEventService.class.getName());
        if (loginEventService != null) {
            loginEventService.reLogin(context, tip);
        } else {
            L.logInLocal(TAG, "No login event service found");
        }
    }

    @Deprecated
    public static void logoutServer(ILogoutCallback listener) {
        // The listener is handed to the SDK user instance as it is; this class adds no handling of
        // its own.
        TuyaHomeSdk.getUserInstance().logout(listener);
    }

    @Deprecated
    public static void exitApplation() {
        // Order: the SDK is torn down first, then the UI download manager, and only then are
        // activities finished and the exit logged.
        TuyaHomeSdk.onDestroy();
        TuyaUIDownloadManager.getInstance().onDestroy();
        ActivityStackUtil.finishActivity();
        L.d(TAG, "exitApplation");
    }

    /**
     * Exits immediately; the delay is ignored.
     *
     * @param delayTime
     */
    @Deprecated
    public static void exitApplationDelayed(int delayTime) {
        exitApplation();
    }

}
