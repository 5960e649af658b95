/*
 * Mutable holder for one AlarmTimerBean, set and read through its accessor pair.
 */
package com.syteno.stencil.event.type;

import com.tuya.smart.android.device.bean.AlarmTimerBean;

public class AlarmTimerEventModel {

    /**
     * Stays null until setAlarmTimerBean is called, and the getter returns exactly what was last
     * set.
     */
    private AlarmTimerBean alarmTimerBean;

    public AlarmTimerBean getAlarmTimerBean() {
        return alarmTimerBean;
    }

    public void setAlarmTimerBean(AlarmTimerBean alarmTimerBean) {
        this.alarmTimerBean = alarmTimerBean;
    }
}
