/*
 * Lists the days of the week, each with its first period, and lets the user replace a day's
 * periods with one from a fixed list. onViewCreated pads the shared schedule to seven days and
 * show builds the rows. A tap stores the day index and opens the chooser; editChange parses the
 * pick, replaces that day's periods and rebuilds the rows. Nothing is sent from here: the edits
 * stay in the object that setData received.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.model.VideohideBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Arming schedule of video occlusion, opened by AIVideoHide4DirectFragment through the parent
 * with the channel's settings: per day of the week (AlarmTime[0] is Sunday, each period
 * [startHour, startMinute, endHour, endMinute]) the period it is watched, picked from a list.
 * The pick is written into those settings, which the video occlusion screen saves.
 */
public class AIVideohideTheirTime4DirectFragment extends BaseFragment<DeviceAI4DirectFragment> implements DeviceSetAdapter.OnItemClick {
    /**
     * The only choices offered; each one splits into four numbers in editChange.
     */
    private static final String[] PERIODS = {"00:00-23:59", "08:00-18:00", "18:00-23:59"};
    VideohideBean.DataDTO mData;
    private DeviceSetAdapter mAdapter;
    /**
     * Index of the day last tapped, taken from the row's item type; editChange writes into this
     * day.
     */
    private int mDay;
    private final ListChooser mChooser = new ListChooser();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_videohide_their_time4_direct_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.ai_videohide_their_time4_direct_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        title.initTitleView(R.mipmap.arrow_left, getString(R.string.title_ai_videohide_their_time4_direct), this);
        RecyclerView rv = view.findViewById(R.id.ai_videohide_their_time4_direct_rv);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new DeviceSetAdapter();
        mAdapter.setListener(this);
        rv.setAdapter(mAdapter);
        // setData must have run before this view is created. A missing schedule is created and a
        // short one is padded with empty days, so that show and editChange can index days 0 to 6.
        if (mData.getAlarmTime() == null) {
            mData.setAlarmTime(new ArrayList<>());
        }
        while (mData.getAlarmTime().size() < 7) {
            mData.getAlarmTime().add(new ArrayList<>());
        }
        show();
    }

    private void show() {
        String[] days = getResources().getStringArray(R.array.week_array);
        ArrayList<TitleItemBean> items = new ArrayList<>();
        // One row per name in week_array; each row's item type carries its index i, which
        // OnItemViewClick reads back.
        for (int i = 0; i < days.length; i++) {
            List<List<Integer>> periods = mData.getAlarmTime().get(i);
            String text = "";
            // Only the first period is shown, and only when it holds four numbers; an empty day or
            // any other shape shows a blank. For example, [8, 0, 18, 0] shows as "08:00-18:00".
            if (!periods.isEmpty() && periods.get(0).size() == 4) {
                List<Integer> p = periods.get(0);
                text = String.format(Locale.US, "%02d:%02d-%02d:%02d", p.get(0), p.get(1), p.get(2), p.get(3));
            }
            TitleItemBean item = new TitleItemBean();
            item.init(days[i], R.mipmap.arrow_right_gray, text, i);
            items.add(item);
        }
        mAdapter.setData(items);
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void OnItemViewClick(TitleItemBean item, int position) {
        mDay = item.getItemType();
        // The chooser is titled with the tapped day's name and offers PERIODS.
        mChooser.show(this, 0, item.getTitle(), Arrays.asList(PERIODS));
    }

    /**
     * The period picked for the day tapped, "08:00-18:00".
     */
    public void editChange(String value, int position) {
        List<Integer> period = new ArrayList<>();
        // Splits on either ':' or '-', so "08:00-18:00" becomes 08, 00, 18, 00 and parses to [8,
        // 0, 18, 0].
        for (String part : value.split("[:-]")) {
            period.add(Integer.valueOf(part));
        }
        List<List<Integer>> periods = new ArrayList<>();
        periods.add(period);
        // The day's whole list is replaced by this one period, so any other periods it held are
        // dropped.
        mData.getAlarmTime().set(mDay, periods);
        // Rebuilds the rows so the new period shows.
        show();
    }

    public void setData(VideohideBean.DataDTO data) {
        mData = data;
    }
}
