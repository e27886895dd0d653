/*
 * A static Dialog field holds the open window. Each show method first closes whatever window it
 * holds, builds its content views in code inside a linear layout, shows an AlertDialog and stores
 * it. The field keeps that dialog, and through it the activity that opened it, until dismiss()
 * runs.
 */
package com.ml.yunmonitord.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DialogListAdapter;
import com.ml.yunmonitord.model.FirmwareUpgradeBean;

import java.util.List;

/**
 * One window at a time over the current screen: the firmware upgrade offer (version, release
 * notes, notices, two buttons) or a waiting window with a message. dismiss() closes it.
 */
public class ShowLoadWindowUtil {
    /**
     * The window this class last showed, or null after dismiss(); both show methods and dismiss()
     * share it.
     */
    private static Dialog mDialog;

    public static void showMsgCS_firmware_upgrade(Activity activity, String title, String version,
                                                  List<FirmwareUpgradeBean.LogListBean> logList, List<String> infos,
                                                  boolean cancelable, String leftText, final View.OnClickListener leftListener,
                                                  String rightText, final View.OnClickListener rightListener) {
        // Closing the held window first means a new window never leaves an older one on screen
        // with nothing holding it.
        dismiss();
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView versionView = new TextView(activity);
        versionView.setText(version);
        content.addView(versionView);
        // Release notes are optional and a null list leaves them out; infos has no such check and
        // must not be null.
        if (logList != null) {
            ListView logView = new ListView(activity);
            logView.setAdapter(new DialogListAdapter(activity, logList, R.color.font_base_color, R.dimen.k_dialog_text_size));
            content.addView(logView);
        }
        for (String info : infos) {
            TextView infoView = new TextView(activity);
            infoView.setText(info);
            content.addView(infoView);
        }
        mDialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(content)
                .setCancelable(cancelable)
                .setNegativeButton(leftText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The caller's listener receives a null view, so it must not read it. Both
                        // listeners must be non-null. The button also closes the dialog, but
                        // mDialog keeps it until dismiss().
                        leftListener.onClick(null);
                    }
                })
                .setPositiveButton(rightText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rightListener.onClick(null);
                    }
                })
                .show();
    }

    public static void showLoadDialogPB(float dimAmount, Activity activity, String msg) {
        dismiss();
        LinearLayout content = new LinearLayout(activity);
        // The default horizontal orientation puts the progress bar beside the message, and both
        // are centred vertically.
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.addView(new ProgressBar(activity));
        TextView msgView = new TextView(activity);
        msgView.setText(msg);
        content.addView(msgView);
        // The dialog is not cancelable, so back and outside touches leave it open; only dismiss()
        // closes it.
        mDialog = new AlertDialog.Builder(activity).setView(content).setCancelable(false).show();
        // getWindow() can be null, so it is checked first; dimAmount runs from 0 (no dimming) to 1
        // (fully dark).
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setDimAmount(dimAmount);
        }
    }

    public static void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            // Clearing the field makes a second dismiss() do nothing.
            mDialog = null;
        }
    }
}
