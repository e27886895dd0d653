package com.ml.yunmonitord.presenter;

import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.BaseInfoAbilityBean;
import com.ml.yunmonitord.model.DeviceAbilityBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePushSetBean;
import com.ml.yunmonitord.model.DriveSetBean;
import com.ml.yunmonitord.model.MicrophoneVolumeBean;
import com.ml.yunmonitord.model.NVRChildDeviceInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter of a cloud device's settings (DeviceSetFragment2 and the screens it opens). Each call
 * is a device or app-server request whose reply goes to the screen's handleMessage with the
 * call's code (arg1 0 on success). The calls that carry a device command go to the device through
 * the cloud; the others are not sent yet, so the abilities stay unknown and the screen refuses
 * the entries that need them.
 */
public class DeviceSetFragmentPersenter extends BasePersenter {
    private DeviceAbilityBean mDeviceAbilityBean;
    private BaseInfoAbilityBean mBaseInfoAbilityBean;
    private MediaPlayFragmentPersenter.RequestAbilityStatus mRequestAbilityStatus;

    public DeviceAbilityBean getDeviceAbilityBean() {
        return mDeviceAbilityBean;
    }

    public MediaPlayFragmentPersenter.RequestAbilityStatus getNowRequestAbilityStatus() {
        return mRequestAbilityStatus;
    }

    public BaseInfoAbilityBean getBaseInfoAbilityBean() {
        return mBaseInfoAbilityBean;
    }

    public NVRChildDeviceInfoBean getNVRChildDeviceInfo(int channel) {
        return null;
    }

    private void transControl(int code, String deviceId, String command, String json) {
        JSONObject params = new JSONObject();
        try {
            params.put("Command", command).put("Payload", json);
        } catch (JSONException e) {
            return;
        }
        DeviceListController.getInstance().aliyunService(code, deviceId, "TransControlv2", params, this);
    }

    public void deleteSharedDevice(DeviceInfoBean bean) {
    }

    public void deviceFirmwareUpgradeCheck(String deviceId, String version, String buildDate, int size, String md5, String uri) {
    }

    public void deviceFirmwareUpgradeProgress(String deviceId) {
    }

    public void deviceFirmwareUpgradeRequest(String vendor, String model, String version, String buildDate, String language) {
    }

    public void deviceReboot(String deviceId, String command, String json, int len) {
        transControl(66307, deviceId, command, json);
    }

    public void editDeviceName(String deviceId, String deviceName) {
    }

    public void findDevicePsw(String email, String phone, int testSelf, String password) {
    }

    public void getAIVoiceConfig(String deviceId, int command) {
    }

    public void getAlarmConfig(String deviceId, String command, String json, int len, int code) {
        transControl(code, deviceId, command, json);
    }

    public void getAlarmLink(String deviceId, String command, String json, int len, int channel) {
        transControl(65926, deviceId, command, json);
    }

    public void getAlarmSwitchValue(String deviceId) {
    }

    public void getChannelInfo(String deviceId) {
    }

    public void getChildDevice(DeviceInfoBean bean) {
    }

    public void getDaylightSavingTime(String deviceId, int type) {
    }

    public void getDeviceBaseInfo(String deviceId) {
    }

    public void getDeviceBaseInfoAbility(String deviceId) {
    }

    public void getDeviceEbike(String deviceId, String command, String json, int len) {
        transControl(65799, deviceId, command, json);
    }

    public void getDeviceEbikeLink(String deviceId, String command, String json, int len) {
        transControl(65801, deviceId, command, json);
    }

    public void getDeviceLink(String deviceId, String command, String json, int len, int channel) {
        transControl(65920, deviceId, command, json);
    }

    public void getDevicePerson(String deviceId, String command, String json, int len) {
        transControl(65792, deviceId, command, json);
    }

    public void getDevicePersonEable(String deviceId, String command, String json, int len) {
        transControl(65809, deviceId, command, json);
    }

    public void getDevicePersonLink(String deviceId, String command, String json, int len) {
        transControl(65795, deviceId, command, json);
    }

    public void getDeviceProperty(String deviceId) {
    }

