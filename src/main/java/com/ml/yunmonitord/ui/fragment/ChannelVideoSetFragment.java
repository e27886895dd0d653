/*
 * Lets the user view and edit one device's recording plan. The plan holds the record mode, stream
 * type, pre-record time, record delay and up to eight start–end time ranges for each weekday. On a
 * GET_RECORD_PLAN message the plan becomes mRecordPlanBean, a copyData snapshot is kept beside it,
 * and day 0 is drawn. List choices come back through editChange and time picks through
 * setChioseTime, each routed by the id of the row that opened the dialog. Scalar choices go into
 * the bean at once, but time ranges stay in the row TextViews until temporaryStorageTimeQuantum
 * writes the shown day back, on a day switch and before rigthClick validates and saves.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.RecordPlanBean2;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DataPropertyComparUtil;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;

/**
 * The parent fragment reached through getMyParentFragment() supplies the device info and performs
 * the plan fetch and save. initCreat, handleMessage and selectSure check it for null first, while
 * the click, validation and initData paths call it directly.
 */
public class ChannelVideoSetFragment extends BaseFragment<DeviceSetHighFragment> {
    public static final String TAG = "ChannelVideoSetFragment";
    /**
     * Title bar. initCreat gives it the back arrow, the complete label and this fragment;
     * leftClick and rigthClick are the overrides that handle its two buttons.
     */
    @BindView(R.id.channel_video_set_layout_title)
    TitleView channelVideoSetLayoutTitle;

