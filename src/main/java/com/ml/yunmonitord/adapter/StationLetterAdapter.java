/*
 * Shows each notice's title and begin time; a tap passes the ServerNotifyBean to the listener, if
 * one is set.
 */
package com.ml.yunmonitord.adapter;

import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.ServerNotifyBean;
import com.ml.yunmonitord.util.TimeUtils;

/**
 * The rows of the system notices list: title and time of each notice; a tap reports the notice.
 */
public class StationLetterAdapter extends BaseAdapter<ServerNotifyBean, StationLetterAdapter.StationLetterAdapterClick> {

    public interface StationLetterAdapterClick {
        void adapeterClick(ServerNotifyBean bean);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_station_letter;
    }

    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, int position) {
        // beginTime is a string of epoch seconds that is parsed and multiplied by 1000. A null
        // beginTime shows an empty time, and a non-numeric one throws NumberFormatException.
        final ServerNotifyBean item = list.get(position);
        ((TextView) holder.getView(R.id.item_station_letter_title)).setText(item.getTitle());
        ((TextView) holder.getView(R.id.item_station_letter_time)).setText(item.beginTime == null ? "" : TimeUtils.millisecondToTime(Long.parseLong(item.beginTime) * 1000));
        // Reports the notice captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.adapeterClick(item);
            }
        });
    }
}
