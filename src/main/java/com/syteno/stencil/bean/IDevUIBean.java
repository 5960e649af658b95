/*
 * Declares id lookup, copying, and updating from another instance of T.
 */
package com.syteno.stencil.bean;

public interface IDevUIBean<T> {
    String getId();

    T getCopy();

    void updateByOther(T other);
}
