/*
 * Asks the user to confirm setting `porint` for the image at `path`, with no editable text. The
 * title is built from a string resource with `porint` put in place of its "%" characters. Confirm
 * passes `path` and `porint` to the parent if it is a MediaPlayFragment or an
 * I8HMediaPlayFragment, then dismisses. `init` must run before `initCreat` for the title and image
 * to use the caller's values.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;
import com.ml.yunmonitord.util.GlideUtils;

public class PresetPorintDialogFragment extends BaseDialogFragment {

    public static final String TAG = "PresetPorintDialogFragment";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_preset_porint_layout;
    }

    /**
     * Image source for GlideUtils, and also returned to the parent on confirm.
     */
    private String path = "";
    /**
     * Stays -1 unless `init` sets it; that value then appears in the title and is sent on confirm.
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
        getDialog().getWindow().setDimAmount(0.5F);
    }

    @Override
    public int[] getDialogWH() {
        // Width and height come from the same dimension, giving a square dialog.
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

    @Override
    public void initCreat() {
        presetPorintLayoutCancle.setOnClickListener(this);
        presetPorintLayoutSure.setOnClickListener(this);
        // `String.replace` swaps every "%" in the resource, so with `porint` 5 each "%" becomes
        // "5".
        String s = mActivity.getResources().getString(R.string.whether_set_preset_point).replace("%", "" + porint);
        presetPorintLayoutTitle.setText(s);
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
            case R.id.preset_porint_layout_sure:
                Fragment fragment = getParentFragment();
                // MediaPlayFragment is checked first, then I8HMediaPlayFragment; with any other
                // parent nothing is sent.
                if (fragment instanceof MediaPlayFragment) {
                    ((MediaPlayFragment) fragment).setPresetPorint(path,porint);
                }else if (fragment instanceof I8HMediaPlayFragment) {
                    ((I8HMediaPlayFragment) fragment).setPresetPorint(path,porint);
                }
                // Dismisses after confirm whether or not a parent received the values.
                dismissAllowingStateLoss();
                break;
        }
    }

    public void init(String path, int porint) {
        this.path = path;
        this.porint = porint;
    }
}
