package com.ml.yunmonitord.model;

/**
 * A device's alarm settings.
 */
public class AlarmConfigBean extends GsonParcelable {
    private DataBean Data;

    public static final Creator<AlarmConfigBean> CREATOR = new JsonCreator<>(AlarmConfigBean.class);

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
    }
}
