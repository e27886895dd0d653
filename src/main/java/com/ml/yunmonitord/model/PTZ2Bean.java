/*
 * Holds a device's preset points under Data.PresetList, each with a number and a name; read it as
 * getData().getPresetList(), where either step may be null.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * A device's preset points.
 */
public class PTZ2Bean extends GsonParcelable {
    private DataBean Data;

    public static final Creator<PTZ2Bean> CREATOR = new JsonCreator<>(PTZ2Bean.class);

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<PresetBean> PresetList;

        public List<PresetBean> getPresetList() {
            return PresetList;
        }
    }

    public static class PresetBean {
        private int No;
        private String Name;

        /**
         * The only constructor, so PresetBean has no no-argument constructor and code that builds
         * one must pass both number and name.
         */
        public PresetBean(int no, String name) {
            No = no;
            Name = name;
        }

        public int getNo() {
            return No;
        }

        public String getName() {
            return Name;
        }
    }
}
