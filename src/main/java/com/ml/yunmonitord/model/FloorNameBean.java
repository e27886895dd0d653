/*
 * Holds a header code and floor naming data: the lowest and highest floor, and a list of entries
 * that each pair a floor index with a name. Gson's @SerializedName ties each annotated field to a
 * JSON key spelled the same as the field. For the Parcel, the wrapper writes the header and then
 * the data, the data writes MinFloor, MaxFloor and then the entry list, and each entry writes its
 * index and then its name. Each level reads back in the same order through its CREATOR.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼层名称对象
 */

public class FloorNameBean implements Parcelable {

    /**
     * The JSON keys are spelled like the fields. The unannotated FloorName list also maps to its
     * own field name under Gson's default naming.
     */
    @SerializedName("Header")
    private HeaderBean Header;
    @SerializedName("Data")
    private DataBean Data;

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


    /**
     * Reads the header and then the data, in the order writeToParcel uses. A part written as null
     * reads back as null.
     */
    protected FloorNameBean(Parcel in) {
        this.Header = in.readParcelable(HeaderBean.class.getClassLoader());
        this.Data = in.readParcelable(DataBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.Header, flags);
        dest.writeParcelable(this.Data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to unflatten a FloorNameBean.
     */
    public static final Creator<FloorNameBean> CREATOR = new Creator<FloorNameBean>() {
        @Override
        public FloorNameBean createFromParcel(Parcel source) {
            return new FloorNameBean(source);
        }

        @Override
        public FloorNameBean[] newArray(int size) {
            return new FloorNameBean[size];
        }
    };

    public static class HeaderBean implements Parcelable {

        /**
         * Primitive, so a missing code reads 0 and is written as four bytes with no null marker.
         */
        @SerializedName("Code")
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
         * The initializer runs before the Parcel constructor, which then replaces this list with a
         * fresh one.
         */
        private List<FloorName> FloorName = new ArrayList<>();
        @SerializedName("MinFloor")
        private int MinFloor;
        @SerializedName("MaxFloor")
        private int MaxFloor;

        public int getMinFloor() {
            return MinFloor;
        }

        public void setMinFloor(int MinFloor) {
            this.MinFloor = MinFloor;
        }

        public int getMaxFloor() {
            return MaxFloor;
        }

        public void setMaxFloor(int MaxFloor) {
            this.MaxFloor = MaxFloor;
        }

        public List<FloorName> getFloorName() {
            return FloorName;
        }

        public void setFloorName(List<FloorName> FloorName) {
            this.FloorName = FloorName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The two primitive floors come first, and then the list as a count followed by each
            // entry. For example, three entries are written as the count 3 and then three entries,
            // each headed by its class name.
            dest.writeInt(this.MinFloor);
            dest.writeInt(this.MaxFloor);
            dest.writeList(this.FloorName);
        }

        protected DataBean(Parcel in) {
            this.MinFloor = in.readInt();
            this.MaxFloor = in.readInt();
            // A fresh list is needed because readList appends. A list written as null arrives as
            // an empty list here.
            this.FloorName = new ArrayList<DataBean.FloorName>();
            // FloorName.class refers to the nested entry class, not to the list field of the same
            // name, so its loader can resolve each entry's CREATOR.
            in.readList(this.FloorName, FloorName.class.getClassLoader());
        }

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

        /**
         * Each entry pairs a primitive floor index, which defaults to 0, with a display name that
         * may be null.
         */
        public static class FloorName implements Parcelable {

            private int FloorIndex;
            private String FloorName;

            public int getFloorIndex() {
                return FloorIndex;
            }

            public void setFloorIndex(int FloorIndex) {
                this.FloorIndex = FloorIndex;
            }

            public String getFloorName() {
                return FloorName;
            }

            public void setFloorName(String FloorName) {
                this.FloorName = FloorName;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Index before name, which is the order the constructor reads. A null name
                // survives, since writeString records a null and readString returns it.
                dest.writeInt(this.FloorIndex);
                dest.writeString(this.FloorName);
            }

            protected FloorName(Parcel in) {
                this.FloorIndex = in.readInt();
                this.FloorName = in.readString();
            }

            public static final Creator<FloorName> CREATOR = new Creator<FloorName>() {
                @Override
                public FloorName createFromParcel(Parcel source) {
                    return new FloorName(source);
                }

                @Override
                public FloorName[] newArray(int size) {
                    return new FloorName[size];
                }
            };
        }
    }
}
