/*
 * Declares no members, so instances carry no state.
 */
package com.syteno.stencil.event.type;

public class SceneRefreshModel {
}
