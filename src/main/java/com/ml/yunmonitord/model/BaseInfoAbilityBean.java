/*
 * Declares no fields; it has a CREATOR built from this class and one method that takes an
 * AliyunBaseInfoAbilityBean.
 */
package com.ml.yunmonitord.model;

/**
 * A cloud device's base information abilities.
 */
public class BaseInfoAbilityBean extends GsonParcelable {
    public static final Creator<BaseInfoAbilityBean> CREATOR = new JsonCreator<>(BaseInfoAbilityBean.class);

    public void AliyunBaseInfoAbilityBeanToBaseInfoAbilityBean(AliyunBaseInfoAbilityBean bean) {
    }
}
