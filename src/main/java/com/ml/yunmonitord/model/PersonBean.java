/*
 * Holds person detection settings in a nested Data object: an enable flag, sensitivity, minimum
 * size, the number of supported regions and a list of detection regions. DataBean implements
 * ZoneSettings and uses EbikeParam.DataBean.DetectParamBean for its regions, so person and e-bike
 * zones share one region type.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * Person detection settings, as the device sends them.
 */
public class PersonBean extends GsonParcelable {
    private DataBean Data;

    public static final Creator<PersonBean> CREATOR = new JsonCreator<>(PersonBean.class);

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements ZoneSettings {
        /**
         * All numbers are Integer, not int, so a missing value stays null; callers must check for
         * null before unboxing.
         */
        private Integer Enable;
        private Integer Sensitivity;
        private Integer MinSize;
        /**
         * Has a getter only, so no code in this class changes it, and nothing here checks
         * DetectParam's size against it.
         */
        private Integer SupportRegionNum;
        /**
         * setDetectParam stores the caller's list itself, not a copy.
         */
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

        public Integer getMinSize() {
            return MinSize;
        }

        public void setMinSize(Integer MinSize) {
            this.MinSize = MinSize;
        }

        public Integer getSupportRegionNum() {
            return SupportRegionNum;
        }

        public List<EbikeParam.DataBean.DetectParamBean> getDetectParam() {
            return DetectParam;
        }

        public void setDetectParam(List<EbikeParam.DataBean.DetectParamBean> DetectParam) {
            this.DetectParam = DetectParam;
        }
    }
}
