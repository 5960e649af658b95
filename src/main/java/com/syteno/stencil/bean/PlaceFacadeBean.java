/*
 * Has no fields or methods, so it carries no data.
 */
package com.syteno.stencil.bean;

public class PlaceFacadeBean {
}
