/*
 * Resets a forgotten password in two requests to UserInfoController. First a code is requested for
 * the trimmed account, then the account, code and new password are sent. The results come back
 * through handleMessage, because initCreat registers under TAG with LiveDataBusController and
 * onDestroyView removes that registration. The view fields are used in initCreat without being
 * looked up here, so they must already be set when it runs. The screen goes back only after a
 * successful reset.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.EventType;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.TitleView;

/**
 * Resets a forgotten password: the account gets a verification code, which sets the new password.
 * Opened from the sign-in form; closes when the password is reset.
 */
public class ForgetPasswordFragment extends BaseFragment {
    /**
     * TAG is the key for both the bus registration and its removal, so both must use the same
     * value.
     */
    public static final String TAG = "ForgetPasswordFragment";

    TitleView forgetPasswordLayoutTitle;
    EditText forgetPasswordLayoutUsername;
    EditText forgetPasswordLayoutVerificationCode;
    TextView forgetPasswordLayoutGetVerificationCode;
    EditText forgetPasswordLayoutPassword;
    TextView forgetPasswordLayoutRegister;
    ImageView forgetPasswordLayoutShowPassword;
    LinearLayout forgetPasswordLayoutMain;
    /**
     * Starts as false, so the password is masked until the first toggle.
     */
    private boolean mShowPassword;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forget_password_layout;
    }

    @Override
    public void initCreat() {
        forgetPasswordLayoutTitle.setTitleColor(R.color.font_base_color);
        forgetPasswordLayoutTitle.setLayoutBg(R.color.white);
        forgetPasswordLayoutTitle.initTitleView(R.mipmap.arrow_left, getString(R.string.k_forget_password), this);
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        forgetPasswordLayoutGetVerificationCode.setOnClickListener(this);
        forgetPasswordLayoutShowPassword.setOnClickListener(this);
        forgetPasswordLayoutRegister.setOnClickListener(this);
        forgetPasswordLayoutMain.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void onSingleClick(View v) {
        // The account is read and trimmed on every click, even for buttons that do not use it.
        String account = forgetPasswordLayoutUsername.getText().toString().trim();
        switch (v.getId()) {
            case R.id.forget_password_layout_get_verification_code:
                if (notEmpty(account, R.string.login_account)) {
                    UserInfoController.getInstance().getResetPasswordCode(account);
                }
                break;
            case R.id.forget_password_layout_show_password:
                mShowPassword = !mShowPassword;
                // Each tap flips the state; the field switches between masked and plain text, and
                // the checkbox icon follows.
                forgetPasswordLayoutPassword.setTransformationMethod(mShowPassword
                        ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                forgetPasswordLayoutShowPassword.setImageResource(mShowPassword ? R.mipmap.check_select_true : R.mipmap.check_select_false);
                break;
            case R.id.forget_password_layout_register:
                String code = forgetPasswordLayoutVerificationCode.getText().toString().trim();
                // The password is not trimmed, so spaces count toward its length and are sent as
                // typed.
                String password = forgetPasswordLayoutPassword.getText().toString();
                // The checks short-circuit, so only the first empty field gets a toast.
                if (!notEmpty(account, R.string.login_account) || !notEmpty(code, R.string.i_verification_code)) {
                    break;
                }
                // For example, 5 characters are rejected, 6 and 16 are accepted, and 17 are
                // rejected.
                if (password.length() < 6 || password.length() > 16) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.password_in_6_to_16));
                    break;
                }
                UserInfoController.getInstance().resetPassword(account, code, password);
                break;
            case R.id.forget_password_layout_main:
                // A tap on the background hides the keyboard.
                Utils.HideKeyboard(mActivity);
                break;
        }
    }

    /**
     * Returns false and shows a toast naming the empty field, such as the account name followed by
     * the cannot-be-empty text, when the value is null or empty.
     */
    private boolean notEmpty(String value, int nameRes) {
        if (TextUtils.isEmpty(value)) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(nameRes) + getString(R.string.can_not_empty));
            return false;
        }
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case EventType.GET_VERIFICATION_CODE_FOR_RESET_PASSWORD:
                // An arg1 of 0 means the code was sent; any other value shows the message's object
                // as the error text.
                ToastUtils.getToastUtils().showToast(mActivity, msg.arg1 == 0 ? getString(R.string.i_verification_code_sent) : (String) msg.obj);
                return true;
            case EventType.USER_RESET_PASSWORD:
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.i_password_reset));
                    // The screen goes back only after a successful reset, and a failure keeps the
                    // form filled for another try.
                    mActivity.onBackPressed();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                return true;
        }
        // Any other event is left unhandled.
        return false;
    }
}