    /**
     * Row that opens nothing of its own; its right-hand text is filled by initData for device type
     * 1 and by editChange.
     */
    @BindView(R.id.channel_video_set_layout_choose_channel_cl)
    ConstraintLayout channelVideoSetLayoutChooseChannelCl;
    @BindView(R.id.channel_video_set_layout_tv_right)
    TextView channelVideoSetLayoutTvRight;
    /**
     * Record mode row; its choice is turned into an int by recordModeToInt in editChange and
     * stored on the bean at once.
     */
    @BindView(R.id.channel_video_set_layout_video_model_cl)
    ConstraintLayout channelVideoSetLayoutVideoModelCl;
    @BindView(R.id.channel_video_set_layout_video_model_tv_right)
    TextView channelVideoSetLayoutVideoModelTvRight;
    /**
     * Stream type row; it offers two entries, and editChange maps the main label to 0 and anything
     * else to 1.
     */
    @BindView(R.id.channel_video_set_layout_video_type_cl)
    ConstraintLayout channelVideoSetLayoutVideoTypeCl;
    @BindView(R.id.channel_video_set_layout_video_type_tv_right)
    TextView channelVideoSetLayoutVideoTypeTvRight;
    /**
     * Week row; picking a day here saves the shown day's ranges before drawing the new one, see
     * editChange.
     */
    @BindView(R.id.channel_video_set_layout_week_cl)
    ConstraintLayout channelVideoSetLayoutWeekCl;
    /**
     * Holds the label of the day whose ranges are on screen. rigthClick and editChange turn it
     * back into a day index with TimeUtils.stringToWeek2, so it must always hold a label that
     * method accepts.
     */
    @BindView(R.id.channel_video_set_layout_week_tv_right)
    TextView channelVideoSetLayoutWeekTvRight;
    /**
     * Rows 1 to 8 each have a start and an end ConstraintLayout, a TextView holding the time as
     * hour:minute, and a Group that shows or hides the pair. Row n is written back to entry n-1 of
     * the shown day's schedule.
     */
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start1)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClStart1;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start1_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClStart1TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end1)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClEnd1;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end1_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClEnd1TvRight;
    /**
     * The visibility of this Group is what formatTimeQuantum sets, and what
     * checkIsRemoloveCustomTime and temporaryStorageTimeQuantum read to tell whether row 1 is in
     * use; rows 2 to 8 follow the same pattern.
     */
    @BindView(R.id.channel_video_set_layout_time_quantum_cl1)
    Group channelVideoSetLayoutTimeQuantumCl1;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start2)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClStart2;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start2_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClStart2TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end2)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClEnd2;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end2_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClEnd2TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl2)
    Group channelVideoSetLayoutTimeQuantumCl2;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start3)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClStart3;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start3_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClStart3TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end3)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClEnd3;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end3_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClEnd3TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl3)
    Group channelVideoSetLayoutTimeQuantumCl3;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start4)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClStart4;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start4_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClStart4TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end4)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClEnd4;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end4_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClEnd4TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl4)
    Group channelVideoSetLayoutTimeQuantumCl4;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start5)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClStart5;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start5_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClStart5TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end5)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClEnd5;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end5_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClEnd5TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl5)
    Group channelVideoSetLayoutTimeQuantumCl5;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start6)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClStart6;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start6_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClStart6TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end6)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClEnd6;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end6_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClEnd6TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl6)
    Group channelVideoSetLayoutTimeQuantumCl6;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start7)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClStart7;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start7_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClStart7TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end7)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClEnd7;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end7_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClEnd7TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl7)
    Group channelVideoSetLayoutTimeQuantumCl7;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start8)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClStart8;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_start8_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClStart8TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end8)
    ConstraintLayout channelVideoSetLayoutTimeQuantumClEnd8;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl_end8_tv_right)
    TextView channelVideoSetLayoutTimeQuantumClEnd8TvRight;
    @BindView(R.id.channel_video_set_layout_time_quantum_cl8)
    Group channelVideoSetLayoutTimeQuantumCl8;
    /**
     * Adds one more visible range row, up to eight; handled in onSingleClick.
     */
    @BindView(R.id.channel_video_set_layout_add_time_quantum)
    RelativeLayout channelVideoSetLayoutAddTimeQuantum;
    /**
     * Made invisible in initCreat and not changed anywhere else in this class.
     */
    @BindView(R.id.channel_video_set_layout_iv_right)
    ImageView channelVideoSetLayoutIVRight;
    /**
     * Hides the highest visible range row; formatTimeQuantum and showHideRemove keep it shown only
     * while two or more rows are visible.
     */
    @BindView(R.id.channel_video_set_layout_remove_time_quantum)
    RelativeLayout channelVideoSetLayoutRemoveTimeQuantum;
    /**
     * Number of range rows meant to be shown. It is passed to formatTimeQuantum, raised by the add
     * button and by initDataTime for each non-empty range, and lowered by
     * checkIsRemoloveCustomTime. Every path that redraws a day resets it to 0 first, because
     * initDataTime counts up from its current value.
     */
    int showTimeQuantum = 0;

    /**
     * Pre-record time row; editChange stores its choice through preRecordTimeToInt.
     */
    @BindView(R.id.channel_video_set_layout_prerecord_time_cl)
    ConstraintLayout channelVideoSetLayoutPrerecordTimeCl;
    @BindView(R.id.channel_video_set_layout_prerecord_time_tv_right)
    TextView channelVideoSetLayoutPrerecordTimeTvRight;
    /**
     * Record delay row; editChange stores its choice through recordTimeToInt and setRecordTime.
     */
    @BindView(R.id.channel_video_set_layout_video_delay_cl)
    ConstraintLayout channelVideoSetLayoutVideoDelayCl;
    @BindView(R.id.channel_video_set_layout_video_delay_tv_right)
    TextView channelVideoSetLayoutVideoDelayTvRight;

    /**
     * The plan being edited. editChange and temporaryStorageTimeQuantum change it in place, it is
     * what parseData submits, and onDestroyView sets it to null.
     */
    private RecordPlanBean2.DataBean mRecordPlanBean;
    /**
     * Created once on first use and reused for every list choice: week, mode, stream type,
     * pre-record time and delay.
     */
    ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;
    /**
     * Result of copyData taken when the plan is set; rigthClick compares the edited bean against
     * it before submitting.
     */
    private RecordPlanBean2.DataBean copyRecordPlanBean;


    /**
     * Takes the plan and, in the same step, the comparison snapshot. Calling it again, as each
     * GET_RECORD_PLAN does, replaces both, so later edits are compared with the newest fetched
     * plan.
     */
    public void setRecordPlanBean(RecordPlanBean2.DataBean recordPlanBean) {
        mRecordPlanBean = recordPlanBean;
        copyRecordPlanBean = DataPropertyComparUtil.copyData(mRecordPlanBean, RecordPlanBean2.DataBean.class);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel_video_set_layout;
    }

    /**
     * Prepares the empty form, then asks the parent for plan 0. The plan itself is loaded into the
     * form in handleMessage's GET_RECORD_PLAN case.
     */
    @Override
    public void initCreat() {
        // The right-hand arrow image stays hidden on this screen.
        channelVideoSetLayoutIVRight.setVisibility(View.INVISIBLE);
        showHideRemove(false);
        // Starts with no range rows. The following formatTimeQuantum(0) call hides all eight
        // groups, so nothing shows before a plan arrives.
        showTimeQuantum = 0;
        channelVideoSetLayoutTitle.setTitleColor(R.color.font_base_color);
        channelVideoSetLayoutTitle.setLayoutBg(R.color.white);
        channelVideoSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.video_set), mActivity.getResources().getString(R.string.complete), this);
        channelVideoSetLayoutChooseChannelCl.setOnClickListener(this);
        channelVideoSetLayoutVideoModelCl.setOnClickListener(this);
        channelVideoSetLayoutVideoTypeCl.setOnClickListener(this);
        channelVideoSetLayoutWeekCl.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClStart1.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClEnd1.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClStart2.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClEnd2.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClStart3.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClEnd3.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClStart4.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClEnd4.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClStart5.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClEnd5.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClStart6.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClEnd6.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClStart7.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClEnd7.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClStart8.setOnClickListener(this);
        channelVideoSetLayoutTimeQuantumClEnd8.setOnClickListener(this);
        channelVideoSetLayoutAddTimeQuantum.setOnClickListener(this);
        channelVideoSetLayoutRemoveTimeQuantum.setOnClickListener(this);
        channelVideoSetLayoutPrerecordTimeCl.setOnClickListener(this);
        channelVideoSetLayoutVideoDelayCl.setOnClickListener(this);
        formatTimeQuantum(showTimeQuantum);
        // The request runs only while a parent fragment is attached; without one the form stays
        // empty.
        if (getMyParentFragment() != null)
            getMyParentFragment().getRecordPlan(0);
    }

    /**
     * Shows range groups 1 to timeQuantum and hides the rest. The remove button is shown only for
     * counts of 2 or more, so the last row can never be removed. For example, 3 shows groups 1 to
     * 3, hides 4 to 8 and shows the remove button. Any value other than 0 to 7, including 8 and
     * above or a negative value, falls to the final branch and shows all eight.
     */
    private void formatTimeQuantum(int timeQuantum) {

        // With zero or one row the remove button is hidden.
        if (timeQuantum == 0) {
            channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
            showHideRemove(false);
        } else if (timeQuantum == 1) {
            channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
            showHideRemove(false);
        } else if (timeQuantum == 2) {
            channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
            showHideRemove(true);
        } else if (timeQuantum == 3) {
            channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
            showHideRemove(true);
        } else if (timeQuantum == 4) {
            channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
            showHideRemove(true);
        } else if (timeQuantum == 5) {
            channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
            showHideRemove(true);
        } else if (timeQuantum == 6) {
            channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.GONE);
            channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
            showHideRemove(true);
        } else if (timeQuantum == 7) {
            channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.GONE);
            showHideRemove(true);
        } else {
            channelVideoSetLayoutTimeQuantumCl1.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl2.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl3.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl4.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl5.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl6.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl7.setVisibility(View.VISIBLE);
            channelVideoSetLayoutTimeQuantumCl8.setVisibility(View.VISIBLE);
            showHideRemove(true);
        }
    }

    /**
     * Every case except add and remove opens a dialog and passes its own view id as fromType, so
     * the answer can be routed back through editChange or setChioseTime.
     */
    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.channel_video_set_layout_add_time_quantum:
                // The counter caps at 8, and the eighth press still adds a row; once at 8 the
                // max_add_8_time toast is shown instead. A newly shown row keeps whatever text its
                // TextViews last held, such as the clearTimeQuantum defaults or a time left from
                // an earlier removal.
                if (showTimeQuantum < 8) {
                    showTimeQuantum++;
                    formatTimeQuantum(showTimeQuantum);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.max_add_8_time));
                }
                break;
            case R.id.channel_video_set_layout_remove_time_quantum:
                // The boolean result is ignored here; the method also updates the counter itself.
                checkIsRemoloveCustomTime();
                break;
            case R.id.channel_video_set_layout_choose_channel_cl:
                getMyParentFragment().getDeviceInfoBean().getDeviceType();
                break;
            case R.id.channel_video_set_layout_week_cl:
                // The week labels come from the week_array resource. The picked label is later
                // turned into an index by TimeUtils.stringToWeek2, so the two must agree.
                ArrayList<String> week = new ArrayList<>();
                week.addAll(Arrays.asList(mActivity.getResources().getStringArray(R.array.week_array)));
                chooseChannelFragment(R.id.channel_video_set_layout_week_cl,
                        mActivity.getResources().getString(R.string.week), week);
                break;
            case R.id.channel_video_set_layout_video_model_cl:
                ArrayList<String> recordMode = new ArrayList<>();
                recordMode.addAll(Arrays.asList(mActivity.getResources().getStringArray(R.array.record_mode)));
                chooseChannelFragment(R.id.channel_video_set_layout_video_model_cl,
                        mActivity.getResources().getString(R.string.video_model), recordMode);
                break;
            case R.id.channel_video_set_layout_video_type_cl:
                // Two fixed choices. editChange treats the first label as stream type 0 and any
                // other as 1.
                ArrayList<String> channelList = new ArrayList<>();
                channelList.add(getString(R.string.stream_type_main));
                channelList.add(getString(R.string.stream_type_child));
                chooseChannelFragment(R.id.channel_video_set_layout_video_type_cl,
                        mActivity.getResources().getString(R.string.video_type), channelList);
                break;
            // Each start and end row passes its current text to the picker as the initial time.
            // The text must be in hour:minute form, or the parse in showTimeChoiceFragment fails.
            case R.id.channel_video_set_layout_time_quantum_cl_start1:
                String time = channelVideoSetLayoutTimeQuantumClStart1TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), time);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start2:
                String time1 = channelVideoSetLayoutTimeQuantumClStart2TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), time1);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start3:
                String time2 = channelVideoSetLayoutTimeQuantumClStart3TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), time2);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start4:
                String time3 = channelVideoSetLayoutTimeQuantumClStart4TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), time3);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start5:
                String time4 = channelVideoSetLayoutTimeQuantumClStart5TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), time4);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start6:
                String time5 = channelVideoSetLayoutTimeQuantumClStart6TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), time5);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start7:
                String time6 = channelVideoSetLayoutTimeQuantumClStart7TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), time6);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start8:
                String time7 = channelVideoSetLayoutTimeQuantumClStart8TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), time7);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end1:
                String time8 = channelVideoSetLayoutTimeQuantumClEnd1TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), time8);

                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end2:
                String time9 = channelVideoSetLayoutTimeQuantumClEnd2TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), time9);

                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end3:
                String time10 = channelVideoSetLayoutTimeQuantumClEnd3TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), time10);

                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end4:
                String time11 = channelVideoSetLayoutTimeQuantumClEnd4TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), time11);

                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end5:
                String time12 = channelVideoSetLayoutTimeQuantumClEnd5TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), time12);

                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end6:
                String time13 = channelVideoSetLayoutTimeQuantumClEnd6TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), time13);

                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end7:
                String time14 = channelVideoSetLayoutTimeQuantumClEnd7TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), time14);

                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end8:
                String time15 = channelVideoSetLayoutTimeQuantumClEnd8TvRight.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), time15);
                break;
            // Pre-record and delay choices come from string arrays. editChange converts the picked
            // text back to an int through the bean's preRecordTimeToInt and recordTimeToInt.
            case R.id.channel_video_set_layout_prerecord_time_cl:
                ArrayList<String> preRecordTime = new ArrayList<>();
                preRecordTime.addAll(Arrays.asList(mActivity.getResources().getStringArray(R.array.record_pre_time)));
                chooseChannelFragment(R.id.channel_video_set_layout_prerecord_time_cl,
                        mActivity.getResources().getString(R.string.prerecord_time), preRecordTime);
                break;
            case R.id.channel_video_set_layout_video_delay_cl:
                ArrayList<String> recordDelay = new ArrayList<>();
                recordDelay.addAll(Arrays.asList(mActivity.getResources().getStringArray(R.array.record_delay_time)));
                chooseChannelFragment(R.id.channel_video_set_layout_video_delay_cl,
                        mActivity.getResources().getString(R.string.video_delay), recordDelay);
                break;
            default:
                break;
        }
    }

    /**
     * Changes the remove button's visibility only when it differs from the requested state: shown
     * as VISIBLE, hidden as GONE.
     */
    public void showHideRemove(boolean isShow) {
        if (isShow) {
            if (channelVideoSetLayoutRemoveTimeQuantum.getVisibility() != View.VISIBLE) {
                channelVideoSetLayoutRemoveTimeQuantum.setVisibility(View.VISIBLE);
            }
        } else {
            if (channelVideoSetLayoutRemoveTimeQuantum.getVisibility() == View.VISIBLE) {
                channelVideoSetLayoutRemoveTimeQuantum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the highest visible range row, checking groups 8 down to 2, and sets the counter to
     * the rows that remain. For example, with rows 1 to 3 visible the group-3 check hits first,
     * giving formatTimeQuantum(2) and a count of 2. When only row 1, or no row, is visible nothing
     * changes and false is returned.
     */
    private boolean checkIsRemoloveCustomTime() {
        if (channelVideoSetLayoutTimeQuantumCl8.getVisibility() == View.VISIBLE) {
            formatTimeQuantum(7);
            showTimeQuantum = 7;
            showHideRemove(true);
            return true;
        }
        if (channelVideoSetLayoutTimeQuantumCl7.getVisibility() == View.VISIBLE) {
            formatTimeQuantum(6);
            showTimeQuantum = 6;
            showHideRemove(true);
            return true;
        }
        if (channelVideoSetLayoutTimeQuantumCl6.getVisibility() == View.VISIBLE) {
            formatTimeQuantum(5);
            showTimeQuantum = 5;
            showHideRemove(true);
            return true;
        }
        if (channelVideoSetLayoutTimeQuantumCl5.getVisibility() == View.VISIBLE) {
            formatTimeQuantum(4);
            showTimeQuantum = 4;
            showHideRemove(true);
            return true;
        }
        if (channelVideoSetLayoutTimeQuantumCl4.getVisibility() == View.VISIBLE) {
            formatTimeQuantum(3);
            showTimeQuantum = 3;
            showHideRemove(true);
            return true;
        }
        if (channelVideoSetLayoutTimeQuantumCl3.getVisibility() == View.VISIBLE) {
            formatTimeQuantum(2);
            showTimeQuantum = 2;
            showHideRemove(true);
            return true;
        }
        // Going from two rows to one also hides the remove button, matching formatTimeQuantum's
        // rule for a count of 1.
        if (channelVideoSetLayoutTimeQuantumCl2.getVisibility() == View.VISIBLE) {
            formatTimeQuantum(1);
            showTimeQuantum = 1;
            showHideRemove(false);
            return true;

        }
        return false;
    }

    /**
     * Opens a new time picker for the given row id without presetting an hour or minute.
     */
    private void showTimeChoiceFragment(int fromType) {
        TimeChoiceDialogFragment fragment = new TimeChoiceDialogFragment();
        if (!FragmentCheckUtil.dialogFragmentIsShow(fragment)) {
            fragment.setFromType(fromType);
            fragment.show(getChildFragmentManager(), "TimeChoiceDialogFragment");
        }
    }

    /**
     * Opens a new time picker for the given row id, preset to the row's current time. The picker
     * gets a fresh instance on every call; the answer comes back through setChioseTime with the
     * same id.
     */
    private void showTimeChoiceFragment(int fromType, String time) {
        TimeChoiceDialogFragment fragment = new TimeChoiceDialogFragment();
        if (!FragmentCheckUtil.dialogFragmentIsShow(fragment)) {
            // The time must contain a colon with integers on both sides, for example "08:30" gives
            // hour 8 and minute 30. Any other form throws before the dialog is shown.
            String[] split = time.split(":");
            fragment.setHourMinute(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
            fragment.setFromType(fromType);
            fragment.show(getChildFragmentManager(), "TimeChoiceDialogFragment");
        }
    }


    /**
     * Shows the shared list dialog with a title, a list of choices and the id of the row that
     * opened it. The picked text is later handled by editChange under that id.
     */
    private void chooseChannelFragment(int fromType, String title, List<String> listName) {
        // Created lazily and kept, so every list row reuses the same dialog object.
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        // Skips the call while the shared dialog is already showing, so a second tap cannot show
        // it twice.
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            mChannelEncodeSetDialogFragment.initData(fromType, title, listName);
            mChannelEncodeSetDialogFragment.show(getChildManager(), "ChannelEncodeSetDialogFragment");
        }


    }


    /**
     * Returns false in every case; no state is touched here on back press.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * When flagLeftClick() returns false the activity's back handling runs. super.leftClick() is
     * called afterwards in either case.
     */
    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    /**
     * Saves the plan when there are changes and every range passes validation. Otherwise it shows
     * a toast, or a dialog when no plan is loaded.
     */
    @Override
    public void rigthClick() {
        super.rigthClick();
        if (mRecordPlanBean != null) {
            // The shown day's times live only in the row TextViews. Without this write-back, edits
            // to the day on screen would neither reach the bean nor count as changes in the
            // comparison below.
            temporaryStorageTimeQuantum(TimeUtils.stringToWeek2(channelVideoSetLayoutWeekTvRight.getText().toString()));
            // The edited bean is checked against the snapshot from setRecordPlanBean. Only when
            // moreConsistent returns true does validation and saving go on; otherwise the
            // modify_data_before_submitting toast is shown and nothing is sent.
            if (DataPropertyComparUtil.moreConsistent(mRecordPlanBean, copyRecordPlanBean)) {
                parseData(mRecordPlanBean);
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.modify_data_before_submitting));
            }
        } else {
            // No plan is loaded, for example after onDestroyView cleared it or before
            // GET_RECORD_PLAN arrived, so the error dialog is shown instead.
            CreatDialog(0);
        }
    }


    /**
     * Shows a confirm dialog with the record_plan_info_error_is_reopen_view message, passing
     * sureFlag on to it. rigthClick uses 0.
     */
    private void CreatDialog(int sureFlag) {
        SureCancleDialogFragment fragment = new SureCancleDialogFragment<>();
        fragment.initContent(mActivity.getString(R.string.record_plan_info_error_is_reopen_view), sureFlag);
        fragment.show(getChildManager(), "SureCancleDialogFragment");
    }

    /**
     * Returns true when the time range is missing or invalid.
     *
     * @param timeQuantums start hour, start minute, end hour, end minute
     * @return
     */
    boolean checkTimeIsError(List<Integer> timeQuantums) {
        // A null range counts as an error, so parseData rejects a day containing a null entry.
        if (timeQuantums == null) {
            return true;
        }
        // Expects at least four values: start hour, start minute, end hour, end minute. A range is
        // wrong when the end hour is before the start hour, or the hours are equal and the end
        // minute is not after the start minute; an all-zero range, meaning unused, is accepted.
        // For example, [8,30,8,30] is wrong, [8,0,9,0] passes and [0,0,0,0] passes.
        return (timeQuantums.get(2) - timeQuantums.get(0) <= 0 &&
                (timeQuantums.get(2) - timeQuantums.get(0) != 0 || timeQuantums.get(3) - timeQuantums.get(1) <= 0)) &&
                !(timeQuantums.get(1) == 0 && timeQuantums.get(3) == 0 && timeQuantums.get(0) == 0 && timeQuantums.get(2) == 0);
    }


    /**
     * Walks every day and every range in that day. It stops at the first failing range, showing
     * which day and which range failed; if none fail, the whole bean goes to the parent to save
     * with 0 as the second argument.
     */
    private void parseData(RecordPlanBean2.DataBean recordPlanBean) {
        List<List<List<Integer>>> recordSched = recordPlanBean.getRecordSched();
        if (recordSched != null) {
            for (int week = 0; week < recordSched.size(); week++) {
                List<List<Integer>> daySched = recordSched.get(week);
                // A null day is skipped rather than treated as an error.
                if (daySched == null) {
                    continue;
                }
                for (int i = 0; i < daySched.size(); i++) {
                    // The check runs on every stored entry, not only on rows that were shown.
                    // Ranges written back by temporaryStorageTimeQuantum are all-zero for hidden
                    // rows and therefore pass.
                    if (checkTimeIsError(daySched.get(i))) {
                        showErrorInfo(week, i);
                        return;
                    }
                }
            }
        }
        // Reached only when every range passed. The saved result comes back as SET_RECORD_PLAN in
        // handleMessage.
        getMyParentFragment().setRecordPlan(recordPlanBean, 0);
    }

    /**
     * Builds the message from the day label and the range number. The day index must be within the
     * week_array resource, or the array access throws.
     */
    private void showErrorInfo(Integer week, int i) {
        String[] weeks = mActivity.getResources().getStringArray(R.array.week_array);
        String string = mActivity.getResources().getString(R.string.wrong_time_setting);
        // Only the literal "%d" in the wrong_time_setting text is replaced, with the 1-based range
        // number. For example, i = 1 inserts "2".
        String info = weeks[week] + "," + string.replace("%d", (i + 1) + "");
        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), info);
    }


    @Override
    public void onFastClick(View v) {

    }

    /**
     * Handles fetch, save and loading-dialog results. It returns false for every message.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case EventType.GET_RECORD_PLAN:
                RecordPlanBean2 body = (RecordPlanBean2) msg.obj;
                // An empty response, or one without data, leaves the form and the current bean
                // unchanged.
                if (body != null && body.getData() != null) {
                    setRecordPlanBean(body.getData());
                    // Set back to 0, with the rows hidden, before initData, because initDataTime
                    // counts rows up from the current value.
                    showTimeQuantum = 0;
                    formatTimeQuantum(showTimeQuantum);
                    initData(body.getData());
                }
                break;
            case EventType.SET_RECORD_PLAN:
                // A save reporting 0 in arg1 triggers a fresh fetch, so the form and snapshot are
                // reloaded from the device. Any other arg1 leaves the form as it is.
                if (msg.arg1 == 0 && getMyParentFragment() != null)
                    getMyParentFragment().getRecordPlan(0);
                break;
            case EventType.UPDATA_RECORDING_PLAN:
                ((HomeAcitivty) mActivity).cancleLoadDialog(EventType.UPDATA_RECORDING_PLAN);
                // Only the counter is reset here; rows that are visible stay visible until the
                // next formatTimeQuantum call.
                showTimeQuantum = 0;
                break;

        }

        return false;
    }

    /**
     * Fills every row from the bean and draws day 0's ranges. The week label is set to day 0 to
     * match the initDataTime call, since later write-backs read the day back from that label.
     */
    private void initData(RecordPlanBean2.DataBean dataBean) {
        // Only device type 1 fills the channel row, with the nickname when it is non-empty,
        // otherwise the device name.
        if (getMyParentFragment().getDeviceInfoBean().getDeviceType() == 1) {
            channelVideoSetLayoutTvRight.setText(TextUtils.isEmpty(getMyParentFragment().getDeviceInfoBean().getDeviceNickName()) ? getMyParentFragment().getDeviceInfoBean().getDeviceName() : getMyParentFragment().getDeviceInfoBean().getDeviceNickName());
        }
        channelVideoSetLayoutVideoModelTvRight.setText(dataBean.recordModeToString());
        // Stream type 0 shows the main label; any other value shows the child label.
        channelVideoSetLayoutVideoTypeTvRight.setText(getString((dataBean.getRecordStreamType() == 0 ? R.string.stream_type_main : R.string.stream_type_child)));
        channelVideoSetLayoutWeekTvRight.setText(TimeUtils.intToWeek2(0));
        channelVideoSetLayoutPrerecordTimeTvRight.setText(dataBean.preRecordTimeToString());
        channelVideoSetLayoutVideoDelayTvRight.setText(dataBean.recordTimeToString());
        initDataTime(dataBean.getRecordSched(), 0);
    }

    /**
     * Shows the non-empty time ranges of the given day.
     *
     * @param recordSched
     * @param week
     */
    private void initDataTime(List<List<List<Integer>>> recordSched, int week) {
        // A null schedule leaves the rows and counter untouched.
        if (recordSched == null) {
            return;
        }
        // The day index must be within the schedule list, or get throws.
        List<List<Integer>> recordSchedList = recordSched.get(week);
        // Time texts are reset before the null-day check, so a null day still clears the old day's
        // times. Visibility and the counter are left as the caller set them.
        clearTimeQuantum();
        if (recordSchedList == null) {
            return;
        }
        for (List<Integer> integers : recordSchedList) {
            // All-zero entries are treated as unused and get no row. This means that on
            // write-back, non-empty ranges move to the front: [[0,0,0,0],[8,0,9,0]] shows 08:00 to
            // 09:00 in row 1 and is stored back as [[8,0,9,0],[0,0,0,0]].
            if (integers.get(0) == 0 && integers.get(1) == 0 && integers.get(2) == 0 && integers.get(3) == 0) {
                continue;
            }
            // The counter grows from its current value, which is why callers set it to 0 first.
            // Past eight ranges it keeps growing, formatTimeQuantum still shows all eight rows,
            // and the switch default drops the extra ranges.
            showTimeQuantum++;
            formatTimeQuantum(showTimeQuantum);
            switch (showTimeQuantum) {
                case 1:
                    setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start1, integers.get(0), integers.get(1));
                    setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end1, integers.get(2), integers.get(3));
                    break;
                case 2:
                    setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start2, integers.get(0), integers.get(1));
                    setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end2, integers.get(2), integers.get(3));
                    break;
                case 3:
                    setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start3, integers.get(0), integers.get(1));
                    setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end3, integers.get(2), integers.get(3));
                    break;
                case 4:
                    setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start4, integers.get(0), integers.get(1));
                    setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end4, integers.get(2), integers.get(3));
                    break;
                case 5:
                    setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start5, integers.get(0), integers.get(1));
                    setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end5, integers.get(2), integers.get(3));
                    break;
                case 6:
                    setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start6, integers.get(0), integers.get(1));
                    setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end6, integers.get(2), integers.get(3));
                    break;
                case 7:
                    setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start7, integers.get(0), integers.get(1));
                    setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end7, integers.get(2), integers.get(3));
                    break;
                case 8:
                    setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_start8, integers.get(0), integers.get(1));
                    setChioseTime(R.id.channel_video_set_layout_time_quantum_cl_end8, integers.get(2), integers.get(3));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Applies a choice from the list dialog. fromType is the view id passed to
     * chooseChannelFragment. Without a loaded plan every case except the channel row is ignored.
     */
    public void editChange(String newName, int fromType) {
        switch (fromType) {
            case R.id.channel_video_set_layout_choose_channel_cl:
                channelVideoSetLayoutTvRight.setText(newName);
                break;
            case R.id.channel_video_set_layout_week_cl:
                if (mRecordPlanBean != null) {
                    int newWeek = TimeUtils.stringToWeek2(newName);
                    // The old day's rows are written back while the week label still names that
                    // day. The label is changed only after initDataTime, so changing it earlier
                    // would store the old rows under the new day.
                    temporaryStorageTimeQuantum(TimeUtils.stringToWeek2(channelVideoSetLayoutWeekTvRight.getText().toString()));
                    clearTimeQuantum();
                    // Reset, with the rows hidden, so initDataTime numbers the new day's rows from 1.
                    showTimeQuantum = 0;
                    formatTimeQuantum(showTimeQuantum);
                    initDataTime(mRecordPlanBean.getRecordSched(), newWeek);
                    channelVideoSetLayoutWeekTvRight.setText(newName);
                }
                break;
            case R.id.channel_video_set_layout_video_model_cl:
                if (mRecordPlanBean != null) {
                    // The picked text is converted by the bean itself, so it must match what
                    // recordModeToString and the record_mode array produce.
                    int record = mRecordPlanBean.recordModeToInt(newName);
                    mRecordPlanBean.setRecordMode(record);
                    channelVideoSetLayoutVideoModelTvRight.setText(newName);
                }
                break;
            case R.id.channel_video_set_layout_video_type_cl:
                if (mRecordPlanBean != null) {
                    // Matched by label text, so any label other than the main one is stored as 1.
                    if (newName.equals(getString(R.string.stream_type_main))) {
                        mRecordPlanBean.setRecordStreamType(0);
                    } else {
                        mRecordPlanBean.setRecordStreamType(1);
                    }
                    channelVideoSetLayoutVideoTypeTvRight.setText(newName);
                }
                break;
            case R.id.channel_video_set_layout_prerecord_time_cl:
                if (mRecordPlanBean != null) {
                    int preRecordTime = mRecordPlanBean.preRecordTimeToInt(newName);
                    mRecordPlanBean.setPreRecordTime(preRecordTime);
                    channelVideoSetLayoutPrerecordTimeTvRight.setText(newName);
                }
                break;
            case R.id.channel_video_set_layout_video_delay_cl:
                if (mRecordPlanBean != null) {
                    int recordTime = mRecordPlanBean.recordTimeToInt(newName);
                    mRecordPlanBean.setRecordTime(recordTime);
                    channelVideoSetLayoutVideoDelayTvRight.setText(newName);
                }
                break;
        }
    }


    /**
     * Copies the visible rows back into the given day's schedule in place. Row n goes to entry
     * n-1, and entries for hidden rows become all zeros. Only entries 0 to 7 are touched, and a
     * visible row with no matching entry is not stored. Each entry must be a mutable list of at
     * least four values. Callers check mRecordPlanBean for null first, because it is used directly
     * here.
     */
    private void temporaryStorageTimeQuantum(int week) {
        if (mRecordPlanBean.getRecordSched() == null) {
            return;
        }
        // A null schedule or a null day leaves the bean unchanged.
        List<List<Integer>> recordSchedList = mRecordPlanBean.getRecordSched().get(week);
        if (recordSchedList == null) {
            return;
        }
        for (int i = 0; i < recordSchedList.size(); i++) {
            List<Integer> integers = recordSchedList.get(i);
            // The index picks the row: 0 is row 1 up to 7 for row 8. Entries past index 7 fall
            // through the switch unchanged.
            switch (i) {
                case 0:
                    // Row times are parsed from the shown text, so every visible row's text must
                    // be hour:minute.
                    if (channelVideoSetLayoutTimeQuantumCl1.getVisibility() == View.VISIBLE) {
                        int[] startints1 = formatTime(channelVideoSetLayoutTimeQuantumClStart1TvRight.getText().toString());
                        integers.set(0, startints1[0]);
                        integers.set(1, startints1[1]);
                        int[] endints1 = formatTime(channelVideoSetLayoutTimeQuantumClEnd1TvRight.getText().toString());
                        integers.set(2, endints1[0]);
                        integers.set(3, endints1[1]);
                    } else {
                        // A hidden row is stored as all zeros, the same form that initDataTime
                        // skips and checkTimeIsError accepts.
                        integers.set(0, 0);
                        integers.set(1, 0);
                        integers.set(2, 0);
                        integers.set(3, 0);
                    }
                    break;
                case 1:
                    if (channelVideoSetLayoutTimeQuantumCl2.getVisibility() == View.VISIBLE) {
                        int[] startints2 = formatTime(channelVideoSetLayoutTimeQuantumClStart2TvRight.getText().toString());
                        integers.set(0, startints2[0]);
                        integers.set(1, startints2[1]);
                        int[] endints2 = formatTime(channelVideoSetLayoutTimeQuantumClEnd2TvRight.getText().toString());
                        integers.set(2, endints2[0]);
                        integers.set(3, endints2[1]);
                    } else {
                        integers.set(0, 0);
                        integers.set(1, 0);
                        integers.set(2, 0);
                        integers.set(3, 0);
                    }
                    break;
                case 2:
                    if (channelVideoSetLayoutTimeQuantumCl3.getVisibility() == View.VISIBLE) {
                        int[] startints3 = formatTime(channelVideoSetLayoutTimeQuantumClStart3TvRight.getText().toString());
                        integers.set(0, startints3[0]);
                        integers.set(1, startints3[1]);
                        int[] endints3 = formatTime(channelVideoSetLayoutTimeQuantumClEnd3TvRight.getText().toString());
                        integers.set(2, endints3[0]);
                        integers.set(3, endints3[1]);
                    } else {
                        integers.set(0, 0);
                        integers.set(1, 0);
                        integers.set(2, 0);
                        integers.set(3, 0);
                    }
                    break;
                case 3:
                    if (channelVideoSetLayoutTimeQuantumCl4.getVisibility() == View.VISIBLE) {
                        int[] startints4 = formatTime(channelVideoSetLayoutTimeQuantumClStart4TvRight.getText().toString());
                        integers.set(0, startints4[0]);
                        integers.set(1, startints4[1]);
                        int[] endints4 = formatTime(channelVideoSetLayoutTimeQuantumClEnd4TvRight.getText().toString());
                        integers.set(2, endints4[0]);
                        integers.set(3, endints4[1]);
                    } else {
                        integers.set(0, 0);
                        integers.set(1, 0);
                        integers.set(2, 0);
                        integers.set(3, 0);
                    }
                    break;
                case 4:
                    if (channelVideoSetLayoutTimeQuantumCl5.getVisibility() == View.VISIBLE) {
                        int[] startints5 = formatTime(channelVideoSetLayoutTimeQuantumClStart5TvRight.getText().toString());
                        integers.set(0, startints5[0]);
                        integers.set(1, startints5[1]);
                        int[] endints5 = formatTime(channelVideoSetLayoutTimeQuantumClEnd5TvRight.getText().toString());
                        integers.set(2, endints5[0]);
                        integers.set(3, endints5[1]);
                    } else {
                        integers.set(0, 0);
                        integers.set(1, 0);
                        integers.set(2, 0);
                        integers.set(3, 0);
                    }
                    break;
                case 5:
                    if (channelVideoSetLayoutTimeQuantumCl6.getVisibility() == View.VISIBLE) {
                        int[] startints6 = formatTime(channelVideoSetLayoutTimeQuantumClStart6TvRight.getText().toString());
                        integers.set(0, startints6[0]);
                        integers.set(1, startints6[1]);
                        int[] endints6 = formatTime(channelVideoSetLayoutTimeQuantumClEnd6TvRight.getText().toString());
                        integers.set(2, endints6[0]);
                        integers.set(3, endints6[1]);
                    } else {
                        integers.set(0, 0);
                        integers.set(1, 0);
                        integers.set(2, 0);
                        integers.set(3, 0);
                    }
                    break;
                case 6:
                    if (channelVideoSetLayoutTimeQuantumCl7.getVisibility() == View.VISIBLE) {
                        int[] startints7 = formatTime(channelVideoSetLayoutTimeQuantumClStart7TvRight.getText().toString());
                        integers.set(0, startints7[0]);
                        integers.set(1, startints7[1]);
                        int[] endints7 = formatTime(channelVideoSetLayoutTimeQuantumClEnd7TvRight.getText().toString());
                        integers.set(2, endints7[0]);
                        integers.set(3, endints7[1]);
                    } else {
                        integers.set(0, 0);
                        integers.set(1, 0);
                        integers.set(2, 0);
                        integers.set(3, 0);
                    }
                    break;
                case 7:
                    if (channelVideoSetLayoutTimeQuantumCl8.getVisibility() == View.VISIBLE) {
                        int[] startints8 = formatTime(channelVideoSetLayoutTimeQuantumClStart8TvRight.getText().toString());
                        integers.set(0, startints8[0]);
                        integers.set(1, startints8[1]);
                        int[] endints8 = formatTime(channelVideoSetLayoutTimeQuantumClEnd8TvRight.getText().toString());
                        integers.set(2, endints8[0]);
                        integers.set(3, endints8[1]);
                    } else {
                        integers.set(0, 0);
                        integers.set(1, 0);
                        integers.set(2, 0);
                        integers.set(3, 0);
                    }
                    break;
            }

        }
    }

    /**
     * Builds the text shown in a row, padding hour and minute to two digits when below 10. For
     * example, 9 and 5 give "09:05", and 14 and 30 give "14:30".
     */
    private String formatTime(int hour, int minute) {
        String time = "";
        if (hour < 10) {
            time += "0" + hour;
        } else {
            time += hour;
        }
        if (minute < 10) {
            time += ":0" + minute;
        } else {
            time += ":" + minute;
        }
        return time;
    }

    /**
     * Splits hour:minute text into two ints, for example "07:45" gives [7, 45]. Text without a
     * colon, or with a part that is not an integer, throws.
     */
    private int[] formatTime(String str) {
        int[] time = new int[2];
        String[] times = str.split(":");
        time[0] = Integer.parseInt(times[0]);
        time[1] = Integer.parseInt(times[1]);
        return time;
    }


    /**
     * 设置选择的时间
     *
     * @param fromType
     * @param hour
     * @param minute
     */
    public void setChioseTime(int fromType, int hour, int minute) {
        // The id picks which of the sixteen time TextViews gets the text; ids match those passed
        // to showTimeChoiceFragment and used by initDataTime. An unknown id formats the time but
        // sets nothing.
        String hourMinute = formatTime(hour, minute);
        switch (fromType) {
            case R.id.channel_video_set_layout_time_quantum_cl_start1:
                channelVideoSetLayoutTimeQuantumClStart1TvRight.setText(hourMinute);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start2:
                channelVideoSetLayoutTimeQuantumClStart2TvRight.setText(hourMinute);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start3:
                channelVideoSetLayoutTimeQuantumClStart3TvRight.setText(hourMinute);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start4:
                channelVideoSetLayoutTimeQuantumClStart4TvRight.setText(hourMinute);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start5:
                channelVideoSetLayoutTimeQuantumClStart5TvRight.setText(hourMinute);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start6:
                channelVideoSetLayoutTimeQuantumClStart6TvRight.setText(hourMinute);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start7:
                channelVideoSetLayoutTimeQuantumClStart7TvRight.setText(hourMinute);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_start8:
                channelVideoSetLayoutTimeQuantumClStart8TvRight.setText(hourMinute);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end1:
                channelVideoSetLayoutTimeQuantumClEnd1TvRight.setText(hourMinute);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end2:
                channelVideoSetLayoutTimeQuantumClEnd2TvRight.setText(hourMinute);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end3:
                channelVideoSetLayoutTimeQuantumClEnd3TvRight.setText(hourMinute);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end4:
                channelVideoSetLayoutTimeQuantumClEnd4TvRight.setText(hourMinute);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end5:
                channelVideoSetLayoutTimeQuantumClEnd5TvRight.setText(hourMinute);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end6:
                channelVideoSetLayoutTimeQuantumClEnd6TvRight.setText(hourMinute);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end7:
                channelVideoSetLayoutTimeQuantumClEnd7TvRight.setText(hourMinute);
                break;
            case R.id.channel_video_set_layout_time_quantum_cl_end8:
                channelVideoSetLayoutTimeQuantumClEnd8TvRight.setText(hourMinute);
                break;
        }
    }

    /**
     * Clearing the bean makes editChange ignore choices and makes rigthClick show the error dialog
     * until a new GET_RECORD_PLAN sets it again. The snapshot field is left as it was.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRecordPlanBean = null;
    }

    /**
     * Shows the loading dialog keyed by UPDATA_RECORDING_PLAN and asks the parent to update the
     * recording plan for the device id with 1 and false. handleMessage closes the dialog when that
     * event arrives. Without a parent nothing happens.
     */
    public void selectSure(int type) {
        if (getMyParentFragment() != null) {
            ((HomeAcitivty) mActivity).creatLoadDialog("", EventType.UPDATA_RECORDING_PLAN);
            getMyParentFragment().deviceRecordingPlan(getMyParentFragment().getDeviceInfoBean().getDeviceId(), 1, false);
        }
    }

    /**
     * Resets all eight start texts to zero_hour and all eight end texts to end_hour. It does not
     * change visibility or the counter. Both strings must be in hour:minute form, since
     * showTimeChoiceFragment and temporaryStorageTimeQuantum parse these texts.
     */
    private void clearTimeQuantum() {
        channelVideoSetLayoutTimeQuantumClStart1TvRight.setText(mActivity.getResources().getString(R.string.zero_hour));
        channelVideoSetLayoutTimeQuantumClStart2TvRight.setText(mActivity.getResources().getString(R.string.zero_hour));
        channelVideoSetLayoutTimeQuantumClStart3TvRight.setText(mActivity.getResources().getString(R.string.zero_hour));
        channelVideoSetLayoutTimeQuantumClStart4TvRight.setText(mActivity.getResources().getString(R.string.zero_hour));
        channelVideoSetLayoutTimeQuantumClStart5TvRight.setText(mActivity.getResources().getString(R.string.zero_hour));
        channelVideoSetLayoutTimeQuantumClStart6TvRight.setText(mActivity.getResources().getString(R.string.zero_hour));
        channelVideoSetLayoutTimeQuantumClStart7TvRight.setText(mActivity.getResources().getString(R.string.zero_hour));
        channelVideoSetLayoutTimeQuantumClStart8TvRight.setText(mActivity.getResources().getString(R.string.zero_hour));
        channelVideoSetLayoutTimeQuantumClEnd1TvRight.setText(mActivity.getResources().getString(R.string.end_hour));
        channelVideoSetLayoutTimeQuantumClEnd2TvRight.setText(mActivity.getResources().getString(R.string.end_hour));
        channelVideoSetLayoutTimeQuantumClEnd3TvRight.setText(mActivity.getResources().getString(R.string.end_hour));
        channelVideoSetLayoutTimeQuantumClEnd4TvRight.setText(mActivity.getResources().getString(R.string.end_hour));
        channelVideoSetLayoutTimeQuantumClEnd5TvRight.setText(mActivity.getResources().getString(R.string.end_hour));
        channelVideoSetLayoutTimeQuantumClEnd6TvRight.setText(mActivity.getResources().getString(R.string.end_hour));
        channelVideoSetLayoutTimeQuantumClEnd7TvRight.setText(mActivity.getResources().getString(R.string.end_hour));
        channelVideoSetLayoutTimeQuantumClEnd8TvRight.setText(mActivity.getResources().getString(R.string.end_hour));
    }
}
