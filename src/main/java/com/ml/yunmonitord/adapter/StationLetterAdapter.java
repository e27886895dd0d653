package com.ml.yunmonitord.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.ServerNotifyBean;
import com.ml.yunmonitord.util.TimeUtils;

import java.util.ArrayList;

/**
 * The rows of the system notices list: title and time of each notice; a tap reports the notice.
 */
public class StationLetterAdapter extends RecyclerView.Adapter<StationLetterAdapter.ViewHolder> {
    private ArrayList<ServerNotifyBean> mList = new ArrayList<>();
    private StationLetterAdapterClick mListener;

    public interface StationLetterAdapterClick {
        void adapeterClick(ServerNotifyBean bean);
    }

    public void setListener(StationLetterAdapterClick listener) {
        mListener = listener;
    }

    public void setData(ArrayList<ServerNotifyBean> list) {
        mList = list == null ? new ArrayList<ServerNotifyBean>() : list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_station_letter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ServerNotifyBean item = mList.get(position);
        holder.title.setText(item.getTitle());
        holder.time.setText(item.beginTime == null ? "" : TimeUtils.millisecondToTime(Long.parseLong(item.beginTime) * 1000));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.adapeterClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView time;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_station_letter_title);
            time = itemView.findViewById(R.id.item_station_letter_time);
        }
    }
}
