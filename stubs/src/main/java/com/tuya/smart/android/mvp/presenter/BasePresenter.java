// Stand-in for the SDK's presenter base type.
package com.tuya.smart.android.mvp.presenter;

public class BasePresenter {
}
