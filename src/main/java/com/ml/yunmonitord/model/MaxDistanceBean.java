/*
 * Wraps the maximum distance in a nested Data object, read as getData().getMaxDistance(); either
 * step may give null.
 */
package com.ml.yunmonitord.model;

/**
 * The elevator box's maximum distance setting.
 */
public class MaxDistanceBean extends GsonParcelable {
    private DataBean Data;

    public static final Creator<MaxDistanceBean> CREATOR = new JsonCreator<>(MaxDistanceBean.class);

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * Integer, not int, so an absent value stays null; unboxing it without a null check throws
         * NullPointerException.
         */
        private Integer MaxDistance;

        public Integer getMaxDistance() {
            return MaxDistance;
        }

        public void setMaxDistance(Integer MaxDistance) {
            this.MaxDistance = MaxDistance;
        }
    }
}
