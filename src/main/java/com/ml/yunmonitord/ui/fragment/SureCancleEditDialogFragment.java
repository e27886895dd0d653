package com.ml.yunmonitord.ui.fragment;

import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;

/**
 * Asks for one line of text. Sure hands the trimmed text and the edit flag to the parent
 * fragment's public editChange2(String, int) (looked up by name, as the parents are different
 * screens); Cancel only closes.
 */
public class SureCancleEditDialogFragment extends BaseDialogFragment {
    TextView mTitleTextView;
    EditText mEditText;
    TextView mUnitTextView;
    TextView mSureTextView;
    TextView mCancleTextView;

    private String title;
    private String content;
    private int editFlag;
    private String hint;
    private String unit;
    private int maxLength;

    /**
     * @param maxLength the longest text the box takes, 0 for no limit
     */
    public void initData(String title, String content, int editFlag, String hint, String unit, int maxLength) {
        this.title = title;
        this.content = content;
        this.editFlag = editFlag;
        this.hint = hint;
        this.unit = unit;
        this.maxLength = maxLength;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sure_cancle_edit_dialog_layout;
    }

    @Override
    public int[] getDialogWH() {
        return new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.dp_315), mActivity.getResources().getDimensionPixelSize(R.dimen.dp_190)};
    }

    @Override
    public void initCreat() {
        mTitleTextView.setText(title);
        mEditText.setText(content);
        mEditText.setHint(hint);
        if (maxLength > 0) {
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        mUnitTextView.setText(unit);
        mUnitTextView.setVisibility(TextUtils.isEmpty(unit) ? View.GONE : View.VISIBLE);
        mSureTextView.setOnClickListener(this);
        mCancleTextView.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.sure_cancle_edit_dialog_sure) {
            Fragment parent = getParentFragment();
            if (parent != null) {
                try {
                    parent.getClass().getMethod("editChange2", String.class, int.class)
                            .invoke(parent, mEditText.getText().toString().trim(), editFlag);
                } catch (ReflectiveOperationException e) {
                    e.printStackTrace();
                }
            }
        }
        dismissAllowingStateLoss();
    }
}
