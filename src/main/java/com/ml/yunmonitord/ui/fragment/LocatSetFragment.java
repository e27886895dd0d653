/*
 * Builds a local settings screen: a title bar and a list whose rows come from the locat_set_array
 * strings. Each row is matched by position to an item type (570, 571, 572, 573, 576) and a
 * SharedPreferences key. Rows 570 and 571 show a stored text and open
 * ChannelEncodeSetDialogFragment with their option list; editChange saves a chosen text for them.
 * Rows 572, 573 and 576 show a check icon and flip their boolean on tap. After each change,
 * initItemData rebuilds the whole list from the stored values.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocatSetFragment extends BaseFragment implements DeviceSetAdapter.OnItemClick {
    public static String TAG = "LocatSetFragment";
    private DeviceSetAdapter deviceSetAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_locat_set_layout;
    }

    TitleView locatSetLayoutTitle;
    RecyclerView locatSetLayoutRl;

    @Override
    public void initCreat() {
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        locatSetLayoutTitle.setTitleColor(R.color.font_base_color);
        locatSetLayoutTitle.setLayoutBg(R.color.white);
        locatSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.locat_setting), this);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        deviceSetAdapter = new DeviceSetAdapter();
        locatSetLayoutRl.setLayoutManager(manager);
        locatSetLayoutRl.setAdapter(deviceSetAdapter);
        deviceSetAdapter.setListener(this);
        initItemData();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Builds a new list on each call from the current preference values and hands it to the
     * adapter through setData.
     */
    private void initItemData() {
        String[] stringArray = mActivity.getResources().getStringArray(R.array.locat_set_array);
        ArrayList<TitleItemBean> list = new ArrayList<>();
        for (int i = 0; i < stringArray.length; i++) {
            list.add(creatTitleBean(stringArray[i]));
        }
        deviceSetAdapter.setData(list);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    private TitleItemBean creatTitleBean(String s) {
        TitleItemBean titleItemBean = new TitleItemBean();
        // Rows are identified by comparing the label with the array entry at a fixed index, so the
        // order of locat_set_array decides which key each row uses. A label matching none of the
        // five entries yields a bean that init is never called on.
        if (mActivity.getResources().getStringArray(R.array.locat_set_array)[0].equals(s)) {
            // Example: if message_advance was never saved, the row shows the first entry of
            // message_advance_second as its value.
            titleItemBean.init(s, R.mipmap.arrow_right_gray, SharedPreferencesUtils.getSharedPreferencesDataString(
                    StringConstantResource.SHAREDPREFERENCES_NAME, "message_advance",
                    mActivity.getResources().getStringArray(R.array.message_advance_second)[0]), 570);
        } else if (mActivity.getResources().getStringArray(R.array.locat_set_array)[1].equals(s)){
            titleItemBean.init(s, R.mipmap.arrow_right_gray, SharedPreferencesUtils.getSharedPreferencesDataString(
                    StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space",
                    mActivity.getResources().getStringArray(R.array.disk_space)[0]), 571);
        } else if (mActivity.getResources().getStringArray(R.array.locat_set_array)[2].equals(s)){
            // Toggle rows use the init overload without a value text, and the icon reflects the
            // current boolean.
            titleItemBean.init(s, startRecordPlay() ? R.mipmap.check_select_true : R.mipmap.check_select_false, 572);
        } else if (mActivity.getResources().getStringArray(R.array.locat_set_array)[3].equals(s)){
            titleItemBean.init(s, softDecode() ? R.mipmap.check_select_true : R.mipmap.check_select_false, 573);
        } else if (mActivity.getResources().getStringArray(R.array.locat_set_array)[4].equals(s)){
            titleItemBean.init(s, alertNotifications() ? R.mipmap.check_select_true : R.mipmap.check_select_false, 576);
        }
        return titleItemBean;
    }

    /**
     * alert_notifications and soft_decod are read through the DefultReturnTrue helper and
     * record_play through the plain one, so an unset key may give different results for them.
     */
    private boolean alertNotifications() {
        return SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(StringConstantResource.SHAREDPREFERENCES_NAME,
                "alert_notifications");
    }

    private boolean startRecordPlay() {
        return SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,
                "record_play");
    }

    private boolean softDecode() {
        return SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(StringConstantResource.SHAREDPREFERENCES_NAME,
                "soft_decod");
    }

    @Override
    public void leftClick() {
        // Leaves the screen through the activity's back handling only when flagLeftClick returns
        // false; super.leftClick runs in both cases.
        if (!flagLeftClick())
            mActivity.onBackPressed();
        super.leftClick();
    }

    private void chooseChannelFragment(int itemType, String st, List<String> list) {
        // One dialog instance is kept and reused across taps.
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        // Skips initData and show while the dialog is already showing, so a second tap can neither
        // show it twice nor overwrite its data.
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            mChannelEncodeSetDialogFragment.initData(itemType, st, list);
            mChannelEncodeSetDialogFragment.show(getChildManager(), "ChannelEncodeSetDialogFragment");
        }
    }

    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void OnItemViewClick(TitleItemBean item, int pos) {
        // The item type set in creatTitleBean picks the action; any other type does nothing.
        switch (item.getItemType()){
            case 570:
                chooseChannelFragment(item.getItemType(), mActivity.getResources().getStringArray(R.array.locat_set_array)[0],
                        Arrays.asList(mActivity.getResources().getStringArray(R.array.message_advance_second)));
                break;
            case 571:
                chooseChannelFragment(item.getItemType(), mActivity.getResources().getStringArray(R.array.locat_set_array)[1],
                        Arrays.asList(mActivity.getResources().getStringArray(R.array.disk_space)));
                break;
            case 572:
                // Example: a record_play stored as false becomes true, and the rebuilt row shows
                // check_select_true.
                boolean flag0 = startRecordPlay();
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,
                        "record_play", !flag0);
                initItemData();
                break;
            case 573:
                boolean flag = softDecode();
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,
                        "soft_decod", !flag);
                initItemData();
                break;
            case 576:
                boolean alertNotifications = alertNotifications();
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,
                        "alert_notifications", !alertNotifications);
                initItemData();
                break;
        }

    }

    /**
     * Saves the chosen text under the key for 570 or 571 and rebuilds the list so the row shows
     * it; other subtypes are ignored.
     */
    public void editChange(String text, int subType, int channel) {
        if (subType == 570){
            SharedPreferencesUtils.setSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME,
                    "message_advance", text);
            initItemData();
        } else if (subType == 571){
            SharedPreferencesUtils.setSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME,
                    "disk_space", text);
            initItemData();
        }
    }
}
