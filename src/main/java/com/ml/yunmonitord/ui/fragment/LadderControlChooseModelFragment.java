package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseFragment;

/**
 * Choice of the ladder-control mode. The views are the ones its binding names.
 */
public class LadderControlChooseModelFragment extends BaseFragment {
    TextView tv2;
    TextView tv3;
    View root;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ladder_control_choose_model_layout;
    }

    @Override
    public void initCreat() {
    }
}
