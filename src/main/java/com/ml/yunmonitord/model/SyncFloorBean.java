/*
 * Carries one floor's index and name through plain getters and setters and lets the pair travel
 * between Android components as a Parcelable.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SyncFloorBean implements Parcelable{

    private int FloorIndex;
    private String FloorName;

    public int getFloorIndex() {
        return FloorIndex;
    }

    public void setFloorIndex(int floorIndex) {
        FloorIndex = floorIndex;
    }

    public String getFloorName() {
        return FloorName;
    }

    public void setFloorName(String floorName) {
        FloorName = floorName;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The index is written before the name, and the Parcel constructor reads them back in that
        // same order, so both sides must change together.
        dest.writeInt(this.FloorIndex);
        dest.writeString(this.FloorName);
    }

    public SyncFloorBean() {
    }

    protected SyncFloorBean(Parcel in) {
        this.FloorIndex = in.readInt();
        // A null name written by writeString reads back as null.
        this.FloorName = in.readString();
    }

    public static final Creator<SyncFloorBean> CREATOR = new Creator<SyncFloorBean>() {
        @Override
        public SyncFloorBean createFromParcel(Parcel source) {
            return new SyncFloorBean(source);
        }

        @Override
        public SyncFloorBean[] newArray(int size) {
            return new SyncFloorBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
