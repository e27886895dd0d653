/*
 * Shows a list of plain strings in a RecyclerView, one string per row, using the
 * item_dialog_msg_list_s layout. The constructor's list is held directly, so the caller's later
 * edits appear after a notify call. Rows have no click handling.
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

public class DialogMsgListSAdapter extends RecyclerView.Adapter<DialogMsgListSAdapter.DialogMsgListSViewHolder> {

    private List<String> mList;

    public DialogMsgListSAdapter(List<String> list) {
        this.mList = list;
    }

    @Override
    public DialogMsgListSViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent's context and left unattached, so RecyclerView adds the row
        // itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dialog_msg_list_s, viewGroup,false);
        return new DialogMsgListSViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DialogMsgListSViewHolder dialogMsgListSViewHolder, int i) {
        dialogMsgListSViewHolder.item_dialog_msg_list_s_txt.setText(mList.get(i));
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null.
        return mList.size();
    }

    class DialogMsgListSViewHolder extends RecyclerView.ViewHolder {
        TextView item_dialog_msg_list_s_txt;

        public DialogMsgListSViewHolder(@NonNull View itemView) {
            super(itemView);
            item_dialog_msg_list_s_txt = itemView.findViewById(R.id.item_dialog_msg_list_s_txt);
        }
    }
}
