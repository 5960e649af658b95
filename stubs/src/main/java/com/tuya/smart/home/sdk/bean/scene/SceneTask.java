// Stand-in for the smart-home SDK's scene task bean.
package com.tuya.smart.home.sdk.bean.scene;

import java.io.Serializable;

public class SceneTask implements Serializable {
}
