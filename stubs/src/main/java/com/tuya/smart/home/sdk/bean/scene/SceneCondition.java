// Stand-in for the smart-home SDK's scene condition bean.
package com.tuya.smart.home.sdk.bean.scene;

public class SceneCondition {
}
