/*
 * Carries one alarm timer between Android components: gateway id, device id, group id, the SDK
 * AlarmTimerBean, a list of AlarmDpBean entries and an add-or-edit mode. writeToParcel and the
 * Parcel constructor move these six fields in one fixed order, and CREATOR gives that constructor
 * to the framework when the object is unparcelled.
 */
package com.syteno.stencil.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tuya.smart.android.device.bean.AlarmTimerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 包装一个闹钟Bean
 */

public class AlarmTimerWrapperBean implements Parcelable {
    /**
     * 新建模式
     */
    public static final int MODE_ADD = 0;
    /**
     * 编辑模式
     */
    public static final int MODE_EDIT = 1;

    private String gwId;
    private String devId;
    private long groupId; //闹钟所属的分组ID

    private AlarmTimerBean alarmTimerBean;
    /**
     * Starts as an empty list so the Parcel constructor can fill it in place; setAlarmDpBeanList
     * replaces it with the caller's own list.
     */
    private List<AlarmDpBean> alarmDpBeanList = new ArrayList<>();

    //默认为MODE_ADD
    private int mode;

    public AlarmTimerWrapperBean() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (mode, gwId, devId, alarm
     * bean, list, groupId); adding or reordering a field on one side only would shift every later
     * read.
     */
    public AlarmTimerWrapperBean(Parcel in) {
        mode = in.readInt();
        gwId = in.readString();
        devId = in.readString();
        alarmTimerBean = in.readParcelable(AlarmTimerBean.class.getClassLoader());
        // Fills the list made by the field initializer, which has already run before this body,
        // instead of allocating a new one.
        in.readTypedList(alarmDpBeanList,AlarmDpBean.CREATOR);
        groupId = in.readLong();
    }

    /**
     * 获取网关ID
     *
     * @return gwId
     */
    public String getGwId() {
        return gwId;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    /**
     * 获取设备ID
     *
     * @return devId
     */
    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    /**
     * 获取当前{@link AlarmTimerBean}
     *
     * @return AlarmTimerBean
     */
    public AlarmTimerBean getAlarmTimerBean() {
        return alarmTimerBean;
    }

    public void setAlarmTimerBean(AlarmTimerBean alarmTimerBean) {
        this.alarmTimerBean = alarmTimerBean;
    }

    public List<AlarmDpBean> getAlarmDpBeanList() {
        return alarmDpBeanList;
    }

    public void setAlarmDpBeanList(List<AlarmDpBean> alarmDpBeanList) {
        this.alarmDpBeanList = alarmDpBeanList;
    }

    /**
     * Return the current mode, must be  {@link #MODE_ADD} or {@link #MODE_EDIT}
     */
    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        // Stores the value as given; nothing here limits it to the two mode constants.
        this.mode = mode;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mode);
        dest.writeString(gwId);
        dest.writeString(devId);
        dest.writeParcelable(alarmTimerBean,flags);
        dest.writeTypedList(alarmDpBeanList);
        dest.writeLong(groupId);
    }

    public static final Creator<AlarmTimerWrapperBean> CREATOR = new Creator<AlarmTimerWrapperBean>() {
        @Override
        public AlarmTimerWrapperBean createFromParcel(Parcel in) {
            return new AlarmTimerWrapperBean(in);
        }

        @Override
        public AlarmTimerWrapperBean[] newArray(int size) {
            return new AlarmTimerWrapperBean[size];
        }
    };
}
