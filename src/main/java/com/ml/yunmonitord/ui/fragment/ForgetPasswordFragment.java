package com.ml.yunmonitord.ui.fragment;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

/**
 * Reset a forgotten account password. The views are the ones its binding names.
 */
public class ForgetPasswordFragment extends BaseFragment {
    TitleView forgetPasswordLayoutTitle;
    EditText forgetPasswordLayoutUsername;
    EditText forgetPasswordLayoutVerificationCode;
    TextView forgetPasswordLayoutGetVerificationCode;
    EditText forgetPasswordLayoutPassword;
    TextView forgetPasswordLayoutRegister;
    ImageView forgetPasswordLayoutShowPassword;
    LinearLayout forgetPasswordLayoutMain;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forget_password_layout;
    }

    @Override
    public void initCreat() {
        forgetPasswordLayoutTitle.setTitleColor(R.color.font_base_color);
        forgetPasswordLayoutTitle.setLayoutBg(R.color.white);
        forgetPasswordLayoutTitle.initTitleView(R.mipmap.arrow_left, getString(R.string.k_forget_password), this);
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }
}
