/*
 * Holds two independent border flags, both false by default. Each static factory returns a new
 * bean with just one flag set, so the other stays false.
 */
package com.syteno.stencil.bean;

public class BorderBean {
    private boolean thinMiddle;
    private boolean middle;

    public boolean isThinMiddle() {
        return thinMiddle;
    }

    public void setThinMiddle(boolean thinMiddle) {
        this.thinMiddle = thinMiddle;
    }

    public boolean isMiddle() {
        return middle;
    }

    public void setMiddle(boolean middle) {
        this.middle = middle;
    }

    /**
     * Each call builds a new instance, so a caller may change the returned bean without touching
     * beans from other calls.
     */
    public static BorderBean middle() {
        BorderBean borderBean = new BorderBean();
        borderBean.setMiddle(true);
        return borderBean;
    }

    public static BorderBean thinMiddle() {
        BorderBean borderBean = new BorderBean();
        borderBean.setThinMiddle(true);
        return borderBean;
    }
}
