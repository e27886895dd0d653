package com.ml.yunmonitord.model;

import java.util.List;

/**
 * A LAN user's rights; PreviewPermission holds one Boolean per channel.
 */
public class I8HDevicePermissionBean {
    private List<Boolean> PreviewPermission;

    public List<Boolean> getPreviewPermission() {
        return PreviewPermission;
    }

    public void setPreviewPermission(List<Boolean> PreviewPermission) {
        this.PreviewPermission = PreviewPermission;
    }
}
