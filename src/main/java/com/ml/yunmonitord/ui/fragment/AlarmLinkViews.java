/*
 * Ties a device's alarm linkage settings to a set of switches, a volume slider and an output grid.
 * show copies a linkage bean into the views, and read writes the views back into the same bean.
 * Only the bits it owns are touched, so the other HandleType bits survive. The output grid and
 * read share mOutputs: fill rebuilds it from the output count and mask, and mask packs it back.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.ml.yunmonitord.adapter.AlarmOutAdapter;
import com.ml.yunmonitord.model.ChannelCheck;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.util.ProgressText;

import java.util.ArrayList;
import java.util.List;

/**
 * The alarm linkage rows of a LAN device's smart settings (person, e-bike): recording (bit 5 of
 * HandleType), the alarm volume, the alarm outputs (AlarmOut, bit i is output i+1), the alarm
 * sound (EnableAudio) and the alarm light (bit 9 of HandleType).
 */
class AlarmLinkViews {
    private final Switch mRecord;
    private final SeekBar mVolume;
    private final Switch mOut;
    private final GridView mGrid;
    private final View mGridLayout;
    private final Switch mAudio;
    private final Switch mLight;
    /**
     * Backing list of the grid's adapter. It is refilled in place by show, so the adapter must be
     * told with notifyDataSetChanged after each refill.
     */
    private final List<ChannelCheck> mOutputs = new ArrayList<>();

    AlarmLinkViews(Switch record, SeekBar volume, TextView volumeText, Switch out, GridView grid, View gridLayout, Switch audio, Switch light) {
        mRecord = record;
        mVolume = volume;
        mOut = out;
        mGrid = grid;
        mGridLayout = gridLayout;
        mAudio = audio;
        mLight = light;
        volume.setOnSeekBarChangeListener(new ProgressText(volumeText));
        grid.setAdapter(new AlarmOutAdapter(mOutputs));
        // Turning the outputs switch on or off checks or unchecks every output in the grid.
        out.setOnCheckedChangeListener((button, checked) -> AlarmOutAdapter.checkAll(grid, gridLayout, checked));
    }

    void show(PersonLinkBean.DataBean link, int outputs) {
        // A missing AlarmOut or HandleType is read as 0, meaning no outputs, no light and no
        // recording.
        int out = link.getAlarmOut() == null ? 0 : link.getAlarmOut();
        int handle = link.getHandleType() == null ? 0 : link.getHandleType();
        AlarmOutAdapter.fill(mOutputs, outputs, out);
        ((AlarmOutAdapter) mGrid.getAdapter()).notifyDataSetChanged();
        // The listener is detached around setChecked so that loading data does not run checkAll.
        // checkAll would overwrite the per-output ticks that fill just loaded. The listener is
        // attached again right after.
        mOut.setOnCheckedChangeListener(null);
        mOut.setChecked(out > 0);
        mOut.setOnCheckedChangeListener((button, checked) -> AlarmOutAdapter.checkAll(mGrid, mGridLayout, checked));
        mGridLayout.setVisibility(out > 0 ? View.VISIBLE : View.GONE);
        mAudio.setChecked(link.getEnableAudio() != null && link.getEnableAudio() == 1);
        // For example, HandleType 544 (binary 10 0010 0000) has bit 9 and bit 5 set, so both light
        // and recording show as on.
        mLight.setChecked((handle >> 9 & 1) == 1);
        mRecord.setChecked((handle >> 5 & 1) == 1);
    }

    void read(PersonLinkBean.DataBean link) {
        // With the outputs switch off the mask is forced to 0, whatever is ticked in the grid.
        link.setAlarmOut(mOut.isChecked() ? AlarmOutAdapter.mask(mOutputs) : 0);
        link.setEnableAudio(mAudio.isChecked() ? 1 : 0);
        // Bits 9 and 5 are cleared first, then set from the switches. For example, 544 with light
        // on and recording off becomes 0 | 512 = 512. A null HandleType starts from 0.
        int handle = link.getHandleType() == null ? 0 : link.getHandleType() & ~(1 << 9 | 1 << 5);
        link.setHandleType(handle | (mLight.isChecked() ? 1 << 9 : 0) | (mRecord.isChecked() ? 1 << 5 : 0));
    }

    void showVolume(Integer volume) {
        mVolume.setProgress(volume == null ? 0 : volume);
    }

    int volume() {
        return mVolume.getProgress();
    }
}
