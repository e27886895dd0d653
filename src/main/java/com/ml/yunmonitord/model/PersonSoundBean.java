package com.ml.yunmonitord.model;

/**
 * A device's person detection sound settings.
 */
public class PersonSoundBean extends GsonParcelable {
    public static final Creator<PersonSoundBean> CREATOR = new JsonCreator<>(PersonSoundBean.class);
}
