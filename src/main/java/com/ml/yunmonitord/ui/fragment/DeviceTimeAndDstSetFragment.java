/*
 * Shows a device's time settings and daylight saving rule in two lists and lets the user change
 * them before sending both back. initCreat asks the parent for both beans; each reply stored in
 * handleMessage leads to showRows, which rebuilds both lists from whichever beans are present. A
 * row tap either flips a value in place, sends the phone's time at once, opens the offset chooser,
 * or opens a ListChooser whose pick returns through editChange; changeOffsetTime receives the
 * offset. Only the save button in onSingleClick sends the edited beans.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.model.DaylightSavingTimeBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.TimeSetBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.util.EventType;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Time and daylight-saving settings of a cloud device, opened by DeviceSetFragment2. The first
 * list holds the time zone, network time and the device's clock (a tap sets it to the phone's
 * time); the second the daylight saving switch, its offset (OffsetTimeChooseFragment) and the
 * month, week, day and hour it starts and ends (picked in lists). Save stores both and closes.
 */
public class DeviceTimeAndDstSetFragment extends BaseFragment<DeviceSetFragment2> implements DeviceSetAdapter.OnItemClick {
    /**
     * Types of the time rows and of the DST switch and offset rows; they lie outside the START and
     * END ranges, which OnItemViewClick reaches only after testing these.
     */
    private static final int ZONE = 1, NTP = 2, CLOCK = 3, DST = 11, OFFSET = 12;
    /**
     * Start rows are START + a part, end rows END + a part.
     */
    private static final int START = 20, END = 30, MONTH = 0, WEEK = 1, DAY = 2, HOUR = 3;
    TitleView deviceSetLayoutTitle;
    RecyclerView deviceSetLayoutRl;
    RecyclerView deviceSetLayoutRl2;
    TextView deviceSetLayoutDeletDevice;
    FrameLayout deviceSetLayoutFl;
    DeviceInfoBean mDeviceInfoBean;
    /**
     * Null until the first reply; rows that edit it exist only once it is set, so taps and
     * editChange find it present.
     */
    private TimeSetBean mTimeSetBean;
    private DaylightSavingTimeBean mDstBean;
    /**
     * One adapter per list; both report taps to this fragment.
     */
    private final DeviceSetAdapter mTimeAdapter = new DeviceSetAdapter();
    private final DeviceSetAdapter mDstAdapter = new DeviceSetAdapter();
    /**
     * Its pick comes back through editChange together with the row type it was opened for.
     */
    private final ListChooser mChooser = new ListChooser();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_time_and_dst_set_layout;
    }

    @Override
    public void initCreat() {
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left, getString(R.string.k_time_settings), this);
        deviceSetLayoutRl.setLayoutManager(new LinearLayoutManager(mActivity));
        deviceSetLayoutRl.setAdapter(mTimeAdapter);
        deviceSetLayoutRl2.setLayoutManager(new LinearLayoutManager(mActivity));
        deviceSetLayoutRl2.setAdapter(mDstAdapter);
        mTimeAdapter.setListener(this);
        mDstAdapter.setListener(this);
        deviceSetLayoutDeletDevice.setOnClickListener(this);
        // The argument 1 is passed to the parent as it is.
        getMyParentFragment().getTimeSet(1);
        getMyParentFragment().getDaylightSavingTime(1);
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public boolean onBackPressed() {
        // Back first closes an open offset chooser; returning true keeps this page open.
        if (getFragment(R.id.device_set_layout_fl) != null) {
            removeFragment(R.id.device_set_layout_fl);
            return true;
        }
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case EventType.UPDATA_DEVICE_TIMESET_INFO:
                mTimeSetBean = (TimeSetBean) msg.obj;
                showRows();
                break;
            case EventType.ALIYUNSERVICE_DAYLIGHT_SAVING_TIME:
                mDstBean = (DaylightSavingTimeBean) msg.obj;
                showRows();
                break;
            case EventType.ALIYUNSERVICE_GET_TIME_SET_INFO2:
                // arg1 of 0 shows success, anything else failure; the time settings are then read
                // again so the rows show what the device now holds.
                ToastUtils.getToastUtils().showToast(mActivity, getString(msg.arg1 == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
                getMyParentFragment().getTimeSet(1);
                break;
        }
        return false;
    }

    private void showRows() {
        // Both lists are rebuilt from scratch on each call, so a missing bean gives an empty list
        // instead of stale rows.
        ArrayList<TitleItemBean> time = new ArrayList<>();
        if (mTimeSetBean != null) {
            time.add(row(R.string.f_time_zone, zone(mTimeSetBean.getTimeZone()), ZONE));
            time.add(row(R.string.f_ntp, onOff(mTimeSetBean.getEnableNTP()), NTP));
            time.add(row(R.string.f_device_time, mTimeSetBean.getTime(), CLOCK));
        }
        mTimeAdapter.setData(time);
        ArrayList<TitleItemBean> dst = new ArrayList<>();
        // DST rows appear only when both the start and the stop day are present.
        if (mDstBean != null && mDstBean.getStartDay() != null && mDstBean.getStopDay() != null) {
            dst.add(row(R.string.f_dst, onOff(mDstBean.getEnable()), DST));
            dst.add(row(R.string.f_dst_offset, mDstBean.getOffset() + "", OFFSET));
            DaylightSavingTimeBean.DayBean[] days = {mDstBean.getStartDay(), mDstBean.getStopDay()};
            int[][] titles = {{R.string.f_start_month, R.string.f_start_week, R.string.f_start_day, R.string.k_start_time},
                    {R.string.f_end_month, R.string.f_end_week, R.string.f_end_day, R.string.k_end_time}};
            for (int i = 0; i < 2; i++) {
                // Start rows get types 20 to 23, end rows 30 to 33.
                int base = i == 0 ? START : END;
                dst.add(row(titles[i][MONTH], days[i].getMonth() + "", base + MONTH));
                dst.add(row(titles[i][WEEK], days[i].getWeek() + "", base + WEEK));
                // The day is taken modulo 7 as an index into week_array, so 7 shows the same entry
                // as 0.
                dst.add(row(titles[i][DAY], getResources().getStringArray(R.array.week_array)[days[i].getDay() % 7], base + DAY));
                // The hour is shown as a whole hour, 5 → "05:00".
                dst.add(row(titles[i][HOUR], String.format(Locale.ROOT, "%02d:00", days[i].getHour()), base + HOUR));
            }
        }
        mDstAdapter.setData(dst);
    }

    private TitleItemBean row(int title, String value, int type) {
        TitleItemBean row = new TitleItemBean();
        // Every row shows the right arrow.
        row.init(getString(title), R.mipmap.arrow_right_gray, value, type);
        return row;
    }

    private String onOff(int value) {
        // Only 1 counts as on.
        return getString(value == 1 ? R.string.f_on : R.string.f_off);
    }

    private static String zone(int minutes) {
        // abs keeps the sign out of the fields: -330 → "UTC-05:30", 480 → "UTC+08:00".
        return String.format(Locale.ROOT, "UTC%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }

    @Override
    public void OnItemViewClick(TitleItemBean item, int position) {
        int type = item.getItemType();
        // Only list rows fill choices; toggles and immediate actions leave it empty and just
        // redraw.
        List<String> choices = new ArrayList<>();
        if (type == NTP) {
            // 1 - x flips 0 and 1; the change stays in the local bean until save.
            mTimeSetBean.setEnableNTP(1 - mTimeSetBean.getEnableNTP());
        } else if (type == CLOCK) {
            JSONObject time = new JSONObject();
            try {
                // The phone's current time is sent at once as "yyyy-MM-dd HH:mm:ss", not held for
                // save.
                time.put("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            } catch (JSONException e) {
                // If the JSON cannot be built nothing is sent and the rows are not redrawn.
                return;
            }
            getMyParentFragment().setTimeBean2(time);
        } else if (type == DST) {
            mDstBean.setEnable(1 - mDstBean.getEnable());
        } else if (type == OFFSET) {
            // The check keeps repeated taps from stacking a second chooser.
            if (getFragment(R.id.device_set_layout_fl) == null) {
                addFragment(new OffsetTimeChooseFragment(), R.id.device_set_layout_fl, OffsetTimeChooseFragment.TAG);
            }
        } else if (type == ZONE) {
            // Whole-hour zones from UTC-12:00 to UTC+14:00, 27 choices.
            for (int hour = -12; hour <= 14; hour++) {
                choices.add(zone(hour * 60));
            }
        } else if (type % 10 == MONTH) {
            for (int month = 1; month <= 12; month++) {
                choices.add(month + "");
            }
        } else if (type % 10 == WEEK) {
            choices.addAll(Arrays.asList("1", "2", "3", "4", "5"));
        } else if (type % 10 == DAY) {
            choices.addAll(Arrays.asList(getResources().getStringArray(R.array.week_array)));
        } else {
            for (int hour = 0; hour < 24; hour++) {
                choices.add(String.format(Locale.ROOT, "%02d:00", hour));
            }
        }
        // Toggles and immediate actions end here with a redraw.
        if (choices.isEmpty()) {
            showRows();
            return;
        }
        // The row type goes along so editChange knows which value the pick belongs to.
        mChooser.show(this, type, item.getTitle(), choices);
    }

    /**
     * A choice picked in a list for the row of this type.
     */
    public void editChange(String value, int type) {
        if (type == ZONE) {
            // The value is zone() text: sign at index 3, hours at 4 and 5, minutes at 7 and 8, so
            // "UTC-05:30" → 5 * 60 + 30 = 330, stored as -330.
            int minutes = Integer.parseInt(value.substring(4, 6)) * 60 + Integer.parseInt(value.substring(7, 9));
            mTimeSetBean.setTimeZone(value.charAt(3) == '-' ? -minutes : minutes);
        } else {
            // Types below END edit the start day, the others the stop day.
            DaylightSavingTimeBean.DayBean day = type < END ? mDstBean.getStartDay() : mDstBean.getStopDay();
            int[] parts = {day.getMonth(), day.getWeek(), day.getDay(), day.getHour()};
            // A day pick turns back into its index in week_array; month, week and hour picks are
            // parsed as numbers, the hour from the part before ':' ("07:00" → 7).
            parts[type % 10] = type % 10 == DAY ? Arrays.asList(getResources().getStringArray(R.array.week_array)).indexOf(value)
                    : Integer.parseInt(value.split(":")[0]);
            // The day is written back as its packed strings and then reparsed so the getters read
            // by showRows match: month 3, week 2, day 0, hour 7 → "030200" and "070000".
            day.setMonthWeekDay(String.format(Locale.ROOT, "%02d%02d%02d", parts[MONTH], parts[WEEK], parts[DAY]));
            day.setTime(String.format(Locale.ROOT, "%02d0000", parts[HOUR]));
            day.parseMonthWeekDay();
            day.parseTime();
        }
        showRows();
    }

    /**
     * Called with the offset picked in the chooser; it stays local until save.
     */
    public void changeOffsetTime(Integer offsetTime) {
        mDstBean.setOffset(offsetTime);
        showRows();
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() != R.id.device_set_layout_delet_device) {
            return;
        }
        // Saving needs both replies; otherwise nothing is sent.
        if (mTimeSetBean == null || mDstBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
            return;
        }
        try {
            // The time settings and the DST rule go out as two separate requests; the device clock
            // is not part of them, since the clock row sends it on its own.
            getMyParentFragment().setTimeBean(new JSONObject().put("TimeZone", mTimeSetBean.getTimeZone())
                    .put("EnableNTP", mTimeSetBean.getEnableNTP()).put("NTPServer", mTimeSetBean.getNTPServer())
                    .put("TimeInterval", mTimeSetBean.getTimeInterval()));
            getMyParentFragment().setDaylightSavingTime(new JSONObject().put("Enable", mDstBean.getEnable())
                    .put("Offset", mDstBean.getOffset()).put("Type", mDstBean.getType())
                    .put("StartDay", day(mDstBean.getStartDay())).put("StopDay", day(mDstBean.getStopDay())));
        } catch (JSONException e) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
        }
    }

    private static JSONObject day(DaylightSavingTimeBean.DayBean day) throws JSONException {
        // Start and stop days are sent in the packed form that editChange writes.
        return new JSONObject().put("MonthWeekDay", day.getMonthWeekDay()).put("Time", day.getTime());
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
    }
}
