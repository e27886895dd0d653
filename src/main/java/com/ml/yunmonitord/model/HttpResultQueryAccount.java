package com.ml.yunmonitord.model;

/**
 * The account behind a share identifier.
 */
public class HttpResultQueryAccount extends GsonParcelable {
    public static final Creator<HttpResultQueryAccount> CREATOR = new JsonCreator<>(HttpResultQueryAccount.class);
}
