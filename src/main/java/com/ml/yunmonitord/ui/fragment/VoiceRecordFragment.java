package com.ml.yunmonitord.ui.fragment;

import android.Manifest;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.util.EncryptionUtil;
import com.ml.yunmonitord.util.PermissionUtils;
import com.ml.yunmonitord.util.ToastUtils;

import java.io.ByteArrayOutputStream;

/**
 * Base of the custom alarm sound screens (cloud and LAN), opened when "Custom recording" is picked
 * as an alarm sound: one button starts and stops recording from the microphone (16-bit PCM, 8 kHz
 * mono), Save hands what was recorded to upload (Base64 with its MD5) and refuses an empty
 * recording. The device's answer (answered) is shown and closes the screen once the device took it.
 */
abstract class VoiceRecordFragment<P> extends TitleOnlyFragment<P> {
    private static final int SAMPLE_RATE = 8000;
    private static final int RECORD_AUDIO_CODE = 8;
    private final ByteArrayOutputStream mAudio = new ByteArrayOutputStream();
    private TextView mRecordTextView;
    private volatile boolean mRecording;
    private Thread mRecordThread;

    /**
     * Sends the recording to the device: Base64 text and its MD5 (hex).
     */
    abstract void upload(String audio, String md5);

    @Override
    int getTitleId() {
        return R.string.voice_string23;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_voice_record_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecordTextView = view.findViewById(R.id.ai_voice_record_record);
        mRecordTextView.setOnClickListener(this);
        view.findViewById(R.id.ai_voice_record_save).setOnClickListener(this);
        view.findViewById(R.id.ai_voice_record_default).setOnClickListener(this);
        mAudio.reset();
    }

    @Override
    public void onDestroyView() {
        stopRecord();
        super.onDestroyView();
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.ai_voice_record_record) {
            if (mRecording) {
                stopRecord();
            } else {
                startRecord();
            }
        } else if (id == R.id.ai_voice_record_save) {
            stopRecord();
            byte[] audio = mAudio.toByteArray();
            if (audio.length == 0) {
                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.voice_record_empty));
                return;
            }
            upload(Base64.encodeToString(audio, Base64.NO_WRAP), EncryptionUtil.md5(audio));
        }
    }

    /**
     * Shows whether the device took the sound; the screen closes when it did.
     */
    void answered(boolean ok) {
        ToastUtils.getToastUtils().showToast(mActivity, getString(ok ? R.string.SET_SUCCESS : R.string.set_failed));
        if (ok) {
            mActivity.onBackPressed();
        }
    }

    /**
     * Starts a new recording once RECORD_AUDIO is granted (asks for it otherwise): a thread reads
     * the microphone into mAudio until stopRecord().
     */
    private void startRecord() {
        if (!PermissionUtils.requestMultiPermissions(mActivity, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{RECORD_AUDIO_CODE}, null)) {
            return;
        }
        int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = size <= 0 ? null
                : new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        if (record == null || record.getState() != AudioRecord.STATE_INITIALIZED) {
            if (record != null) {
                record.release();
            }
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.voice_record_mic_failed));
            return;
        }
        mAudio.reset();
        mRecording = true;
        record.startRecording();
        mRecordThread = new Thread(() -> {
            byte[] buffer = new byte[size];
            while (mRecording) {
                int read = record.read(buffer, 0, buffer.length);
                if (read > 0) {
                    mAudio.write(buffer, 0, read);
                }
            }
            record.stop();
            record.release();
        });
        mRecordThread.start();
        mRecordTextView.setText(R.string.voice_record_stop);
    }

    /**
     * Ends the recording, if one runs, once its thread has read its last buffer.
     */
    void stopRecord() {
        if (!mRecording) {
            return;
        }
        mRecording = false;
        try {
            mRecordThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        mRecordTextView.setText(R.string.voice_record_start);
    }
}
