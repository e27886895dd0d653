/*
 * Shows the signed-in user's nickname and account from UserInfoController, and opens the user,
 * local settings or station letter screen over the tabs through HomeAcitivty.addListFragment. The
 * screen registers with LiveDataBusController under TAG when it is created and unregisters in
 * onDestroyView. In between, an EDIT_ALIYUN_USERINFO message with arg1 0 makes it read the user
 * again, so an edit made in the user screen shows here on return.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.EventType;

/**
 * The My tab: the signed-in user (opens the account screen), local settings and system notices,
 * each opened over the tabs.
 */
public class MyFragment extends BaseFragment {
    /**
     * Key for both the bus registration and its removal, so the two calls must pass the same
     * value.
     */
    public static final String TAG = "MyFragment";

    LinearLayout myUser;
    TextView myNickname;
    TextView myAccount;
    TextView myLocatSet;
    TextView myStationLetter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_layout;
    }

    @Override
    public void initCreat() {
        // Registered before the first showUser, so a later profile edit reaches handleMessage.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        myUser.setOnClickListener(this);
        myStationLetter.setOnClickListener(this);
        myLocatSet.setOnClickListener(this);
        showUser();
    }

    @Override
    public void onDestroyView() {
        // Removed with the same TAG used in initCreat, before the base class's own teardown.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    private void showUser() {
        UserInfoBean user = UserInfoController.getInstance().getUserInfoBean();
        // With no user yet, the two text views keep whatever they already show.
        if (user != null) {
            myNickname.setText(user.getUserNick());
            myAccount.setText(user.getAccount());
        }
    }

    public void changeStatusColor() {
        // Does nothing while mActivity is null; otherwise the host is cast to HomeAcitivty.
        if (mActivity != null) {
            ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.my_user:
                ((HomeAcitivty) mActivity).addListFragment(new UserInfoFragment(), UserInfoFragment.TAG);
                break;
            case R.id.my_station_letter:
                ((HomeAcitivty) mActivity).addListFragment(new StationLetterFragment(), StationLetterFragment.TAG);
                break;
            case R.id.my_locat_set:
                ((HomeAcitivty) mActivity).addListFragment(new LocatSetFragment(), LocatSetFragment.TAG);
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only arg1 0 refreshes the user; other results leave the shown values as they are.
        if (msg.what == EventType.EDIT_ALIYUN_USERINFO && msg.arg1 == 0) {
            showUser();
        }
        return false;
    }
}
