/*
 * Shows a vertical list of fixed offset values and reports the tapped one to the parent
 * DaylignhSavingTime4DirectFragment before closing. initCreat builds the adapter, attaches a
 * vertical LinearLayoutManager, registers this fragment as the adapter's item listener and then
 * fills it from data. A tap on a row arrives in onItemClick, which passes the value to
 * changeOffsetTime on the parent and then pops back. The cancel row pops back without reporting
 * anything.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.OffsetTimeChooseAdapter;
import com.ml.yunmonitord.ui.baseui.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public  class OffsetTimeChoose4DirectFragment extends BaseFragment<DaylignhSavingTime4DirectFragment> implements OffsetTimeChooseAdapter.onClick {

    public static final String TAG = "OffsetTimeChoose4DirectFragment";

    LinearLayout mediaPlayChannelLayoutCancle;
    RecyclerView mediaPlayChannelLayoutRecyeler;


    private OffsetTimeChooseAdapter mediaPlayChannelAdapter;

    List<Integer> list;

    /**
     * Source of the rows, in display order. It is copied into list in initCreat, so changing these
     * values changes what the list shows.
     */
    private Integer[] data = {30,60,90,120};

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.media_play_channel_layout_cancle:
                mActivity.onBackPressed();
                break;
            default:
        }

    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initCreat() {
        mediaPlayChannelLayoutCancle.setOnClickListener(this);
        mediaPlayChannelAdapter = new OffsetTimeChooseAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mediaPlayChannelLayoutRecyeler.setLayoutManager(linearLayoutManager);
        mediaPlayChannelLayoutRecyeler.setAdapter(mediaPlayChannelAdapter);
        mediaPlayChannelAdapter.setListener(this);
        // Arrays.asList gives a fixed-size view, so it is copied into an ArrayList. The copy is
        // also what makes the cast on the next line hold, since setData takes an ArrayList.
        list=new ArrayList<>(Arrays.asList(data));
        mediaPlayChannelAdapter.setData((ArrayList<Integer>) list);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_play_channel_layout;
    }


    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onItemClick(Integer channel, int pos) {
        // The chosen value reaches the parent before the back press, so the parent already holds
        // it when this screen closes. For example, tapping the second row passes 60.
        getMyParentFragment().changeOffsetTime(channel);
        mActivity.onBackPressed();
    }
}
