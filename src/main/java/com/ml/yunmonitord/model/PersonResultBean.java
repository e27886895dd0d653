/*
 * Holds the result code of a set command; ResultCode is 0 until filled.
 */
package com.ml.yunmonitord.model;

/**
 * The cloud's reply to a device set command.
 */
public class PersonResultBean extends GsonParcelable {
    private int ResultCode;

    public static final Creator<PersonResultBean> CREATOR = new JsonCreator<>(PersonResultBean.class);

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * DataBeanX is not a field of PersonResultBean, so its Header code is separate from ResultCode
     * and can only be read from a DataBeanX instance.
     */
    public static class DataBeanX {
        private HeaderBean Header;

        public HeaderBean getHeader() {
            return Header;
        }

        public static class HeaderBean {
            private int Code;

            public int getCode() {
                return Code;
            }
        }
    }
}
