/*
 * Builds the motion-sensitivity menu as four PanelMenuBean entries, ordered off, high, medium,
 * low. Each entry pairs a string resource with one of the constants declared below.
 */
package com.syteno.stencil.utils;

import com.tuya.smart.uiadapter.R;
import com.syteno.stencil.bean.PanelMenuBean;

import java.util.ArrayList;

public class WidgetUtil {
    public static ArrayList<PanelMenuBean> getCameraSetMonitorQualityMenu(){
        ArrayList<PanelMenuBean> list = new ArrayList<>();

        int[] stringArray = new int[]{R.string.pps_movement_off, R.string.pps_movement_high, R.string.pps_movement_medium, R.string.pps_movement_low};
        // Parallel to stringArray: the same index pairs a label with its id, so both arrays must
        // keep the same length and order.
        int[] idArray = new int[]{SET_ALARM_SENSITIVY_CLOSE, SET_ALARM_SENSITIVY_HIGH, SET_ALARM_SENSITIVY_MIDDLE, SET_ALARM_SENSITIVY_LOW};

        for (int index = 0; index < stringArray.length;index ++){
            PanelMenuBean menu = new PanelMenuBean();
            menu.setId(idArray[index]);
            menu.setStringId(stringArray[index]);
            list.add(menu);
        }
        return list;
    }

    /**
     * Off, high, medium and low carry 0, 2, 4 and 6 as menu ids.
     */
    public static final int SET_ALARM_SENSITIVY_CLOSE = 0;//关闭
    public static final int SET_ALARM_SENSITIVY_HIGH = 2;//高
    public static final int SET_ALARM_SENSITIVY_MIDDLE = 4;//中
    public static final int SET_ALARM_SENSITIVY_LOW = 6;//低
}
