/*
 * Shows a pane-count picker over its MediaPlayFragment parent and asks the parent to switch to
 * one, four, nine or sixteen panes. mViewType, set through setViewType, picks the portrait or
 * landscape layout, and initCreat gives the four buttons their icons and labels. Each switch calls
 * the parent's screenSpilChange, sets flag and posts a five-second delayed message to handler,
 * which clears flag. While flag is set, a tap shows a toast warning against frequent switching.
 * Tapping the first root layout closes the picker through the parent's back handling.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.IconTextView;

public class DeviceSplitScreenFragment extends BaseFragment<MediaPlayFragment> {
    public static final String TAG = "DeviceSplitFragment";
    @BindView(R.id.device_split_screen_layout_root)
    ConstraintLayout deviceSplitScreenLayoutRoot;
    @BindView(R.id.device_split_screen_layout_root2)
    ConstraintLayout deviceSplitScreenLayoutRoot2;
    @BindView(R.id.device_split_screen_layout_tv1)
    IconTextView deviceSplitScreenLayoutTv1;
    @BindView(R.id.device_split_screen_layout_tv2)
    IconTextView deviceSplitScreenLayoutTv2;
    @BindView(R.id.device_split_screen_layout_tv3)
    IconTextView deviceSplitScreenLayoutTv3;
    @BindView(R.id.device_split_screen_layout_tv4)
    IconTextView deviceSplitScreenLayoutTv4;
    /**
     * Defaults to portrait. getLayoutId reads it, so a change only affects layouts requested after
     * setViewType.
     */
    private ViewType mViewType = ViewType.VERTICAL_SCREEN_VIEW;

    void setViewType(ViewType viewType) {
        mViewType = viewType;
    }

    @Override
    public void initCreat() {
        deviceSplitScreenLayoutRoot.setOnClickListener(this);
        deviceSplitScreenLayoutRoot2.setOnClickListener(this);
        deviceSplitScreenLayoutTv1.setOnClickListener(this);
        deviceSplitScreenLayoutTv2.setOnClickListener(this);
        deviceSplitScreenLayoutTv3.setOnClickListener(this);
        deviceSplitScreenLayoutTv4.setOnClickListener(this);
        deviceSplitScreenLayoutTv1.setIcon(R.mipmap.preview_screen1, R.string.one_screen_spilt);
        deviceSplitScreenLayoutTv2.setIcon(R.mipmap.preview_screen4, R.string.four_screen_spilt);
        deviceSplitScreenLayoutTv3.setIcon(R.mipmap.preview_screen9, R.string.nine_screen_spilt);
        deviceSplitScreenLayoutTv4.setIcon(R.mipmap.preview_screen16, R.string.sixteen_screen_spilt);
    }

    @Override
    public int getLayoutId() {
        if (mViewType == ViewType.VERTICAL_SCREEN_VIEW) {
            return R.layout.fragment_device_split_screen_layout;
        } else {
            return R.layout.fragment_device_split_screen_layout2;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.device_split_screen_layout_root:
                // Tapping the backdrop calls the parent's onBackPressed rather than this
                // fragment's, which returns false.
                getMyParentFragment().onBackPressed();
                break;
            case R.id.device_split_screen_layout_tv1:
                if (flag) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.no_switch_split_screen_frequently));
                }
                // Choosing the count already shown stops here and leaves any pending timer
                // running.
                if (getMyParentFragment().getNowScreenSpil() == 1) {
                    break;
                }
                // Removing pending messages restarts the timer. For example, switching to four at
                // 0 s and to nine at 2 s cancels the first message, so flag clears at 7 s, not 5
                // s.
                handler.removeCallbacksAndMessages(null);
                getMyParentFragment().screenSpilChange(1);
                flag = true;
                handler.sendMessageDelayed(Message.obtain(), 5000);
                break;
            case R.id.device_split_screen_layout_tv2:
                if (flag) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.no_switch_split_screen_frequently));
                }
                if (getMyParentFragment().getNowScreenSpil() == 4) {
                    break;
                }
                handler.removeCallbacksAndMessages(null);
                getMyParentFragment().screenSpilChange(4);
                flag = true;
                handler.sendMessageDelayed(Message.obtain(), 5000);
                break;
            case R.id.device_split_screen_layout_tv3:
                if (flag) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.no_switch_split_screen_frequently));
                }
                if (getMyParentFragment().getNowScreenSpil() == 9) {
                    break;
                }
                handler.removeCallbacksAndMessages(null);
                // Nine and sixteen panes also warn that preview may not be smooth, before the
                // switch.
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.preview_may_not_smooth));
                getMyParentFragment().screenSpilChange(9);
                flag = true;
                handler.sendMessageDelayed(Message.obtain(), 5000);
                break;
            case R.id.device_split_screen_layout_tv4:
                if (flag) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.no_switch_split_screen_frequently));
                }
                if (getMyParentFragment().getNowScreenSpil() == 16) {
                    break;
                }
                handler.removeCallbacksAndMessages(null);
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getInstance().getResources().getString(R.string.preview_may_not_smooth));
                getMyParentFragment().screenSpilChange(16);
                flag = true;
                handler.sendMessageDelayed(Message.obtain(), 5000);
                break;
        }
    }

    /**
     * Set by each pane switch and cleared by handler once the delay runs out.
     */
    boolean flag = false;
    // clears the frequent-switch flag after the delay
    Handler handler = new Handler() {
        // Every message, whatever its fields, clears flag.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            flag = false;
        }
    };

    @Override
    public boolean handleMessage(Message msg) {
        // This fragment-level handler ignores every message and returns false; only the inner
        // handler acts on messages.
        return false;
    }

    /**
     * Chooses between the two layouts in getLayoutId.
     */
    enum ViewType {
        VERTICAL_SCREEN_VIEW,
        LANDSCAPE_SCREEN_VIEW
    }
}
