/*
 * Shows a read-only list of one network card's settings for a device handled by the parent
 * DeviceSet4DirectFragment. It registers with LiveDataBusController on create and unregisters when
 * its view is destroyed. Results arrive through handleMessage: the card list is stored first, and
 * the card's settings then trigger building the rows. Tapping the interface row opens a chooser of
 * card names, and editChange switches the selected card and asks the parent for that card's
 * settings.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.NetCardCollectionBean;
import com.ml.yunmonitord.model.NetCardInfoBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;
import java.util.List;

public class DeviceNetworkInfo4DirectFragment extends BaseFragment<DeviceSet4DirectFragment> implements DeviceSetAdapter.OnItemClick {
    public static final String TAG = DeviceNetworkInfo4DirectFragment.class.getSimpleName();

    @BindView(R.id.device_set_layout_title)
    TitleView deviceSetLayoutTitle;

    @BindView(R.id.device_set_layout_rl)
    RecyclerView deviceSetLayoutRl;

    @BindView(R.id.device_set_layout_fl)
    FrameLayout deviceSetLayoutFl;

    @BindView(R.id.device_set_layout_delet_device)
    TextView deviceSetLayoutDeletDevice;//删除设备

    private DeviceSetAdapter deviceSetAdapter;

    /**
     * Settings of the selected card; every row except the interface row reads from it.
     */
    private NetCardInfoBean mNetCardInfoBean;

    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;

    /**
     * 数据
     */
    private NetCardCollectionBean mNetCardCollectionBean;

    /**
     * Card whose name fills the interface row. It starts as the first card of the list and changes
     * in editChange.
     */
    private NetCardCollectionBean.NetCardsBean netCardsBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_layout;
    }

    @Override
    public void initCreat() {
        // Pairs with removeRegister in onDestroyView, so events stop once the view is gone.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // The frame holds child pages and starts hidden, and the delete-device button is hidden on
        // this screen.
        deviceSetLayoutFl.setVisibility(View.GONE);
        deviceSetLayoutDeletDevice.setVisibility(View.GONE);
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.network_info), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        // The adapter starts empty, and rows appear only after handleMessage delivers the
        // settings.
        deviceSetAdapter = new DeviceSetAdapter();
        deviceSetLayoutRl.setLayoutManager(linearLayoutManager);
        deviceSetLayoutRl.setAdapter(deviceSetAdapter);
        deviceSetAdapter.setListener(this);

    }

    /**
     * 初始化item数据
     */
    private void initItemData() {
        String[] items = mActivity.getResources().getStringArray(R.array.net_work_info);
        ArrayList<TitleItemBean> itemBeans = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            itemBeans.add(creatTitleBean(items[i], i));
        }
        // Separators are inserted after the title rows are built, so index 4 already counts the
        // first separator. With eleven titles the list becomes title 0, separator, titles 1 and 2,
        // separator, then titles 3 to 10.
        itemBeans.add(1, TitleItemBean.creatTypeItemTitle());
        itemBeans.add(4, TitleItemBean.creatTypeItemTitle());

        // For device type 1, titles 0 and 10 were built as blank items, so the first row and, with
        // eleven titles, the last row are removed. The list then starts with a separator.
        if (getMyParentFragment().getDeviceInfoBean().getDeviceType() == 1) {
            itemBeans.remove(0);
            itemBeans.remove(itemBeans.size() - 1);
        }
        deviceSetAdapter.setData(itemBeans);
    }

    /**
     * Matches the title text against the string array entry by entry, and each match gets its own
     * item type, from 530 for entry 0 up to 540 for entry 10. A title that matches none becomes a
     * blank item.
     */
    private TitleItemBean creatTitleBean(String title, int position) {
        TitleItemBean titleItemBean = new TitleItemBean();

        if (mActivity.getResources().getStringArray(R.array.net_work_info)[0].equals(title)) {
            if (getMyParentFragment().getDeviceInfoBean().getDeviceType() == 1) {
                titleItemBean.init();//添加一个空的区分item
            } else {
                // This row reads netCardsBean, so for devices other than type 1 the card list
                // event must arrive before the settings event.
                titleItemBean.init(title, 0, netCardsBean.getIfName(), 530);
            }
        } else if (mActivity.getResources().getStringArray(R.array.net_work_info)[1].equals(title)) {
            titleItemBean.init(title, 0, mNetCardInfoBean.getIP(), 531);
        } else if (mActivity.getResources().getStringArray(R.array.net_work_info)[2].equals(title)) {
            String using;
            // 0 shows the disabled text and any other value shows the enabled text; AutoDNS below
            // follows the same rule.
            if (mNetCardInfoBean.getDHCP() == 0) {
                using = MyApplication.getInstance().getResources().getString(R.string.forbidden);
            } else {
                using = MyApplication.getInstance().getResources().getString(R.string.start_using);
            }
            titleItemBean.init(title, 0, using, 532);
        } else if (mActivity.getResources().getStringArray(R.array.net_work_info)[3].equals(title)) {
            titleItemBean.init(title, 0, mNetCardInfoBean.getNetmask(), 533);
        } else if (mActivity.getResources().getStringArray(R.array.net_work_info)[4].equals(title)) {
            titleItemBean.init(title, 0, mNetCardInfoBean.getMacAddress(), 534);
        } else if (mActivity.getResources().getStringArray(R.array.net_work_info)[5].equals(title)) {
            // Ports become text by concatenation, so 80 becomes "80".
            titleItemBean.init(title, 0, mNetCardInfoBean.getHTTPPort() + "", 535);
        } else if (mActivity.getResources().getStringArray(R.array.net_work_info)[6].equals(title)) {
            titleItemBean.init(title, 0, mNetCardInfoBean.getRTMPPort() + "", 536);
        } else if (mActivity.getResources().getStringArray(R.array.net_work_info)[7].equals(title)) {
            String using;
            if (mNetCardInfoBean.getAutoDNS() == 0) {
                using = MyApplication.getInstance().getResources().getString(R.string.forbidden);
            } else {
                using = MyApplication.getInstance().getResources().getString(R.string.start_using);
            }
            titleItemBean.init(title, 0, using, 537);
        } else if (mActivity.getResources().getStringArray(R.array.net_work_info)[8].equals(title)) {
            titleItemBean.init(title, 0, mNetCardInfoBean.getMainDNS(), 538);
        } else if (mActivity.getResources().getStringArray(R.array.net_work_info)[9].equals(title)) {
            titleItemBean.init(title, 0, mNetCardInfoBean.getSubDNS(), 539);
        } else if (mActivity.getResources().getStringArray(R.array.net_work_info)[10].equals(title)) {
            if (getMyParentFragment().getDeviceInfoBean().getDeviceType() == 1) {
                titleItemBean.init();
            } else {
                // A missing default route shows as an empty string.
                titleItemBean.init(title, 0, mNetCardInfoBean.getDefaultRoute() != null ? mNetCardInfoBean.getDefaultRoute() : "", 540);
            }
        } else {
            titleItemBean.init();
        }
        return titleItemBean;
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in initCreat.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void leftClick() {
        // The activity's back handling runs only when flagLeftClick returns false.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public boolean onBackPressed() {
        // A child page in the frame closes first and the back press is consumed; the press passes
        // on only when there is no child page.
        if (getFragment(R.id.device_set_layout_fl) != null) {
            removeFragment(R.id.device_set_layout_fl);
            return true;
        }
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case EventType.I8H_DEVICE_GET_NETINFO_IPC: {
                // Each settings event rebuilds the whole row list from the stored card and
                // settings.
                mNetCardInfoBean = (NetCardInfoBean) msg.obj;
                initItemData();
                break;
            }
            case EventType.ALIYUNSERVICE_GET_NETCARD_LIST_COLLECTION: {
                mNetCardCollectionBean = (NetCardCollectionBean) msg.obj;
                // The first card becomes the default selection. No rows are built here, because
                // that waits for the settings event.
                netCardsBean = mNetCardCollectionBean.getNetCards().get(0);
                break;
            }
        }
        // Every message, handled or not, returns false.
        return false;
    }

    private void chooseChannelFragment(int type, String title, List<String> strings) {
        // One chooser instance is created on first use and reused. It is filled and shown only
        // when it is not already showing, so repeated taps do not stack dialogs.
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            mChannelEncodeSetDialogFragment.initData(type, title, strings);
            mChannelEncodeSetDialogFragment.show(getChildManager(), "ChannelEncodeSetDialogFragment");
        }
    }

    public List<String> getIfNameList() {
        // Names keep card order and duplicates are kept. The card list event must have arrived
        // first, since mNetCardCollectionBean is read here.
        List<String> stringList = new ArrayList<>();
        List<NetCardCollectionBean.NetCardsBean> cards = mNetCardCollectionBean.getNetCards();
        for (NetCardCollectionBean.NetCardsBean bean :
                cards) {
            stringList.add(bean.getIfName());
        }
        return stringList;
    }

    @Override
    public void OnItemViewClick(TitleItemBean itemBean, int position) {
        // Only the interface row, type 530, reacts to taps; the other rows are display-only.
        if (itemBean.getItemType() == 530) {
            chooseChannelFragment(530, mActivity.getResources().getStringArray(R.array.net_work_info)[0], getIfNameList());
        }
    }

    /**
     * Picks the card with a matching name. If several match, the last one wins. If none match, the
     * selection is left as it was. The picked card's settings are asked for, and the list is
     * redrawn when they arrive as 20622.
     */
    public void editChange(String ifName, int type, int selectIndex) {
        List<NetCardCollectionBean.NetCardsBean> cards = mNetCardCollectionBean.getNetCards();
        for (NetCardCollectionBean.NetCardsBean bean :
                cards) {
            if (ifName.equals(bean.getIfName())) {
                netCardsBean = bean;
            }
        }
        // The request goes through the parent using the current card's name, whether or not the
        // loop changed the selection.
        getMyParentFragment().getNetInfo4NVR(netCardsBean.getIfName(), EventType.I8H_DEVICE_SET_NETINFO_NVR);
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

    }
}
