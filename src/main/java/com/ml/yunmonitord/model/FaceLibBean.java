/*
 * Holds a face library list together with a result code and CurOptTime. Every top-level field is
 * settable, so a caller can stamp CurOptTime when it reads the list; the bean is parcelled as Gson
 * JSON.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * A recorder's face libraries, with the time they were last read.
 */
public class FaceLibBean extends GsonParcelable {
    /**
     * CurOptTime is a long, so values beyond the int range, such as epoch milliseconds, fit.
     */
    private long CurOptTime;
    private int ResultCode;
    private List<EngineItemsBean> EngineItems;

    public static final Creator<FaceLibBean> CREATOR = new JsonCreator<>(FaceLibBean.class);

    public long getCurOptTime() {
        return CurOptTime;
    }

    public void setCurOptTime(long CurOptTime) {
        this.CurOptTime = CurOptTime;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public List<EngineItemsBean> getEngineItems() {
        return EngineItems;
    }

    public void setEngineItems(List<EngineItemsBean> EngineItems) {
        this.EngineItems = EngineItems;
    }

    /**
     * Entries are read-only here; Name and Type come only from deserialization.
     */
    public static class EngineItemsBean {
        private String Name;
        private int Type;

        public String getName() {
            return Name;
        }

        public int getType() {
            return Type;
        }
    }
}
