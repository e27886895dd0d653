/*
 * Shows a titled dialog holding a vertical list of strings and reports which one the user taps.
 * The caller sets the title, the list and an integer type before the dialog is shown, because
 * initCreat reads them when the view is built. A tap sends the text, the stored type and the
 * position to the parent fragment, then closes the dialog.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.LightConfigControlAdapter;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;

import java.util.List;

public class LightConfigControlDialogFragment
        extends BaseDialogFragment implements LightConfigControlAdapter.onClick {
    public static final String TAG = "LightConfigControlDialogFragment";

    TextView lightConfigControlTitle;
    RecyclerView lightConfigControlLayoutRv;
    private String titleName;
    private List<String> mDataList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_light_config_dialog_control_layout;
    }

    @Override
    public int[] getDialogWH() {
        // Width and height are in pixels, read from dimension resources; the height reuses another
        // dialog's width dimension.
        return new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.time_chioce_dialog_fragment_w),
                mActivity.getResources().getDimensionPixelSize(R.dimen.device_name_edit_dialog_fragment_w)};
    }

    @Override
    public void initCreat() {
        LightConfigControlAdapter adapter = new LightConfigControlAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        lightConfigControlLayoutRv.setLayoutManager(manager);
        lightConfigControlLayoutRv.setAdapter(adapter);
        // The list given to setData is handed to the adapter only here, so calling setData after
        // the view is built does not change the rows.
        adapter.setData(mDataList);
        adapter.setListener(this);
        lightConfigControlTitle.setText(titleName);
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BaseDialogFragment.STYLE_NORMAL, R.style.LoadWindowEditDialogStyle);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Dims the screen behind the dialog to 60 percent. This is done here rather than in
        // onCreate because the dialog and its window exist by this point.
        getDialog().getWindow().setDimAmount(0.6f);
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setData(List<String> mDataList) {
        this.mDataList = mDataList;
    }

    /**
     * Passed back with each tap, so the parent receives it together with the chosen text and
     * position.
     */
    int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onItemClick(String text, int pos) {
        Fragment parentFragment = getParentFragment();
        // Only these two parent classes receive the choice; under any other parent, a tap just
        // closes the dialog.
        if (parentFragment instanceof MediaLightConfigFragment){
            ((MediaLightConfigFragment)parentFragment).updateCtl(text, type, pos);
        } else if (parentFragment instanceof I8HMediaLightConfigFragment){
            ((I8HMediaLightConfigFragment)parentFragment).updateCtl(text, type, pos);
        }
        dismissAllowingStateLoss();
    }
}
