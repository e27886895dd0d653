/*
 * Binds a JSON object with a Header part and a Data part to Java fields through Gson's
 * SerializedName names, and lets the whole tree cross Android components as a Parcelable. The
 * outer bean parcels Header and then Data as nested Parcelables. Each of them writes every Integer
 * field as a presence byte followed, when not null, by the int, and DataDTO also writes three
 * lists. Every reading constructor has to consume values in exactly the order its writeToParcel
 * produced them, since a Parcel carries no field names.
 */
package com.ml.yunmonitord.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Either part may be null: writeParcelable records a null entry and readParcelable returns null
 * for it, so a missing Header or Data stays missing after parceling.
 */
public class VideohideBean implements Parcelable {

    /**
     * Both parts are private, so callers go through the getters, while Gson reaches them by
     * reflection using these key names.
     */
    @SerializedName("Header")
    private HeaderDTO Header;
    @SerializedName("Data")
    private DataDTO Data;

    /**
     * Gson can build instances through this no-argument constructor and then fill the annotated
     * fields from matching JSON keys.
     */
    public VideohideBean() {
    }

    /**
     * Header is read before Data because writeToParcel writes it first; each call gets the nested
     * class's loader so readParcelable can find that class and its CREATOR.
     */
    protected VideohideBean(Parcel in) {
      Header=in.readParcelable(HeaderDTO.class.getClassLoader());
      Data=in.readParcelable(DataDTO.class.getClassLoader());
    }

