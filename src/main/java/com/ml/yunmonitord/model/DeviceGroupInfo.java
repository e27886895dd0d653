/*
 * Nested reply shape: Body lists the groups, and each group has a GroupId, a Name and a
 * DeviceList. Members in that list carry only a SubId, so a member can be matched only by that
 * value.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * The app server's reply listing the account's device groups (parsed by fastjson).
 */
public class DeviceGroupInfo {
    /**
     * Body, and each group's DeviceList, stay null when the reply lacks them, so check for null
     * before looping over them.
     */
    private List<BodyBean> Body;

    public List<BodyBean> getBody() {
        return Body;
    }

    public void setBody(List<BodyBean> body) {
        Body = body;
    }

    public static class BodyBean {
        private String GroupId;
        private String Name;
        private List<DeviceListBean> DeviceList;

        public String getGroupId() {
            return GroupId;
        }

        public void setGroupId(String groupId) {
            GroupId = groupId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public List<DeviceListBean> getDeviceList() {
            return DeviceList;
        }

        public void setDeviceList(List<DeviceListBean> deviceList) {
            DeviceList = deviceList;
        }

        public static class DeviceListBean {
            private String SubId;

            public String getSubId() {
                return SubId;
            }

            public void setSubId(String subId) {
                SubId = subId;
            }
        }
    }
}
