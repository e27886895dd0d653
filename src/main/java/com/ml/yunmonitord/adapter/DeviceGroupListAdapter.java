/*
 * Shows each group's name and channel count; a tap passes the group to the listener, if one is
 * set.
 */
package com.ml.yunmonitord.adapter;

import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceGroupInfo;

/**
 * The account's device groups: name and channel count; a tap reports the group.
 */
public class DeviceGroupListAdapter extends BaseAdapter<DeviceGroupInfo.BodyBean, DeviceGroupListAdapter.OnGroupClick> {

    public interface OnGroupClick {
        void onGroupClick(DeviceGroupInfo.BodyBean group);
    }

    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, int position) {
        // The count shown below is the size of getDeviceList(), or 0 when that is null, filled
        // into the group_channel_count string.
        DeviceGroupInfo.BodyBean group = list.get(position);
        ((TextView) holder.getView(R.id.item_device_group_list_name)).setText(group.getName());
        ((TextView) holder.getView(R.id.item_device_group_list_num)).setText(holder.itemView.getContext()
                .getString(R.string.group_channel_count, group.getDeviceList() == null ? 0 : group.getDeviceList().size()));
        // Reports the group captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onGroupClick(group);
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_device_group_list;
    }
}
