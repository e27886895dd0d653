package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.VoiceListBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.EventType;

import java.util.Collections;

/**
 * The custom alarm sound of a LAN device, opened by DeviceAI4DirectFragment when "Custom
 * recording" (audio 8) is picked as an alarm sound: it records (VoiceRecordFragment), Save sends
 * the recording as the alarm voice list's entry 8 (setAIVoiceConfig); the reply (20577, on this
 * screen's bus tag) closes the screen once the device took it.
 */
public class AIVoiceRecord4DirectAIFragment extends VoiceRecordFragment<DeviceAI4DirectFragment> {
    private static final String TAG = "AIVoiceRecord4DirectAIFragment";

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.ai_voice_record_default).setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    void upload(String audio, String md5) {
        VoiceListBean voice = new VoiceListBean();
        voice.setId(8);
        voice.setAudioData(audio);
        voice.setAudioDataMd5(md5);
        getMyParentFragment().setAIVoiceConfig(Collections.singletonList(voice));
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == EventType.I8H_DEVICE_SET_AI_VOICE_CONFIG_SET) {
            ((HomeAcitivty) mActivity).cancleLoadDialog(msg.what);
            answered(msg.arg1 == 0);
        }
        return false;
    }
}
