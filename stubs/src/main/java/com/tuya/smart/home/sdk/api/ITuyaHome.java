// Stand-in for the smart-home SDK's home type.
package com.tuya.smart.home.sdk.api;

public interface ITuyaHome {
}
