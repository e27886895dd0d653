/*
 * Holds door detection settings wrapped in Data; the bean is parcelled as Gson JSON.
 */
package com.ml.yunmonitord.model;

/**
 * The elevator door detection settings.
 */
public class DoorStatusBean extends GsonParcelable {
    private DataBean Data;

    public static final Creator<DoorStatusBean> CREATOR = new JsonCreator<>(DoorStatusBean.class);

    /**
     * Data is null when the reply has no Data object.
     */
    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * These are boxed Integers, so a missing key stays null. Unboxing a null value, for
         * example when comparing it with 1, throws NullPointerException.
         */
        private Integer EnableLiftDoorDetect;
        private Integer EnableOsd;

        public Integer getEnableLiftDoorDetect() {
            return EnableLiftDoorDetect;
        }

        public void setEnableLiftDoorDetect(Integer EnableLiftDoorDetect) {
            this.EnableLiftDoorDetect = EnableLiftDoorDetect;
        }

        public Integer getEnableOsd() {
            return EnableOsd;
        }

        public void setEnableOsd(Integer EnableOsd) {
            this.EnableOsd = EnableOsd;
        }
    }
}
