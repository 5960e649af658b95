// Stand-in for the smart-home SDK's API address provider.
package com.tuya.smart.android.base.provider;

public class ApiUrlProvider {
}
