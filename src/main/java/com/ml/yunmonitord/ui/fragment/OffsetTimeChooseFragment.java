/*
 * Offers the same fixed offset list as the direct variant, but reports the choice through the
 * Android parent fragment rather than a typed parent. initCreat wires up the cancel row, a
 * vertical list and this fragment as the item listener, then loads data into the adapter.
 * onItemClick forwards the tapped value only when the parent is a DeviceTimeAndDstSetFragment, and
 * closes the screen either way. The cancel row just closes it.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v4.app.Fragment;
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

public  class OffsetTimeChooseFragment extends BaseFragment implements OffsetTimeChooseAdapter.onClick {

    public static final String TAG = "OffsetTimeChooseFragment";

    LinearLayout mediaPlayChannelLayoutCancle;
    RecyclerView mediaPlayChannelLayoutRecyeler;


    private OffsetTimeChooseAdapter mediaPlayChannelAdapter;

    List<Integer> list;

    /**
     * Values shown as rows. They are copied into list when the screen is set up, so editing them
     * changes the choices offered.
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
        // A mutable ArrayList copy of data, which also makes the cast on the following line valid.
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
        // getParentFragment may return null or a different fragment type, and the instanceof check
        // rejects both. In that case the tap is dropped and only the back press below happens.
        Fragment pf = getParentFragment();
        if (pf instanceof DeviceTimeAndDstSetFragment) {
            ((DeviceTimeAndDstSetFragment) pf).changeOffsetTime(channel);
        }
        mActivity.onBackPressed();
    }
}
