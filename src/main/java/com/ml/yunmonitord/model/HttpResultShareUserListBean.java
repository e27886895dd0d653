package com.ml.yunmonitord.model;

import java.util.List;

/**
 * The users a device is shared with.
 */
public class HttpResultShareUserListBean extends GsonParcelable {
    public static final Creator<HttpResultShareUserListBean> CREATOR = new JsonCreator<>(HttpResultShareUserListBean.class);

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * One user the device is shared with.
     */
    public static class BodyBean {
        public String userId;
        public String account;
        public String nickName;
    }
}
