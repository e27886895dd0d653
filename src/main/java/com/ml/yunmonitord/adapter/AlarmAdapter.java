/*
 * Binds each alarm row from list. Glide loads the picture URL into the image. typeName turns the
 * type index into a label from the alarm_msg_type array. deviceName looks the name up in
 * DeviceListController's device map. The time, in epoch seconds, is multiplied by 1000 before
 * TimeUtils formats it. A tap on the row layout passes that row's AlarmInfo to the listener, if
 * one is set.
 */
package com.ml.yunmonitord.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.AlarmController;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.util.TimeUtils;

/**
 * Alarm messages, one row each: the picture, the kind of alarm, the device and the time.
 */
public class AlarmAdapter extends BaseAdapter<AlarmController.AlarmInfo, AlarmAdapter.onClick> {

    public interface onClick {
        void onItemClick(AlarmController.AlarmInfo info);
    }

    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, int position) {
        // Final so the click listener below keeps this row's AlarmInfo, not whatever list holds
        // when the tap comes.
        final AlarmController.AlarmInfo info = list.get(position);
        Context context = holder.itemView.getContext();
        ImageView image = (ImageView) holder.getView(R.id.item_alarm_msg_im);
        Glide.with(image).load(info.picture).into(image);
        ((TextView) holder.getView(R.id.item_alarm_msg_title)).setText(typeName(context, info.type));
        ((TextView) holder.getView(R.id.item_alarm_msg_device)).setText(deviceName(info.iotId));
        ((TextView) holder.getView(R.id.item_alarm_msg_time)).setText(TimeUtils.millisecondToTime(info.time * 1000));
        holder.getView(R.id.item_alarm_msg_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(info);
                }
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_alarm_msg;
    }

    public static String typeName(Context context, int type) {
        String[] names = context.getResources().getStringArray(R.array.alarm_msg_type);
        // A type outside the array, such as -1 or names.length, falls back to the video_alarm
        // string instead of throwing.
        return type >= 0 && type < names.length ? names[type] : context.getString(R.string.video_alarm);
    }

    /**
     * The name the account gave the device, else its own name, else its id.
     */
    public static String deviceName(String iotId) {
        DeviceInfoBean device = DeviceListController.getInstance().getDeviceInfoBean(iotId);
        // An id with no entry in the controller's device map is shown as it is.
        if (device == null) {
            return iotId;
        }
        // Only a null nickname falls back to getDeviceName(); an empty nickname is returned
        // unchanged.
        return device.getDeviceNickName() != null ? device.getDeviceNickName() : device.getDeviceName();
    }
}
