package com.ml.yunmonitord.model;

/**
 * The time plan of the device's alarm voice.
 */
public class VoiceLinkTimeBean extends GsonParcelable {
    public static final Creator<VoiceLinkTimeBean> CREATOR = new JsonCreator<>(VoiceLinkTimeBean.class);

    public static class DataBean {
        private int ActionType;

        public void setActionType(int ActionType) {
            this.ActionType = ActionType;
        }
    }
}
