/*
 * Holds a recorder's disk list, nested as Data.HDInfoList; each entry has a disk number, capacity
 * and free space. The bean is parcelled as Gson JSON and rebuilt by CREATOR.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * A recorder's disk list.
 */
public class Disk4NVRParam extends GsonParcelable {
    private DataBean Data;

    public static final Creator<Disk4NVRParam> CREATOR = new JsonCreator<>(Disk4NVRParam.class);

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<HDInfoListBean> HDInfoList;

        public List<HDInfoListBean> getHDInfoList() {
            return HDInfoList;
        }

        /**
         * Capacity and FreeSpace are plain ints with no unit here, so used space is Capacity minus
         * FreeSpace, in whatever unit the reply uses.
         */
        public static class HDInfoListBean {
            private int HDNo;
            private int Capacity;
            private int FreeSpace;

            public int getHDNo() {
                return HDNo;
            }

            public int getCapacity() {
                return Capacity;
            }

            public int getFreeSpace() {
                return FreeSpace;
            }
        }
    }
}
