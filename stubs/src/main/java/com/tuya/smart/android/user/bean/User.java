// Stand-in for the smart-home SDK's user bean.
package com.tuya.smart.android.user.bean;

public class User {
}
