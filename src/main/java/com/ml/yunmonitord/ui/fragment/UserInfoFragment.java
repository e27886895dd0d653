/*
 * Fills the account screen from UserInfoController when created and registers on
 * LiveDataBusController under TAG until the view is destroyed. Nickname and password changes go to
 * the controller through requestNickName and requestPassword. handleMessage then either shows the
 * error text, or refreshes the nickname and closes the child screen in user_info_fl. The picture
 * sheet's callbacks remove the sheet and start a gallery or camera activity, and the result is
 * only shown in the avatar ImageView.
 */
package com.ml.yunmonitord.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.EventType;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

/**
 * The account screen: avatar, nickname and account of the signed-in user. The nickname and the
 * password are edited in EditUserInfoChildFragment, the avatar's picture source is picked in
 * PictureModeSelectionFragment; both open over this screen in R.id.user_info_fl.
 */
public class UserInfoFragment extends BaseFragment<MyFragment> implements PictureModeSelectionFragment.PictureModeCallBack {
    /**
     * The key used for both addRegister and removeRegister; the two must match.
     */
    public static final String TAG = "UserInfoFragment";
    /**
     * Request codes that onActivityResult uses to tell camera results from gallery results.
     */
    private static final int REQUEST_TAKE_PICTURE = 1;
    private static final int REQUEST_PHOTO_ALBUM = 2;

    TitleView userInfoTitle;
    LinearLayout userInfoAvatarLy;
    ImageView userInfoAvatar;
    LinearLayout userInfoNicknameLy;
    TextView userInfoNickname;
    TextView userInfoAccount;
    TextView userInfoPassword;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_info_layout;
    }

    @Override
    public void initCreat() {
        userInfoTitle.setTitleColor(R.color.font_base_color);
        userInfoTitle.setLayoutBg(R.color.white);
        userInfoTitle.initTitleView(R.mipmap.arrow_left, getString(R.string.title_user_info), this);
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        userInfoAvatarLy.setOnClickListener(this);
        userInfoNicknameLy.setOnClickListener(this);
        userInfoPassword.setOnClickListener(this);
        // The user bean must be non-null here, or the next line throws.
        UserInfoBean user = UserInfoController.getInstance().getUserInfoBean();
        userInfoNickname.setText(user.getUserNick());
        userInfoAccount.setText(user.getAccount());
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

    /**
     * Back first closes the editor or the picture sheet.
     */
    @Override
    public boolean onBackPressed() {
        // Returns true only when a child was open and has just been removed.
        if (getFragment(R.id.user_info_fl) != null) {
            removeFragment(R.id.user_info_fl);
            return true;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.user_info_avatar_ly:
                PictureModeSelectionFragment sheet = new PictureModeSelectionFragment();
                // Routes the sheet's cancle, photoAlbum and takePicture callbacks back to this
                // screen.
                sheet.setPictureModeCallBack(this);
                addFragment(sheet, R.id.user_info_fl, PictureModeSelectionFragment.TAG);
                break;
            case R.id.user_info_nickname_ly:
                openEditor(EditUserInfoChildFragment.TYPE_EDIT_NICKNAME);
                break;
            case R.id.user_info_password:
                openEditor(EditUserInfoChildFragment.TYPE_EDIT_PASSWORD);
                break;
        }
    }

    private void openEditor(int type) {
        EditUserInfoChildFragment editor = new EditUserInfoChildFragment();
        editor.setEditType(type);
        addFragment(editor, R.id.user_info_fl, EditUserInfoChildFragment.TAG);
    }

    /**
     * Returns nothing; this screen reacts only to the EDIT_ALIYUN_USERINFO and EDIT_USER_PASSWORD
     * messages in handleMessage.
     */
    public void requestNickName(String nickName) {
        UserInfoController.getInstance().editUserNick(nickName);
    }

    public void requestPassword(String oldPassword, String password) {
        UserInfoController.getInstance().editUserPassword(oldPassword, password);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case EventType.EDIT_ALIYUN_USERINFO:
            case EventType.EDIT_USER_PASSWORD:
                // An arg1 of 0 means success; otherwise obj is taken to be the error text shown in
                // the toast.
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.SET_SUCCESS));
                    // Re-reads the nickname from the controller instead of using the text that was
                    // requested; this runs after a password change as well.
                    userInfoNickname.setText(UserInfoController.getInstance().getUserInfoBean().getUserNick());
                    removeFragment(R.id.user_info_fl);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                // These two events report as handled; every other event returns false.
                return true;
        }
        return false;
    }

    @Override
    public void cancle() {
        removeFragment(R.id.user_info_fl);
    }

    @Override
    public void photoAlbum() {
        // Removes the sheet first, so the account screen shows when the activity returns.
        removeFragment(R.id.user_info_fl);
        // A gallery pick returns the image's Uri in data.getData().
        startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_PHOTO_ALBUM);
    }

    @Override
    public void takePicture() {
        removeFragment(R.id.user_info_fl);
        // With no output Uri given, the camera app returns a small Bitmap under the "data" extra.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PICTURE);
    }

    /**
     * The picked picture shows as the avatar.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, a missing intent or an already destroyed view leaves the avatar
        // unchanged.
        if (resultCode != Activity.RESULT_OK || data == null || userInfoAvatar == null) {
            return;
        }
        if (requestCode == REQUEST_PHOTO_ALBUM) {
            userInfoAvatar.setImageURI(data.getData());
        } else if (requestCode == REQUEST_TAKE_PICTURE && data.getExtras() != null) {
            userInfoAvatar.setImageBitmap((Bitmap) data.getExtras().get("data"));
        }
    }
}
