/*
 * Keeps the ticked state by file name in mChecked rather than in the check boxes, so it survives
 * row recycling. setData clears the ticks for a new list, and getChecked hands out a copy that
 * callers may change freely.
 */
package com.ml.yunmonitord.adapter;

import android.widget.CheckBox;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.CloudFileBean;
import com.ml.yunmonitord.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Cloud recordings, one row each with its start and end time, to be ticked.
 */
public class CloudFileAdapter extends BaseAdapter<CloudFileBean, Void> {
    private final List<String> mChecked = new ArrayList<>();

    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, int position) {
        final CloudFileBean file = list.get(position);
        CheckBox box = (CheckBox) holder.getView(R.id.item_cloud_file_cb);
        // The old listener is removed first, so restoring a recycled box's state with setChecked
        // does not fire the previous row's listener and change mChecked.
        box.setOnCheckedChangeListener(null);
        // Begin and end are seconds, multiplied by 1000. Only the end's text from index 11 on is
        // shown, which needs the formatted text to be at least 11 characters long.
        box.setText(TimeUtils.millisecondToTime(file.getBeginTime() * 1000) + " - " + TimeUtils.millisecondToTime(file.getEndTime() * 1000).substring(11));
        box.setChecked(mChecked.contains(file.getFileName()));
        box.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Removing first keeps each name listed at most once. Unticking leaves the name
            // removed.
            mChecked.remove(file.getFileName());
            if (isChecked) {
                mChecked.add(file.getFileName());
            }
        });
    }

    /**
     * File names of the ticked rows.
     */
    public List<String> getChecked() {
        return new ArrayList<>(mChecked);
    }

    @Override
    public void setData(List<CloudFileBean> list) {
        mChecked.clear();
        super.setData(list);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_cloud_file;
    }
}
