/*
 * Holds the humanoid detection settings read from a device: the Data object carries the switch,
 * the sensitivity, how many zones the device supports and the zone outlines. CREATOR builds
 * instances through JsonCreator.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * Humanoid detection settings, as the device sends them.
 */
public class VideoPersonBean extends GsonParcelable {
    private DataDTO Data;

    public static final Creator<VideoPersonBean> CREATOR = new JsonCreator<>(VideoPersonBean.class);

    public DataDTO getData() {
        return Data;
    }

    /**
     * DataDTO has the same getSupportRegionNum, getDetectParam and setDetectParam signatures that
     * ZoneSettings lists, but it does not declare that interface.
     */
    public static class DataDTO {
        private Integer Enable;
        private Integer Sensitivity;
        /**
         * SupportRegionNum has a getter but no setter, so code here can only read the device's
         * zone limit.
         */
        private Integer SupportRegionNum;
        private List<EbikeParam.DataBean.DetectParamBean> DetectParam;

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

        public Integer getSupportRegionNum() {
            return SupportRegionNum;
        }

        /**
         * Returns the stored list itself, so edits made through it change this bean; zone n is
         * entry n-1.
         */
        public List<EbikeParam.DataBean.DetectParamBean> getDetectParam() {
            return DetectParam;
        }

        public void setDetectParam(List<EbikeParam.DataBean.DetectParamBean> DetectParam) {
            this.DetectParam = DetectParam;
        }
    }
}
