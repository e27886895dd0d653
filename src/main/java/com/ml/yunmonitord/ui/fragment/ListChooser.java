package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;

import java.util.List;

/**
 * A screen's list dialog (ChannelEncodeSetDialogFragment): made on first use and shown over the
 * screen unless it is up already; the pick comes back to the screen's editChange with the type
 * given here.
 */
class ListChooser {
    private ChannelEncodeSetDialogFragment mDialog;

    void show(BaseFragment<?> screen, int type, String title, List<String> list) {
        if (mDialog == null) {
            mDialog = new ChannelEncodeSetDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(mDialog)) {
            mDialog.initData(type, title, list);
            mDialog.show(screen.getChildManager(), "ChannelEncodeSetDialogFragment");
        }
    }
}
