/*
 * Lists the cloud recordings of the past seven days for the parent's device and deletes the ticked
 * ones. initCreat sets up the title and list, then calls load, which asks the presenter for
 * records. The CLOUD_QUERY_FILE reply fills the adapter from the presenter's list. A right title
 * click hands the checked items to the parent under a progress bar, and the CLOUD_DELETE_FILE
 * reply hides it, shows a toast and reloads. The parent fragment must be a
 * MediaPlayVideoFragment2.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.CloudFileAdapter;
import com.ml.yunmonitord.presenter.MediaPlayVideo4CloudFragmentPersenter;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.util.EventType;

import java.util.List;

/**
 * The device's cloud recordings of the last week to tick and delete (through the parent, which
 * hands back 1048693).
 */
public class CloudManageDeleteFragment extends BasePresenterFragment<MediaPlayVideo4CloudFragmentPersenter> {
    /**
     * The product is 604,800,000 ms; the L suffix makes it a long so it can be subtracted from
     * currentTimeMillis.
     */
    static final long WEEK = 7 * 24 * 3600 * 1000L;
    @BindView(R.id.cloud_manage_list_title)
    TitleView mTitle;
    @BindView(R.id.cloud_manage_list_rv)
    RecyclerView mRecyclerView;
    final CloudFileAdapter mAdapter = new CloudFileAdapter();

    @Override
    public MediaPlayVideo4CloudFragmentPersenter creatPersenter() {
        return new MediaPlayVideo4CloudFragmentPersenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cloud_manage_list_layout;
    }

    int actionName() {
        return R.string.media_delete;
    }

    @Override
    public void initCreat() {
        // The right-hand title text comes from actionName, which is the click target of
        // rigthClick.
        mTitle.initTitleView(R.mipmap.arrow_left_white, getString(R.string.media_cloud_manage), getString(actionName()), this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        // Loading starts only after the adapter is attached, so the reply has a list to fill.
        load();
    }

    void load() {
        long now = System.currentTimeMillis();
        // The query window runs from now minus one week to now, both converted by TimeUtils. If
        // now is T, the start is T minus 604,800,000 ms.
        mPersenter.getCloudRecordList(parent().getDeviceInfoBean().getDeviceId(), TimeUtils.millisecondToTime(now - WEEK), TimeUtils.millisecondToTime(now), 0);
    }

    MediaPlayVideoFragment2 parent() {
        // The cast throws a ClassCastException if the fragment is hosted by any other parent type.
        return (MediaPlayVideoFragment2) getParentFragment();
    }

    @Override
    public void leftClick() {
        parent().onBackPressed();
    }

    @Override
    public void rigthClick() {
        List<String> checked = mAdapter.getChecked();
        // With nothing ticked, the tap does nothing and no progress bar is shown.
        if (!checked.isEmpty()) {
            // The progress bar is keyed by CLOUD_DELETE_FILE, and the reply case below hides it
            // with the same key.
            parent().showProgressBar(EventType.CLOUD_DELETE_FILE);
            parent().deleteCloudRecordList(checked);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case EventType.CLOUD_QUERY_FILE:
                // The presenter keeps the result, and the adapter is refreshed from it here.
                mAdapter.setData(mPersenter.getList());
                break;
            case EventType.CLOUD_DELETE_FILE:
                // This case does not inspect msg, so any CLOUD_DELETE_FILE message shows the
                // success toast.
                parent().dissProgressBar(EventType.CLOUD_DELETE_FILE);
                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.delete_success));
                // Reloading re-queries the same seven-day window, so deleted recordings drop out
                // of the list.
                load();
                break;
        }
        // Returning false marks the message as not consumed, for every event.
        return false;
    }
}
