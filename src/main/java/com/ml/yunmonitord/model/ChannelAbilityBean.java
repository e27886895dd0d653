/*
 * Declares no fields; it has a CREATOR built from this class and one method that takes an
 * AliyunChannelAbilityBean.
 */
package com.ml.yunmonitord.model;

/**
 * A cloud device's channel abilities.
 */
public class ChannelAbilityBean extends GsonParcelable {
    public static final Creator<ChannelAbilityBean> CREATOR = new JsonCreator<>(ChannelAbilityBean.class);

    public void aliyunChannelAbilityBeanToChannelAbilityBean(AliyunChannelAbilityBean bean) {
    }
}
