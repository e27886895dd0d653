/*
 * Shows a small dialog for renaming one device, picked by an id and a type set before it opens.
 * Type 0 reads the device from DeviceListController, and any other type reads it from
 * IPDirectConnectionController. initCreat fills the text box with the current name and decides
 * whether the channel name should follow the device name. onSingleClick checks the trimmed input
 * through checkDeviceNewName, may push the channel name to the device, then hands the new name to
 * whichever known parent fragment hosts the dialog and closes it. The id and type survive
 * recreation through the saved-state bundle; the looked-up device objects are not saved and come
 * only from the lookups in initCreat.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.TransControlV2Bean;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;
import com.ml.yunmonitord.util.OSDUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.EventType;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceNameEditDialogFragment extends BaseDialogFragment {
    public static final String TAG = DeviceNameEditDialogFragment.class.getSimpleName();

    /**
     * Bundle keys under which onSaveInstanceState keeps the id and type, so onCreate can restore
     * them after the fragment is recreated.
     */
    private static final String KEY_DEVICE_ID = "device_name_edit_device_id";

    private static final String KEY_TYPE = "device_name_edit_type";

    @BindView(R.id.device_name_edit_cancle)
    TextView deviceNameEditCancle;

    @BindView(R.id.device_name_select_icon)
    ImageView deviceNameSelectIcon;

    @BindView(R.id.device_name_select_tv)
    TextView deviceNameSelectTv;

    @BindView(R.id.device_name_edit_sure)
    TextView deviceNameEditSure;

    @BindView(R.id.device_name_text)
    TextView deviceNameText;

    @BindView(R.id.device_name_edit_edit_name)
    EditText deviceNameEditEditName;

    /**
     * Id looked up in whichever controller the type selects; it is set through setDeviceId before
     * the dialog is shown.
     */
    private String mDeviceId;

    /**
     * Filled only on the type 0 path, and null when that lookup fails, which onSingleClick treats
     * as missing data.
     */
    private DeviceInfoBean deviceInfoBean;

    // 表示是否同步修改通道名称，默认同步修改通道
    private boolean syncChannelName = true;

    /**
     * Filled only on the type 1 path, from the direct-connection controller, so it stays null for
     * type 0.
     */
    private I8HDeviceInfo deviceInfo;

    @BindView(R.id.device_name_edit_clear)
    ImageView device_name_edit_clear;


    /**
     * Values for type: 0 sends lookups and duplicate checks through the device list, and 1 sends
     * them through the direct-connection device map. Any value other than 0 takes the type 1
     * branches, because the code only tests for 0.
     */
    final int TYPE_DEVICE = 0;

    final int TYPE_I8H = 1;

    int type = TYPE_DEVICE;

    /**
     * Affects the lookups only if called before initCreat runs; otherwise type stays 0.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_name_edit_layout;
    }

    @Override
    public int[] getDialogWH() {
        // Both sizes come from dimension resources already converted to pixels, so the dialog
        // keeps the same dp size on every screen density.
        return new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.dp_315), mActivity.getResources().getDimensionPixelSize(R.dimen.dp_190)};
    }


    public void setDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment gets a bundle, and the current field values act as defaults
        // when a key is absent.
        if (savedInstanceState != null) {
            mDeviceId = savedInstanceState.getString(KEY_DEVICE_ID, mDeviceId);
            type = savedInstanceState.getInt(KEY_TYPE, type);
        }
        // setStyle only takes effect before the dialog is built, which is why it is called in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LoadWindowEditDialogStyle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_DEVICE_ID, mDeviceId);
        outState.putInt(KEY_TYPE, type);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog returns null in onCreate, so the 0.5 dim level is applied here, after the
        // dialog and its window exist.
        getDialog().getWindow().setDimAmount(0.5f);
    }


    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after the framework restores the edit box, so the stored name written here replaces
        // any restored text and the cursor moves to its end. Only the type 0 bean is handled, so a
        // type 1 dialog keeps the restored text.
        if (deviceInfoBean != null) {
            String name = deviceInfoBean.getDeviceNickName() == null ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName();
            deviceNameEditEditName.setText(name);
            deviceNameEditEditName.setSelection(name.length());//将光标移至文字末尾
        }
    }

    @Override
    public void initCreat() {
        // The flag is reset to true on each creation and is switched off below for any device that
        // cannot sync channel names, so a value left from an earlier showing does not carry over.
        syncChannelName = true;
        deviceNameEditEditName.setFocusable(true);
        deviceNameEditEditName.setFocusableInTouchMode(true);
        //请求获取焦点
        deviceNameEditEditName.requestFocus();
        if (type == TYPE_DEVICE) {
            deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(mDeviceId);
            if (deviceInfoBean != null) {
                //判断昵称是否为空，为空取name
                String name = deviceInfoBean.getDeviceNickName() == null ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName();
                deviceNameEditEditName.setText(name);
                deviceNameEditEditName.setSelection(name.length());//将光标移至文字末尾
                // The box now holds text, so the clear button is shown right away.
                device_name_edit_clear.setVisibility(View.VISIBLE);
                // Only device type 1 offers the sync toggle. For other types the flag is forced
                // off and the toggle views become invisible, so they receive no taps.
                if (deviceInfoBean.getDeviceType() == 1) {
                    deviceNameSelectIcon.setVisibility(View.VISIBLE);
                    deviceNameSelectTv.setVisibility(View.VISIBLE);
                } else {
                    syncChannelName = false;
                    deviceNameSelectIcon.setVisibility(View.INVISIBLE);
                    deviceNameSelectTv.setVisibility(View.INVISIBLE);
                }
            } else {
                // On a failed lookup the box stays empty and deviceInfoBean stays null.
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.deviceInfo_error));
            }
        } else {
            deviceInfo = IPDirectConnectionController.getInstance().getDeviceInfo(mDeviceId);
            if (deviceInfo != null) {
                deviceNameEditEditName.setText(deviceInfo.getDeviceName());
                deviceNameEditEditName.setSelection(deviceInfo.getDeviceName().length());//将光标移至文字末尾
                deviceInfo = IPDirectConnectionController.getInstance().getDeviceInfo(mDeviceId);
                device_name_edit_clear.setVisibility(View.VISIBLE);
                // Type 1 devices never sync channel names, so the toggle is hidden without any
                // further check.
                syncChannelName = false;
                deviceNameSelectIcon.setVisibility(View.INVISIBLE);
                deviceNameSelectTv.setVisibility(View.INVISIBLE);
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.deviceInfo_error));
            }
        }
        deviceNameSelectIcon.setOnClickListener(this);
        deviceNameSelectTv.setOnClickListener(this);
        deviceNameEditEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the box holds at least one character; after
                // tapping clear the text becomes empty and the button goes away.
                String text = s.toString();
                if (!TextUtils.isEmpty(text)) {
                    device_name_edit_clear.setVisibility(View.VISIBLE);
                } else {
                    device_name_edit_clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        deviceNameText.setText(mActivity.getResources().getString(R.string.edit_device_nickname_hint));

        deviceNameEditCancle.setOnClickListener(this);
        deviceNameEditSure.setOnClickListener(this);
        device_name_edit_clear.setOnClickListener(this);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Fragment parentFragment = getParentFragment();
        // Runs however the dialog closes, including back or an outside tap, so each list parent
        // can drop its held device bean even without Cancel or OK.
        if (parentFragment instanceof DeviceListFragment) {
            ((DeviceListFragment) parentFragment).setAliyunDeviceBeanToNull();
        } else if (parentFragment instanceof DeviceListFragment2) {
            ((DeviceListFragment2) parentFragment).setAliyunDeviceBeanToNull();
        } else if (parentFragment instanceof AliyunDeviceListFragment) {
            ((AliyunDeviceListFragment) parentFragment).setAliyunDeviceBeanToNull();
        }
    }

    @Override
    public void onSingleClick(View v) {
        // This check runs before the switch, so a failed lookup blocks every button except
        // Cancel. The user gets data_error on each blocked tap.
        if (deviceInfoBean == null && deviceInfo == null && v.getId() != R.id.device_name_edit_cancle) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
            return;
        }
        switch (v.getId()) {
            case R.id.device_name_edit_cancle:
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof DeviceListFragment) {
                    ((DeviceListFragment) parentFragment).setAliyunDeviceBeanToNull();
                } else if (parentFragment instanceof DeviceListFragment2) {
                    ((DeviceListFragment2) parentFragment).setAliyunDeviceBeanToNull();
                } else if (parentFragment instanceof AliyunDeviceListFragment) {
                    ((AliyunDeviceListFragment) parentFragment).setAliyunDeviceBeanToNull();
                }
                // dismissAllowingStateLoss lets the tap close the dialog even after the host has
                // saved its state.
                dismissAllowingStateLoss();
                break;
            case R.id.device_name_edit_sure:
                // Leading and trailing spaces are dropped before checking, so "  Cam1 " is checked
                // and saved as "Cam1".
                String newName = deviceNameEditEditName.getText().toString().trim();
                String info = checkDeviceNewName(newName);
                // A non-empty result is an error message, and the dialog stays open so the user
                // can correct the name.
                if (!TextUtils.isEmpty(info)) {
                    ToastUtils.getToastUtils().showToast(mActivity, info);
                    return;
                }
                // The channel-name request is sent before the parent renames the device.
                if (syncChannelName) {
                    // 同步修改通道名
                    syncChannelName(newName);
                }
                // Parents are matched by class in this order. The three list fragments also clear
                // their held bean, while the I8H and settings fragments only receive the name.
                // With any other parent the name is not passed on, but the dialog still closes.
                Fragment fragment = getParentFragment();
                if (fragment instanceof DeviceListFragment) {
                    ((DeviceListFragment) fragment).editDeviceName(mDeviceId, newName);
                    ((DeviceListFragment) fragment).setAliyunDeviceBeanToNull();
                } else if (fragment instanceof DeviceListFragment2) {
                    ((DeviceListFragment2) fragment).editDeviceName(mDeviceId, newName);
                    ((DeviceListFragment2) fragment).setAliyunDeviceBeanToNull();
                } else if (fragment instanceof AliyunDeviceListFragment) {
                    ((AliyunDeviceListFragment) fragment).editDeviceName(mDeviceId, newName);
                    ((AliyunDeviceListFragment) fragment).setAliyunDeviceBeanToNull();
                } else if (fragment instanceof I8HDeviceFragment) {
                    ((I8HDeviceFragment) fragment).editDeviceName(mDeviceId, newName);
                } else if (fragment instanceof DeviceSet4DirectFragment) {
                    ((DeviceSet4DirectFragment) fragment).editDeviceName(mDeviceId, newName);
                } else if (fragment instanceof DeviceSetFragment2) {
                    ((DeviceSetFragment2) fragment).editDeviceName(mDeviceId, newName);
                }
                dismissAllowingStateLoss();
                break;
            case R.id.device_name_select_icon:
            case R.id.device_name_select_tv:
                // Each tap flips the flag and swaps the check drawable to match; the icon and its
                // label share this case.
                syncChannelName = !syncChannelName;
                if (syncChannelName) {
                    deviceNameSelectIcon.setBackgroundResource(R.mipmap.check_select_true);
                } else {
                    deviceNameSelectIcon.setBackgroundResource(R.mipmap.check_select_false);
                }
                break;
            case R.id.device_name_edit_clear:
                // Empties the box, which hides the clear button through the text watcher.
                deviceNameEditEditName.setText("");
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * 同步修改通道名
     */
    private void syncChannelName(String newName) {
        // Builds the payload {"ChanName": newName}, wraps it with OSDUtil and serializes it with
        // Gson. The string is then parsed again into an org.json JSONObject because the controller
        // call takes that type.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ChanName", newName);
        TransControlV2Bean transControlV2Bean = OSDUtil.creatTransControlV2Bean(jsonObject);
        Gson gson = new Gson();
        String json = gson.toJson(transControlV2Bean);
        try {
            JSONObject jsonObject1 = new JSONObject(json);
            // Reads deviceInfoBean, which is set on the type 0 path with device type 1, the only
            // path where syncing can be on.
            DeviceListController.getInstance().aliyunService(EventType.SET_OSD_INFO, deviceInfoBean.getDeviceId(), "TransControlv2", jsonObject1, null);
        } catch (JSONException e) {
            // A payload that fails to parse is only logged, and the rename in onSingleClick still
            // goes ahead.
            e.printStackTrace();
        }
    }

    /**
     * 校验设备新名称是否合理
     */
    private String checkDeviceNewName(String newName) {
        // Returns an empty string when newName is acceptable and the message to show otherwise. It
        // first scans the relevant device map for a name clash, then reads the current name of the
        // device being edited.
        boolean isSameName = false;
        String oldName;
        if (type == TYPE_DEVICE) {
            Map<String, DeviceInfoBean> deviceMap = DeviceListController.getInstance().getDeviceMap();
            Iterator<Map.Entry<String, DeviceInfoBean>> iterator = deviceMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, DeviceInfoBean> next = iterator.next();
                // Entries whose deviceId4group is "group" are skipped, so group entries never
                // count as clashes.
                if (!TextUtils.isEmpty(next.getValue().getDeviceId4group()) && next.getValue().getDeviceId4group().equals("group")) {
                    continue;
                }
                // Each device is compared by nickname, falling back to its name when the nickname
                // is empty. The match is exact and case-sensitive, so "cam" does not clash with
                // "Cam".
                String nkName = next.getValue().getDeviceNickName();
                if (TextUtils.isEmpty(nkName)) {
                    nkName = next.getValue().getDeviceName();
                }
                if (!TextUtils.isEmpty(nkName) && nkName.equals(newName)) {
                    isSameName = true;
                    break;
                }

            }
            // The current name follows the same nickname-then-name rule. The edited device itself
            // is in the map, so its own name counts as a clash, but the first check below returns
            // before the clash check can apply.
            oldName = deviceInfoBean.deviceNickName;
            if (TextUtils.isEmpty(oldName)) {
                oldName = deviceInfoBean.deviceName;
            }
        } else {
            Map<String, I8HDeviceInfo> infoBeanMap = IPDirectConnectionController.getInstance().getDeviceMap();
            Iterator<Map.Entry<String, I8HDeviceInfo>> iterator = infoBeanMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, I8HDeviceInfo> next = iterator.next();
                // Direct-connection devices are compared by device name only.
                String nkName = next.getValue().getDeviceName();
                if (TextUtils.isEmpty(nkName)) {
                    nkName = next.getValue().getDeviceName();
                }

                if (!TextUtils.isEmpty(nkName) && nkName.equals(newName)) {
                    isSameName = true;
                    break;
                }
            }
            oldName = deviceInfo.getDeviceName();
            if (TextUtils.isEmpty(oldName)) {
                oldName = deviceInfo.getDeviceName();
            }
        }


        // Checks run in this order and the first hit wins: unchanged name, empty name, name used
        // by another device, then length over 64. For example, with devices named Door and Yard,
        // renaming Door to Yard returns the exists message, while renaming it to Door returns the
        // unchanged message.
        if (oldName.equals(newName)) {
            return mActivity.getResources().getString(R.string.device_new_old_name_cannot_same);
        } else if (TextUtils.isEmpty(newName)) {
            return mActivity.getResources().getString(R.string.device_name_cannot_empty);
        } else if (!oldName.equals(newName) && isSameName) {
            return mActivity.getResources().getString(R.string.device_name_is_exsit);
        } else if (newName.length() > 64) {
            return mActivity.getResources().getString(R.string.device_name_length_error);
        } else {
            return "";
        }
    }
}