    public void getDeviceSmartEable(int code, String deviceId, String command, String json, int len) {
        transControl(code, deviceId, command, json);
    }

    public void getDiskInfo(String deviceId, String command, String json, int len) {
        transControl(66304, deviceId, command, json);
    }

    public void getDiskInfoForUpdata(String deviceId, String command, String json, int len) {
        transControl(65685, deviceId, command, json);
    }

    public void getDiskNVRInfo(String deviceId, String command, String json, int len) {
        transControl(66308, deviceId, command, json);
    }

    public void getDiskNVRProgress(String deviceId, String command, String json, int len) {
        transControl(66310, deviceId, command, json);
    }

    public void getDiskProgress(String deviceId, String command, String json, int len) {
        transControl(66306, deviceId, command, json);
    }

    public void getDiveceAbility(String deviceId) {
    }

    public void getDriveSetBean(DeviceInfoBean bean) {
    }

    public void getMicrophoneVolume(DeviceInfoBean bean) {
    }

    public void getNVRChildDeviceInfo(DeviceInfoBean child, int channel) {
    }

    public void getNetCardCollection(String deviceId) {
    }

    public void getNetCardInfo(String deviceId) {
    }

    public void getNetCardInfo(String card, String deviceId) {
    }

    public void getPushSet(String deviceId) {
    }

    public void getPushTime(String deviceId) {
    }

    public void getSmartAbility(String deviceId, String command, String json, int len, int type) {
        transControl(65924, deviceId, command, json);
    }

    public void getTimeSet(String deviceId, int type) {
    }

    public void resetDevice(DeviceInfoBean bean) {
    }

    public void resetDeviceForDelet(String deviceId, int type) {
    }

    public void restoreDefault(DeviceInfoBean bean, int flag) {
    }

    public void setAIVoiceConfig(String deviceId, int command, String values) {
    }

    public void setAlarmLink(String deviceId, String command, String json, int len, int channel) {
        transControl(65925, deviceId, command, json);
    }

    public void setAlarmSwitchValue(String deviceId, int value) {
    }

    public void setAudio(String deviceId, String command, String json, int len, int code) {
        transControl(code, deviceId, command, json);
    }

    public void setAudioDefault(String deviceId, String command, String json, int len, int code) {
        transControl(code, deviceId, command, json);
    }

    public void setDaylightSavingTime(String deviceId, JSONObject jsonObject) {
    }

    public void setDeviceEbike(String deviceId, String command, String json, int len) {
        transControl(65800, deviceId, command, json);
    }

    public void setDeviceEbikeLink(String deviceId, String command, String json, int len) {
        transControl(65808, deviceId, command, json);
    }

    public void setDeviceLink(String deviceId, String command, String json, int len, int channel) {
        transControl(65921, deviceId, command, json);
    }

    public void setDevicePerson(String deviceId, String command, String json, int len) {
        transControl(65793, deviceId, command, json);
    }

    public void setDevicePersonLink(String deviceId, String command, String json, int len) {
        transControl(65796, deviceId, command, json);
    }

    public void setDeviceProperty(String itemId, int status) {
    }

    public void setDiskFormat(String deviceId, String command, String json, int len) {
        transControl(66305, deviceId, command, json);
    }

    public void setDiskNVRFormat(String deviceId, String command, String json, int len) {
        transControl(66309, deviceId, command, json);
    }

    public void setDriveSetBean(DriveSetBean driveSetBean, DeviceInfoBean bean) {
    }

    public void setFlowThreshold(String deviceId, int number) {
    }

    public void setMicrophoneVolume(DeviceInfoBean bean, MicrophoneVolumeBean volumeBean) {
    }

    public void setPushSet(DevicePushSetBean pushSetBean) {
    }

    public void setPushTime(String deviceId, int push) {
    }

    public void setTimeBean(String deviceId, JSONObject jsonObject) {
    }

    public void setTimeBean2(String deviceId, JSONObject jsonObject) {
    }

    public void testGetDeviceBaseInfo(String deviceId) {
    }

    public void transData(String deviceId, String command, String json, int len, int code, int isGet) {
        transControl(code, deviceId, command, json);
    }
}
