/*
 * Forwards push setup, login binding, unregistering and error reports to a push service found
 * through the micro-context service manager, with one static facade used by the whole app. Each
 * forwarding method first runs the lookup, then calls the service only if one was found, so calls
 * made while none is registered are dropped without error. The result is kept in one static field
 * shared by all methods. The deprecated tracking methods have empty bodies.
 */
package com.syteno.stencil.utils;

import android.content.Context;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.push.api.PushService;

import java.util.Map;

public class UmengHelper {

    /**
     * Once a lookup succeeds, this is never reset, so later calls keep using that first service.
     */
    private static PushService pushService;

    public static void initPush() {
        ensureService();
        if (pushService != null) {
            pushService.initPush();
        }
    }

    public static void onAppStart(Context context) {
        ensureService();
        if (pushService != null) {
            pushService.onAppStart(context);
        }
    }

    /**
     * Empty body: arguments are ignored and callers get no effect.
     */
    @Deprecated
    public static void resume(Context context) {
    }

    @Deprecated
    public static void enter(Context context, String page) {
    }

    @Deprecated
    public static void pause(Context context) {
    }

    @Deprecated
    public static void leave(Context context, String page) {
    }

    @Deprecated
    public static void exit(Context context) {
    }

    @Deprecated
    public static void event(Context context, String key) {
    }

    @Deprecated
    public static void event(Context context, String key, Map<String, String> data) {
    }

    @Deprecated
    public static void event(Context context, String key, Map<String, String> data, int value) {
    }


    /**
     * Both overloads forward to reportError and silently drop the report when no service is found.
     */
    public static void error(Context context, String error) {
        ensureService();
        if (pushService != null) {
            pushService.reportError(context, error);
        }
    }

    public static void error(Context context, Throwable e) {
        ensureService();
        if (pushService != null) {
            pushService.reportError(context, e);
        }
    }

    public static void unRegister() {
        ensureService();
        if (pushService != null) {
            pushService.unRegister();
        }
    }

    public static void afterLoginBind() {
        ensureService();
        if (pushService != null) {
            pushService.afterLoginBind();
        }
    }

    // Looks up the push service lazily; it stays null if none is registered.
    private static void ensureService() {
        // A null result is not remembered, so the lookup is tried again on each later call until a
        // service appears.
        if (pushService == null) {
            pushService = (PushService) MicroContext.getServiceManager().findServiceByInterface(PushService.class.getName());
        }
    }


}
