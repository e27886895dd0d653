/*
 * Upgrade answer with a flag, target version, build date, file size, Md5 text, download Uri and a
 * change log. Every field is mutable, and nothing here validates them.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * The app server's answer to a firmware upgrade query.
 */
public class FirmwareUpgradeBean {
    /**
     * Upgrade is an int flag, and a missing key also yields 0, so an absent flag reads the same as
     * an explicit zero.
     */
    private int Upgrade;
    private String Version;
    private String BuildDate;
    /**
     * As an int, FileSize is limited to 2147483647, so this field cannot hold a larger size.
     */
    private int FileSize;
    private String Md5;
    private String Uri;
    private List<LogListBean> LogList;

    public int getUpgrade() {
        return Upgrade;
    }

    public void setUpgrade(int Upgrade) {
        this.Upgrade = Upgrade;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    public String getBuildDate() {
        return BuildDate;
    }

    public void setBuildDate(String BuildDate) {
        this.BuildDate = BuildDate;
    }

    public int getFileSize() {
        return FileSize;
    }

    public void setFileSize(int FileSize) {
        this.FileSize = FileSize;
    }

    public String getMd5() {
        return Md5;
    }

    public void setMd5(String Md5) {
        this.Md5 = Md5;
    }

    public String getUri() {
        return Uri;
    }

    public void setUri(String Uri) {
        this.Uri = Uri;
    }

    public List<LogListBean> getLogList() {
        return LogList;
    }

    public void setLogList(List<LogListBean> LogList) {
        this.LogList = LogList;
    }

    /**
     * One log line with a Level number; entries stay in the order of the list they were parsed
     * from.
     */
    public static class LogListBean {
        private String Log;
        private int Level;

        public String getLog() {
            return Log;
        }

        public void setLog(String Log) {
            this.Log = Log;
        }

        public int getLevel() {
            return Level;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }
    }
}
