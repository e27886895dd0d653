package com.ml.yunmonitord.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

/**
 * The users a device is shared with. The views are the ones its binding names.
 */
public class DeletShareUserFragment extends BaseFragment {
    TitleView deletShareUserLayoutTitle;
    RecyclerView deletShareUserLayoutRv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_delet_share_user_layout;
    }

    @Override
    public void initCreat() {
        deletShareUserLayoutTitle.setTitleColor(R.color.font_base_color);
        deletShareUserLayoutTitle.setLayoutBg(R.color.white);
        deletShareUserLayoutTitle.initTitleView(R.mipmap.arrow_left, getString(R.string.k_shared_users), this);
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }
}
