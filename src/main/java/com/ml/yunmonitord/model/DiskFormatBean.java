/*
 * Format request with setters only: Type, Dev and Ch, plus Data listing the disks to format as
 * plain integers rather than as id and type pairs.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * A disk format request.
 */
public class DiskFormatBean {
    private int Type;
    private int Dev;
    private int Ch;
    private DataBean Data;

    public void setType(int Type) {
        this.Type = Type;
    }

    public void setDev(int Dev) {
        this.Dev = Dev;
    }

    public void setCh(int Ch) {
        this.Ch = Ch;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private List<Integer> FormatList;

        public void setFormatList(List<Integer> FormatList) {
            this.FormatList = FormatList;
        }
    }
}
