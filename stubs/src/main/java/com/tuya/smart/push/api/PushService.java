// Stand-in for the app framework's push service type; the app registers an implementation.
package com.tuya.smart.push.api;

import android.content.Context;

import com.tuya.smart.api.service.MicroService;

public abstract class PushService extends MicroService {

    public abstract void initPush();

    public abstract void onAppStart(Context context);

    public abstract void reportError(Context context, String error);

    public abstract void reportError(Context context, Throwable e);

    public abstract void unRegister();

    public abstract void afterLoginBind();
}
