package com.ml.yunmonitord.model;

/**
 * A device's mirror/flip mode (-1 when the device gave none).
 */
public class MirrorFlipbean extends GsonParcelable {
    private int MinorMode = -1;

    public static final Creator<MirrorFlipbean> CREATOR = new JsonCreator<>(MirrorFlipbean.class);

    public void setMinorMode(int MinorMode) {
        this.MinorMode = MinorMode;
    }
}
