package com.ml.yunmonitord.model;

import java.util.List;

/**
 * The share rules of a device.
 */
public class HttpResultShareRuleListBean extends GsonParcelable {
    private List<ShareRuleHasPowerBean> body;

    public static final Creator<HttpResultShareRuleListBean> CREATOR = new JsonCreator<>(HttpResultShareRuleListBean.class);

    public List<ShareRuleHasPowerBean> getBody() {
        return body;
    }

    public void setBody(List<ShareRuleHasPowerBean> body) {
        this.body = body;
    }

    /**
     * Turns each rule's week and times from GMT into the phone's time zone.
     */
    public void fromatRule() {
        if (body == null) {
            return;
        }
        for (ShareRuleHasPowerBean bean : body) {
            if (bean.rule != null) {
                bean.rule.correctWeekTimeZone();
                bean.rule.correctTimeZone();
            }
        }
    }
}
