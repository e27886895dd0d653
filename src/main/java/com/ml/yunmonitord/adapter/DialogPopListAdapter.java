/*
 * Shows a list of strings in a RecyclerView popup and reports each tap with the tapped string and
 * its position. The click handler is attached while a row is bound, so setOnItemClickListener must
 * be called before rows are bound or refreshed. A row bound while no listener is set gets no
 * handler from this adapter.
 */
package com.ml.yunmonitord.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ml.yunmonitord.R;

import java.util.List;

public class DialogPopListAdapter extends RecyclerView.Adapter<DialogPopListAdapter.DialogPopListViewHolder> {

    private List<String> mList;
    public OnItemClickListener mOnItemClickListener;

    public DialogPopListAdapter(List<String> list) {
        this.mList = list;
    }



    @Override
    public DialogPopListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dialog_pop_list, viewGroup,false);
        return new DialogPopListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DialogPopListViewHolder dialogPopListViewHolder, int i) {
        // Rows are bound from the constructor's list, which must not be null.
        dialogPopListViewHolder.item_dialog_list_txt.setText(mList.get(i));

        // A handler is attached only if a listener exists at bind time.
        if(mOnItemClickListener!=null){

            dialogPopListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the bind-time index i, so the item and position are those of the row
                    // when it was last bound.
                    mOnItemClickListener.onClick(mList.get(i),i);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Takes effect only for rows bound after this call.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener{
        void onClick(String item,int position);
    }


    class DialogPopListViewHolder extends RecyclerView.ViewHolder {
        TextView item_dialog_list_txt;

        public DialogPopListViewHolder(@NonNull View itemView) {
            super(itemView);
            item_dialog_list_txt = itemView.findViewById(R.id.item_dialog_list_txt);
        }
    }
}
