/*
 * Holds a Result code and a Data block. Data has region and point limits, an enable flag, a
 * similarity value, a detection interval and a list of detection parameter sets, each with object
 * type, interval, scale and nested integer lists. Gson fills it from JSON through the
 * SerializedName keys, which match the field names letter for letter. Every level is also
 * Parcelable. Each nullable Integer is written as a presence byte, 0 for null and 1 for set, and
 * the int follows only when set. Each class's writer and reader must agree on order, which need
 * not follow the field declarations.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MaskDetectBean implements Parcelable {

    @SerializedName("Result")
    private Integer Result;

    @SerializedName("Data")
    private DataDTO Data;

    /**
     * Example: a written null Result gives one 0 byte, so Result stays null. A Result of 2 gives
     * byte 1 then int 2. Data is read next in either case.
     */
    protected MaskDetectBean(Parcel in) {
        if (in.readByte() == 0) {
            Result = null;
        } else {
            Result = in.readInt();
        }
        // Data may be null; readParcelable returns null when null was written.
        Data = in.readParcelable(DataDTO.class.getClassLoader());
    }

    public MaskDetectBean() {
    }

    public static final Creator<MaskDetectBean> CREATOR = new Creator<MaskDetectBean>() {
        @Override
        public MaskDetectBean createFromParcel(Parcel in) {
            return new MaskDetectBean(in);
        }

        @Override
        public MaskDetectBean[] newArray(int size) {
            return new MaskDetectBean[size];
        }
    };

    public Integer getResult() {
        return Result;
    }

    public void setResult(Integer Result) {
        this.Result = Result;
    }

    public DataDTO getData() {
        return Data;
    }

    public void setData(DataDTO Data) {
        this.Data = Data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt unboxes Result, and that happens only in the else branch, so a null Result
        // never throws here.
        if (Result == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(Result);
        }
        // Written after the Result bytes to match the constructor's read order.
        dest.writeParcelable(Data, flags);
    }

    /**
     * Five nullable values followed by the DetectParam list, parceled in declaration order.
     */
    public static class DataDTO implements Parcelable {
        @SerializedName("SupportRegionNum")
        private Integer SupportRegionNum;
        @SerializedName("SupportPointNum")
        private Integer SupportPointNum;
        @SerializedName("Enable")
        private Integer Enable;
        @SerializedName("Similarity")
        private Integer Similarity;
        @SerializedName("DetectIntervalMSec")
        private Integer DetectIntervalMSec;

        @SerializedName("DetectParam")
        private List<DetectParamDTO> DetectParam;

        protected DataDTO(Parcel in) {
            // Reads five presence-byte pairs in order, SupportRegionNum, SupportPointNum, Enable,
            // Similarity, DetectIntervalMSec, and then the list.
            if (in.readByte() == 0) {
                SupportRegionNum = null;
            } else {
                SupportRegionNum = in.readInt();
            }
            if (in.readByte() == 0) {
                SupportPointNum = null;
            } else {
                SupportPointNum = in.readInt();
            }
            if (in.readByte() == 0) {
                Enable = null;
            } else {
                Enable = in.readInt();
            }
            if (in.readByte() == 0) {
                Similarity = null;
            } else {
                Similarity = in.readInt();
            }
            if (in.readByte() == 0) {
                DetectIntervalMSec = null;
            } else {
                DetectIntervalMSec = in.readInt();
            }
            // createTypedArrayList builds each element through DetectParamDTO.CREATOR. It returns
            // null when a null list was written, so DetectParam may be null after reading.
            DetectParam = in.createTypedArrayList(DetectParamDTO.CREATOR);
        }

        public DataDTO() {
        }

        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel in) {
                return new DataDTO(in);
            }

            @Override
            public DataDTO[] newArray(int size) {
                return new DataDTO[size];
            }
        };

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

        public Integer getSimilarity() {
            return Similarity;
        }

        public void setSimilarity(Integer Similarity) {
            this.Similarity = Similarity;
        }

        public List<DetectParamDTO> getDetectParam() {
            return DetectParam;
        }

        public void setDetectParam(List<DetectParamDTO> DetectParam) {
            this.DetectParam = DetectParam;
        }

        public Integer getDetectIntervalMSec() {
            return DetectIntervalMSec;
        }

        public void setDetectIntervalMSec(Integer DetectIntervalMSec) {
            this.DetectIntervalMSec = DetectIntervalMSec;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same presence-byte scheme as the outer class. The five blocks must stay in the order
            // the constructor reads them.
            if (SupportRegionNum == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(SupportRegionNum);
            }
            if (SupportPointNum == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(SupportPointNum);
            }
            if (Enable == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(Enable);
            }
            if (Similarity == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(Similarity);
            }
            if (DetectIntervalMSec == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(DetectIntervalMSec);
            }
            // writeTypedList stores elements without class names, so the reader has to name
            // DetectParamDTO.CREATOR itself. These two calls must change together.
            dest.writeTypedList(DetectParam);
        }

        /**
         * One detection parameter set. CounterPoint holds a list of integer lists.
         */
        public static class DetectParamDTO implements Parcelable {
            @SerializedName("ObjectType")
            private Integer ObjectType;
            @SerializedName("IntervalTime")
            private Integer IntervalTime;
            @SerializedName("Scale")
            private Integer Scale;
            @SerializedName("CounterPoint")
            private List<List<Integer>> CounterPoint;

            /**
             * Reads Scale, IntervalTime, ObjectType, then CounterPoint. This differs from the
             * field declaration order but matches writeToParcel, and only that match matters.
             */
            protected DetectParamDTO(Parcel in) {
                if (in.readByte() == 0) {
                    Scale = null;
                } else {
                    Scale = in.readInt();
                }
                if (in.readByte() == 0) {
                    IntervalTime = null;
                } else {
                    IntervalTime = in.readInt();
                }
                if (in.readByte() == 0) {
                    ObjectType = null;
                } else {
                    ObjectType = in.readInt();
                }
                // The result is an untyped ArrayList whose elements are whatever writeList stored,
                // here lists of Integer values. Nothing checks the inner types on the way back.
                CounterPoint = in.readArrayList(DetectParamDTO.class.getClassLoader());
            }

            public DetectParamDTO() {
            }

            public static final Creator<DetectParamDTO> CREATOR = new Creator<DetectParamDTO>() {
                @Override
                public DetectParamDTO createFromParcel(Parcel in) {
                    return new DetectParamDTO(in);
                }

                @Override
                public DetectParamDTO[] newArray(int size) {
                    return new DetectParamDTO[size];
                }
            };

            /**
             * Scale, like the other Integer fields here, may be null both after JSON parsing and
             * after reading from a parcel.
             */
            public Integer getScale() {
                return Scale;
            }

            public void setScale(Integer Scale) {
                this.Scale = Scale;
            }

            public List<List<Integer>> getCounterPoint() {
                return CounterPoint;
            }

            public void setCounterPoint(List<List<Integer>> CounterPoint) {
                this.CounterPoint = CounterPoint;
            }

            public Integer getIntervalTime() {
                return IntervalTime;
            }

            public void setIntervalTime(Integer IntervalTime) {
                this.IntervalTime = IntervalTime;
            }

            public Integer getObjectType() {
                return ObjectType;
            }

            public void setObjectType(Integer ObjectType) {
                this.ObjectType = ObjectType;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Scale, IntervalTime and ObjectType are written in this order, each as a presence
                // byte and then the int when present, then CounterPoint. The constructor reads them
                // back the same way.
                if (Scale == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(Scale);
                }
                if (IntervalTime == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(IntervalTime);
                }
                if (ObjectType == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(ObjectType);
                }
                // writeList writes each inner list as a tagged value, and readArrayList in the
                // constructor turns each one back into a list.
                dest.writeList(CounterPoint);
            }
        }
    }

}
