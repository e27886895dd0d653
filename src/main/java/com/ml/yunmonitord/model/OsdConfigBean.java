package com.ml.yunmonitord.model;

/**
 * A device's on-screen display settings: the date format and where the time shows, two title
 * lines and where they show (positions 0 upper left, 1 upper right, 2 lower left, 3 lower right).
 */
public class OsdConfigBean extends GsonParcelable {
    private DataBean Data;

    public static final Creator<OsdConfigBean> CREATOR = new JsonCreator<>(OsdConfigBean.class);

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private int TimeFormat;
        private int TimePosition;
        private String Title1;
        private String Title2;
        private int TitlePosition;

        public int getTimeFormat() {
            return TimeFormat;
        }

        public void setTimeFormat(int TimeFormat) {
            this.TimeFormat = TimeFormat;
        }

        public int getTimePosition() {
            return TimePosition;
        }

        public void setTimePosition(int TimePosition) {
            this.TimePosition = TimePosition;
        }

        public String getTitle1() {
            return Title1;
        }

        public void setTitle1(String Title1) {
            this.Title1 = Title1;
        }

        public String getTitle2() {
            return Title2;
        }

        public void setTitle2(String Title2) {
            this.Title2 = Title2;
        }

        public int getTitlePosition() {
            return TitlePosition;
        }

        public void setTitlePosition(int TitlePosition) {
            this.TitlePosition = TitlePosition;
        }
    }
}
