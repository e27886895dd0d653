/*
 * Runs inside MediaPlayFragment's container and reads the device's light config through the
 * parent's presenter. initCreat fetches the config, and each reply fills mBean and the two rows. A
 * dialog choice edits mBean in place, redraws it, and sends the whole bean back. Every set reply,
 * success or not, starts a fresh read, so the rows follow what the device holds. Taps do nothing
 * until a first config has arrived.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.LightConfigResultBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.util.EventType;

import java.util.Arrays;

/**
 * Light settings of the live-view device: the light type (one of the lights it supports) and the
 * day/night mode, each chosen in LightConfigControlDialogFragment, which calls updateCtl.
 */
public class MediaLightConfigFragment extends BaseFragment<MediaPlayFragment> {
    public static final String TAG = "MediaLightConfigFragment";
    /**
     * Passed to the dialog and returned through updateCtl's type argument, which picks the field
     * to change.
     */
    static final int TYPE_LIGHT = 0;
    static final int TYPE_DAY_NIGHT = 1;

    @BindView(R.id.media_light_config_title)
    TitleView mTitle;
    @BindView(R.id.media_light_config_type_ly)
    LinearLayout mTypeLayout;
    @BindView(R.id.media_light_config_type)
    TextView mType;
    @BindView(R.id.media_light_config_mode_ly)
    LinearLayout mModeLayout;
    @BindView(R.id.media_light_config_mode)
    TextView mMode;
    /**
     * Null until the first successful reply; onSingleClick relies on that to ignore taps, and
     * updateCtl is reached only through a dialog that needs it.
     */
    LightConfigResultBean mBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_light_config_layout;
    }

    @Override
    public void initCreat() {
        mTitle.initTitleView(R.mipmap.arrow_left_white, getString(R.string.media_light_type), this);
        mTypeLayout.setOnClickListener(this);
        mModeLayout.setOnClickListener(this);
        getLightConfig();
    }

    void getLightConfig() {
        // Goes through the parent's presenter and device, so the fragment must sit under a
        // MediaPlayFragment whose device is set.
        getMyParentFragment().mPersenter.getLightConfig(getMyParentFragment().getDeviceInfoBean().getDeviceId(), 1);
    }

    void setLightConfig() {
        getMyParentFragment().mPersenter.setLightConfig(getMyParentFragment().getDeviceInfoBean().getDeviceId(), 1, mBean);
    }

    @Override
    public void leftClick() {
        // The parent's onBackPressed removes whatever fragment is in its container, which includes
        // this screen.
        getMyParentFragment().onBackPressed();
    }

    @Override
    public void onSingleClick(View v) {
        // With no config there is nothing to offer or edit.
        if (mBean == null) {
            return;
        }
        LightConfigControlDialogFragment dialog = new LightConfigControlDialogFragment();
        if (v.getId() == R.id.media_light_config_type_ly) {
            dialog.setTitleName(getString(R.string.media_light_type));
            dialog.setData(mBean.getSupportLights());
            dialog.setType(TYPE_LIGHT);
        } else {
            dialog.setTitleName(getString(R.string.media_day_night));
            dialog.setData(Arrays.asList(getResources().getStringArray(R.array.media_day_night_mode)));
            dialog.setType(TYPE_DAY_NIGHT);
        }
        dialog.show(getChildFragmentManager(), LightConfigControlDialogFragment.TAG);
    }

    /**
     * A choice of the dialog: the light type's name, or the day/night mode's position.
     */
    public void updateCtl(String text, int type, int pos) {
        if (type == TYPE_LIGHT) {
            // text is one of the names from getSupportLights, while pos is an index into the
            // media_day_night_mode array.
            mBean.setLightType(text);
        } else {
            mBean.getDayNightMode().setDayNightMode(pos);
        }
        // The new choice shows at once, before the device confirms it; the set reply then triggers
        // a reread.
        show();
        setLightConfig();
    }

    private void show() {
        mType.setText(mBean.getLightType());
        String[] modes = getResources().getStringArray(R.array.media_day_night_mode);
        // The mode is clamped into the array: with three entries, -1 shows entry 0 and 5 shows
        // entry 2; a missing DayNightMode shows entry 0.
        int mode = mBean.getDayNightMode() == null ? 0 : mBean.getDayNightMode().getDayNightMode();
        mMode.setText(modes[Math.max(0, Math.min(mode, modes.length - 1))]);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case EventType.LIGHT_CONFIG:
            case EventType.I8H_LIGHT_GET:
                // Success needs arg1 0 and a LightConfigResultBean. Anything else keeps the
                // previous mBean and shows a data error.
                if (msg.arg1 == 0 && msg.obj instanceof LightConfigResultBean) {
                    mBean = (LightConfigResultBean) msg.obj;
                    // A default is filled in so updateCtl can set the mode without a null check.
                    if (mBean.getDayNightMode() == null) {
                        mBean.setDayNightMode(new LightConfigResultBean.DayNightMode());
                    }
                    show();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
                }
                break;
            case EventType.LIGHT_CONFIG_SET:
            case EventType.I8H_LIGHT_SET:
                ToastUtils.getToastUtils().showToast(mActivity, getString(msg.arg1 == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
                // The config is reread after success or failure, so the rows show what the device
                // actually holds.
                getLightConfig();
                break;
            case EventType.UPDATA_DRIVE_SET:
                // A settings change announced elsewhere also triggers a reread.
                getLightConfig();
                break;
        }
        return false;
    }
}
