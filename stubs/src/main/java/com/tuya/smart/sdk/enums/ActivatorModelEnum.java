// Stand-in for the smart-home SDK's device pairing mode enum.
package com.tuya.smart.sdk.enums;

public enum ActivatorModelEnum {
}
