/*
 * Holds one device row in the editor: its Name, a device-level Check flag and the GridInfoList of
 * its channel cells. Check has no getter, and nothing here keeps it in step with the cells' own
 * flags.
 */
package com.ml.yunmonitord.model;

import java.util.List;

/**
 * One device and its channels in the device group editor.
 */
public class DeviceGroupListInfo {
    private String Name;
    private boolean Check;
    private List<DeviceGroupGridInfo> GridInfoList;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setCheck(boolean Check) {
        this.Check = Check;
    }

    public List<DeviceGroupGridInfo> getGridInfoList() {
        return GridInfoList;
    }

    public void setGridInfoList(List<DeviceGroupGridInfo> GridInfoList) {
        this.GridInfoList = GridInfoList;
    }
}
