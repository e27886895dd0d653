/*
 * Dialog that shows a title over a scrolling list of text lines, closed by its confirm view.
 * initCreat reads mTitle and mLines as set by initData and hands the lines to a
 * DialogMsgListSAdapter in a vertical list.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DialogMsgListSAdapter;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;

import java.util.List;

public class ExplainDailogFragment extends BaseDialogFragment {
    public static final String TAG="ExplainDailogFragment";

    TextView explainDialogLayoutTitle;
    TextView explainDialogLayoutSure;
    RecyclerView explainDialogLayoutRv;
    private String mTitle;
    private List<String> mLines;

    /**
     * The title and the lines to show; set before the dialog is shown.
     */
    public void initData(String title, List<String> lines) {
        mTitle = title;
        mLines = lines;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_explain_dailog_layout;
    }

    @Override
    public int[] getDialogWH() {
        // Width and height come from dimension resources, which getDimensionPixelSize returns
        // already converted to pixels.
        return new int[]{
                mActivity.getResources().getDimensionPixelSize(R.dimen.dp_360),
                mActivity.getResources().getDimensionPixelSize(R.dimen.dp_400),
        };
    }

    @Override
    public void initCreat() {
        // The confirm view's clicks go to this fragment as listener, and onSingleClick checks its
        // id.
        explainDialogLayoutSure.setOnClickListener(this);
        explainDialogLayoutTitle.setText(mTitle);
        explainDialogLayoutRv.setLayoutManager(new LinearLayoutManager(mActivity));
        explainDialogLayoutRv.setAdapter(new DialogMsgListSAdapter(mLines));
    }

    @Override
    public void onSingleClick(View view) {
        if(view.getId()==R.id.explain_dialog_layout_sure){
            // Dismisses even if the activity's state has already been saved, instead of failing in
            // that case.
            dismissAllowingStateLoss();
        }
    }
    @Override
    public void onFastClick(View view) {
    }
}
