package com.ml.yunmonitord.http.parcelabledata;

import android.os.Bundle;

/**
 * Carries one app server request and its reply in a Bundle.
 */
public class ParcelablePoolObject {
    private final Bundle mData = new Bundle();

    public Bundle getData() {
        return mData;
    }
}
