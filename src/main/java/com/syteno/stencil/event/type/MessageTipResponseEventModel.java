/*
 * Holds a code fixed at construction, plus an id and a confirmed flag that can be set later. Until
 * then the id is null and the flag is false.
 */
package com.syteno.stencil.event.type;

public class MessageTipResponseEventModel {

    private final int code;
    private String id;
    private boolean resConfirmed;

    public MessageTipResponseEventModel(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isResConfirmed() {
        return resConfirmed;
    }

    public void setResConfirmed(boolean resConfirmed) {
        this.resConfirmed = resConfirmed;
    }
}
