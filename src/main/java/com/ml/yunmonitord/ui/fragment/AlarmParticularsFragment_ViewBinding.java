/*
 * Binds the views of the alarm details screen to the fields of an AlarmParticularsFragment and
 * later releases them. The constructor looks up each view by resource id inside the inflated
 * source view, casts it to the declared widget type and stores it on the fragment. unbind reverses
 * this by setting every one of those same fields to null. The binding can be cleared only once,
 * because unbind drops its reference to the fragment. After that the fragment must not touch these
 * fields.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.ScalableImageView;
import com.ml.yunmonitord.view.TitleView;

public class AlarmParticularsFragment_ViewBinding implements Unbinder {

    /**
     * The fragment whose fields are filled in. It stays non-null from construction until the first
     * unbind, and unbind uses it to detect a second call.
     */
    private AlarmParticularsFragment target;

    /**
     * source must be the root view inflated from the layout that holds all eighteen ids; a partial
     * or different layout makes the first missing lookup fail.
     */
    public AlarmParticularsFragment_ViewBinding(AlarmParticularsFragment target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent from source or the view is not of the
        // requested class. The quoted text only names the field in that failure message.
        target.alarmParticularsTitle = Utils.findRequiredViewAsType(source, R.id.alarm_particulars_title, "field 'alarmParticularsTitle'", TitleView.class);
        target.alarmParticularsMoveDeviceName = Utils.findRequiredViewAsType(source, R.id.alarm_particulars_move_device_name, "field 'alarmParticularsMoveDeviceName'", TextView.class);
        target.alarmParticularsMoveAlarmPic1 = Utils.findRequiredViewAsType(source, R.id.alarm_particulars_move_alarm_pic1, "field 'alarmParticularsMoveAlarmPic1'", ImageView.class);
        target.alarmParticularsMoveAlarmTitle = Utils.findRequiredViewAsType(source, R.id.alarm_particulars_move_alarm_title, "field 'alarmParticularsMoveAlarmTitle'", TextView.class);
        target.alarmParticularsMoveAlarmContent = Utils.findRequiredViewAsType(source, R.id.alarm_particulars_move_alarm_content, "field 'alarmParticularsMoveAlarmContent'", TextView.class);
        // The five ids that start with alarm_particulars_move hold the device name, the first
        // alarm picture, the alarm title and the alarm content, plus the container that groups
        // them.
        target.alarmParticularsMove = Utils.findRequiredViewAsType(source, R.id.alarm_particulars_move, "field 'alarmParticularsMove'", ConstraintLayout.class);
        target.alarmParticularsBigImageLayout = Utils.findRequiredViewAsType(source, R.id.alarm_particulars_big_image_layout, "field 'alarmParticularsBigImageLayout'", ConstraintLayout.class);
        // The big image itself is typed as the project's ScalableImageView rather than a plain
        // ImageView, so a layout that swaps in an ordinary ImageView fails this lookup.
        target.alarmParticularsBigImageLayoutIm = Utils.findRequiredViewAsType(source, R.id.alarm_particulars_big_image_layout_im, "field 'alarmParticularsBigImageLayoutIm'", ScalableImageView.class);
        // Download and share each come as a ConstraintLayout container plus the ImageView inside
        // it. Both levels are bound, so either one can be given listeners or visibility changes.
        target.alarmParticularsBigImageLayoutDownCons = Utils.findRequiredViewAsType(source, R.id.alarm_particulars_big_image_layout_down_cons, "field 'alarmParticularsBigImageLayoutDownCons'", ConstraintLayout.class);
        target.alarmParticularsBigImageLayoutDown = Utils.findRequiredViewAsType(source, R.id.alarm_particulars_big_image_layout_down, "field 'alarmParticularsBigImageLayoutDown'", ImageView.class);
        target.alarmParticularsBigImageLayoutShareCons = Utils.findRequiredViewAsType(source, R.id.alarm_particulars_big_image_layout_share_cons, "field 'alarmParticularsBigImageLayoutShareCons'", ConstraintLayout.class);
        target.alarmParticularsBigImageLayoutShare = Utils.findRequiredViewAsType(source, R.id.alarm_particulars_big_image_layout_share, "field 'alarmParticularsBigImageLayoutShare'", ImageView.class);
        target.alarmParticularsBigImageLayoutDownProsess = Utils.findRequiredViewAsType(source, R.id.alarm_particulars_big_image_layout_down_prosess, "field 'alarmParticularsBigImageLayoutDownProsess'", TextView.class);
        // The title bar, its back area, the back icon, the path text and the operations container
        // make up the overlay for the big picture view.
        target.alarmParticularsBigPicTitle = Utils.findRequiredViewAsType(source, R.id.alarm_particulars_big_pic_title, "field 'alarmParticularsBigPicTitle'", ConstraintLayout.class);
        target.alarmParticularsBigPicTitleBackArea = Utils.findRequiredViewAsType(source, R.id.alarm_particulars_big_pic_title_back_area, "field 'alarmParticularsBigPicTitleBackArea'", ConstraintLayout.class);
        target.alarmParticularsBigPicTitleBack = Utils.findRequiredViewAsType(source, R.id.alarm_particulars_big_pic_title_back, "field 'alarmParticularsBigPicTitleBack'", ImageView.class);
        target.alarmParticularsBigPicPath = Utils.findRequiredViewAsType(source, R.id.alarm_particulars_big_pic_path, "field 'alarmParticularsBigPicPath'", TextView.class);
        target.alarmParticularsBigImageLayoutImOperationCl = Utils.findRequiredViewAsType(source, R.id.alarm_particulars_big_image_layout_im_operation_cl, "field 'alarmParticularsBigImageLayoutImOperationCl'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        AlarmParticularsFragment target = this.target;
        // A second unbind reaches this check with target already null and throws, instead of
        // silently nulling fields on nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding no longer holds the fragment
        // even if a later step fails.
        this.target = null;

        // After this point the fragment sees null in every bound field, so any later callback that
        // uses them must check for null first.
        target.alarmParticularsTitle = null;
        target.alarmParticularsMoveDeviceName = null;
        target.alarmParticularsMoveAlarmPic1 = null;
        target.alarmParticularsMoveAlarmTitle = null;
        target.alarmParticularsMoveAlarmContent = null;
        target.alarmParticularsMove = null;
        target.alarmParticularsBigImageLayout = null;
        target.alarmParticularsBigImageLayoutIm = null;
        target.alarmParticularsBigImageLayoutDownCons = null;
        target.alarmParticularsBigImageLayoutDown = null;
        target.alarmParticularsBigImageLayoutShareCons = null;
        target.alarmParticularsBigImageLayoutShare = null;
        target.alarmParticularsBigImageLayoutDownProsess = null;
        target.alarmParticularsBigPicTitle = null;
        target.alarmParticularsBigPicTitleBackArea = null;
        target.alarmParticularsBigPicTitleBack = null;
        target.alarmParticularsBigPicPath = null;
        target.alarmParticularsBigImageLayoutImOperationCl = null;
    }
}
