/*
 * Uses two view types. getItemViewType marks ITEM_TYPE_BLANK items, getLayoutId gives them the
 * blank layout, and setBindViewHolder returns early for them. Every other item gets title, value
 * and an optional icon, and its tap goes to the listener.
 */
package com.ml.yunmonitord.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.TitleItemBean;

/**
 * The rows of a settings list (TitleItemBean): title, value and icon; blank rows separate groups.
 * A tap on a row is reported with the row's bean and position.
 */
public class DeviceSetAdapter extends BaseAdapter<TitleItemBean, DeviceSetAdapter.OnItemClick> {
    private static final int TYPE_ROW = 0;
    private static final int TYPE_BLANK = 1;

    public interface OnItemClick {
        void OnItemViewClick(TitleItemBean item, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // Any item type other than ITEM_TYPE_BLANK is drawn as a full row.
        return list.get(position).getItemType() == TitleItemBean.ITEM_TYPE_BLANK ? TYPE_BLANK : TYPE_ROW;
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == TYPE_BLANK ? R.layout.item_device_set_blank : R.layout.item_device_set;
    }

    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, int position) {
        final TitleItemBean item = list.get(position);
        if (item.getItemType() == TitleItemBean.ITEM_TYPE_BLANK) {
            // Blank rows bind nothing and get no click listener.
            return;
        }
        ((TextView) holder.getView(R.id.item_device_set_title)).setText(item.getTitle());
        ((TextView) holder.getView(R.id.item_device_set_value)).setText(item.getValue() == null ? "" : item.getValue());
        ImageView icon = (ImageView) holder.getView(R.id.item_device_set_icon);
        // An icon of 0 means none. GONE is set explicitly because the holder may be recycled from
        // a row that showed an icon.
        if (item.getIcon() != 0) {
            icon.setImageResource(item.getIcon());
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // getAdapterPosition gives the row's position when the tap comes, not when it was
                // bound.
                listener.OnItemViewClick(item, holder.getAdapterPosition());
            }
        });
    }
}
