/*
 * Parcelled as Gson JSON through CREATOR. The disk entry type, HDInfoListBean, is nested inside
 * DataBean.
 */
package com.ml.yunmonitord.model;

/**
 * A device's disk list.
 */
public class DiskParam extends GsonParcelable {
    public static final Creator<DiskParam> CREATOR = new JsonCreator<>(DiskParam.class);

    public static class DataBean {

        /**
         * Mutable disk record in which HDType, HDNo, Capacity and FreeSpace each have a getter and
         * a setter. Unlike the entries in Disk4NVRParam, it also carries the disk type.
         */
        public static class HDInfoListBean {
            private int HDType;
            private int HDNo;
            private int Capacity;
            private int FreeSpace;

            public int getHDType() {
                return HDType;
            }

            public void setHDType(int HDType) {
                this.HDType = HDType;
            }

            public int getHDNo() {
                return HDNo;
            }

            public void setHDNo(int HDNo) {
                this.HDNo = HDNo;
            }

            public int getCapacity() {
                return Capacity;
            }

            public void setCapacity(int Capacity) {
                this.Capacity = Capacity;
            }

            public int getFreeSpace() {
                return FreeSpace;
            }

            public void setFreeSpace(int FreeSpace) {
                this.FreeSpace = FreeSpace;
            }
        }
    }
}
