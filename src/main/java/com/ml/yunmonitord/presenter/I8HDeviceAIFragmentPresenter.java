package com.ml.yunmonitord.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ml.yunmonitord.model.AudioBean;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.model.PersonBean;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.model.VoiceListBean;
import com.ml.yunmonitord.util.EventType;

import java.util.List;

/**
 * Presenter of a LAN device's smart (AI) screens (DeviceAI4DirectFragment and its children). The
 * screens pass the channel as "type" and the request code as "ch"; each call (but the voice list)
 * shows the loading dialog keyed by the code (posted, as the list asks while its view is being
 * made) and queues the task for the LAN controller, whose reply comes back on the screens' bus
 * tags.
 */
public class I8HDeviceAIFragmentPresenter extends BasePersenter {

    private final Handler mMain = new Handler(Looper.getMainLooper());

    private void addTask(int code, long operator, int channel, int time, String context, Object data) {
        mMain.post(() -> MessageToView(Message.obtain(null, EventType.SHOW_LOADING_VIEW, code, 0)));
        I8HTask.queue(code, operator, channel, time, context, data);
    }

    public void getSmartAbility(long operator, int type, int ch, int chanNum) {
        addTask(ch, operator, type, chanNum, null, null);
    }

    public void getEbikeCfg(long operator, int type, int ch, int chanNum) {
        addTask(ch, operator, type, chanNum, null, null);
    }

    public void setEbikeCfg(long operator, int type, EbikeParam.DataBean bean, int ch, int chanNum) {
        addTask(ch, operator, type, chanNum, null, bean);
    }

    public void getDetectLinkPara(long operator, int type, int ch, int ctrType, int chanNum) {
        addTask(ch, operator, type, ctrType, null, null);
    }

    public void setDetectLinkPara(long operator, int type, PersonLinkBean.DataBean bean, int ch, int chanNum) {
        addTask(ch, operator, type, chanNum, null, bean);
    }

    public void getAudioPara(long operator, int type, int ch) {
        addTask(ch, operator, type, 0, null, null);
    }

    public void setAudioPara(long operator, int type, AudioBean.DataBean bean, int ch) {
        addTask(ch, operator, type, 0, null, bean);
    }

    public void getPersonCfg(long operator, int type, int ch, int chanNum) {
        addTask(ch, operator, type, chanNum, null, null);
    }

    public void setPersonCfg(long operator, int type, PersonBean.DataBean bean, int ch, int chanNum) {
        addTask(ch, operator, type, chanNum, null, bean);
    }

    /**
     * Without the loading dialog: the video occlusion screen asks for the voices on its own
     * reply and closes no dialog for them.
     */
    public void getAIVoiceConfig(long operator, int ch, int code) {
        I8HTask.queue(code, operator, ch, 0, null, null);
    }

    public void setAIVoiceConfig(long operator, List<VoiceListBean> list, int code) {
        addTask(code, operator, 0, 0, null, list);
    }

    public void transData(long operator, int channel, int code, int chanNum, String json) {
        addTask(code, operator, channel, chanNum, json, null);
    }
}
