/*
 * Shows the registration agreement as plain text read from an asset file chosen by language. The
 * title bar's back arrow and the confirm button both end in `leftClick`, which may trigger the
 * activity's back handling.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.AssetsUtil;
import com.ml.yunmonitord.util.LanguageUtil;
import com.ml.yunmonitord.view.TitleView;

public class RegisterAgreementTextFragment extends BaseFragment {
    public static final String TAG = "RegisterAgreementTextFragment";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_agreement_text_layout;
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @BindView(R.id.register_agreement_title)
    TitleView registerAgreementTitle;
    @BindView(R.id.register_agreement_context)
    TextView registerAgreementContext;
    @BindView(R.id.register_agreement_sure)
    TextView registerAgreementSure;

    public void initCreat() {
        registerAgreementTitle.initTitleView(R.mipmap.arrow_left_white, mActivity.getResources().getString(R.string.user_register_agreement), this);
        // Stays "" only if no branch below assigns it; every branch sets it from an asset.
        String text = "";
        // Chinese picks the CN file when `getSimplifiedChinese` is true and the TW file otherwise;
        // every other language uses the EN file.
        if ("zh".equals(LanguageUtil.getLanguage())) {
            if (LanguageUtil.getSimplifiedChinese()) {
                text = AssetsUtil.getFromAssets(mActivity, "register_agreement_CN.txt");
            } else {
                text = AssetsUtil.getFromAssets(mActivity, "register_agreement_TW.txt");
            }
        } else {
            text = AssetsUtil.getFromAssets(mActivity, "register_agreement_EN.txt");
        }
        registerAgreementContext.setText(text);
        registerAgreementSure.setOnClickListener(this);
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.register_agreement_sure:
                leftClick();
                break;
        }
    }

    @Override
    public void leftClick() {
        // Triggers the activity's back handling only when `flagLeftClick` returns false;
        // `super.leftClick` runs in both cases.
        if (!flagLeftClick())
            mActivity.onBackPressed();
        super.leftClick();
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
