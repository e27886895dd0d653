/*
 * Holds a header code and a data block of elevator readings (distance, floor index and name,
 * humidity, temperature, speed, run status, run time and online state, several with a matching Osd
 * value) and flattens them into a Parcel. The wrapper nests the header and the data as
 * parcelables, and DataBean writes its fifteen fields in one fixed sequence that its constructor
 * reads back. Numbers are boxed Integers so that a missing reading stays null, and the two texts
 * go through writeString. The wrapper and DataBean declare only their Parcel constructors, so here
 * they are built only by unflattening.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 电梯的各种状态
 */

public class ElevatorStatusBean implements Parcelable {

    /**
     * Both parts may be null. A null written by writeParcelable reads back as null.
     */
    private HeaderBean Header;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Header is written before Data, and the constructor below reads them in that order.
        dest.writeParcelable(this.Header, flags);
        dest.writeParcelable(this.Data, flags);
    }

    /**
     * Because this constructor is protected, code outside this package that is not a subclass
     * rebuilds the object through CREATOR.createFromParcel.
     */
    protected ElevatorStatusBean(Parcel in) {
        // The loader lets readParcelable find HeaderBean by the class name written before its
        // fields.
        this.Header = in.readParcelable(HeaderBean.class.getClassLoader());
        this.Data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to unflatten an ElevatorStatusBean.
     */
    public static final Creator<ElevatorStatusBean> CREATOR = new Creator<ElevatorStatusBean>() {
        @Override
        public ElevatorStatusBean createFromParcel(Parcel source) {
            return new ElevatorStatusBean(source);
        }

        @Override
        public ElevatorStatusBean[] newArray(int size) {
            return new ElevatorStatusBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means that no file descriptors are among the contents.
        return 0;
    }

    /**
     * The header holds a single primitive int, so a header built without a code reads 0.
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
            // Always exactly four bytes, with no null marker, which the constructor's readInt
            // consumes.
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

    /**
     * DataBean is the set of readings. Thirteen fields are Integers and two are Strings, so the
     * parcel mixes writeValue and writeString.
     */
    public static class DataBean implements Parcelable {

        private Integer Distance;
        private Integer FloorIndex;
        /**
         * FloorName is text carried next to the numeric FloorIndex.
         */
        private String FloorName;
        private Integer FloorOsd;
        private Integer HumiOsd;
        private Integer Humidity;
        private Integer IsLevel;
        private Integer Online;
        /**
         * RunStatus is text, unlike the numeric RunStatusOsd that follows it in the parcel.
         */
        private String RunStatus;
        private Integer RunStatusOsd;
        private Integer RunTime;
        private Integer Speed;
        private Integer SpeedOsd;
        private Integer Temp;
        private Integer TempOsd;

        public Integer getDistance() {
            return Distance;
        }

        public void setDistance(Integer Distance) {
            this.Distance = Distance;
        }

        public Integer getFloorIndex() {
            return FloorIndex;
        }

        public void setFloorIndex(Integer FloorIndex) {
            this.FloorIndex = FloorIndex;
        }

        public String getFloorName() {
            return FloorName;
        }

        public void setFloorName(String FloorName) {
            this.FloorName = FloorName;
        }

        public Integer getFloorOsd() {
            return FloorOsd;
        }

        public void setFloorOsd(Integer FloorOsd) {
            this.FloorOsd = FloorOsd;
        }

        public Integer getHumiOsd() {
            return HumiOsd;
        }

        public void setHumiOsd(Integer HumiOsd) {
            this.HumiOsd = HumiOsd;
        }

        public Integer getHumidity() {
            return Humidity;
        }

        public void setHumidity(Integer Humidity) {
            this.Humidity = Humidity;
        }

        public Integer getIsLevel() {
            return IsLevel;
        }

        public void setIsLevel(Integer IsLevel) {
            this.IsLevel = IsLevel;
        }

        public Integer getOnline() {
            return Online;
        }

        public void setOnline(Integer Online) {
            this.Online = Online;
        }

        public String getRunStatus() {
            return RunStatus;
        }

        public void setRunStatus(String RunStatus) {
            this.RunStatus = RunStatus;
        }

        public Integer getRunStatusOsd() {
            return RunStatusOsd;
        }

        public void setRunStatusOsd(Integer RunStatusOsd) {
            this.RunStatusOsd = RunStatusOsd;
        }

        public Integer getRunTime() {
            return RunTime;
        }

        public void setRunTime(Integer RunTime) {
            this.RunTime = RunTime;
        }

        public Integer getSpeed() {
            return Speed;
        }

        public void setSpeed(Integer Speed) {
            this.Speed = Speed;
        }

        public Integer getSpeedOsd() {
            return SpeedOsd;
        }

        public void setSpeedOsd(Integer SpeedOsd) {
            this.SpeedOsd = SpeedOsd;
        }

        public Integer getTemp() {
            return Temp;
        }

        public void setTemp(Integer Temp) {
            this.Temp = Temp;
        }

        public Integer getTempOsd() {
            return TempOsd;
        }

        public void setTempOsd(Integer TempOsd) {
            this.TempOsd = TempOsd;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This sequence is the parcel layout: Distance, FloorIndex, FloorName, FloorOsd,
            // HumiOsd, Humidity, IsLevel, Online, RunStatus, RunStatusOsd, RunTime, Speed,
            // SpeedOsd, Temp, TempOsd. The constructor must read the same sequence, with the two
            // strings at positions 3 and 9. Every Integer is written by writeValue, which records
            // null and readValue returns it. The strings may be null, since writeString records
            // null and readString returns it.
            dest.writeValue(this.Distance);
            dest.writeValue(this.FloorIndex);
            dest.writeString(this.FloorName);
            dest.writeValue(this.FloorOsd);
            dest.writeValue(this.HumiOsd);
            dest.writeValue(this.Humidity);
            dest.writeValue(this.IsLevel);
            dest.writeValue(this.Online);
            dest.writeString(this.RunStatus);
            dest.writeValue(this.RunStatusOsd);
            dest.writeValue(this.RunTime);
            dest.writeValue(this.Speed);
            dest.writeValue(this.SpeedOsd);
            dest.writeValue(this.Temp);
            dest.writeValue(this.TempOsd);
        }

        protected DataBean(Parcel in) {
            // If Distance was written as null, readValue returns null and the cast keeps it null.
            // A caller that unboxes it into an int would get a NullPointerException.
            this.Distance = (Integer) in.readValue(Integer.class.getClassLoader());
            this.FloorIndex = (Integer) in.readValue(Integer.class.getClassLoader());
            // This readString must sit at the third position, opposite writeString. A readValue
            // here would misread the string bytes and shift every later field.
            this.FloorName = in.readString();
            this.FloorOsd = (Integer) in.readValue(Integer.class.getClassLoader());
            this.HumiOsd = (Integer) in.readValue(Integer.class.getClassLoader());
            this.Humidity = (Integer) in.readValue(Integer.class.getClassLoader());
            this.IsLevel = (Integer) in.readValue(Integer.class.getClassLoader());
            this.Online = (Integer) in.readValue(Integer.class.getClassLoader());
            // The second string is at the ninth position and pairs with writeString(RunStatus).
            this.RunStatus = in.readString();
            this.RunStatusOsd = (Integer) in.readValue(Integer.class.getClassLoader());
            this.RunTime = (Integer) in.readValue(Integer.class.getClassLoader());
            this.Speed = (Integer) in.readValue(Integer.class.getClassLoader());
            this.SpeedOsd = (Integer) in.readValue(Integer.class.getClassLoader());
            this.Temp = (Integer) in.readValue(Integer.class.getClassLoader());
            // TempOsd is read last, which leaves the parcel positioned just after this bean for
            // whatever the outer reader takes next.
            this.TempOsd = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        /**
         * Used by readParcelable in the wrapper constructor to rebuild the Data part.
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
