/*
 * A Parcelable bean with no fields of its own; its static CREATOR, built for this class, lets it
 * be rebuilt from a Parcel.
 */
package com.ml.yunmonitord.model;

/**
 * A cloud device's live view abilities.
 */
public class LiveViewAbilityBean extends GsonParcelable {
    public static final Creator<LiveViewAbilityBean> CREATOR = new JsonCreator<>(LiveViewAbilityBean.class);

    public void aliyunLiveViewAbilityBeanToLiveViewAbilityBean(AliyunLiveViewAbilityBean bean) {
    }
}
