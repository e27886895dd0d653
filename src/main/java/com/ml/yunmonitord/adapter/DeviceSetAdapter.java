package com.ml.yunmonitord.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.TitleItemBean;

import java.util.ArrayList;

/**
 * The rows of a settings list (TitleItemBean): title, value and icon; blank rows separate groups.
 * A tap on a row is reported with the row's bean and position.
 */
public class DeviceSetAdapter extends RecyclerView.Adapter<DeviceSetAdapter.ViewHolder> {
    private static final int TYPE_ROW = 0;
    private static final int TYPE_BLANK = 1;
    private ArrayList<TitleItemBean> mList = new ArrayList<>();
    private OnItemClick mListener;

    public interface OnItemClick {
        void OnItemViewClick(TitleItemBean item, int position);
    }

    public void setListener(OnItemClick listener) {
        mListener = listener;
    }

    public void setData(ArrayList<TitleItemBean> list) {
        mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getItemType() == TitleItemBean.ITEM_TYPE_BLANK ? TYPE_BLANK : TYPE_ROW;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_BLANK ? R.layout.item_device_set_blank : R.layout.item_device_set;
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final TitleItemBean item = mList.get(position);
        if (item.getItemType() == TitleItemBean.ITEM_TYPE_BLANK) {
            return;
        }
        holder.title.setText(item.getTitle());
        holder.value.setText(item.getValue() == null ? "" : item.getValue());
        if (item.getIcon() != 0) {
            holder.icon.setImageResource(item.getIcon());
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.OnItemViewClick(item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView value;
        ImageView icon;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_device_set_title);
            value = itemView.findViewById(R.id.item_device_set_value);
            icon = itemView.findViewById(R.id.item_device_set_icon);
        }
    }
}
