// Stand-in for the smart-home SDK's logout callback.
package com.tuya.smart.android.user.api;

public interface ILogoutCallback {
    void onSuccess();
}
