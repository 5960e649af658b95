// Stand-in for the smart-home SDK's user domain bean.
package com.tuya.smart.android.user.bean;

public class Domain {
}
