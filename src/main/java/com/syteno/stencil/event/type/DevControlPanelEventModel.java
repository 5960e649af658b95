/*
 * Pairs a gwId string, fixed at construction since it has no setter, with an optional Bundle that
 * stays null until setExtraInfo is called.
 */
package com.syteno.stencil.event.type;

import android.os.Bundle;

public class DevControlPanelEventModel {
    private String gwId;
    private Bundle mExtraInfo;

    public DevControlPanelEventModel(String gwId) {
        this.gwId = gwId;
    }

    public String getGwId() {
        return gwId;
    }

    public void setExtraInfo(Bundle extraInfo) {
        mExtraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return mExtraInfo;
    }
}
