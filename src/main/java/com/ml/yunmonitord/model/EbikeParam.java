/*
 * Carries a reply made of a header with an integer code and a data block of detection settings,
 * and moves it between Android components as a Parcel. Each level (wrapper, header, data and each
 * detect entry) writes its fields in a fixed order in writeToParcel and reads them back in the
 * same order in its Parcel constructor, which its CREATOR calls. The wrapper nests the header and
 * the data as parcelables, and the data nests its detect entries as a list, so unflattening runs
 * top down through one CREATOR after another. Getters return the stored objects and lists
 * themselves, so changes made through them reach this instance.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class EbikeParam implements Parcelable {

    /**
     * Either part may be null: writeParcelable records a null, and readParcelable returns null for
     * it.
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
        // Header goes first and Data second, which is the order the Parcel constructor reads. If
        // only one side were reordered, the header bytes would be handed to the DataBean CREATOR.
        dest.writeParcelable(this.Header, flags);
        dest.writeParcelable(this.Data, flags);
    }

    /**
     * Leaves both parts null until the setters fill them.
     */
    public EbikeParam() {
    }

    protected EbikeParam(Parcel in) {
        // Each class loader is passed so that readParcelable can find the nested class named in
        // the parcel and call its CREATOR.
        this.Header = in.readParcelable(HeaderBean.class.getClassLoader());
        this.Data = in.readParcelable(DataBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 means that no file descriptors are among the flattened contents.
        return 0;
    }

    /**
     * Android finds this static field by name when it unflattens an EbikeParam, and
     * createFromParcel simply delegates to the protected constructor.
     */
    public static final Creator<EbikeParam> CREATOR = new Creator<EbikeParam>() {
        @Override
        public EbikeParam createFromParcel(Parcel source) {
            return new EbikeParam(source);
        }

        @Override
        public EbikeParam[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new EbikeParam[size];
        }
    };

    /**
     * The header is a single primitive int, so a header built without a code reads 0.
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
            // A primitive int has no null marker, so this is always four bytes, and the
            // constructor's readInt takes exactly those.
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
     * Every count is a boxed Integer so that an absent value stays distinct from 0 through the
     * parcel round trip.
     */
    public static class DataBean implements Parcelable, ZoneSettings {

        private Integer SupportRegionNum;
        private Integer SupportPointNum;
        private Integer Enable;
        private Integer DetectIntervalMSec;
        private Integer Similarity;
        /**
         * Travels through writeList, so each element is written with its class name followed by
         * its own fields.
         */
        private List<DetectParamBean> DetectParam;

        public Integer getSupportRegionNum() {
            return SupportRegionNum;
        }

        public void setSupportRegionNum(Integer SupportRegionNum) {
            this.SupportRegionNum = SupportRegionNum;
        }

        public Integer getSupportPointNum() {
            return SupportPointNum;
        }

        public void setSupportPointNum(Integer SupportPointNum) {
            this.SupportPointNum = SupportPointNum;
        }

        public Integer getEnable() {
            return Enable;
        }

        public void setEnable(Integer Enable) {
            this.Enable = Enable;
        }

        public Integer getDetectIntervalMSec() {
            return DetectIntervalMSec;
        }

        public void setDetectIntervalMSec(Integer DetectIntervalMSec) {
            this.DetectIntervalMSec = DetectIntervalMSec;
        }

        public Integer getSimilarity() {
            return Similarity;
        }

        public void setSimilarity(Integer Similarity) {
            this.Similarity = Similarity;
        }

        public List<DetectParamBean> getDetectParam() {
            return DetectParam;
        }

        public void setDetectParam(List<DetectParamBean> DetectParam) {
            this.DetectParam = DetectParam;
        }

        /**
         * This order (five counts, then the list) is the parcel layout and must match the
         * constructor field by field. writeValue keeps a null Integer as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.SupportRegionNum);
            dest.writeValue(this.SupportPointNum);
            dest.writeValue(this.Enable);
            dest.writeValue(this.DetectIntervalMSec);
            dest.writeValue(this.Similarity);
            dest.writeList(this.DetectParam);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // Reads in write order. A count the sender left null reads back as null.
            this.SupportRegionNum = (Integer) in.readValue(Integer.class.getClassLoader());
            this.SupportPointNum = (Integer) in.readValue(Integer.class.getClassLoader());
            this.Enable = (Integer) in.readValue(Integer.class.getClassLoader());
            this.DetectIntervalMSec = (Integer) in.readValue(Integer.class.getClassLoader());
            this.Similarity = (Integer) in.readValue(Integer.class.getClassLoader());
            // A fresh list is needed because readList appends to the list it is given. A list
            // written as null arrives here as an empty list, not null.
            this.DetectParam = new ArrayList<DetectParamBean>();
            // The loader must be able to see DetectParamBean, because each element is read by the
            // class name written with it.
            in.readList(this.DetectParam, DetectParamBean.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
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
         * One detection entry. Its three numbers are boxed like the data counts, and its
         * CounterPoint is a nested list of integers.
         */
        public static class DetectParamBean implements Parcelable {

            private Integer ObjectType;
            private Integer Scale;
            private Integer IntervalTime;
            /**
             * Holds a list of integer lists, for example [[10, 20], [30, 40]]. Each inner list is
             * written as a list value and comes back as an ArrayList of Integers.
             */
            private List<List<Integer>> CounterPoint;

            public Integer getObjectType() {
                return ObjectType;
            }

            public void setObjectType(Integer ObjectType) {
                this.ObjectType = ObjectType;
            }

            public Integer getScale() {
                return Scale;
            }

            public void setScale(Integer Scale) {
                this.Scale = Scale;
            }

            public Integer getIntervalTime() {
                return IntervalTime;
            }

            public void setIntervalTime(Integer IntervalTime) {
                this.IntervalTime = IntervalTime;
            }

            public List<List<Integer>> getCounterPoint() {
                return CounterPoint;
            }

            public void setCounterPoint(List<List<Integer>> CounterPoint) {
                this.CounterPoint = CounterPoint;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Same rule: a null ObjectType, Scale or IntervalTime stays null.
                // CounterPoint goes last, matching the read order.
                dest.writeValue(this.ObjectType);
                dest.writeValue(this.Scale);
                dest.writeValue(this.IntervalTime);
                dest.writeList(this.CounterPoint);
            }

            public DetectParamBean() {
            }

            protected DetectParamBean(Parcel in) {
                this.ObjectType = (Integer) in.readValue(Integer.class.getClassLoader());
                this.Scale = (Integer) in.readValue(Integer.class.getClassLoader());
                this.IntervalTime = (Integer) in.readValue(Integer.class.getClassLoader());
                // The same append rule applies as for DetectParam: a CounterPoint written as null
                // reads back as an empty list.
                this.CounterPoint = new ArrayList<List<Integer>>();
                // The inner lists hold only Integers and framework lists, which need no app class
                // loader, so List's loader is enough here.
                in.readList(this.CounterPoint, List.class.getClassLoader());
            }

            public static final Creator<DetectParamBean> CREATOR = new Creator<DetectParamBean>() {
                @Override
                public DetectParamBean createFromParcel(Parcel source) {
                    return new DetectParamBean(source);
                }

                @Override
                public DetectParamBean[] newArray(int size) {
                    return new DetectParamBean[size];
                }
            };
        }
    }
}
