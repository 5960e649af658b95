// Stand-in for the template renderer's environment (the renderer is not rebuilt).
package com.tuya.android.mist.api;

public class Env {
    public String packageName;
}
