/*
 * Holds a device's drive-away alarm state; CREATOR builds instances through JsonCreator.
 */
package com.ml.yunmonitord.model.struct;

import com.ml.yunmonitord.model.GsonParcelable;

/**
 * A device's drive-away alarm state.
 */
public class GetDriveResultBean extends GsonParcelable {
    public static final Creator<GetDriveResultBean> CREATOR = new JsonCreator<>(GetDriveResultBean.class);
}
