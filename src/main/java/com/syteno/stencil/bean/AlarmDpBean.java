/*
 * Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so passing one through a Parcel yields a new empty instance. CREATOR is the static
 * factory Android uses to rebuild it and to size arrays.
 */
package com.syteno.stencil.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmDpBean implements Parcelable {

    public AlarmDpBean() {
    }

    protected AlarmDpBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<AlarmDpBean> CREATOR = new Creator<AlarmDpBean>() {
        @Override
        public AlarmDpBean createFromParcel(Parcel in) {
            return new AlarmDpBean(in);
        }

        @Override
        public AlarmDpBean[] newArray(int size) {
            return new AlarmDpBean[size];
        }
    };
}
