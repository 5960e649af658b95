// Stand-in for the app framework's login event service type; the app registers an implementation.
package com.tuya.smart.commonbiz.api.login;

import android.content.Context;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsLoginEventService extends MicroService {

    public abstract void onLogin();

    public abstract void onLogout(Context context);

    public abstract void reLogin(Context context);

    public abstract void reLogin(Context context, boolean tip);
}
