package com.ml.yunmonitord.model;

/**
 * The pictures of a face library.
 */
public class FacePicBean extends GsonParcelable {
    public static final Creator<FacePicBean> CREATOR = new JsonCreator<>(FacePicBean.class);
}
