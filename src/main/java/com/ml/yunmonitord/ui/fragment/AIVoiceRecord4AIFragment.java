package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.util.EventType;

/**
 * The custom alarm sound of a cloud device, opened by DeviceSetFragment2 when "Custom recording"
 * is picked as an alarm sound: it records (VoiceRecordFragment), Save uploads the recording
 * (1048713), the last button restores the device's default sound (1048720). Either closes the
 * screen once the device took it.
 */
public class AIVoiceRecord4AIFragment extends VoiceRecordFragment<DeviceSetFragment2> {

    @Override
    void upload(String audio, String md5) {
        getMyParentFragment().setAudio(audio, md5);
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.ai_voice_record_default) {
            stopRecord();
            getMyParentFragment().setAudioDefault();
        } else {
            super.onSingleClick(v);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == EventType.AUDIO_SET || msg.what == EventType.AUDIO_CUSTOM_SET) {
            answered(msg.arg1 == 0 && msg.obj != null && ((ResultBean) msg.obj).getCode() == 0);
        }
        return false;
    }
}