    /**
     * Rebuilds a VideohideBean from a Parcel laid out by writeToParcel below.
     */
    public static final Creator<VideohideBean> CREATOR = new Creator<VideohideBean>() {
        @Override
        public VideohideBean createFromParcel(Parcel in) {
            return new VideohideBean(in);
        }

        @Override
        public VideohideBean[] newArray(int size) {
            return new VideohideBean[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is passed on unchanged to both nested writes, and this order fixes
        // the order the Parcel constructor reads in.
        dest.writeParcelable(this.Header, flags);
        dest.writeParcelable(this.Data, flags);
    }

    public HeaderDTO getHeader() {
        return Header;
    }

    /**
     * A null Header is allowed and is parceled as a null entry.
     */
    public void setHeader(HeaderDTO Header) {
        this.Header = Header;
    }

    public DataDTO getData() {
        return Data;
    }

    public void setData(DataDTO Data) {
        this.Data = Data;
    }

    /**
     * Returns 0 because no field holds a file descriptor; the nested classes return 0 for the same
     * reason.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Holds only Code; as an Integer it stays null when the JSON has no Code key, and the Parcel
     * form keeps null apart from 0.
     */
    public static class HeaderDTO implements Parcelable {

        @SerializedName("Code")
        private Integer Code;

        public HeaderDTO() {
        }

        /**
         * A leading byte of 0 means Code was null; any other byte means an int follows and is read
         * as Code.
         */
        protected HeaderDTO(Parcel in) {
            if (in.readByte() == 0) {
                Code = null;
            } else {
                Code = in.readInt();
            }
        }

        public static final Creator<HeaderDTO> CREATOR = new Creator<HeaderDTO>() {
            @Override
            public HeaderDTO createFromParcel(Parcel in) {
                return new HeaderDTO(in);
            }

            @Override
            public HeaderDTO[] newArray(int size) {
                return new HeaderDTO[size];
            }
        };

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Example: Code 200 writes byte 1 and then int 200, while a null Code writes byte 0
            // alone, which is why the reader only calls readInt after a non-zero byte.
            if (Code == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(Code);
            }
        }

        /**
         * May return null, so a caller unboxing it into an int must check first or get a
         * NullPointerException.
         */
        public Integer getCode() {
            return Code;
        }

        /**
         * Setting null here makes writeToParcel emit only the 0 byte for Code.
         */
        public void setCode(Integer Code) {
            this.Code = Code;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Every numeric field is an Integer, so absent keys stay null rather than 0. Shelters and
     * AlarmTime are written to the Parcel right after DistanceDesc.
     */
    public static class DataDTO implements Parcelable {

        /**
         * This field and the twenty other Integer fields all use the same presence-byte scheme in
         * both Parcel methods.
         */
        @SerializedName("AlarmTimeType")
        private Integer AlarmTimeType;
        @SerializedName("NewSemantics")
        private Integer NewSemantics;
        @SerializedName("Enable")
        private Integer Enable;
        @SerializedName("Sensitivity")
        private Integer Sensitivity;
        @SerializedName("InputSourceType")
        private Integer InputSourceType;
        @SerializedName("AlarmInNo")
        private Integer AlarmInNo;
        @SerializedName("AlarmInNum")
        private Integer AlarmInNum;
        @SerializedName("EnableHandle")
        private Integer EnableHandle;
        @SerializedName("HandleType")
        private Integer HandleType;
        @SerializedName("SnapCount")
        private Integer SnapCount;
        @SerializedName("SnapInterval")
        private Integer SnapInterval;
        @SerializedName("EnableAudio")
        private Integer EnableAudio;
        @SerializedName("AudioNo")
        private Integer AudioNo;
        @SerializedName("AlarmOut")
        private Integer AlarmOut;
        @SerializedName("Rs485")
        private Integer Rs485;
        @SerializedName("Distance")
        private Integer Distance;
        @SerializedName("Delay")
        private Integer Delay;
        @SerializedName("EnablePreset")
        private Integer EnablePreset;
        @SerializedName("HighIdx")
        private Integer HighIdx;
        @SerializedName("PresetNo")
        private Integer PresetNo;
        @SerializedName("SupportTOF")
        private Integer SupportTOF;
        /**
         * Read back by readArrayList, which hands back a new list instead of filling an existing
         * one.
         */
        @SerializedName("Shelters")
        private List<Integer> Shelters;
        /**
         * Three levels of nested lists, taken as the JSON arrays arrive. It is parceled after
         * Shelters.
         */
        @SerializedName("AlarmTime")
        private List<List<List<Integer>>> AlarmTime;
        /**
         * Written and read between Distance and Delay, followed by Shelters and AlarmTime.
         */
        @SerializedName("DistanceDesc")
        private List<DistanceDescBean> DistanceDesc;


        /**
         * Left empty, so a bean built here has every Integer and list null until setters or Gson
         * assign them.
         */
        public DataDTO() {
        }

        /**
         * Mirrors writeToParcel step by step: sixteen flagged Integers from AlarmTimeType to
         * Distance, the three lists, then five flagged Integers from Delay to SupportTOF. Adding
         * or moving a value on one side only would shift every later read.
         */
        protected DataDTO(Parcel in) {
            // Example: with AlarmTimeType null and NewSemantics 1 the Parcel holds byte 0, then
            // byte 1 and int 1, and these two reads take exactly those values.
            if (in.readByte() == 0) {
                AlarmTimeType = null;
            } else {
                AlarmTimeType = in.readInt();
            }
            if (in.readByte() == 0) {
                NewSemantics = null;
            } else {
                NewSemantics = in.readInt();
            }
            if (in.readByte() == 0) {
                Enable = null;
            } else {
                Enable = in.readInt();
            }
            if (in.readByte() == 0) {
                Sensitivity = null;
            } else {
                Sensitivity = in.readInt();
            }
            if (in.readByte() == 0) {
                InputSourceType = null;
            } else {
                InputSourceType = in.readInt();
            }
            if (in.readByte() == 0) {
                AlarmInNo = null;
            } else {
                AlarmInNo = in.readInt();
            }
            if (in.readByte() == 0) {
                AlarmInNum = null;
            } else {
                AlarmInNum = in.readInt();
            }
            if (in.readByte() == 0) {
                EnableHandle = null;
            } else {
                EnableHandle = in.readInt();
            }
            if (in.readByte() == 0) {
                HandleType = null;
            } else {
                HandleType = in.readInt();
            }
            if (in.readByte() == 0) {
                SnapCount = null;
            } else {
                SnapCount = in.readInt();
            }
            if (in.readByte() == 0) {
                SnapInterval = null;
            } else {
                SnapInterval = in.readInt();
            }
            if (in.readByte() == 0) {
                EnableAudio = null;
            } else {
                EnableAudio = in.readInt();
            }
            if (in.readByte() == 0) {
                AudioNo = null;
            } else {
                AudioNo = in.readInt();
            }
            if (in.readByte() == 0) {
                AlarmOut = null;
            } else {
                AlarmOut = in.readInt();
            }
            if (in.readByte() == 0) {
                Rs485 = null;
            } else {
                Rs485 = in.readInt();
            }
            if (in.readByte() == 0) {
                Distance = null;
            } else {
                Distance = in.readInt();
            }
            // readList fills a list it is given, so an empty one is made first; the element class
            // loader lets each DistanceDescBean be rebuilt through its CREATOR.
            DistanceDesc = new ArrayList<>();
            in.readList(DistanceDesc,DistanceDescBean.class.getClassLoader());
            // Shelters and AlarmTime take the new lists readArrayList builds, and the inner levels
            // of AlarmTime come back as ArrayLists created while reading.
            Shelters = in.readArrayList(DataDTO.class.getClassLoader());
            AlarmTime = in.readArrayList(DataDTO.class.getClassLoader());
            // The flagged Integers resume here with Delay, matching the write that follows
            // AlarmTime.
            if (in.readByte() == 0) {
                Delay = null;
            } else {
                Delay = in.readInt();
            }
            if (in.readByte() == 0) {
                EnablePreset = null;
            } else {
                EnablePreset = in.readInt();
            }
            if (in.readByte() == 0) {
                HighIdx = null;
            } else {
                HighIdx = in.readInt();
            }
            if (in.readByte() == 0) {
                PresetNo = null;
            } else {
                PresetNo = in.readInt();
            }
            // SupportTOF is the final value on both sides; a value added after it on both sides
            // leaves every earlier read in place.
            if (in.readByte() == 0) {
                SupportTOF = null;
            } else {
                SupportTOF = in.readInt();
            }
        }

        /**
         * readParcelable in the outer bean reaches this CREATOR through the DataDTO class loader
         * to rebuild Data.
         */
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


        @Override
        public void writeToParcel(Parcel parcel, int i) {
            if (AlarmTimeType == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(AlarmTimeType);
            }
            if (NewSemantics == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(NewSemantics);
            }
            if (Enable == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(Enable);
            }
            if (Sensitivity == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(Sensitivity);
            }
            if (InputSourceType == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(InputSourceType);
            }
            if (AlarmInNo == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(AlarmInNo);
            }
            if (AlarmInNum == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(AlarmInNum);
            }
            if (EnableHandle == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(EnableHandle);
            }
            if (HandleType == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(HandleType);
            }
            if (SnapCount == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(SnapCount);
            }
            if (SnapInterval == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(SnapInterval);
            }
            if (EnableAudio == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(EnableAudio);
            }
            if (AudioNo == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(AudioNo);
            }
            if (AlarmOut == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(AlarmOut);
            }
            if (Rs485 == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(Rs485);
            }
            // Example: Distance 30 writes byte 1 then int 30, while a null Distance writes byte 0
            // alone.
            if (Distance == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(Distance);
            }
            // Placed between Distance and Delay to match the read side. Shelters and AlarmTime
            // follow DistanceDesc.
            parcel.writeList(DistanceDesc);
            parcel.writeList(Shelters);
            parcel.writeList(AlarmTime);
            // From here to the end the write order must stay Delay, EnablePreset, HighIdx,
            // PresetNo, SupportTOF, as the constructor reads them back.
            if (Delay == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(Delay);
            }
            if (EnablePreset == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(EnablePreset);
            }
            if (HighIdx == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(HighIdx);
            }
            if (PresetNo == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(PresetNo);
            }
            if (SupportTOF == null) {
                parcel.writeByte((byte) 0);
            } else {
                parcel.writeByte((byte) 1);
                parcel.writeInt(SupportTOF);
            }
        }

        /**
         * Like every Integer getter here, this may return null, both after JSON without the key
         * and after a Parcel whose flag byte was 0.
         */
        public Integer getAlarmTimeType() {
            return AlarmTimeType;
        }

        public void setAlarmTimeType(Integer AlarmTimeType) {
            this.AlarmTimeType = AlarmTimeType;
        }

        public Integer getNewSemantics() {
            return NewSemantics;
        }

        public void setNewSemantics(Integer NewSemantics) {
            this.NewSemantics = NewSemantics;
        }

        public Integer getEnable() {
            return Enable;
        }

        public void setEnable(Integer Enable) {
            this.Enable = Enable;
        }

        public Integer getSensitivity() {
            return Sensitivity;
        }

        public void setSensitivity(Integer Sensitivity) {
            this.Sensitivity = Sensitivity;
        }

        public Integer getInputSourceType() {
            return InputSourceType;
        }

        public void setInputSourceType(Integer InputSourceType) {
            this.InputSourceType = InputSourceType;
        }

        public Integer getAlarmInNo() {
            return AlarmInNo;
        }

        public void setAlarmInNo(Integer AlarmInNo) {
            this.AlarmInNo = AlarmInNo;
        }

        public Integer getAlarmInNum() {
            return AlarmInNum;
        }

        public void setAlarmInNum(Integer AlarmInNum) {
            this.AlarmInNum = AlarmInNum;
        }

        public Integer getEnableHandle() {
            return EnableHandle;
        }

        public void setEnableHandle(Integer EnableHandle) {
            this.EnableHandle = EnableHandle;
        }

        public Integer getHandleType() {
            return HandleType;
        }

        public void setHandleType(Integer HandleType) {
            this.HandleType = HandleType;
        }

        public Integer getSnapCount() {
            return SnapCount;
        }

        public void setSnapCount(Integer SnapCount) {
            this.SnapCount = SnapCount;
        }

        public Integer getSnapInterval() {
            return SnapInterval;
        }

        public void setSnapInterval(Integer SnapInterval) {
            this.SnapInterval = SnapInterval;
        }

        public Integer getEnableAudio() {
            return EnableAudio;
        }

        public void setEnableAudio(Integer EnableAudio) {
            this.EnableAudio = EnableAudio;
        }

        public Integer getAudioNo() {
            return AudioNo;
        }

        public void setAudioNo(Integer AudioNo) {
            this.AudioNo = AudioNo;
        }

        public Integer getAlarmOut() {
            return AlarmOut;
        }

        public void setAlarmOut(Integer AlarmOut) {
            this.AlarmOut = AlarmOut;
        }

        /**
         * Returns the stored list, so changes made through it show in this bean and in what
         * writeToParcel writes next.
         */
        public List<Integer> getShelters() {
            return Shelters;
        }

        /**
         * The list is stored as given, not copied, so later changes by the caller show up here.
         */
        public void setShelters(List<Integer> Shelters) {
            this.Shelters = Shelters;
        }

        /**
         * After a Parcel round trip each level of this list is an ArrayList, whatever List types
         * were set before.
         */
        public List<List<List<Integer>>> getAlarmTime() {
            return AlarmTime;
        }

        /**
         * Stored as given; writeList later walks all three levels when the bean is parceled.
         */
        public void setAlarmTime(List<List<List<Integer>>> AlarmTime) {
            this.AlarmTime = AlarmTime;
        }

        public Integer getDistance() {
            return Distance;
        }

        public void setDistance(Integer Distance) {
            this.Distance = Distance;
        }

        /**
         * Returns the stored list itself, and like Shelters and AlarmTime this one also survives
         * parceling.
         */
        public List<DistanceDescBean> getDistanceDesc() {
            return DistanceDesc;
        }

        /**
         * A null list is accepted here and handed to writeList as it is.
         */
        public void setDistanceDesc(List<DistanceDescBean> DistanceDesc) {
            this.DistanceDesc = DistanceDesc;
        }

        public Integer getRs485() {
            return Rs485;
        }

        public void setRs485(Integer Rs485) {
            this.Rs485 = Rs485;
        }

        /**
         * Delay sits after the three lists in the Parcel but behaves like the other Integers here,
         * null when absent or flagged 0.
         */
        public Integer getDelay() {
            return Delay;
        }

        public void setDelay(Integer Delay) {
            this.Delay = Delay;
        }

        public Integer getEnablePreset() {
            return EnablePreset;
        }

        public void setEnablePreset(Integer EnablePreset) {
            this.EnablePreset = EnablePreset;
        }

        public Integer getHighIdx() {
            return HighIdx;
        }

        public void setHighIdx(Integer HighIdx) {
            this.HighIdx = HighIdx;
        }

        public Integer getPresetNo() {
            return PresetNo;
        }

        public void setPresetNo(Integer PresetNo) {
            this.PresetNo = PresetNo;
        }

        public Integer getSupportTOF() {
            return SupportTOF;
        }

        public void setSupportTOF(Integer SupportTOF) {
            this.SupportTOF = SupportTOF;
        }

        /**
         * Same as the outer bean: 0, with no file descriptors among the fields or lists.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Its fields carry no SerializedName, so Gson matches the JSON keys Desc and Dis by field
         * name; in a Parcel it is a string followed by a flagged int.
         */
        public static class DistanceDescBean implements Parcelable {

            private String Desc;
            private Integer Dis;

            protected DistanceDescBean(Parcel in) {
                // Desc comes first because writeToParcel writes it first; a null Desc reads back
                // as null.
                this.Desc = in.readString();
                // A flag byte tells whether Dis was null, as in DataDTO.
                if (in.readByte() == 0) {
                    this.Dis = null;
                } else {
                    this.Dis = in.readInt();
                }
            }

            /**
             * DataDTO's readList reaches this CREATOR through the DistanceDescBean class loader,
             * once for each element.
             */
            public static final Creator<DistanceDescBean> CREATOR = new Creator<DistanceDescBean>() {
                @Override
                public DistanceDescBean createFromParcel(Parcel in) {
                    return new DistanceDescBean(in);
                }

                @Override
                public DistanceDescBean[] newArray(int size) {
                    return new DistanceDescBean[size];
                }
            };


            /**
             * Writes Desc before the Dis flag so the Parcel constructor above can read them in the
             * same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                 dest.writeString(this.Desc);
                // As in DataDTO, a flag byte comes first, so a null Dis stays null.
                if (this.Dis == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(this.Dis);
                }
            }

            /**
             * Returns whatever Desc the JSON or Parcel supplied, possibly null.
             */
            public String getDesc() {
                return Desc;
            }

            public void setDesc(String Desc) {
                this.Desc = Desc;
            }

            /**
             * May be null when the JSON lacked Dis or the flag byte was 0.
             */
            public Integer getDis() {
                return Dis;
            }

            /**
             * A null set here is written as the 0 flag byte with no int.
             */
            public void setDis(Integer Dis) {
                this.Dis = Dis;
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
