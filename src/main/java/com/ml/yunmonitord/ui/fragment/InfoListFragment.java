package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;

/**
 * Base of the information screens (cloud and LAN) that are rows of a title and a value under a
 * title whose back arrow closes the screen: load() asks for them when the screen opens and the
 * reply fills mAdapter.
 */
abstract class InfoListFragment<P> extends BaseFragment<P> {
    final DeviceSetAdapter mAdapter = new DeviceSetAdapter();

    abstract int getTitleId();

    abstract void load();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_info_list_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.info_list_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        title.initTitleView(R.mipmap.arrow_left, getString(getTitleId()), this);
        RecyclerView list = view.findViewById(R.id.info_list_rl);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        list.setAdapter(mAdapter);
        load();
    }

    /**
     * Shows a row per title with the value at its index (the row's type); the first row gets the
     * icon given (0 for none).
     */
    void showRows(String[] titles, String[] values, int firstIcon) {
        ArrayList<TitleItemBean> rows = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            TitleItemBean row = new TitleItemBean();
            row.init(titles[i], i == 0 ? firstIcon : 0, values[i], i);
            rows.add(row);
        }
        mAdapter.setData(rows);
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }
}
