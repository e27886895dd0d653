package com.ml.yunmonitord.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.HttpResultShareUserListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the shared users list: nickname, account and a remove button that reports the user.
 */
public class DeletShareUserAdapter extends RecyclerView.Adapter<DeletShareUserAdapter.ViewHolder> {
    private List<HttpResultShareUserListBean.BodyBean> mList = new ArrayList<>();
    private DeletShareUserClick mListener;

    public interface DeletShareUserClick {
        void deletShareUser(HttpResultShareUserListBean.BodyBean user);
    }

    public void setListener(DeletShareUserClick listener) {
        mListener = listener;
    }

    public void setData(List<HttpResultShareUserListBean.BodyBean> list) {
        mList = list == null ? new ArrayList<HttpResultShareUserListBean.BodyBean>() : list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final HttpResultShareUserListBean.BodyBean user = mList.get(position);
        holder.nick.setText(user.nickName);
        holder.account.setText(user.account);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.deletShareUser(user);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nick;
        TextView account;
        TextView delete;

        ViewHolder(View itemView) {
            super(itemView);
            nick = itemView.findViewById(R.id.item_share_user_nick);
            account = itemView.findViewById(R.id.item_share_user_account);
            delete = itemView.findViewById(R.id.item_share_user_delete);
        }
    }
}
