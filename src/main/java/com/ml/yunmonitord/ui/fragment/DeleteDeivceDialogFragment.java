/*
 * Confirmation dialog for deleting a device, built on SureCancleDialogFragment, with one
 * checkbox-like toggle held in flag. Tapping the label or the icon flips it, and the sure button
 * hands the inherited type plus flag to a DeviceSetFragment2 parent before closing.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;

public class DeleteDeivceDialogFragment extends SureCancleDialogFragment {

    TextView deviceNameSelectTv;
    ImageView deviceNameSelectIcon;

    /**
     * True means checked, and the sure button reports this value as it stands.
     */
    boolean flag=true;

    public void initCreat() {
        super.initCreat();
        flag=true;
        deviceNameSelectTv.setOnClickListener(this);
        deviceNameSelectIcon.setOnClickListener(this);
    }

    public void onSingleClick(View view) {
        switch (view.getId()){
            case R.id.device_name_select_icon:
            case R.id.device_name_select_tv:
                // Both views share one case, so a tap on either flips flag once and swaps the icon
                // to match: going from true to false shows check_select_false.
                if (flag){
                    flag=false;
                    deviceNameSelectIcon.setBackgroundResource(R.mipmap.check_select_false);
                }else {
                    flag=true;
                    deviceNameSelectIcon.setBackgroundResource(R.mipmap.check_select_true);
                }
                break;
            case R.id.sure_cancle_dialog_layout_sure:
                Fragment fragment=getParentFragment();
                if (fragment instanceof DeviceSetFragment2){
                    ((DeviceSetFragment2)fragment).selectSure(type,flag);
                }
                // The dialog closes even when the parent is another kind of fragment, so the
                // choice is then not passed on.
                dismissAllowingStateLoss();
                break;
            case R.id.sure_cancle_dialog_layout_cancle:
                dismissAllowingStateLoss();
                break;
                default:
                    break;
        }
    }

    public int getLayoutId() {
        return R.layout.fragment_delete_device_dialog_layout;
    }
}
