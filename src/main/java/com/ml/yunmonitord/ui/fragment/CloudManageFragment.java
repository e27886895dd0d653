/*
 * Offers two text entries on the cloud recording screen of the player fragment, and each hands its
 * choice to that parent: one opens the delete list and the other the download list. The title's
 * back arrow also goes back through the parent's onBackPressed.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

/**
 * Management of the cloud recordings: opens the delete or the download list.
 */
public class CloudManageFragment extends BaseFragment<MediaPlayVideoFragment2> {
    @BindView(R.id.cloud_manage_title)
    TitleView mTitle;
    @BindView(R.id.cloud_manage_delete)
    TextView mDelete;
    @BindView(R.id.cloud_manage_down)
    TextView mDown;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cloud_manage_layout;
    }

    @Override
    public void initCreat() {
        mTitle.initTitleView(R.mipmap.arrow_left_white, getString(R.string.media_cloud_manage), this);
        mDelete.setOnClickListener(this);
        mDown.setOnClickListener(this);
    }

    @Override
    public void leftClick() {
        getMyParentFragment().onBackPressed();
    }

    /**
     * Every id other than the delete entry leads to the download list. In initCreat, only mDelete
     * and mDown register this fragment as their click listener.
     */
    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.cloud_manage_delete) {
            getMyParentFragment().showCloudManageDelete();
        } else {
            getMyParentFragment().showCloudManageDownFragment();
        }
    }
}
