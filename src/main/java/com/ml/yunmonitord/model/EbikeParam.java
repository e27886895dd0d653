package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper holding a header and a data block, passed between components as a Parcelable. Each half
 * parcels its own fields, so either one may be null on its own.
 */
public class EbikeParam implements Parcelable {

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
        // Header is written before Data, and the parcel constructor reads them in the same order.
        // Changing one side without the other misreads everything after it. writeParcelable also
        // handles a null half, which reads back as null.
        dest.writeParcelable(this.Header, flags);
        dest.writeParcelable(this.Data, flags);
    }

    public EbikeParam() {
    }

    protected EbikeParam(Parcel in) {
        this.Header = in.readParcelable(HeaderBean.class.getClassLoader());
        this.Data = in.readParcelable(DataBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EbikeParam> CREATOR = new Creator<EbikeParam>() {
        @Override
        public EbikeParam createFromParcel(Parcel source) {
            return new EbikeParam(source);
        }

        @Override
        public EbikeParam[] newArray(int size) {
            return new EbikeParam[size];
        }
    };

    public static class HeaderBean implements Parcelable {

        /**
         * Code is a primitive int, so it reads 0 when never set and needs no null check.
         */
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

    public static class DataBean implements Parcelable, ZoneSettings {

        private Integer SupportRegionNum;
        private Integer SupportPointNum;
        private Integer Enable;
        private Integer DetectIntervalMSec;
        private Integer Similarity;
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
         * This order (five ints, then the list) is the parcel layout and must match the
         * constructor field by field. writeInt takes an int, so each Integer is unboxed and must
         * be non-null before parcelling, or the write throws NullPointerException.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.SupportRegionNum);
            dest.writeInt(this.SupportPointNum);
            dest.writeInt(this.Enable);
            dest.writeInt(this.DetectIntervalMSec);
            dest.writeInt(this.Similarity);
            dest.writeList(this.DetectParam);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // Reads in write order. After a round trip all five counts are non-null, even if they
            // were null-free only by luck of the sender.
            this.SupportRegionNum = in.readInt();
            this.SupportPointNum = in.readInt();
            this.Enable = in.readInt();
            this.DetectIntervalMSec = in.readInt();
            this.Similarity = in.readInt();
            // readList adds to the list it is handed and does not create one, so a fresh list must
            // exist first. Entries are rebuilt through DetectParamBean.CREATOR, found via this
            // class loader.
            this.DetectParam = new ArrayList<DetectParamBean>();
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
         * One detection entry. CounterPoint is a list of integer lists, parcelled as nested
         * generic values.
         */
        public static class DetectParamBean implements Parcelable {

            private Integer ObjectType;
            private Integer Scale;
            private Integer IntervalTime;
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
                // Same unboxing rule: ObjectType, Scale and IntervalTime must be non-null before
                // writing. CounterPoint goes last, matching the read order.
                dest.writeInt(this.ObjectType);
                dest.writeInt(this.Scale);
                dest.writeInt(this.IntervalTime);
                dest.writeList(this.CounterPoint);
            }

            public DetectParamBean() {
            }

            protected DetectParamBean(Parcel in) {
                this.ObjectType = in.readInt();
                this.Scale = in.readInt();
                this.IntervalTime = in.readInt();
                // The inner lists hold only Integer values, so List's class loader is enough to
                // rebuild them. Storing a type of this app's own inside them would need a
                // different loader.
                this.CounterPoint = new ArrayList<List<Integer>>();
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
