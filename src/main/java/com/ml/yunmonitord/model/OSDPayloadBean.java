package com.ml.yunmonitord.model;

/**
 * The payload of a device set reply; Result comes from Header.Code when there is a Header.
 */
public class OSDPayloadBean extends GsonParcelable {
    private int Result;
    private HeaderBean Header;

    public static final Creator<OSDPayloadBean> CREATOR = new JsonCreator<>(OSDPayloadBean.class);

    public int getResult() {
        return Result;
    }

    public void setHeaderResult() {
        if (Header != null) {
            Result = Header.Code;
        }
    }

    public static class HeaderBean {
        private int Code;
    }
}
