/*
 * Every request goes through addTask, which first sends SHOW_LOADING_VIEW to the view with the
 * request code as arg1 and then hands the same code and arguments to I8HTask.queue. The arguments
 * fill fixed slots: the login handle, a channel slot (the disk index for disk calls), a number
 * slot (channel count or link type), a text slot (an interface name or the whole-device request
 * JSON) and a data slot (the bean or list a set writes, or the disk type). Unlike the AI
 * presenter, the dialog message is sent at once on the caller's thread, not posted.
 */
package com.ml.yunmonitord.presenter;

import android.os.Message;

import com.ml.yunmonitord.model.DaylightSavingTimeBean;
import com.ml.yunmonitord.model.MicrophoneVolumeBean;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.model.TimeSetBean;
import com.ml.yunmonitord.model.VoiceLinkTimeBean;
import com.ml.yunmonitord.model.VoiceListBean;
import com.ml.yunmonitord.util.EventType;

import java.util.List;

/**
 * Presenter of a LAN device's settings (DeviceSet4DirectFragment and its children). Each call
 * shows the loading dialog keyed by its code and queues a task for the LAN controller: the login
 * handle, the channel, a number the worker takes besides them (channel count, link type) and what
 * a set writes. The reply comes back on the screens' bus tags with the same code.
 */
public class I8HDeviceSetFragmentPresenter extends BasePersenter {
    /**
     * The request of a command that acts on the whole device (reboot, restore).
     */
    private static final String DEVICE_ACTION = "{\"Type\":0,\"Dev\":1,\"Ch\":1,\"Data\":{}}";

    /**
     * The code is both the dialog's key and the task's message what, so the loading view and the
     * reply share one identifier; anything not needed by a request is passed as 0 or null.
     */
    private void addTask(int code, long operator, int channel, int time, String context, Object data) {
        // Sent before queueing, so the dialog message always precedes the task.
        MessageToView(Message.obtain(null, EventType.SHOW_LOADING_VIEW, code, 0));
        I8HTask.queue(code, operator, channel, time, context, data);
    }

    public void getDeviceBaseInfo(long operator, int chanNum, int code) {
        // The channel count goes in the number slot, with the channel slot left at 0.
        addTask(code, operator, 0, chanNum, null, null);
    }

    public void getNetInfo4IPC(long operator, int code) {
        addTask(code, operator, 0, 0, null, null);
    }

    public void getNetCard4NVR(long operator, int code) {
        addTask(code, operator, 0, 0, null, null);
    }

    public void getNetInfo4NVR(long operator, String ifName, int code) {
        // The interface name travels in the text slot, where other calls put request JSON.
        addTask(code, operator, 0, 0, ifName, null);
    }

    public void getChannelInfo(long operator, int chanNum, int code) {
        addTask(code, operator, 0, chanNum, null, null);
    }

    public void getDiskInfo(long operator, int code) {
        addTask(code, operator, 0, 0, null, null);
    }

    public void setDiskFormat(long operator, int disk, int diskType, int chanNum, int code) {
        // The disk index takes the channel slot and the disk type is boxed into the data slot, so
        // the worker reads it as an Integer.
        addTask(code, operator, disk, chanNum, null, diskType);
    }

    public void getDiskProgress(long operator, int disk, int chanNum, int code) {
        addTask(code, operator, disk, chanNum, null, null);
    }

    public void deviceReboot(long operator, int code) {
        // Reboot needs no channel count, so only the fixed whole-device request is sent.
        addTask(code, operator, 0, 0, DEVICE_ACTION, null);
    }

    public void deviceRestoreDefault(long operator, int chanNum, int code) {
        // Restore shares the reboot request text but also passes the channel count.
        addTask(code, operator, 0, chanNum, DEVICE_ACTION, null);
    }

    public void getSoundConfig4IPC(long operator, int code) {
        addTask(code, operator, 0, 0, null, null);
    }

    public void setSoundConfig4IPC(long operator, MicrophoneVolumeBean bean, int code) {
        addTask(code, operator, 0, 0, null, bean);
    }

    public void setAudition(long operator, int code) {
        addTask(code, operator, 0, 0, null, null);
    }

    public void getTimeConfig4IPC(long operator, int code) {
        addTask(code, operator, 0, 0, null, null);
    }

    public void getTimeConfig4NVR(long operator, int code) {
        addTask(code, operator, 0, 0, null, null);
    }

    public void setTimeConfig4IPC(long operator, TimeSetBean bean, int code) {
        addTask(code, operator, 0, 0, null, bean);
    }

    public void setTimeConfig4NVR(long operator, TimeSetBean bean, int code) {
        addTask(code, operator, 0, 0, null, bean);
    }

    public void getDstConfig4IPC(long operator, int code) {
        addTask(code, operator, 0, 0, null, null);
    }

    public void getDstConfig4NVR(long operator, int code) {
        addTask(code, operator, 0, 0, null, null);
    }

    public void setDstConfig4IPC(long operator, DaylightSavingTimeBean bean, int code) {
        addTask(code, operator, 0, 0, null, bean);
    }

    public void setDstConfig4NVR(long operator, DaylightSavingTimeBean bean, int code) {
        addTask(code, operator, 0, 0, null, bean);
    }

    public void getAIVoiceConfig(long operator, int code) {
        addTask(code, operator, 0, 0, null, null);
    }

    public void setAIVoiceConfig(long operator, List<VoiceListBean> list, int code) {
        addTask(code, operator, 0, 0, null, list);
    }

    public void getSmartAbility(long operator, int channel, int code) {
        // Here the channel slot carries a real channel, unlike the device-wide getters above that
        // pass 0.
        addTask(code, operator, channel, 0, null, null);
    }

    public void getDetectLinkPara(long operator, int channel, int linkType, int code) {
        // The link type rides in the number slot, which the matching set leaves at 0.
        addTask(code, operator, channel, linkType, null, null);
    }

    public void setDetectLinkPara(long operator, int channel, PersonLinkBean.DataBean bean, int code) {
        addTask(code, operator, channel, 0, null, bean);
    }

    public void getAIVoiceTime(long operator, int code) {
        addTask(code, operator, 0, 0, null, null);
    }

    public void setAIVoiceTime(long operator, VoiceLinkTimeBean.DataBean bean, int code) {
        addTask(code, operator, 0, 0, null, bean);
    }
}
