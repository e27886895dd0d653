/*
 * Holds the numeric Code and Status of a device call, both 0 until set; only Code has a getter.
 */
package com.ml.yunmonitord.model;

/**
 * Outcome code of a device call.
 */
public class ResultBean extends GsonParcelable {
    private int Code;
    private int Status;

    public static final Creator<ResultBean> CREATOR = new JsonCreator<>(ResultBean.class);

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }
}
