package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.AlarmVoiceBean;
import com.ml.yunmonitord.model.VoiceConfigBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The alarm sound row of a cloud camera's smart settings: the camera's alarm voices (65922, a
 * VoiceConfigBean whose ResList is [{"Id","Name"}]; Id 8 is the custom recording, other voices
 * without a name are left out) shown by name, one picked in VoiceDialogFragment; the pick is the
 * linkage's AudioNo.
 */
class AlarmSoundRow {
    private final TextView mText;
    private final List<AlarmVoiceBean> mList = new ArrayList<>();
    private int mAudioNo = 1;

    AlarmSoundRow(TextView text) {
        mText = text;
    }

    void show(Integer audioNo) {
        mAudioNo = audioNo == null ? 1 : audioNo;
        show();
    }

    void picked(AlarmVoiceBean voice) {
        show(voice.getAudioNo());
    }

    int getAudioNo() {
        return mAudioNo;
    }

    void setList(Message msg) {
        if (msg.arg1 != 0 || msg.obj == null || TextUtils.isEmpty(((VoiceConfigBean) msg.obj).getResList())) {
            return;
        }
        mList.clear();
        try {
            JSONArray voices = new JSONArray(((VoiceConfigBean) msg.obj).getResList());
            for (int i = 0; i < voices.length(); i++) {
                JSONObject voice = voices.getJSONObject(i);
                AlarmVoiceBean bean = new AlarmVoiceBean();
                bean.setAudioNo(voice.getInt("Id"));
                bean.setTitle(bean.getAudioNo() == 8 ? mText.getContext().getString(R.string.voice_string23) : voice.optString("Name"));
                if (!TextUtils.isEmpty(bean.getTitle())) {
                    mList.add(bean);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        show();
    }

    void choose(Fragment parent) {
        VoiceDialogFragment dialog = new VoiceDialogFragment();
        dialog.initData(mList);
        dialog.show(parent.getChildFragmentManager(), "VoiceDialogFragment");
    }

    private void show() {
        mText.setText("");
        for (AlarmVoiceBean voice : mList) {
            if (voice.getAudioNo() == mAudioNo) {
                mText.setText(voice.getTitle());
            }
        }
    }
}
