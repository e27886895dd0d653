/*
 * Loads the device's card list through the parent DeviceSetFragment2 and picks the first card. It
 * then asks the parent for that card's details and lists them as title/value rows. Picking another
 * card in ListChooser goes through editChange, which records the name and asks again, so the rows
 * show the card requested last.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.model.NetCardCollectionBean;
import com.ml.yunmonitord.model.NetCardInfoBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;
import java.util.List;

/**
 * A cloud device's network settings, one network card at a time (the first one, or the one
 * picked in a list), read from the device.
 */
public class NetWorkInfoFragment extends InfoListFragment<DeviceSetFragment2> implements DeviceSetAdapter.OnItemClick {
    /**
     * Card interface names in the order the device listed them; the chooser offers them unchanged.
     */
    private final List<String> mCards = new ArrayList<>();
    private String mCard = "";
    private final ListChooser mChooser = new ListChooser();

    @Override
    public void initCreat() {
        // Routes row taps to OnItemViewClick.
        mAdapter.setListener(this);
    }

    @Override
    int getTitleId() {
        return R.string.network_info;
    }

    @Override
    void load() {
        getMyParentFragment().getNetCardCollection();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == EventType.ALIYUNSERVICE_GET_NETCARD_LIST_COLLECTION && msg.obj != null) {
            // Rebuilt on each list reply, so a repeated reply does not add the same cards twice.
            mCards.clear();
            for (NetCardCollectionBean.NetCardsBean card : ((NetCardCollectionBean) msg.obj).getNetCards()) {
                mCards.add(card.getIfName());
            }
            // An empty list requests nothing and leaves the rows as they were.
            if (!mCards.isEmpty()) {
                editChange(mCards.get(0), 0, 0);
            }
        } else if (msg.what == EventType.UPDATA_DEVICE_NETWORK_INFO && msg.obj != null) {
            NetCardInfoBean info = (NetCardInfoBean) msg.obj;
            String[] titles = getResources().getStringArray(R.array.f_net_info);
            // The order must match the f_net_info titles: card name, IP, netmask, default route,
            // MAC, DHCP (1 shows on, any other value off), HTTP port, RTMP port, main DNS, sub
            // DNS.
            String[] values = {mCard, info.getIP(), info.getNetmask(), info.getDefaultRoute(), info.getMacAddress(),
                    getString(info.getDHCP() == 1 ? R.string.f_on : R.string.f_off), info.getHTTPPort() + "", info.getRTMPPort() + "",
                    info.getMainDNS(), info.getSubDNS()};
            showRows(titles, values, R.mipmap.arrow_right_gray);
        }
        return false;
    }

    @Override
    public void OnItemViewClick(TitleItemBean item, int position) {
        // Only item type 0 rows open the card chooser; taps on other rows are ignored.
        if (item.getItemType() != 0) {
            return;
        }
        mChooser.show(this, 0, item.getTitle(), mCards);
    }

    /**
     * The network card picked in the list.
     */
    public void editChange(String value, int type, int position) {
        mCard = value;
        getMyParentFragment().getNetCardInfo(value);
    }
}
