package com.ml.yunmonitord.adapter;

import android.widget.TextView;

import com.ml.yunmonitord.R;

/**
 * The rows of the pick-from-a-list dialog: one text per row; a tap reports the text and its
 * position.
 */
public class ChannelEncodeAdapter extends BaseAdapter<String, ChannelEncodeAdapter.ItemClick> {

    public interface ItemClick {
        void onItemClick(String var, int position);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_channel_encode;
    }

    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, int position) {
        final String item = list.get(position);
        ((TextView) holder.getView(R.id.item_channel_encode_tv)).setText(item);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item, holder.getAdapterPosition());
            }
        });
    }
}
