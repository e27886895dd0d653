/*
 * Shows one alarm message and acts on it. initCreat fills in the device name, alarm type, time and
 * thumbnail from the AlarmInfo set by setAlarmInfo, so setAlarmInfo must be called before the
 * fragment is shown. Every tap goes through onSingleClick by view id. Tapping the thumbnail opens
 * a full-screen overlay, and the overlay's save and share buttons work on the file at
 * mInfo.picture. onBackPressed closes that overlay before the page itself is left.
 */
package com.ml.yunmonitord.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.AlarmAdapter;
import com.ml.yunmonitord.controller.AlarmController;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FileUtils;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.ScalableImageView;
import com.ml.yunmonitord.view.TitleView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * One alarm message: the device, the picture (tap for full screen, where it can be saved to the
 * media library or shared), the kind of alarm and its time (tap to play the clip around it in
 * AlarmPlayVideoFragment).
 */
public class AlarmParticularsFragment extends BaseFragment {
    public static final String TAG = "AlarmParticularsFragment";

    @BindView(R.id.alarm_particulars_title)
    TitleView alarmParticularsTitle;
    @BindView(R.id.alarm_particulars_move_device_name)
    TextView alarmParticularsMoveDeviceName;
    @BindView(R.id.alarm_particulars_move_alarm_pic1)
    ImageView alarmParticularsMoveAlarmPic1;
    @BindView(R.id.alarm_particulars_move_alarm_title)
    TextView alarmParticularsMoveAlarmTitle;
    @BindView(R.id.alarm_particulars_move_alarm_content)
    TextView alarmParticularsMoveAlarmContent;
    @BindView(R.id.alarm_particulars_move)
    ConstraintLayout alarmParticularsMove;
    @BindView(R.id.alarm_particulars_big_image_layout)
    ConstraintLayout alarmParticularsBigImageLayout;
    @BindView(R.id.alarm_particulars_big_image_layout_im)
    ScalableImageView alarmParticularsBigImageLayoutIm;
    @BindView(R.id.alarm_particulars_big_image_layout_down_cons)
    ConstraintLayout alarmParticularsBigImageLayoutDownCons;
    @BindView(R.id.alarm_particulars_big_image_layout_down)
    ImageView alarmParticularsBigImageLayoutDown;
    @BindView(R.id.alarm_particulars_big_image_layout_share_cons)
    ConstraintLayout alarmParticularsBigImageLayoutShareCons;
    @BindView(R.id.alarm_particulars_big_image_layout_share)
    ImageView alarmParticularsBigImageLayoutShare;
    @BindView(R.id.alarm_particulars_big_image_layout_down_prosess)
    TextView alarmParticularsBigImageLayoutDownProsess;
    @BindView(R.id.alarm_particulars_big_pic_title)
    ConstraintLayout alarmParticularsBigPicTitle;
    @BindView(R.id.alarm_particulars_big_pic_title_back_area)
    ConstraintLayout alarmParticularsBigPicTitleBackArea;
    @BindView(R.id.alarm_particulars_big_pic_title_back)
    ImageView alarmParticularsBigPicTitleBack;
    @BindView(R.id.alarm_particulars_big_pic_path)
    TextView alarmParticularsBigPicPath;
    @BindView(R.id.alarm_particulars_big_image_layout_im_operation_cl)
    ConstraintLayout alarmParticularsBigImageLayoutImOperationCl;

    /**
     * Must be set before initCreat runs; initCreat and every click case read it without a null
     * check.
     */
    private AlarmController.AlarmInfo mInfo;

    public void setAlarmInfo(AlarmController.AlarmInfo info) {
        mInfo = info;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_particulars_layout;
    }

    @Override
    public void initCreat() {
        alarmParticularsTitle.initTitleView(R.mipmap.arrow_left_white, getString(R.string.details_notice), this);
        alarmParticularsMoveDeviceName.setText(AlarmAdapter.deviceName(mInfo.iotId));
        alarmParticularsMoveAlarmTitle.setText(AlarmAdapter.typeName(mActivity, mInfo.type));
        // The alarm time is scaled by 1000 before formatting. The saved file name does the same,
        // so both show the same moment.
        alarmParticularsMoveAlarmContent.setText(TimeUtils.millisecondToTime(mInfo.time * 1000));
        Glide.with(this).load(mInfo.picture).into(alarmParticularsMoveAlarmPic1);
        // Registers the five tappable views with this fragment; onSingleClick tells them apart by
        // id.
        for (View v : new View[]{alarmParticularsMoveAlarmPic1, alarmParticularsMoveAlarmContent, alarmParticularsBigPicTitleBackArea,
                alarmParticularsBigImageLayoutDownCons, alarmParticularsBigImageLayoutShareCons}) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.alarm_particulars_move_alarm_pic1:
                // The full picture is loaded into the overlay's image view on each open, then the
                // overlay is made visible.
                Glide.with(this).load(mInfo.picture).into(alarmParticularsBigImageLayoutIm);
                alarmParticularsBigImageLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.alarm_particulars_move_alarm_content:
                AlarmPlayVideoFragment fragment = new AlarmPlayVideoFragment();
                // The player gets the device id and the unscaled alarm time; it takes care of the
                // clip around that moment.
                fragment.setInit(mInfo.iotId, mInfo.time);
                ((HomeAcitivty) mActivity).addListFragment(fragment, AlarmPlayVideoFragment.TAG);
                break;
            case R.id.alarm_particulars_big_pic_title_back_area:
                alarmParticularsBigImageLayout.setVisibility(View.GONE);
                break;
            case R.id.alarm_particulars_big_image_layout_down_cons:
                // For example, device id D1 gives a name like D1_<formatted time>.jpg in the app's
                // storage folder. The same alarm always maps to the same name.
                File saved = new File(FileUtils.getFileStoragePath() + mInfo.iotId + "_" + TimeUtils.millisecondToTimev2(mInfo.time * 1000) + ".jpg");
                try {
                    // Copying over an existing file replaces it, so saving the same alarm twice
                    // leaves one file. On failure the toast adds the exception message and the
                    // progress text is left as it was.
                    Files.copy(new File(mInfo.picture).toPath(), saved.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    alarmParticularsBigImageLayoutDownProsess.setText("100%");
                    alarmParticularsBigPicPath.setText(saved.getAbsolutePath());
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.media_snapshot_saved));
                } catch (IOException e) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.operation_failed) + e.getMessage());
                }
                break;
            case R.id.alarm_particulars_big_image_layout_share_cons:
                // The picture is shared as a JPEG through the system chooser, referenced by a
                // file: URI built from mInfo.picture.
                Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(mInfo.picture)));
                startActivity(Intent.createChooser(share, getString(R.string.media_share)));
                break;
        }
    }

    /**
     * Closes the full-screen picture first.
     */
    @Override
    public boolean onBackPressed() {
        // Returns true only when it hid the overlay. Otherwise it returns false, leaving the back
        // press to the usual handling.
        if (alarmParticularsBigImageLayout.getVisibility() == View.VISIBLE) {
            alarmParticularsBigImageLayout.setVisibility(View.GONE);
            return true;
        }
        return false;
    }
}
