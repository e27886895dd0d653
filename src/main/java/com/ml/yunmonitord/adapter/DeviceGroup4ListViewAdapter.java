/*
 * Builds, for each device row, a LinearLayout holding one TextView per channel, with a check
 * drawable chosen from the channel's isCheck. The adapter only reads isCheck and leaves changing
 * it to the listener. After each tap, notifyDataSetChanged redraws every row so the drawables
 * follow the new state.
 */
package com.ml.yunmonitord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceGroupGridInfo;
import com.ml.yunmonitord.model.DeviceGroupListInfo;

import java.util.List;

/**
 * One row per device with its channels as check boxes. A tap on a channel is reported to the
 * listener (which checks or unchecks it) and the rows are drawn again.
 */
public class DeviceGroup4ListViewAdapter extends android.widget.BaseAdapter {
    private final Context mContext;
    private final List<DeviceGroupListInfo> mList;
    private DeviceGroup4ListViewAdapterOnclick mListener;

    public interface DeviceGroup4ListViewAdapterOnclick {
        void deviceGroup4ListViewAdapterClick(DeviceGroupGridInfo info, View view, int position);
    }

    public DeviceGroup4ListViewAdapter(Context context, List<DeviceGroupListInfo> list) {
        mContext = context;
        mList = list;
    }

    public void setClickListener(DeviceGroup4ListViewAdapterOnclick listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView still holds the previous row's channel views.
        View view = convertView != null ? convertView : LayoutInflater.from(mContext).inflate(R.layout.item_device_group_lv, parent, false);
        DeviceGroupListInfo info = mList.get(position);
        ((TextView) view.findViewById(R.id.item_device_group_lv_name)).setText(info.getName());
        LinearLayout channels = view.findViewById(R.id.item_device_group_lv_channels);
        // Clearing is needed because the channels are rebuilt on every bind; without it, a reused
        // row would keep its old channels and gain the new ones after them.
        channels.removeAllViews();
        for (DeviceGroupGridInfo channel : info.getGridInfoList()) {
            TextView item = new TextView(mContext);
            item.setText(mContext.getString(R.string.channel_name) + channel.getDeviceChannel());
            // These values are raw pixels, so the spacing varies with screen density.
            item.setPadding(0, 16, 24, 16);
            // The check mark is drawn on the left and chosen again on every bind.
            item.setCompoundDrawablesWithIntrinsicBounds(channel.isCheck() ? R.mipmap.check_select_true : R.mipmap.check_select_false, 0, 0, 0);
            item.setOnClickListener(v -> {
                if (mListener != null) {
                    // Reports the tapped channel together with the index of its device row.
                    mListener.deviceGroup4ListViewAdapterClick(channel, v, position);
                }
                // Runs even with no listener set, so every tap redraws the list.
                notifyDataSetChanged();
            });
            channels.addView(item);
        }
        return view;
    }
}
