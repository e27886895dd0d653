package com.ml.yunmonitord.model;

/**
 * The pictures of a recorder's face library.
 */
public class FacePic4HVRBean extends GsonParcelable {
    public static final Creator<FacePic4HVRBean> CREATOR = new JsonCreator<>(FacePic4HVRBean.class);
}
