package com.ml.yunmonitord.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ml.yunmonitord.R;

import java.util.ArrayList;

/**
 * The rows of the daylight-saving offset picker: one offset in minutes per row; a tap reports the
 * offset and its position.
 */
public class OffsetTimeChooseAdapter extends RecyclerView.Adapter<OffsetTimeChooseAdapter.ViewHolder> {
    private ArrayList<Integer> mList = new ArrayList<>();
    private onClick mListener;

    public interface onClick {
        void onItemClick(Integer offset, int position);
    }

    public void setListener(onClick listener) {
        mListener = listener;
    }

    public void setData(ArrayList<Integer> list) {
        mList = list == null ? new ArrayList<Integer>() : list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_encode, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final Integer item = mList.get(position);
        holder.text.setText(String.valueOf(item));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(item, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.item_channel_encode_tv);
        }
    }
}
