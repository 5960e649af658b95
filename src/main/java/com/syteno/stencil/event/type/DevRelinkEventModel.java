/*
 * Mutable holder of one id string, null until set.
 */
package com.syteno.stencil.event.type;

public class DevRelinkEventModel {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
