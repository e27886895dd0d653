package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.model.NetCardCollectionBean;
import com.ml.yunmonitord.model.NetCardInfoBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A cloud device's network settings, one network card at a time (the first one, or the one
 * picked in a list), read from the device.
 */
public class NetWorkInfoFragment extends BaseFragment<DeviceSetFragment2> implements DeviceSetAdapter.OnItemClick {
    private final DeviceSetAdapter mAdapter = new DeviceSetAdapter();
    private final List<String> mCards = new ArrayList<>();
    private String mCard = "";
    private final ListChooser mChooser = new ListChooser();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_net_work_info_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.net_work_info_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        title.initTitleView(R.mipmap.arrow_left, getString(R.string.network_info), this);
        RecyclerView list = view.findViewById(R.id.net_work_info_rl);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        list.setAdapter(mAdapter);
        mAdapter.setListener(this);
        getMyParentFragment().getNetCardCollection();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 65656 && msg.obj != null) {
            mCards.clear();
            for (NetCardCollectionBean.NetCardsBean card : ((NetCardCollectionBean) msg.obj).getNetCards()) {
                mCards.add(card.getIfName());
            }
            if (!mCards.isEmpty()) {
                editChange(mCards.get(0), 0, 0);
            }
        } else if (msg.what == 65589 && msg.obj != null) {
            NetCardInfoBean info = (NetCardInfoBean) msg.obj;
            String[] titles = getResources().getStringArray(R.array.f_net_info);
            String[] values = {mCard, info.getIP(), info.getNetmask(), info.getDefaultRoute(), info.getMacAddress(),
                    getString(info.getDHCP() == 1 ? R.string.f_on : R.string.f_off), info.getHTTPPort() + "", info.getRTMPPort() + "",
                    info.getMainDNS(), info.getSubDNS()};
            ArrayList<TitleItemBean> rows = new ArrayList<>();
            for (int i = 0; i < titles.length; i++) {
                TitleItemBean row = new TitleItemBean();
                row.init(titles[i], i == 0 ? R.mipmap.arrow_right_gray : 0, values[i], i);
                rows.add(row);
            }
            mAdapter.setData(rows);
        }
        return false;
    }

    @Override
    public void OnItemViewClick(TitleItemBean item, int position) {
        if (item.getItemType() != 0) {
            return;
        }
        mChooser.show(this, 0, item.getTitle(), mCards);
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    /**
     * The network card picked in the list.
     */
    public void editChange(String value, int type, int position) {
        mCard = value;
        getMyParentFragment().getNetCardInfo(value);
    }
}
