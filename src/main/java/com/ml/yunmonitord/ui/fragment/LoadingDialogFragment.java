/*
 * Shows a modal loading dialog with a message and an optional countdown that updates once per
 * second. Callers set the text, an event tag, the countdown and whether keys are swallowed.
 * initCreat applies the text and starts the countdown, which a Handler then drives each second
 * until onDestroyView clears it and sets the tag to -1.
 */
package com.ml.yunmonitord.ui.fragment;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;

public class LoadingDialogFragment extends BaseDialogFragment {
    public static final String TAG = "LoadingDialogFragment";
    boolean flag = false;
    int tag = 0;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getEventTag() {
        return tag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.loading_dialog_layout;
    }

    @Override
    public int[] getDialogWH() {
        return new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.loading_dialog_fragment_w),
                mActivity.getResources().getDimensionPixelSize(R.dimen.loading_dialog_fragment_h)};
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // With flag set, every key, back included, is consumed and the dialog stays open.
        if (flag) {
            return true;
        }
        return super.onKey(dialog, keyCode, event);
    }

    TextView tv;
    String text = "";

    public void setText(String text, int tag) {
        this.text = text;
        this.tag = tag;
        // Before the view is bound, only the fields change, and initCreat shows the text later.
        if (tv != null && !TextUtils.isEmpty(text)) {
            tv.setText(LoadingDialogFragment.this.text);
        }
    }

    int countdown = 0;

    Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    updataCountdown();
                }
            };

    /**
     * Example with countdown 3: the first call shows "text(2)", then "text(1)" a second later.
     * From zero on, the label keeps its last value, but a message is still posted each second
     * until onDestroyView removes it.
     */
    void updataCountdown() {
        countdown--;
        if (countdown > 0) {
            tv.setText(text + "(" + countdown + ")");
        }
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void initCreat() {
        setCancelable(false);
        if (!TextUtils.isEmpty(text)) {
            tv.setText(text);
        } else {
            // An empty text falls back to the loading_data string, which is also stored so the
            // countdown suffix is appended to it.
            text = mActivity.getResources().getString(R.string.loading_data);
            tv.setText(text);
        }
        if (countdown > 0) {
            updataCountdown();
        }
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        countdown = 0;
        super.onDestroyView();
        tag = -1;
    }

    public void updataText(){
        if (tv != null && !TextUtils.isEmpty(text)) {
            tv.setText(LoadingDialogFragment.this.text);
        }
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }
}
