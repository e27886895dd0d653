/*
 * Lets the user name and type a new face library on an HVR device, then asks the parent
 * DeviceAIFragment to create it. The name comes from an edit dialog and the type from a choice
 * dialog, which write back into labels through editChange2 and editChange. The add button
 * validates the name, maps the type label to a number and calls addAIFaceLib. Results come back
 * through handleMessage while the fragment is registered with LiveDataBusController, between
 * initCreat and onDestroyView. A successful add triggers a fresh library fetch, whose reply
 * updates the shared DeviceAIFragment.mFaceLibListMap, tells the parent to refresh and returns to
 * the previous screen.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.FaceLibBean;
import com.ml.yunmonitord.model.FaceLibLinkBean;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class AIFaceLibAdd4HVRFragment extends BaseFragment<DeviceAIFragment> implements View.OnClickListener {
    public static final String TAG = "AIFaceLibAdd4HVRFragment";
    Gson gson = new Gson();
    List<String> mLibList = new ArrayList<>();
    /**
     * Choices offered by the type dialog. init() fills them in the order that the add handler maps
     * to 1, 2 and 4.
     */
    List<String> mTypeList = new ArrayList<>();
    ConcurrentHashMap<String, FaceLibBean.EngineItemsBean> mFaceLibMap = new ConcurrentHashMap<>();
    boolean mSelectAllFlag = false;
    int mCurPos = 0;
    /**
     * Device whose entry in the shared cache this screen updates; it is set in init().
     */
    String mCurDeviceId = "";

    LinearLayout mFaceLibNameLayout;
    LinearLayout mFaceLibTypeLayout;
    TextView mFaceLibNameTextView;
    TextView mFaceLibTypeTextView;
    TextView mSelectTextView;
    TextView mAddTextView;
    ListView mListView;
    ImageView mBackView;
    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;
    private SureCancleEditDialogFragment mSureCancleEditDialogFragment;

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
                    // Null engine items are reported as a data error. An empty list shows the
                    // no-library toast and, unlike a non-empty one, neither refreshes the parent
                    // nor leaves this screen.
                    if (result == null || result.getEngineItems() == null) {
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
                    } else if (result.getEngineItems().size() == 0) {
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_lib_string35));
                    } else {
                        // Performs the same update-or-insert of the shared cache as the library
                        // menu screen, under the same lock, and stamps the time that screen's
                        // three-minute freshness check reads.
                        synchronized (DeviceAIFragment.mFaceLibListMap) {
                            FaceLibBean faceLibBean = DeviceAIFragment.mFaceLibListMap.get(mCurDeviceId);
                            if (faceLibBean != null) {
                                faceLibBean.setCurOptTime(System.currentTimeMillis());
                                faceLibBean.setResultCode(result.getResultCode());
                                faceLibBean.setEngineItems(result.getEngineItems());
                                DeviceAIFragment.mFaceLibListMap.replace(mCurDeviceId, faceLibBean);
                            } else {
                                FaceLibBean faceLibBean1 = new FaceLibBean();
                                faceLibBean1.setCurOptTime(System.currentTimeMillis());
                                faceLibBean1.setResultCode(result.getResultCode());
                                faceLibBean1.setEngineItems(result.getEngineItems());
                                DeviceAIFragment.mFaceLibListMap.put(mCurDeviceId, faceLibBean1);
                            }
                        }
                        //通知库  刷新
                        getMyParentFragment().refreshLib();
                        //返回上一个界面
                        if (!flagLeftClick()) {
                            // Leaving happens only when flagLeftClick() returns false, and only
                            // after the cache was updated and the parent told to refresh.
                            mActivity.onBackPressed();
                        }
                    }
                }
                break;
            case EventType.GET_FACELIB_ADD:
                if (message.obj != null) {
                    ResultBean result = (ResultBean) message.obj;
                    // Code 0 means the add succeeded. The success toast is followed by a refetch
                    // so that the new library reaches the shared cache through the GET_FACELIB_LIB
                    // branch above.
                    if (result != null && result.getCode() == 0) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.face_lib_string9) + MyApplication.getInstance().getString(R.string.success));
                        //添加成功后重新查询人脸库
                        getMyParentFragment().getAIFaceLib(EventType.GET_FACELIB_LIB, 0, 100);
                    } else if (result != null && result.getCode() == 31) {
                        // Result code 31 has its own message. Every other code, and a null result,
                        // falls through to the generic error toast below.
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.face_lib_string51));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.http_error_code_1001));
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
        // Registering under TAG lets handleMessage receive the add and fetch results.
        // onDestroyView undoes it with the same TAG and instance.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the registration stops results from reaching a fragment whose views are being
        // torn down.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_facelib_add4hvr_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public void init() {
        mCurDeviceId = getMyParentFragment().getDeviceInfoBean().getDeviceId();
        mBackView.setOnClickListener(this);
        mFaceLibNameLayout.setOnClickListener(this);
        mFaceLibTypeLayout.setOnClickListener(this);
        mSelectTextView.setOnClickListener(this);
        mAddTextView.setOnClickListener(this);
        // The screen opens in the select-all state, so the select button's label offers the
        // opposite action.
        mSelectAllFlag = true;
        mSelectTextView.setText(getString(R.string.no_select_all));
        mTypeList.clear();
        mTypeList.add(getString(R.string.face_lib_string12));
        mTypeList.add(getString(R.string.face_lib_string13));
        mTypeList.add(getString(R.string.face_lib_string38));
        // The default type label is the first list entry, which the add handler maps to type 1.
        mFaceLibTypeTextView.setText(getString(R.string.face_lib_string12));
        return;
    }

    private void chooseChannelFragment(int type, String title, List<String> datas) {
        // The choice dialog is created once and reused. It is shown through the child fragment
        // manager, and only when it is not already on screen.
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            mChannelEncodeSetDialogFragment.initData(type, title, datas);
            mChannelEncodeSetDialogFragment.show(getChildManager(), "ChannelEncodeSetDialogFragment");
        }
    }

    /**
     * Writes the chosen text into the type label. That text is what the add handler later compares
     * to decide the numeric type.
     */
    public void editChange(String content, int type) {
        mFaceLibTypeTextView.setText(content);
    }

    private void chooseEditFragment(String title, String content, int index) {
        // A new edit dialog is built on each call and opened with the current name and index 2.
        // editChange2 uses that index to route the edited text back to the name label.
        mSureCancleEditDialogFragment = new SureCancleEditDialogFragment();
        if (!FragmentCheckUtil.dialogFragmentIsShow(mSureCancleEditDialogFragment)) {
            mSureCancleEditDialogFragment.initData(title, content, index, "", "", 0);
            mSureCancleEditDialogFragment.show(getChildManager(), "SureCancleEditDialogFragment");
        }
    }

    /**
     * 设置编辑结果
     */
    public void editChange2(String content, int index) {
        // Only index 2, the name row, is handled; other indexes change nothing.
        switch (index) {
            case 2:
                mFaceLibNameTextView.setText(content);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.facelib_add_back:
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.facelib_add_ly1:
                chooseEditFragment(this.getString(R.string.face_lib_string5),
                        mFaceLibNameTextView.getText().toString().trim(), 2);
                break;
            case R.id.facelib_add_ly2:
                chooseChannelFragment(v.getId(), getString(R.string.face_lib_string6), mTypeList);
                break;
            case R.id.facelib_add_add:
                //添加人脸库
                ArrayList<FaceLibLinkBean> linkBeans = new ArrayList<>();
                String name = mFaceLibNameTextView.getText().toString().trim();
                // The name rules are checked in order: not empty after trimming, no spaces
                // according to Utils.containSpace, and at most 20 characters. For example, a
                // 20-character name passes and a 21-character one is rejected. Each failure shows
                // a toast and returns without calling the parent.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_lib_string5) +
                            getString(R.string.can_not_empty));
                    return;
                }
                if (Utils.containSpace(name)) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_lib_string36));
                    return;
                }
                if (name.length() > 20) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_lib_string5) +
                            getString(R.string.face_lib_string33));
                    return;
                }
                // The type comes from the label text: face_lib_string12 gives 1, face_lib_string13
                // gives 2, and any other text, including face_lib_string38, gives 4.
                int type = mFaceLibTypeTextView.getText().toString().equals(getString(R.string.face_lib_string12)) ? 1 :
                        mFaceLibTypeTextView.getText().toString().equals(getString(R.string.face_lib_string13)) ? 2 : 4;
                // The outcome of this request arrives later in handleMessage as GET_FACELIB_ADD.
                getMyParentFragment().addAIFaceLib(EventType.GET_FACELIB_ADD,
                        name, type, 1, linkBeans);
                break;
            default:
                break;
        }
    }
}
