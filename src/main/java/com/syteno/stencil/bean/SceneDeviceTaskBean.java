/*
 * Serializable but empty, so serializing it writes no field values.
 */
package com.syteno.stencil.bean;

import java.io.Serializable;

public class SceneDeviceTaskBean implements Serializable {
}
