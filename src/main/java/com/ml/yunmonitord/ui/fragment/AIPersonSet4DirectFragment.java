package com.ml.yunmonitord.ui.fragment;

import android.text.TextUtils;
import android.widget.EditText;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.PersonBean;
import com.ml.yunmonitord.util.EventType;

/**
 * Person detection settings of a LAN device, opened by DeviceAI4DirectFragment: per channel (an
 * NVR's picked in a list), detection on or off, its sensitivity and the smallest target, and the
 * alarm linkage (outputs, sound, light, recording) with the alarm volume. Save writes the three
 * (20502, 20498, 20500); the arming schedule and zones open in their own screens.
 */
public class AIPersonSet4DirectFragment extends SmartSet4DirectFragment {
    public static final String TAG = "AIPersonSet4DirectFragment";
    /**
     * DetectLinkType of person detection.
     */
    static final int LINK_PERSON = 16;
    EditText mMinSizeEditText;
    private PersonBean.DataBean mPerson;

    public AIPersonSet4DirectFragment() {
        super(EventType.I8H_AI_GET_PERSON_CFG, EventType.I8H_AI_SET_PERSON_CFG, LINK_PERSON);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_person_set4_direct_layout;
    }

    @Override
    long handle() {
        return mI8HDeviceInfo.getOperator();
    }

    @Override
    void loadCfg(long h, int channel) {
        getMyParentFragment().getPersonCfg(h, channel, EventType.I8H_AI_GET_PERSON_CFG);
    }

    @Override
    boolean showCfg(Object data) {
        mPerson = data == null ? null : ((PersonBean) data).getData();
        if (mPerson == null) {
            return false;
        }
        showEnable(mPerson.getEnable(), mPerson.getSensitivity());
        mMinSizeEditText.setText(mPerson.getMinSize() == null ? "" : String.valueOf(mPerson.getMinSize()));
        return true;
    }

    @Override
    boolean saveCfg(long h, int channel) {
        if (mPerson == null) {
            return false;
        }
        mPerson.setEnable(mEnableSwitch.isChecked() ? 1 : 0);
        mPerson.setSensitivity(mSeekBar.getProgress());
        if (!TextUtils.isEmpty(mMinSizeEditText.getText())) {
            try {
                mPerson.setMinSize(Integer.valueOf(mMinSizeEditText.getText().toString()));
            } catch (NumberFormatException e) {
                return false;
            }
        }
        getMyParentFragment().setPersonCfg(h, channel, mPerson, EventType.I8H_AI_SET_PERSON_CFG);
        return true;
    }

    @Override
    void openTime() {
        getMyParentFragment().creatNVRPersonTheirTimeFragment();
    }

    @Override
    void openZone() {
        getMyParentFragment().creatNVRPersonZoneSettingFragment();
    }

    /**
     * The picked channel, "CH02".
     */
    public void editChange(String value, int position) {
        load(position + 1);
    }

    PersonBean.DataBean getPerson() {
        return mPerson;
    }
}
