/*
 * Shows each choice string in a row and passes the choice and its position to the listener on a
 * tap.
 */
package com.ml.yunmonitord.adapter;

import android.view.View;
import android.widget.TextView;

import com.ml.yunmonitord.R;

/**
 * The choices of a light setting, one row each; a tap reports the choice and its position.
 */
public class LightConfigControlAdapter extends BaseAdapter<String, LightConfigControlAdapter.onClick> {

    public interface onClick {
        void onItemClick(String text, int pos);
    }

    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, int position) {
        TextView textView = (TextView) holder.getView(R.id.item_light_config_control_tv);
        textView.setText(list.get(position));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The text is read from list when the tap comes, using the position captured
                    // at bind time.
                    listener.onItemClick(list.get(position), position);
                }
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_light_config_control;
    }
}
