/*
 * Bundles the text for a tip: the message, cancel and confirm button labels, an id, an int from
 * value given at construction, and a flag for whether cancelling is allowed. Every string starts
 * null and allowCancel starts true, so a caller only sets what differs from these defaults.
 */
package com.syteno.stencil.event.type;

public class MessageTipRequestEventModel {
    private String tip;

    private String cancelBtTxt;
    private String confirmBtTxt;

    private String id;
    private int from;

    public MessageTipRequestEventModel(int from) {
        this.from = from;
    }

    /**
     * Starts true even though it is declared after the constructor, because field initializers run
     * before the constructor body.
     */
    private boolean allowCancel = true;

    public String getCancelBtTxt() {
        return cancelBtTxt;
    }

    public String getConfirmBtTxt() {
        return confirmBtTxt;
    }

    public void setCancelBtTxt(String cancelBtTxt) {
        this.cancelBtTxt = cancelBtTxt;
    }

    public void setConfirmBtTxt(String confirmBtTxt) {
        this.confirmBtTxt = confirmBtTxt;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isAllowCancel() {
        return allowCancel;
    }

    public void setAllowCancel(boolean allowCancel) {
        this.allowCancel = allowCancel;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
