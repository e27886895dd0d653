package com.ml.yunmonitord.model;

/**
 * Person detection settings, as the device sends them.
 */
public class PersonBean extends GsonParcelable {
    private DataBean Data;

    public static final Creator<PersonBean> CREATOR = new JsonCreator<>(PersonBean.class);

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
    }
}
