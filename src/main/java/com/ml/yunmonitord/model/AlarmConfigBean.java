/*
 * Holds a device's alarm settings nested under Data, with an enable value and a sensitivity that
 * can be changed before being sent back.
 */
package com.ml.yunmonitord.model;

/**
 * A device's alarm settings.
 */
public class AlarmConfigBean extends GsonParcelable {
    /**
     * No setter exists, so this stays null unless it is filled in when the object is built; check
     * it before reading its values.
     */
    private DataBean Data;

    public static final Creator<AlarmConfigBean> CREATOR = new JsonCreator<>(AlarmConfigBean.class);

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * Integer rather than int, so a missing value stays null instead of reading as 0.
         */
        private Integer Enable;
        private Integer Sensitivity;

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
    }
}
