/*
 * Has no fields or methods, so an instance carries nothing beyond its class type.
 */
package com.syteno.stencil.event.type;

public class AddUserEventModel {

}
