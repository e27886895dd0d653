/*
 * Lists server notices in a RecyclerView and opens one in StationLetterDetailsFragment when
 * tapped. initCreat registers with LiveDataBusController under TAG, shows the notices
 * SystemController already holds, then starts a server query. A QUERY_SERVER_NOTIFY message
 * rereads the held list and refreshes the adapter and the empty-state image. onDestroyView removes
 * the registration, and onBackPressed closes an open details page inside R.id.fl before letting
 * the back press go further.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.StationLetterAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.SystemController;
import com.ml.yunmonitord.model.ServerNotifyBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;

public class StationLetterFragment extends BaseFragment<MyFragment> implements  StationLetterAdapter.StationLetterAdapterClick {

    public static final String TAG = "StationLetterFragment";


    TitleView mTitle;
    RecyclerView mRecyclerView;
    ImageView mNoData;
    private StationLetterAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_station_letter_layout;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what){
            case EventType.QUERY_SERVER_NOTIFY:
                // The list is read back from SystemController rather than from the message.
                ArrayList<ServerNotifyBean> serverMaintenanceBean = SystemController.getInstance().getServerMaintenanceBean();
                // A null or empty list shows the no-data image; a null list also leaves the
                // adapter's current rows in place.
                if(serverMaintenanceBean == null || serverMaintenanceBean.size() == 0) {
                    mNoData.setVisibility(View.VISIBLE);
                }else {
                    mNoData.setVisibility(View.GONE);
                }
                if(serverMaintenanceBean!=null)
                    adapter.setData(serverMaintenanceBean);
        }
        return false;
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
    }

    @Override
    public void initCreat() {
        mTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.system_notification),this);
        mTitle.setLayoutBg(R.color.white);
        mTitle.setTitleColor(R.color.font_base_color);
        // Registration under TAG lets handleMessage receive QUERY_SERVER_NOTIFY, and onDestroyView
        // undoes it.
        LiveDataBusController.getInstance().addRegister(TAG,this,null);
        adapter = new StationLetterAdapter();
        adapter.setListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), manager.getOrientation());
        // Rows are separated with the rectangle_ui_bg drawable instead of the default divider.
        dividerItemDecoration.setDrawable(mActivity.getDrawable(R.drawable.rectangle_ui_bg));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        // Notices already held are shown at once, so the list is not blank while the query below
        // runs.
        ArrayList<ServerNotifyBean> serverMaintenanceBean = SystemController.getInstance().getServerMaintenanceBean();
        if(serverMaintenanceBean == null || serverMaintenanceBean.size() == 0) {
            mNoData.setVisibility(View.VISIBLE);
        }else {
            mNoData.setVisibility(View.GONE);
        }
        adapter.setData(serverMaintenanceBean);
        // Results are picked up in handleMessage on QUERY_SERVER_NOTIFY.
        SystemController.getInstance().queryMaintenanceServerInfo();
    }

    @Override
    public void leftClick() {
        super.leftClick();
        mActivity.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super.onDestroyView keeps bus messages from reaching the view
        // fields after the views are gone.
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // A fragment in R.id.fl means a details page is open; removing it and returning true keeps
        // the back press from leaving the list.
        if (getFragment(R.id.fl) != null) {
            removeFragment(R.id.fl);
            return true;
        }
        return false;
    }

    @Override
    public void adapeterClick(ServerNotifyBean pushMessageBean) {
        creatDetails(pushMessageBean);
    }

    /**
     * The tapped notice is passed in before the fragment is added to R.id.fl, because the details
     * fragment reads it when its view is created.
     */
    private void creatDetails(ServerNotifyBean serverNotifyBean) {
        StationLetterDetailsFragment stationLetterDetailsFragment = new StationLetterDetailsFragment();
        stationLetterDetailsFragment.setData(serverNotifyBean);
        addFragment(stationLetterDetailsFragment, R.id.fl, StationLetterDetailsFragment.TAG);
    }
}
