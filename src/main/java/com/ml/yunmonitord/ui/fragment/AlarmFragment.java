/*
 * Lists the account's alarm messages and opens a detail page for the one tapped. On creation it
 * starts alarm listening through AlarmController and requests the message list with this fragment
 * as the receiver. The reply comes back through handleMessage, which loads it into the adapter and
 * toggles the empty-state text. onRefresh re-requests the list once the views exist.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.AlarmAdapter;
import com.ml.yunmonitord.controller.AlarmController;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.EventType;

import java.util.List;

/**
 * Home tab page: the account's alarm messages, newest first; one opens its details. It starts
 * taking the pushed alarms (which count on the tab's badge).
 */
public class AlarmFragment extends BaseFragment implements AlarmAdapter.onClick {
    public static final String TAG = "AlarmFragment";

    @BindView(R.id.fragment_alarm_empty)
    TextView mEmpty;
    @BindView(R.id.fragment_alarm_rv)
    RecyclerView mRecyclerView;
    /**
     * Created along with the fragment and attached to the RecyclerView in initCreat. Item taps
     * come back through onItemClick.
     */
    private final AlarmAdapter mAdapter = new AlarmAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_layout;
    }

    @Override
    public void initCreat() {
        // The layout manager and the listener are set before the adapter is attached and before
        // any data is requested. This means the first list delivered can be shown and tapped.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter.setListener(this);
        mRecyclerView.setAdapter(mAdapter);
        AlarmController.getInstance().listenAlarm();
        onRefresh();
    }

    public void changeStatusColor() {
        if (mActivity != null) {
            ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        }
    }

    public void onRefresh() {
        // Skipped until views are bound, because the reply handler writes into the RecyclerView
        // and the empty text.
        if (mRecyclerView != null) {
            AlarmController.getInstance().getAlarmMessageList(this);
        }
    }

    public void setTypeShow() {
    }

    @Override
    public void onItemClick(AlarmController.AlarmInfo info) {
        // The detail page gets the tapped AlarmInfo before it is pushed, since its initCreat reads
        // it straight away.
        AlarmParticularsFragment fragment = new AlarmParticularsFragment();
        fragment.setAlarmInfo(info);
        ((HomeAcitivty) mActivity).addListFragment(fragment, AlarmParticularsFragment.TAG);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only a successful reply (arg1 0) that arrives while the views exist updates the screen.
        // A failed reply leaves the previous list in place.
        if (msg.what == EventType.GET_ALARM_MESSAGE_LIST && msg.arg1 == 0 && mRecyclerView != null) {
            List<AlarmController.AlarmInfo> list = (List<AlarmController.AlarmInfo>) msg.obj;
            mAdapter.setData(list);
            // The empty text appears exactly when the delivered list has no items.
            mEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        }
        return false;
    }
}
