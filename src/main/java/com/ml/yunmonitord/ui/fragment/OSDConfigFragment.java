/*
 * Asks the parent DeviceSetHighFragment for the OSD config in initCreat and fills the screen when
 * the OSD_CONFIG_GET reply arrives. The received bean is kept in mBean, and a copy in mCopyBean
 * serves as the last known device state. editChange writes the date format into mBean at once, but
 * positions and titles are read from the views only on save. After a successful OSD_CONFIG_SET the
 * copy is refreshed, so the next save compares against what the device now holds.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.OsdConfigBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DataPropertyComparUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.EventType;

import java.util.Arrays;

/**
 * On-screen display settings of a cloud camera, opened by DeviceSetHighFragment: the date format
 * (picked in a list) and position of the time, and two title lines with their position. Save
 * sends them only when something changed.
 */
public class OSDConfigFragment extends BaseFragment<DeviceSetHighFragment> {
    ImageView mBackView;
    TextView mSaveView;
    LinearLayout mTimeLinearLayout;
    TextView mTimeTextView;
    RadioButton mTimeRb1;
    RadioButton mTimeRb2;
    RadioButton mTimeRb3;
    RadioButton mTimeRb4;
    EditText mEditText1;
    EditText mEditText2;
    RadioButton mTitleRb1;
    RadioButton mTitleRb2;
    RadioButton mTitleRb3;
    RadioButton mTitleRb4;
    /**
     * Null until the first reply; both save and the date-format chooser check it.
     */
    private OsdConfigBean.DataBean mBean;
    /**
     * Snapshot that edits are compared with; replaced only by a get reply or a successful set.
     */
    private OsdConfigBean.DataBean mCopyBean;
    private final ListChooser mChooser = new ListChooser();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_osd_config_layout;
    }

    @Override
    public void initCreat() {
        mBackView.setOnClickListener(this);
        mSaveView.setOnClickListener(this);
        mTimeLinearLayout.setOnClickListener(this);
        getMyParentFragment().getOsdConfig();
    }

    @Override
    public void onSingleClick(View v) {
        // Back is ignored while flagLeftClick returns true.
        if (v.getId() == mBackView.getId() && !flagLeftClick()) {
            mActivity.onBackPressed();
        } else if (v.getId() == R.id.osd_config_time_ly && mBean != null) {
            // The chooser calls editChange with the picked text and its index. It is offered only
            // once a config has arrived, because editChange writes into mBean.
            mChooser.show(this, v.getId(), getString(R.string.f_osd_date_format),
                        Arrays.asList(getResources().getStringArray(R.array.f_osd_date_format)));
        } else if (v.getId() == R.id.osd_config_save) {
            save();
        }
    }

    private void save() {
        if (mBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
            return;
        }
        RadioButton[] time = {mTimeRb1, mTimeRb2, mTimeRb3, mTimeRb4};
        RadioButton[] title = {mTitleRb1, mTitleRb2, mTitleRb3, mTitleRb4};
        // Each group keeps the index of its last checked button, and with none checked the old
        // position stays. For example, with mTimeRb3 checked the time position becomes 2.
        for (int i = 0; i < 4; i++) {
            mBean.setTimePosition(time[i].isChecked() ? i : mBean.getTimePosition());
            mBean.setTitlePosition(title[i].isChecked() ? i : mBean.getTitlePosition());
        }
        mBean.setTitle1(mEditText1.getText().toString());
        mBean.setTitle2(mEditText2.getText().toString());
        // The bean is sent only when moreConsistent returns true for the edited bean and the copy;
        // otherwise a toast asks for a change first.
        if (DataPropertyComparUtil.moreConsistent(mBean, mCopyBean)) {
            getMyParentFragment().setOsdConfig(mBean);
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.modify_data_before_submitting));
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == EventType.OSD_CONFIG_GET && msg.obj != null && ((OsdConfigBean) msg.obj).getData() != null) {
            mBean = ((OsdConfigBean) msg.obj).getData();
            mCopyBean = DataPropertyComparUtil.copyData(mBean, OsdConfigBean.DataBean.class);
            String[] formats = getResources().getStringArray(R.array.f_osd_date_format);
            // A format index past the array shows the last entry: index 7 with four formats shows
            // entry 3.
            mTimeTextView.setText(formats[Math.min(mBean.getTimeFormat(), formats.length - 1)]);
            // & 3 keeps the index within the four buttons, so position 5 checks the second button
            // (index 1).
            new RadioButton[]{mTimeRb1, mTimeRb2, mTimeRb3, mTimeRb4}[mBean.getTimePosition() & 3].setChecked(true);
            new RadioButton[]{mTitleRb1, mTitleRb2, mTitleRb3, mTitleRb4}[mBean.getTitlePosition() & 3].setChecked(true);
            mEditText1.setText(mBean.getTitle1());
            mEditText2.setText(mBean.getTitle2());
        } else if (msg.what == EventType.OSD_CONFIG_SET) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(msg.arg1 == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
            if (msg.arg1 == 0) {
                // Copied from mBean once the set succeeds, so the saved values now count as
                // unchanged.
                mCopyBean = DataPropertyComparUtil.copyData(mBean, OsdConfigBean.DataBean.class);
            }
        }
        return false;
    }

    public void editChange(String value, int position) {
        mBean.setTimeFormat(position);
        mTimeTextView.setText(value);
    }
}
