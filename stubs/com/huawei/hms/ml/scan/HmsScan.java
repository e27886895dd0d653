package com.huawei.hms.ml.scan;

/**
 * Stand-in for the scan kit's result: the decoded text of one code.
 */
public class HmsScan {
    private final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
