package com.ml.yunmonitord.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.ChannelCheck;

import java.util.List;

/**
 * The alarm outputs of a LAN device's smart settings, one check box each; a tick is written into
 * its ChannelCheck.
 */
public class AlarmOutAdapter extends BaseAdapter {
    private final List<ChannelCheck> mList;

    public AlarmOutAdapter(List<ChannelCheck> list) {
        mList = list;
    }

    /**
     * The outputs ticked in mask (bit i is output i+1) of count outputs.
     */
    public static void fill(List<ChannelCheck> list, int count, int mask) {
        list.clear();
        for (int i = 0; i < count; i++) {
            ChannelCheck check = new ChannelCheck();
            check.setChannel(i + 1);
            check.setFlag((mask >> i & 1) == 1);
            list.add(check);
        }
    }

    /**
     * The output switch turned on or off: every output of the grid ticked or not, the grid shown
     * or hidden.
     */
    public static void checkAll(GridView grid, View layout, boolean checked) {
        AlarmOutAdapter adapter = (AlarmOutAdapter) grid.getAdapter();
        for (ChannelCheck check : adapter.mList) {
            check.setFlag(checked);
        }
        adapter.notifyDataSetChanged();
        layout.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    /**
     * The mask of the ticked outputs.
     */
    public static int mask(List<ChannelCheck> list) {
        int mask = 0;
        for (ChannelCheck check : list) {
            if (check.isFlag()) {
                mask |= 1 << (check.getChannel() - 1);
            }
        }
        return mask;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelCheck check = mList.get(position);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_push_set, parent, false);
        ((TextView) view.findViewById(R.id.item_push_set_tv)).setText(parent.getContext().getString(R.string.ai_config_string7) + check.getChannel());
        CheckBox box = view.findViewById(R.id.item_push_set_cb);
        box.setChecked(check.isFlag());
        box.setOnCheckedChangeListener((button, checked) -> check.setFlag(checked));
        return view;
    }
}
