package com.ml.yunmonitord.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView adapter over a list of T whose rows report to a listener of type L. Subclasses
 * give the row layout and bind each row through a SmipleViewHolder.
 */
public abstract class BaseAdapter<T, L> extends RecyclerView.Adapter<SmipleViewHolder> {
    protected List<T> list;
    protected L listener;

    protected abstract void setBindViewHolder(SmipleViewHolder holder, int position);

    public abstract int getLayoutId(int viewType);

    public void setData(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public SmipleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SmipleViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SmipleViewHolder holder, int position) {
        setBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
