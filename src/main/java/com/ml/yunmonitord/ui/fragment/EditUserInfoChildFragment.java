/*
 * Child screen of UserInfoFragment that edits either the user's nickname or the password, with the
 * mode chosen through setEditType before the view is created. init sets the title and shows only
 * the input group for that mode. The right title button checks the input for the current mode in
 * editSure and, if it passes, hands the value to the parent fragment's requestNickName or
 * requestPassword. Inputs are emptied after view state is restored, and focus is dropped on pause.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

public class EditUserInfoChildFragment extends BaseFragment<UserInfoFragment> implements View.OnClickListener {
    public static final String TAG = "EditUserInfoChildFragment";

    TitleView title;
    EditText editUserOldpassword;
    EditText editUserNewpassword;
    EditText editUserSureNewpassword;
    ConstraintLayout editUserPasswordCl;
    EditText editUserNickname;
    ConstraintLayout editUserNicknameCl;
    EditText editUserAddre;
    ConstraintLayout editUserAddressCl;

    /**
     * Mode values read by init and editSure; init turns any value outside these three into
     * TYPE_EDIT_NICKNAME.
     */
    public static final int TYPE_EDIT_NICKNAME=0x01;
    public static final int TYPE_EDIT_PASSWORD=0x02;
    public static final int TYPE_EDIT_ADDRESS=0x03;

    private int nowEditType=TYPE_EDIT_NICKNAME;

    /**
     * init reads the mode only once, in initCreat, so it has to be set before the fragment's view
     * is created for the right fields to appear.
     */
    public void setEditType(int nowEditType){
        this.nowEditType=nowEditType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_user_info_child_layout;
    }
    @Override
    public boolean handleMessage(Message message) {
        return false;
    }

    @Override
    public void initCreat() {
        title.setLayoutBg(R.color.white);
        title.setTitleColor(R.color.font_base_color);
        init();
    }
    @Override
    public void leftClick() {
        // The activity's back action runs only when flagLeftClick() returns false; super.leftClick
        // runs in either case, after it.
        if(!flagLeftClick()){
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after super has put back any saved text, so a recreated screen always starts with
        // empty fields, password fields included.
        editUserOldpassword.getText().clear();
        editUserNewpassword.getText().clear();
        editUserSureNewpassword.getText().clear();
        editUserNickname.getText().clear();
        editUserAddre.getText().clear();
    }

    private void init() {
        switch (nowEditType){
            case TYPE_EDIT_NICKNAME:
                title.initTitleView(R.mipmap.arrow_left,
                        mActivity.getResources().getString(R.string.edit_nickname),
                        mActivity.getResources().getString(R.string.complete),
                        this);
                editUserNicknameCl.setVisibility(View.VISIBLE);
                editUserPasswordCl.setVisibility(View.GONE);
                editUserAddressCl.setVisibility(View.GONE);
                break;
            case TYPE_EDIT_PASSWORD:
                title.initTitleView(R.mipmap.arrow_left,
                        mActivity.getResources().getString(R.string.edit_password),
                        mActivity.getResources().getString(R.string.complete),
                        this);
                editUserNicknameCl.setVisibility(View.GONE);
                editUserPasswordCl.setVisibility(View.VISIBLE);
                editUserAddressCl.setVisibility(View.GONE);
                break;
            case TYPE_EDIT_ADDRESS:
                break;
            // An unknown mode is rewritten to nickname here, so editSure later takes the nickname
            // branch too; setEditType(5) ends up behaving like TYPE_EDIT_NICKNAME.
            default:
                nowEditType=TYPE_EDIT_NICKNAME;
                title.initTitleView(R.mipmap.arrow_left,
                        mActivity.getResources().getString(R.string.edit_nickname),
                        mActivity.getResources().getString(R.string.complete),
                        this);
                editUserNicknameCl.setVisibility(View.VISIBLE);
                editUserPasswordCl.setVisibility(View.GONE);
                editUserAddressCl.setVisibility(View.GONE);
                break;

        }
    }
    @Override
    public void onSingleClick(View view) {
    }

    @Override
    public void onFastClick(View view) {
    }
    @Override
    public void rigthClick() {
        super.rigthClick();
        editSure();
    }

    private void editSure() {
        switch (nowEditType) {
            case TYPE_EDIT_NICKNAME:
                // Only the plain space character is removed, so " my name " becomes "myname"
                // before it is checked.
                String nickName = editUserNickname.getText().toString().replace(" ", "");
                if (checkNickname(nickName)) {
                    requestNickName(nickName);
                }
                break;
            case TYPE_EDIT_PASSWORD:
                String oldPassword = editUserOldpassword.getText().toString();
                String newPassword = editUserNewpassword.getText().toString();
                String sureNewPassword = editUserSureNewpassword.getText().toString();
                if (checkPassword(oldPassword, newPassword, sureNewPassword)) {
                    requestPassword(oldPassword, newPassword);
                }
                break;
            case TYPE_EDIT_ADDRESS:
                break;
        }
    }

    private void requestNickName(String nickname) {
        // The parent fragment performs the request; nothing here changes the stored user info.
        getMyParentFragment().requestNickName(nickname);
    }

    private void request(String value, int type) {
    }

    private void requestPassword(String oldPassword, String newPassword) {
        getMyParentFragment().requestPassword(oldPassword, newPassword);
    }
    private void requestAddress(String address) {
    }

    /**
     * Only the new password is validated: its length must be 6 to 16 and it must equal the
     * confirmation; a 5-character or 17-character value is rejected, and the old password is
     * passed on unchecked.
     */
    private boolean checkPassword(String oldPassword, String newPassword, String sureNewPassword) {
        if (newPassword.length() < 6) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.password_in_6_to_16));
            return false;
        } else if (newPassword.length() > 16) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.password_in_6_to_16));
            return false;
        } else if (!newPassword.equals(sureNewPassword)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.new_password_not_match));
            return false;
        }
        return true;
    }

    /**
     * Checks run in order: same as the current nickname, then empty, then longer than the
     * nickname_max_length resource; so if the stored nickname is "" and the field is empty, the
     * "same nickname" toast is shown rather than the empty one.
     */
    private boolean checkNickname(String nickname) {
        UserInfoBean userBean = UserInfoController.getInstance().getUserInfoBean();
        if (userBean != null && userBean.getUserNick() != null && userBean.getUserNick().equals(nickname)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.old_and_new_nicknames_match));
            return false;
        } else if (TextUtils.isEmpty(nickname)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_enter_a_new_nickname));
            return false;
        } else if (nickname.length() > mActivity.getResources().getInteger(R.integer.nickname_max_length)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.nickname_cannot_be_longer_than_20));
            return false;
        }
        return true;
    }
    @Override
    public void onPause() {
        super.onPause();
        // Drops focus from every input field when the screen is paused.
        editUserOldpassword.clearFocus();
        editUserNewpassword.clearFocus();
        editUserSureNewpassword.clearFocus();
        editUserNickname.clearFocus();
        editUserAddre.clearFocus();
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false.
        return false;
    }
}
