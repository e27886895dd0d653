package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * Stand-in for the scan kit's listener that receives the codes found by the camera view.
 */
public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
