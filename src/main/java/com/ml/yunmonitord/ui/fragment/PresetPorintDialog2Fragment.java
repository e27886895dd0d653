/*
 * Shows a square dialog with an image loaded from `path` and an editable text prefilled from the
 * preset string plus `porint`, and hands valid text back to a parent MediaPlayFragment. `init`
 * should be called before `initCreat`, because `initCreat` reads `path` and `porint` once, when it
 * fills the views. Confirm checks the text and either shows a toast and stays open or passes the
 * text and `porint` up and dismisses. Cancel closes without any callback, and the clear icon only
 * empties the field.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;
import com.ml.yunmonitord.util.GlideUtils;
import com.ml.yunmonitord.util.ToastUtils;

public class PresetPorintDialog2Fragment extends BaseDialogFragment {

    public static final String TAG = "PresetPorintDialog2Fragment";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_preset_porint_layout2;
    }

    /**
     * Set by `init`; passed to GlideUtils as the image source when the views are filled.
     */
    private String path = "";
    /**
     * Defaults to -1 until `init` runs; it is shown in the prefilled text and passed back
     * unchanged on confirm.
     */
    private int porint = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BaseDialogFragment.STYLE_NORMAL, R.style.LoadWindowEditDialogStyle);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog exists by this point, so its window can be dimmed to half behind the dialog.
        getDialog().getWindow().setDimAmount(0.5F);
    }

    @Override
    public int[] getDialogWH() {
        // Width and height use the same dimension, so the dialog is square.
        return new int[]{MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_315),
                MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_315),};
    }

    @BindView(R.id.preset_porint_layout_title)
    TextView presetPorintLayoutTitle;
    @BindView(R.id.preset_porint_layout_cancle)
    TextView presetPorintLayoutCancle;
    @BindView(R.id.preset_porint_layout_sure)
    TextView presetPorintLayoutSure;
    @BindView(R.id.preset_porint_layout_im)
    ImageView presetPorintLayoutIm;
    @BindView(R.id.preset_porint_layout_edit_et)
    EditText presetPorintLayoutEdit;

    @BindView(R.id.preset_porint_layout_edit_iv)
    ImageView presetPorintLayoutClear;

    @Override
    public void initCreat() {
        presetPorintLayoutCancle.setOnClickListener(this);
        presetPorintLayoutSure.setOnClickListener(this);
        presetPorintLayoutClear.setOnClickListener(this);
        // The two strings are joined with no separator between them.
        presetPorintLayoutTitle.setText(getString(R.string.add)+ getString(R.string.preset));
        // Example: with `porint` 3 the field starts as the preset string followed by "3"; without
        // `init` it ends in "-1".
        presetPorintLayoutEdit.setText(getString(R.string.preset) + porint);
        GlideUtils.loadImage(presetPorintLayoutIm, path, GlideUtils.creatRequestOptionsNowCache(), presetPorintLayoutIm);
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.preset_porint_layout_cancle:
                dismissAllowingStateLoss();
                break;
            case R.id.preset_porint_layout_sure://确定
                Fragment fragment = getParentFragment();
                String content = presetPorintLayoutEdit.getText().toString();
                // An empty field shows the can_not_empty toast and keeps the dialog open so the
                // user can retype.
                if(TextUtils.isEmpty(content)){
                    ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.can_not_empty));
                }else if(content.length()>10){
                    ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.ptz_string3));
                }else {
                    // Only a MediaPlayFragment parent receives the text; with any other parent the
                    // dialog still dismisses and the text is dropped.
                    if (fragment instanceof MediaPlayFragment) {
                        ((MediaPlayFragment) fragment).setPresetPorint2(content,porint);
                    }
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.preset_porint_layout_edit_iv://清空
                presetPorintLayoutEdit.setText("");
                break;
            default:break;
        }
    }

    /**
     * Stores the values that `initCreat` reads, so it takes effect only if called before the views
     * are filled.
     */
    public void init(String path, int porint) {
        this.path = path;
        this.porint = porint;
    }
}
