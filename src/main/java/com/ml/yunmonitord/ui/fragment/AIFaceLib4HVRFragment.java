/*
 * Shows a three-row face library menu for an HVR device and keeps a per-device cache of that
 * device's face library list up to date. On creation it reads the current device id from the
 * parent DeviceAIFragment and wires the back button and the three rows. It then asks the parent to
 * fetch the library unless the cached entry for that id is under three minutes old. The reply
 * arrives in handleMessage as GET_FACELIB_LIB and is written into the static
 * DeviceAIFragment.mFaceLibListMap, which the info and upload rows check before opening their
 * screens.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.FaceLibBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.EventType;

public class AIFaceLib4HVRFragment extends BaseFragment<DeviceAIFragment> implements View.OnClickListener {
    public static final String TAG = "AIFaceLib4HVRFragment";
    Gson gson = new Gson();

    LinearLayout mFaceLibConfigLayout;
    LinearLayout mFaceLibInfoLayout;
    LinearLayout mFaceLibUploadLayout;
    ImageView mBackView;
    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;
    /**
     * Key into the shared cache. It is filled in init(), so handleMessage and onClick rely on
     * init() having run first.
     */
    private String mCurDeviceId = "";

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case EventType.GET_FACELIB_LIB:
                if (message.obj != null) {
                    FaceLibBean result = (FaceLibBean) message.obj;
                    // Null engine items count as a data error. An empty list only shows the
                    // no-library toast and leaves any existing cache entry as it was.
                    if (result == null || result.getEngineItems() == null) {
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
                    } else if (result.getEngineItems().size() == 0) {
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_lib_string35));
                    } else {
                        // Locking the shared map keeps the read-then-write below consistent with
                        // the add screen, which updates the same device entry under the same lock.
                        synchronized (DeviceAIFragment.mFaceLibListMap) {
                            FaceLibBean faceLibBean = DeviceAIFragment.mFaceLibListMap.get(mCurDeviceId);
                            if (faceLibBean != null) {
                                // The time stamped here is what the three-minute freshness check
                                // in init() compares against.
                                faceLibBean.setCurOptTime(System.currentTimeMillis());
                                faceLibBean.setResultCode(result.getResultCode());
                                faceLibBean.setEngineItems(result.getEngineItems());
                                DeviceAIFragment.mFaceLibListMap.replace(mCurDeviceId, faceLibBean);
                            } else {
                                // This is the first fetch for this device, so a new entry is
                                // created and stored under mCurDeviceId.
                                FaceLibBean faceLibBean1 = new FaceLibBean();
                                faceLibBean1.setCurOptTime(System.currentTimeMillis());
                                faceLibBean1.setResultCode(result.getResultCode());
                                faceLibBean1.setEngineItems(result.getEngineItems());
                                DeviceAIFragment.mFaceLibListMap.put(mCurDeviceId, faceLibBean1);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void initCreat() {
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_facelib_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public void init() {
        mCurDeviceId = getMyParentFragment().getDeviceInfoBean().getDeviceId();
        mBackView.setOnClickListener(this);
        mFaceLibConfigLayout.setOnClickListener(this);
        mFaceLibInfoLayout.setOnClickListener(this);
        mFaceLibUploadLayout.setOnClickListener(this);
        if (DeviceAIFragment.mFaceLibListMap.get(mCurDeviceId) != null) {
            // Holds the milliseconds elapsed since the cached entry was last written, and the
            // limit 3 * 60 * 1000 is 180000 ms. For example, an entry stamped 200000 ms ago gives
            // 200000 > 180000 and triggers a refetch, while one stamped exactly 180000 ms ago is
            // reused.
            long hour = System.currentTimeMillis() - DeviceAIFragment.mFaceLibListMap.get(mCurDeviceId).getCurOptTime();
            if (hour > 3 * 60 * 1000) {
                getMyParentFragment().getAIFaceLib(EventType.GET_FACELIB_LIB, 0, 100);
            }
        } else {
            // There is no cache entry yet for this device, so the fetch runs unconditionally with
            // the same arguments as the refresh above.
            getMyParentFragment().getAIFaceLib(EventType.GET_FACELIB_LIB, 0, 100);
        }
        return;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.facelib_back:
                // Back is forwarded to the activity only when flagLeftClick() returns false.
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.facelib_ly1:
                getMyParentFragment().creatFaceConfig4HVRFragment();
                break;
            case R.id.facelib_ly2:
                // The info and upload screens need a cached library for this device. Without one,
                // the same no-library toast is shown instead of opening them.
                if (DeviceAIFragment.mFaceLibListMap.get(mCurDeviceId) == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_lib_string35));
                } else {
                    getMyParentFragment().creatFaceInfo4HVRFragment();
                }
                break;
            case R.id.facelib_ly3:
                if (DeviceAIFragment.mFaceLibListMap.get(mCurDeviceId) == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_lib_string35));
                } else {
                    getMyParentFragment().creatFaceUpload4HVRFragment();
                }
                break;
            default:
                break;
        }
    }
}
