/*
 * Checks that an AlarmTimerWrapperBean comes back from an Android Parcel with every field intact,
 * under Robolectric so a working Parcel exists: each setter gets a distinct value, the bean is
 * written and read back, and each getter on the copy is compared with what was set.
 */
package com.syteno.stencil.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Parcel;

import com.tuya.smart.android.device.bean.AlarmTimerBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AlarmTimerWrapperBeanTest {

    @Test
    public void comesBackWholeFromAParcel() {
        AlarmTimerWrapperBean bean = new AlarmTimerWrapperBean();
        bean.setMode(AlarmTimerWrapperBean.MODE_EDIT);
        bean.setGwId("gw");
        bean.setDevId("dev");
        bean.setAlarmTimerBean(new AlarmTimerBean());
        bean.setAlarmDpBeanList(Arrays.asList(new AlarmDpBean(), new AlarmDpBean()));
        bean.setGroupId(99L);

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(bean, 0);
        // Writing leaves the position at the end of the data, so it must be rewound before the
        // read can start from the first byte.
        parcel.setDataPosition(0);
        AlarmTimerWrapperBean back = parcel.readParcelable(AlarmTimerWrapperBean.class.getClassLoader());
        parcel.recycle();

        assertEquals(AlarmTimerWrapperBean.MODE_EDIT, back.getMode());
        assertEquals("gw", back.getGwId());
        assertEquals("dev", back.getDevId());
        assertNotNull(back.getAlarmTimerBean());
        assertEquals(2, back.getAlarmDpBeanList().size());
        assertEquals(99L, back.getGroupId());
    }
}
