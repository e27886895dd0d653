/*
 * Binds each shared user's nickName and account. A tap on the delete view passes that row's
 * BodyBean to the listener, which does the removal; the adapter itself never changes list.
 */
package com.ml.yunmonitord.adapter;

import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.HttpResultShareUserListBean;

/**
 * The rows of the shared users list: nickname, account and a remove button that reports the user.
 */
public class DeletShareUserAdapter extends BaseAdapter<HttpResultShareUserListBean.BodyBean, DeletShareUserAdapter.DeletShareUserClick> {

    public interface DeletShareUserClick {
        void deletShareUser(HttpResultShareUserListBean.BodyBean user);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_share_user;
    }

    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, int position) {
        // Final so the delete tap reports the user bound here, not one read from list when the tap
        // comes.
        final HttpResultShareUserListBean.BodyBean user = list.get(position);
        ((TextView) holder.getView(R.id.item_share_user_nick)).setText(user.nickName);
        ((TextView) holder.getView(R.id.item_share_user_account)).setText(user.account);
        holder.getView(R.id.item_share_user_delete).setOnClickListener(v -> {
            if (listener != null) {
                listener.deletShareUser(user);
            }
        });
    }
}
