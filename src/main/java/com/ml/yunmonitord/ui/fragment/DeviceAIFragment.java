package com.ml.yunmonitord.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.FaceLibBean;
import com.ml.yunmonitord.model.FaceLibLinkBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Smart (AI) list of a cloud device. The views are the ones its binding names.
 */
public class DeviceAIFragment extends BaseFragment {
    ImageView deviceAiLayoutBack;
    TextView deviceAiLayoutSave;
    RecyclerView deviceAiLayoutRl;
    static ConcurrentHashMap<String, FaceLibBean> mFaceLibListMap = new ConcurrentHashMap<>();
    DeviceInfoBean mDeviceInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_ai_layout;
    }

    @Override
    public void initCreat() {
        deviceAiLayoutBack.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == deviceAiLayoutBack.getId() && !flagLeftClick()) {
            mActivity.onBackPressed();
        }
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return mDeviceInfoBean;
    }

    public void getAIFaceLib(int what, int start, int count) {
    }

    public void addAIFaceLib(int what, String name, int type, int num, ArrayList<FaceLibLinkBean> list) {
    }

    public void refreshLib() {
    }

    public void creatFaceConfig4HVRFragment() {
        addFragment(new AIFaceLibConfig4HVRFragment(), R.id.device_ai_layout_fl, "AIFaceLibConfig4HVRFragment");
    }

    public void creatFaceInfo4HVRFragment() {
        addFragment(new AIFaceLibInfo4HVRFragment(), R.id.device_ai_layout_fl, "AIFaceLibInfo4HVRFragment");
    }

    public void creatFaceUpload4HVRFragment() {
        addFragment(new AIFaceLibUpload4HVRFragment(), R.id.device_ai_layout_fl, "AIFaceLibUpload4HVRFragment");
    }
}
