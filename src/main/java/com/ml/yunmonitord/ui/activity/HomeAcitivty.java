package com.ml.yunmonitord.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.DeviceGroupInfo;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.ui.fragment.AddDeviceFragment;
import com.ml.yunmonitord.ui.fragment.DeviceSetFragment2;
import com.ml.yunmonitord.ui.fragment.HomePageFragment;
import com.ml.yunmonitord.ui.fragment.LoadingDialogFragment;
import com.ml.yunmonitord.util.EventType;
import com.ml.yunmonitord.util.FragmentCheckUtil;

/**
 * The home screen: HomePageFragment with its tabs, and above it (container R.id.home) the stack
 * of screens opened from the tabs. Back goes to the top screen first. While the scan screen adds a
 * device, the add page (for typing the serial number) is kept open under it.
 */
public class HomeAcitivty extends AppCompatActivity implements Handler.Callback {
    public static final String TAG = "HomeAcitivty";
    private HomePageFragment mHomePageFragment;
    private LoadingDialogFragment mLoadingDialogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        mHomePageFragment = (HomePageFragment) getSupportFragmentManager().findFragmentByTag(HomePageFragment.TAG);
        if (mHomePageFragment == null) {
            mHomePageFragment = new HomePageFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.home_page, mHomePageFragment, HomePageFragment.TAG).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroy();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case EventType.TOKEN_ERROR://token失效
            case EventType.TOKEN_ERROR_USERNULL://没有用户
                UserInfoController.getInstance().logout();
                startActivity(new Intent(this, StartActivity.class));
                finish();
                return true;
            case EventType.ADD_DEVICE_FRAGMENT_FOR_QRVIEW:
                getSupportFragmentManager().executePendingTransactions();
                if (getSupportFragmentManager().findFragmentByTag(AddDeviceFragment.TAG) == null) {
                    addListFragment(new AddDeviceFragment(), AddDeviceFragment.TAG);
                }
                return true;
            case EventType.DELET_DEVICE_FRAGMENT_FOR_QRVIEW:
                getSupportFragmentManager().popBackStack(AddDeviceFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                return true;
            case EventType.SHOW_LOADING_VIEW_NORESPONSEBACK:
                creatLoadDialog(getString(R.string.loading_data), msg.what);
                return true;
            case EventType.DISMISS_LOADING_VIEW_NORESPONSEBACK:
                cancleLoadDialog(EventType.SHOW_LOADING_VIEW_NORESPONSEBACK);
                return true;
        }
        return false;
    }

    /**
     * Opens a screen over the tabs; Back or removeListFragment closes it.
     */
    public void addListFragment(BaseFragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().add(R.id.home, fragment, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    /**
     * Closes the top screen.
     */
    public void removeListFragment() {
        getSupportFragmentManager().popBackStack();
    }

    /**
     * Closes the top count screens of the container.
     */
    public void removeListFragment2(int containerId, int count) {
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < count && i < fm.getBackStackEntryCount(); i++) {
            fm.popBackStack();
        }
    }

    public void refreshDeviceGroupList(DeviceGroupInfo deviceGroupInfo) {
        if (mHomePageFragment != null) {
            mHomePageFragment.refreshDeviceGroupList(deviceGroupInfo);
        }
    }

    public void creatLoadDialog(String text, int tag) {
        creatLoadDialog(text, tag, false);
    }

    /**
     * Shows the loading dialog for the request tag; with flag set keys cannot close it.
     */
    public void creatLoadDialog(String text, int tag, boolean flag) {
        if (mLoadingDialogFragment == null) {
            mLoadingDialogFragment = new LoadingDialogFragment();
        }
        mLoadingDialogFragment.setText(text, tag);
        mLoadingDialogFragment.setFlag(flag);
        if (!mLoadingDialogFragment.isAdded()) {
            mLoadingDialogFragment.showNow(getSupportFragmentManager(), LoadingDialogFragment.TAG);
        }
    }

    public void cancleLoadDialog() {
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.isAdded()) {
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Closes the loading dialog only if it was opened for this tag.
     */
    public void cancleLoadDialog(int tag) {
        if (mLoadingDialogFragment != null && mLoadingDialogFragment.getEventTag() == tag) {
            cancleLoadDialog();
        }
    }

    public void changeStatusColor(int colorRes) {
        getWindow().setStatusBarColor(getResources().getColor(colorRes));
    }

    /**
     * Full screen (no status bar) or back to normal.
     */
    public void changeStatusBar(boolean fullScreen) {
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void screenCrientation(boolean landscape) {
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * The check for a newer app version. This build is installed from its own package and has no
     * store or update server to ask, so nothing changes.
     */
    public void checkVersionForChangeState() {
    }

    @Override
    public void onBackPressed() {
        Fragment top = getSupportFragmentManager().findFragmentById(R.id.home);
        if (top != null) {
            if (top instanceof BaseFragment && ((BaseFragment) top).onBackPressed()) {
                return;
            }
            getSupportFragmentManager().popBackStack();
            return;
        }
        if (FragmentCheckUtil.fragmentIsAdd(mHomePageFragment) && mHomePageFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Scan results (11004 add a device, 11005 find a device's password) go, with the result
     * intent, to the screen that asked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 11004 && mHomePageFragment != null) {
            mHomePageFragment.handleMessage(Message.obtain(null, 11004, data));
        }
        Fragment deviceSet = getSupportFragmentManager().findFragmentByTag(DeviceSetFragment2.TAG);
        if (requestCode == 11005 && deviceSet instanceof DeviceSetFragment2) {
            ((DeviceSetFragment2) deviceSet).handleMessage(Message.obtain(null, 11005, data));
        }
    }
}
