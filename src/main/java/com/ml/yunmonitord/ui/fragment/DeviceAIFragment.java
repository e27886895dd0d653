/*
 * Shows one face library row; tapping it opens AIFaceLib4HVRFragment in the container. Later face
 * screens are pushed into the same container through the creat methods, and they call getAIFaceLib
 * and addAIFaceLib. These attach the device id and go to the presenter. Replies come back through
 * handleMessage, which routes them by whichever fragment is currently in the container. Back pops
 * that container one screen at a time.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceAIAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.FaceLibBean;
import com.ml.yunmonitord.model.FaceLibLinkBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.presenter.DeviceAIFragmentPersenter;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Smart (AI) list of a cloud device, opened from its card: the face library entry opens
 * AIFaceLib4HVRFragment in device_ai_layout_fl. The face library screens read and add the device's
 * libraries through here; the list read last is kept per device in mFaceLibListMap. Replies go to
 * the add screen (on the bus) while it is on top, otherwise a library list to AIFaceLib4HVRFragment.
 */
public class DeviceAIFragment extends BasePresenterFragment<DeviceAIFragmentPersenter> implements DeviceAIAdapter.OnItemClick {
    public static final String TAG = "DeviceAIFragment";
    /**
     * Item type tag of the single row, checked in OnItemViewClick.
     */
    private static final int ITEM_FACE_LIB = 598;
    /**
     * Static, so one map is shared by every instance and outlives this fragment.
     */
    static ConcurrentHashMap<String, FaceLibBean> mFaceLibListMap = new ConcurrentHashMap<>();
    ImageView deviceAiLayoutBack;
    TextView deviceAiLayoutSave;
    RecyclerView deviceAiLayoutRl;
    DeviceInfoBean mDeviceInfoBean;
    /**
     * These two references are kept so that replies and refreshLib can reach the library screen
     * and the settings screen. The other face screens are added without a reference.
     */
    private AIFaceLib4HVRFragment aiFaceLib4HVRFragment;
    private AIFaceLibConfig4HVRFragment aiFaceLibConfig4HVRFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_ai_layout;
    }

    @Override
    public DeviceAIFragmentPersenter creatPersenter() {
        return new DeviceAIFragmentPersenter();
    }

    @Override
    public void initCreat() {
        deviceAiLayoutBack.setOnClickListener(this);
        deviceAiLayoutSave.setVisibility(View.GONE);
        deviceAiLayoutRl.setLayoutManager(new LinearLayoutManager(mActivity));
        DeviceAIAdapter adapter = new DeviceAIAdapter();
        TitleItemBean item = new TitleItemBean();
        item.init(getString(R.string.title_ai_face_lib_info4_hvr), R.mipmap.arrow_right_gray, ITEM_FACE_LIB);
        ArrayList<TitleItemBean> items = new ArrayList<>();
        items.add(item);
        adapter.setData(items);
        adapter.setListener(this);
        deviceAiLayoutRl.setAdapter(adapter);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The fragment currently shown in the container decides where the reply goes.
        Fragment top = getFragment(R.id.device_ai_layout_fl);
        if (top instanceof AIFaceLibAdd4HVRFragment) {
            // A copy is forwarded, so the bus delivery does not share the Message instance being
            // handled here. Every reply goes to the add screen while it is on top, whatever its
            // event.
            LiveDataBusController.getInstance().sendBusMessage(AIFaceLibAdd4HVRFragment.TAG, Message.obtain(msg));
        } else if (msg.what == EventType.GET_FACELIB_LIB && FragmentCheckUtil.fragmentIsAdd(aiFaceLib4HVRFragment)) {
            aiFaceLib4HVRFragment.handleMessage(msg);
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        // Only the back arrow is handled. It leaves the screen when flagLeftClick returns false.
        if (v.getId() == R.id.device_ai_layout_back && !flagLeftClick()) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void OnItemViewClick(TitleItemBean item, int position) {
        if (item.getItemType() == ITEM_FACE_LIB) {
            // A fresh instance is made on each tap, and it replaces the reference used for routing
            // replies.
            aiFaceLib4HVRFragment = new AIFaceLib4HVRFragment();
            addFragment(aiFaceLib4HVRFragment, R.id.device_ai_layout_fl, AIFaceLib4HVRFragment.TAG);
        }
    }

    @Override
    public boolean onBackPressed() {
        // One back press removes the top fragment of the container. Back reaches the caller only
        // when the container is empty.
        if (getFragment(R.id.device_ai_layout_fl) != null) {
            removeFragment(R.id.device_ai_layout_fl);
            return true;
        }
        return false;
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return mDeviceInfoBean;
    }

    public void getAIFaceLib(int what, int start, int count) {
        // mDeviceInfoBean must already be set through setDeviceInfoBean, because the device id is
        // read from it on each call.
        mPersenter.getAIFaceLib(mDeviceInfoBean.getDeviceId(), what, start, count);
    }

    public void addAIFaceLib(int what, String name, int type, int num, ArrayList<FaceLibLinkBean> list) {
        mPersenter.addAIFaceLib(mDeviceInfoBean.getDeviceId(), what, name, type, num, list);
    }

    /**
     * Shows the kept library list again on the face library settings screen.
     */
    public void refreshLib() {
        // Does nothing unless the settings screen is still added.
        if (FragmentCheckUtil.fragmentIsAdd(aiFaceLibConfig4HVRFragment)) {
            aiFaceLibConfig4HVRFragment.refresh();
        }
    }

    public void creatFaceConfig4HVRFragment() {
        // This instance becomes the target of refreshLib, replacing any earlier one.
        aiFaceLibConfig4HVRFragment = new AIFaceLibConfig4HVRFragment();
        addFragment(aiFaceLibConfig4HVRFragment, R.id.device_ai_layout_fl, "AIFaceLibConfig4HVRFragment");
    }

    public void creatFaceLibAdd4HVRFragment() {
        addFragment(new AIFaceLibAdd4HVRFragment(), R.id.device_ai_layout_fl, AIFaceLibAdd4HVRFragment.TAG);
    }

    public void creatFaceInfo4HVRFragment() {
        addFragment(new AIFaceLibInfo4HVRFragment(), R.id.device_ai_layout_fl, "AIFaceLibInfo4HVRFragment");
    }

    public void creatFaceUpload4HVRFragment() {
        addFragment(new AIFaceLibUpload4HVRFragment(), R.id.device_ai_layout_fl, "AIFaceLibUpload4HVRFragment");
    }
}
