/*
 * Request body with setters only: Type and Ch at the top level, and Data holding FormatNum plus a
 * FormatList of disk id and disk type pairs.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * A recorder's disk format request.
 */
public class DiskFormat4NVRBean {
    private int Type;
    private int Ch;
    private DataBean Data;

    public void setType(int Type) {
        this.Type = Type;
    }

    public void setCh(int Ch) {
        this.Ch = Ch;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * FormatNum is set separately from FormatList, and nothing here keeps it equal to the list
         * size. Set both to match, for example 2 with a two-entry list.
         */
        private int FormatNum;
        private List<FormatListBean> FormatList;

        public void setFormatNum(int FormatNum) {
            this.FormatNum = FormatNum;
        }

        public void setFormatList(List<FormatListBean> FormatList) {
            this.FormatList = FormatList;
        }

        public static class FormatListBean {
            private int DiskId;
            private int DiskType;

            public void setDiskId(int DiskId) {
                this.DiskId = DiskId;
            }

            public void setDiskType(int DiskType) {
                this.DiskType = DiskType;
            }
        }
    }
}
