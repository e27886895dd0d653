/*
 * Shows a privacy notice that can only be closed by its buttons or the back key, and must be
 * hosted by StartActivity because `mActivity` is cast to it. The body joins two string resources,
 * then finds two phrases in it, ignoring case, and makes each one blue, underlined and clickable,
 * each opening a web page through StartActivity. Accept stores the first-time flag, calls
 * StartActivity's `init` and dismisses. Cancel and back both dismiss and call `privacyCancle`. A
 * third button opens WebActivity directly.
 */
package com.ml.yunmonitord.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.PreferenceController;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.activity.StartActivity;
import com.ml.yunmonitord.ui.activity.WebActivity;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.TitleView;

public class PrivacyDialogFragment extends BaseDialogFragment {

    public static final String TAG = "PrivacyDialogFragment";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_privacy_dialog_layout;
    }


    @Override
    public int[] getDialogWH() {
        // Size comes from the privacy_dialog_fragment_w and privacy_dialog_fragment_h dimensions.
        return new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.privacy_dialog_fragment_w),
                mActivity.getResources().getDimensionPixelSize(R.dimen.privacy_dialog_fragment_h),};
    }

    @BindView(R.id.privacy_dialog_title)
    TitleView privacyDialogTitle;
    @BindView(R.id.privacy_dialog_sure)
    TextView privacyDialogSure;
    @BindView(R.id.privacy_dialog_cancle)
    TextView privacyDialogCancle;
    @BindView(R.id.privacy_dialog_log)
    TextView privacyDialogLog;
    @BindView(R.id.privacy_dialog_to)
    TextView privacyDialogTo;
    @BindView(R.id.line1)
    View line1;

    @Override
    public void initCreat() {
        // Tapping outside does not close the dialog, so it ends only through the buttons or the
        // back key.
        getDialog().setCanceledOnTouchOutside(false);
        privacyDialogTitle.initTitleView(0, mActivity.getResources().getString(R.string.string_privary_note1), null);
        // Tabs indent both paragraphs; the span offsets below are indexes into this joined string.
        String string = "\t\t\t\t" + mActivity.getResources().getString(R.string.string_privary_note2) + "\n\t\t\t\t" + mActivity.getResources().getString(R.string.string_privary_note5);
        String s2 = mActivity.getResources().getString(R.string.string_privary_note3);
        String s3 = mActivity.getResources().getString(R.string.user_agreement);
        // Both sides are lower-cased so the match ignores case. Both phrases must occur in the
        // text: otherwise `indexOf` gives -1 and `setSpan` rejects the negative start.
        int start = string.toLowerCase().indexOf(s2.toLowerCase());
        int start2 = string.toLowerCase().indexOf(s3.toLowerCase());

        // Taps on the first phrase open a page through StartActivity's `creatShowWebFragment`.
        ClickableSpan clickableSpan1 = new ClickableSpan() {//协议
            @Override
            public void onClick(View arg0) {
                ((StartActivity) mActivity).creatShowWebFragment();
            }
        };
        // Taps on the user-agreement phrase call StartActivity's `creatShowWebFragment2` instead.
        ClickableSpan clickableSpan2 = new ClickableSpan() {//协议
            @Override
            public void onClick(View arg0) {
                ((StartActivity) mActivity).creatShowWebFragment2();
            }
        };
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(clickableSpan1, start, start + s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置点击事件
        spannableString.setSpan(clickableSpan2, start2, start2 + s3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 为"用户协议"设置点击事件



        // Separate span objects are needed for each range: setting one span object a second time
        // moves it rather than copying it.
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(MyApplication.getInstance().getResources().getColor(R.color.base_blue));
        ForegroundColorSpan colorSpan21 = new ForegroundColorSpan(MyApplication.getInstance().getResources().getColor(R.color.base_blue));
        spannableString.setSpan(colorSpan2, start, start + s2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 着色
        spannableString.setSpan(colorSpan21, start2, start2 + s3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 为"用户协议"着色


        UnderlineSpan mUnderlineSpan = new UnderlineSpan();
        UnderlineSpan mUnderlineSpan1 = new UnderlineSpan();
        // Underlines use the same ranges as the click and color spans, so each linked phrase looks
        // the same.
        spannableString.setSpan(mUnderlineSpan, start, start + s2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 下划线
        spannableString.setSpan(mUnderlineSpan1, start2, start2 + s3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 为"用户协议"加下划线



        privacyDialogLog.setText(spannableString);
        // Without LinkMovementMethod the TextView does not send taps to its ClickableSpans.
        privacyDialogLog.setMovementMethod(LinkMovementMethod.getInstance());
        privacyDialogCancle.setOnClickListener(this);
        privacyDialogSure.setOnClickListener(this);
        privacyDialogTo.setOnClickListener(this);

    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.privacy_dialog_sure:
                // The flag is written before StartActivity's `init` runs, so that code already
                // sees it set to true.
                PreferenceController.setFirstTime(PreferenceController.getSharedPreferences(" first_time0413"), true);
                ((StartActivity) mActivity).init();
                dismissAllowingStateLoss();
                break;
            case R.id.privacy_dialog_to:
                // Opens the agreement in WebActivity rather than going through StartActivity.
                creatShowWebFragment();
                break;
            case R.id.privacy_dialog_cancle:
                // Dismisses first, then lets StartActivity handle the refusal.
                dismissAllowingStateLoss();
                ((StartActivity) mActivity).privacyCancle();
                break;
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int i, KeyEvent keyEvent) {
        // Back behaves like cancel; returning true consumes the key, and other keys return false
        // for default handling.
        switch (i){
            case KeyEvent.KEYCODE_BACK:
                dismissAllowingStateLoss();
                ((StartActivity) mActivity).privacyCancle();
            return true;
            default:
                return false;
        }
    }

    //跳转加载网页
    private void creatShowWebFragment() {
        // WebActivity gets `type` 0, the user_agreement title, and a URL made by passing
        // USER_PRIVACY_AGREEMENT_URL through `Utils.userAgreementAndPrivacyCN_TW`.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        bundle.putString("title", mActivity.getResources().getString(R.string.user_agreement));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_AGREEMENT_URL));
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebActivity.class);
        mActivity.startActivity(intent);
    }
}
