// Stand-in for the UI kit's scroll coordinator type.
package com.tuya.smart.uispecs.component;

public interface IScrollManager {
}
