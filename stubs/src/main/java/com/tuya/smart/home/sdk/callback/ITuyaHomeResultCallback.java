// Stand-in for the smart-home SDK's home detail callback type.
package com.tuya.smart.home.sdk.callback;

public interface ITuyaHomeResultCallback {
}
