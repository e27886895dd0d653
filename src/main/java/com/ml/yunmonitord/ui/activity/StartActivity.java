/*
 * Decides what the user sees at launch and signs them in. onCreate registers the activity with
 * LiveDataBusController, then either calls init at once or shows the privacy prompt, reusing one
 * the fragment manager has already restored. init opens HomeAcitivty for a remembered user or
 * reveals the login form. The login button calls UserInfoController, whose reply arrives in
 * handleMessage and opens home on success. Overlay screens go into start_fl, and onBackPressed
 * removes them and brings back the hidden prompt.
 */
package com.ml.yunmonitord.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.PreferenceController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.ui.fragment.ForgetPasswordFragment;
import com.ml.yunmonitord.ui.fragment.PrivacyDialogFragment;
import com.ml.yunmonitord.ui.fragment.RegisterAgreementTextFragment;
import com.ml.yunmonitord.util.EventType;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;

/**
 * The launcher. On the first start it asks for consent to the privacy policy; with consent it
 * sets the app up, then signs the user in (a remembered user goes straight on) and opens the home
 * screen.
 */
public class StartActivity extends AppCompatActivity implements Handler.Callback, View.OnClickListener {
    /**
     * Key of the bus registration; onDestroy must remove it with the same key.
     */
    public static final String TAG = "StartActivity";
    /**
     * Stays null when the prompt is skipped; kept so the agreement screen can hide it and back can
     * show it again.
     */
    private PrivacyDialogFragment mPrivacyDialogFragment;
    private View mLoginLayout;
    private EditText mAccount;
    private EditText mPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        mLoginLayout = findViewById(R.id.start_login_ly);
        mAccount = findViewById(R.id.start_account);
        mPassword = findViewById(R.id.start_password);
        findViewById(R.id.start_login).setOnClickListener(this);
        findViewById(R.id.start_forget_password).setOnClickListener(this);
        // Registered before any login can start, so the USER_LOGIN_FOR_PASSWORD reply can reach
        // handleMessage.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // A true result skips the prompt and sets the app up at once; false shows the prompt.
        if (PreferenceController.getFirstTime(PreferenceController.getSharedPreferences(" first_time0413"))) {
            init();
        } else {
            // After a recreation the manager restores the dialog by its tag; looking it up first
            // keeps a second copy from being shown.
            mPrivacyDialogFragment = (PrivacyDialogFragment) getSupportFragmentManager().findFragmentByTag(PrivacyDialogFragment.TAG);
            if (mPrivacyDialogFragment == null) {
                mPrivacyDialogFragment = new PrivacyDialogFragment();
                mPrivacyDialogFragment.show(getSupportFragmentManager(), PrivacyDialogFragment.TAG);
            }
        }
    }

    @Override
    protected void onDestroy() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroy();
    }

    /**
     * Runs once the user has agreed: sets the app up, then goes on to sign-in.
     */
    public void init() {
        MyApplication.getMyApplication().init();
        // A non-null user bean skips the form and goes to the home screen.
        if (UserInfoController.getInstance().getUserInfoBean() != null) {
            openHome();
        } else {
            mLoginLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The user declined the privacy policy: the app ends.
     */
    public void privacyCancle() {
        finish();
    }

    /**
     * The privacy policy page.
     */
    public void creatShowWebFragment() {
        Intent intent = new Intent(this, WebActivity.class);
        // WebActivity loads the url extra for any type except 3, so type 0 shows this page.
        intent.putExtra("type", 0);
        intent.putExtra("title", getResources().getString(R.string.string_privary_note3));
        intent.putExtra("url", Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_AGREEMENT_URL));
        startActivity(intent);
    }

    /**
     * The user agreement, over the prompt; the prompt comes back when it closes.
     */
    public void creatShowWebFragment2() {
        // Hidden rather than dismissed, so the dialog fragment stays added and onBackPressed can
        // show it again.
        if (mPrivacyDialogFragment != null && mPrivacyDialogFragment.getDialog() != null) {
            mPrivacyDialogFragment.getDialog().hide();
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.start_fl, new RegisterAgreementTextFragment(), RegisterAgreementTextFragment.TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // A fragment here is an overlay added by creatShowWebFragment2 or by the
        // forgotten-password click.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.start_fl);
        if (fragment != null) {
            if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onBackPressed()) {
                return;
            }
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            // The prompt comes back only while it is still attached; it is null when consent was
            // already given.
            if (mPrivacyDialogFragment != null && mPrivacyDialogFragment.getDialog() != null && mPrivacyDialogFragment.isAdded()) {
                mPrivacyDialogFragment.getDialog().show();
            }
            return;
        }
        // With no overlay, the default back handling finishes the launcher.
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.start_login) {
            // The account is trimmed and the password is not, so spaces in a password count.
            String account = mAccount.getText().toString().trim();
            String password = mPassword.getText().toString();
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                // The toast names the first empty field by its hint: with both empty it shows the
                // account's hint followed by the can_not_empty text.
                ToastUtils.getToastUtils().showToast(this, (TextUtils.isEmpty(account) ? mAccount : mPassword).getHint() + getResources().getString(R.string.can_not_empty));
                return;
            }
            // The result comes later, as USER_LOGIN_FOR_PASSWORD in handleMessage.
            UserInfoController.getInstance().loginForPassword(account, password);
        } else if (v.getId() == R.id.start_forget_password) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.start_fl, new ForgetPasswordFragment(), ForgetPasswordFragment.TAG)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == EventType.USER_LOGIN_FOR_PASSWORD) {
            // arg1 0 means success; otherwise obj carries the text to show.
            if (msg.arg1 == 0) {
                openHome();
            } else {
                ToastUtils.getToastUtils().showToast(this, (String) msg.obj);
            }
            return true;
        }
        return false;
    }

    private void openHome() {
        startActivity(new Intent(this, HomeAcitivty.class));
        // Finishing removes the launcher, so back from home does not return to the form.
        finish();
    }
}
