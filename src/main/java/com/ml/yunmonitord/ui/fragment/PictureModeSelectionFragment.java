/*
 * Presents three choices (cancel, take picture and photo album) and forwards the chosen one to a
 * PictureModeCallBack that the host sets through setPictureModeCallBack. initCreat routes the
 * clicks of all three views to onSingleClick. onSingleClick checks permissions through
 * PermissionUtils before calling the album or camera callback. If no callback has been set, no
 * choice reaches the host.
 */
package com.ml.yunmonitord.ui.fragment;

import android.Manifest;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.PermissionUtils;

public class PictureModeSelectionFragment extends BaseFragment implements View.OnClickListener, PermissionUtils.PermissionGrant{

    public static final String TAG = "PictureModeSelectionFragment";
    TextView cancle;
    TextView takePicture;
    TextView photoAlbum;
    PictureModeCallBack callBack;
    /**
     * Camera and storage permissions, requested together with the codes 3, 6 and 7 before taking a
     * picture. The second array holds only the storage pair, which the album path uses.
     */
    String[] permissionRead_Write_Camera = {Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    String[] permissionRead_Write = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public
    @Override
    void onSingleClick(View view) {
        switch (view.getId()){
            case R.id.cancle:
                // Cancel needs no permission; it only checks that a callback exists.
                if (callBack != null)
                    callBack.cancle();
                break;
            case R.id.photo_album:
                // The album callback runs only when a callback is set and the check with codes 6
                // and 7 returns true. In every other case, including when no callback is set, the
                // read and write storage permissions are requested with the same codes.
                if (callBack != null && PermissionUtils.requestMultiPermissions(mActivity, new int[]{6, 7}, this))
                    callBack.photoAlbum();
                else PermissionUtils.requestMultiPermissions(mActivity, permissionRead_Write, new int[]{6, 7}, this);
                break;
            case R.id.take_picture:
                // The camera callback runs only when a callback is set and the request for all
                // three permissions returns true. When it returns false, nothing further happens
                // in this method.
                if (callBack != null && PermissionUtils.requestMultiPermissions(mActivity, permissionRead_Write_Camera, new int[]{3, 6, 7}, this))
                    callBack.takePicture();
                break;
        }
    }

    /**
     * Replaces any earlier callback. Until this is called, every tap except album does nothing
     * beyond the permission request.
     */
    public void setPictureModeCallBack(PictureModeCallBack callBack){
        this.callBack = callBack;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void initCreat() {
        cancle.setOnClickListener(this);
        takePicture.setOnClickListener(this);
        photoAlbum.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pic_mode_select_layout;
    }

    @Override
    public void onPermissionGranted(int requestCode) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View view) {

    }

    /**
     * Host-side handler for the three choices. Each successful tap calls exactly one of these
     * methods.
     */
    public interface PictureModeCallBack{
        void cancle();
        void photoAlbum();
        void takePicture();
    }
}
