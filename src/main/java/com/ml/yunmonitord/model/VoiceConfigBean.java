package com.ml.yunmonitord.model;

/**
 * A device's alarm voices; ResList is JSON text of [{"Id","Name"}].
 */
public class VoiceConfigBean extends GsonParcelable {
    private int ResultCode;
    private String ResList;

    public static final Creator<VoiceConfigBean> CREATOR = new JsonCreator<>(VoiceConfigBean.class);

    public int getResultCode() {
        return ResultCode;
    }

    public String getResList() {
        return ResList;
    }
}
