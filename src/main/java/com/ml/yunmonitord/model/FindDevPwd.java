/*
 * Holds fields read from the code content through getters only. model is a boxed Integer, so it is
 * null when absent and must be checked before it is unboxed.
 */
package com.ml.yunmonitord.model;

/**
 * The content of a device password QR code.
 */
public class FindDevPwd {
    private String temp_password;
    private String sn;
    private String phone;
    private String email;
    private String test_self;
    private Integer model;

    public String getTemp_password() {
        return temp_password;
    }

    public String getSn() {
        return sn;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getTest_self() {
        return test_self;
    }

    public Integer getModel() {
        return model;
    }
}
