package com.ml.yunmonitord.model;

import java.util.List;

/**
 * Settings of a smart detection that has zones: how many it may have and their outlines
 * (DetectParam, zone n is entry n-1).
 */
public interface ZoneSettings {
    Integer getSupportRegionNum();

    List<EbikeParam.DataBean.DetectParamBean> getDetectParam();

    void setDetectParam(List<EbikeParam.DataBean.DetectParamBean> DetectParam);
}
