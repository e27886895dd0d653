package com.ml.yunmonitord.adapter;

import android.widget.TextView;

import com.ml.yunmonitord.R;

/**
 * The rows of the daylight-saving offset picker: one offset in minutes per row; a tap reports the
 * offset and its position.
 */
public class OffsetTimeChooseAdapter extends BaseAdapter<Integer, OffsetTimeChooseAdapter.onClick> {

    public interface onClick {
        void onItemClick(Integer offset, int position);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_channel_encode;
    }

    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, int position) {
        final Integer item = list.get(position);
        ((TextView) holder.getView(R.id.item_channel_encode_tv)).setText(String.valueOf(item));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item, holder.getAdapterPosition());
            }
        });
    }
}
