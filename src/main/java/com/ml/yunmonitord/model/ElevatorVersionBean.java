/*
 * Wraps a header code and a data block holding an elevator box type, an elevator box version and a
 * support value, and flattens both into a Parcel. The wrapper writes the header and then the data,
 * and each nested class writes its own fields and reads them back in the same order through its
 * CREATOR. The wrapper declares only its Parcel constructor.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ElevatorVersionBean implements Parcelable {

    /**
     * Either part may be null; readParcelable gives back null for a null that writeParcelable
     * recorded.
     */
    private HeaderBean Header;
    private DataBean Data;

    /**
     * Reads the header and then the data, matching writeToParcel. Each loader lets readParcelable
     * find the nested class named in the parcel.
     */
    protected ElevatorVersionBean(Parcel in) {
        this.Header = in.readParcelable(HeaderBean.class.getClassLoader());
        this.Data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to unflatten an ElevatorVersionBean, and it
     * delegates to the protected constructor.
     */
    public static final Creator<ElevatorVersionBean> CREATOR = new Creator<ElevatorVersionBean>() {
        @Override
        public ElevatorVersionBean createFromParcel(Parcel source) {
            return new ElevatorVersionBean(source);
        }

        @Override
        public ElevatorVersionBean[] newArray(int size) {
            return new ElevatorVersionBean[size];
        }
    };

    public HeaderBean getHeader() {
        return Header;
    }

    public void setHeader(HeaderBean Header) {
        this.Header = Header;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.Header, flags);
        dest.writeParcelable(this.Data, flags);
    }

    @Override
    public int describeContents() {
        // 0 means that no file descriptors are among the contents.
        return 0;
    }

    /**
     * The header holds a single primitive int, written and read as four bytes with no null marker,
     * so an unset header reads 0.
     */
    public static class HeaderBean implements Parcelable {

        private int Code;

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.Code);
        }

        public HeaderBean() {
        }

        protected HeaderBean(Parcel in) {
            this.Code = in.readInt();
        }

        public static final Creator<HeaderBean> CREATOR = new Creator<HeaderBean>() {
            @Override
            public HeaderBean createFromParcel(Parcel source) {
                return new HeaderBean(source);
            }

            @Override
            public HeaderBean[] newArray(int size) {
                return new HeaderBean[size];
            }
        };
    }

    public static class DataBean implements Parcelable {

        /**
         * Support is boxed, so a missing value stays null instead of becoming 0.
         */
        private Integer Support;
        private String ElevatorBoxType;
        private String ElevatorBoxVersion;

        public Integer getSupport() {
            return Support;
        }

        public void setSupport(Integer Support) {
            this.Support = Support;
        }

        public String getElevatorBoxType() {
            return ElevatorBoxType;
        }

        public void setElevatorBoxType(String ElevatorBoxType) {
            this.ElevatorBoxType = ElevatorBoxType;
        }

        public String getElevatorBoxVersion() {
            return ElevatorBoxVersion;
        }

        public void setElevatorBoxVersion(String ElevatorBoxVersion) {
            this.ElevatorBoxVersion = ElevatorBoxVersion;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel layout is Support, ElevatorBoxType, then ElevatorBoxVersion, and the
            // constructor below must follow it. Support is written by writeValue, which records
            // null. The two strings may be null.
            dest.writeValue(this.Support);
            dest.writeString(this.ElevatorBoxType);
            dest.writeString(this.ElevatorBoxVersion);
        }

        protected DataBean(Parcel in) {
            // Same order as writeToParcel. A null Support comes back as null.
            this.Support = (Integer) in.readValue(Integer.class.getClassLoader());
            this.ElevatorBoxType = in.readString();
            this.ElevatorBoxVersion = in.readString();
        }

        /**
         * Used by the wrapper's readParcelable to rebuild the Data part.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
