package com.ml.yunmonitord.presenter;

/**
 * Presenter of the live-view screen; here only the states of a device-ability request, which
 * the settings presenter shares.
 */
public class MediaPlayFragmentPersenter extends BasePersenter {
    public enum RequestAbilityStatus {
        REQUESTING, REQUEST_SUCCESS, REQUEST_FAIL
    }
}
