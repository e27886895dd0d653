/*
 * Full-screen code scanner built on the HMS Scan Kit RemoteView: the camera preview fills the rim
 * FrameLayout, and the view is given a centered square as its bounding box. A successful camera or
 * gallery decode returns the first code's text to the caller as the "QRScanResult" extra with
 * RESULT_OK and closes the screen; a failed decode shows a toast and keeps it open. The
 * "requestCode" intent extra decides whether onResume posts ADD_DEVICE_FRAGMENT_FOR_QRVIEW and
 * back navigation posts DELET_DEVICE_FRAGMENT_FOR_QRVIEW to "HomeAcitivty" through
 * LiveDataBusController, both only for 11004. Each lifecycle callback is forwarded to remoteView,
 * and onPause also turns the torch off.
 */
package com.ml.yunmonitord.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.util.EventType;

import java.io.IOException;

public class DefinedActivity extends Activity {

    private final static String TAG = "DefinedActivity";
    //设置扫描框大小
    final int SCAN_FRAME_SIZE = 240;
    //扫描结果字段
    /**
     * scan result
     */
    public static final String SCAN_RESULT = "scanResult";
    /**
     * Photo request code
     */
    public static final int REQUEST_CODE_PHOTO = 0X1113;
    private RemoteView remoteView;
    private ImageView flushBtn;
    private ImageView imgBtn;
    private ImageView backBtn;
    private TextView rightTv;
    private FrameLayout frameLayout;
    int mScreenWidth;
    int mScreenHeight;
    private ImageView btnManualSn;
    /**
     * Copied from the launching intent at the end of onCreate, and -1 when the extra is absent;
     * listeners read it at click time, so it is set by then.
     */
    private int requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabling system bar backgrounds and clearing translucency are both needed for
        // setStatusBarColor to paint the status bar black.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        // requestWindowFeature must come before setContentView, otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_defined);

        frameLayout = (FrameLayout) findViewById(R.id.rim);
        //获取屏幕宽高
        float density = getResources().getDisplayMetrics().density;
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;
        Rect rect = new Rect();
        // Centers a SCAN_FRAME_SIZE dp square; the side is converted to pixels and truncated
        // before halving. With density 3.0 on a 1080x2340 screen the side is 720 px, giving left
        // 180, right 900, top 810 and bottom 1530.
        rect.left = mScreenWidth / 2 - (int) (density * SCAN_FRAME_SIZE) / 2;
        rect.right = mScreenWidth / 2 + (int) (density * SCAN_FRAME_SIZE) / 2;
        rect.top = mScreenHeight / 2 - (int) (density * SCAN_FRAME_SIZE) / 2;
        rect.bottom = mScreenHeight / 2 + (int) (density * SCAN_FRAME_SIZE) / 2;
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build();
        //闪光灯按钮
        flushBtn = findViewById(R.id.flush_btn);
        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            @Override
            public void onVisibleChanged(boolean visible) {
                // Only shows the torch button; nothing here hides it again once it has appeared.
                if (visible) {
                    flushBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                //判断扫描结果是否有效
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("QRScanResult", result[0].getOriginalValue());
                    intent.putExtras(bundle);
                    // The result is set before finish so the caller's onActivityResult receives
                    // RESULT_OK with the scanned text.
                    DefinedActivity.this.setResult(RESULT_OK, intent);
                    DefinedActivity.this.finish();
                    return;
                }
                // On failure the activity stays open instead of returning to the caller.
                Toast.makeText(DefinedActivity.this, getString(R.string.identification_of_failure), Toast.LENGTH_SHORT).show();
                return;
            }
        });
        frameLayout.getLayoutParams();
        // Passes the saved state to remoteView as the first lifecycle call it gets; onStart
        // through onDestroy pass on the rest.
        remoteView.onCreate(savedInstanceState);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        //添加扫码视图
        frameLayout.addView(remoteView, params);
        //返回点击事件
        setBackOperation();
        //界面右边图片点击事件
        setPictureScanOperation();
        //闪光灯点击事件
        setFlashOperation();

        setSnOperation();
        setRightTv();
        Intent intent = getIntent();
        requestCode = intent.getIntExtra("requestCode",-1);
    }

    private void setSnOperation() {
        btnManualSn = (ImageView) findViewById(R.id.btn_manual_sn);
        btnManualSn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts ADD_DEVICE_FRAGMENT_FOR_QRVIEW to the home screen, then finishes without
                // setting a result, so the caller receives RESULT_CANCELED.
                LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, EventType.ADD_DEVICE_FRAGMENT_FOR_QRVIEW));

                finish();
            }
        });


    }

    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        // Reads the extra again rather than the field; both come from the same intent, so the
        // values match.
        int requestCode = intent.getIntExtra("requestCode",-1);
        // For 11004, DELET_DEVICE_FRAGMENT_FOR_QRVIEW pairs with the
        // ADD_DEVICE_FRAGMENT_FOR_QRVIEW posted in onResume, and is sent before the default back
        // handling finishes the activity.
        if(requestCode == 11004){
            LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, EventType.DELET_DEVICE_FRAGMENT_FOR_QRVIEW));

        }
        super.onBackPressed();
    }

    private void setPictureScanOperation() {
        imgBtn = (ImageView) findViewById(R.id.img_btn);
        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The chosen image returns to onActivityResult under REQUEST_CODE_PHOTO.
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, REQUEST_CODE_PHOTO);
            }
        });
    }

    /**
     * Index 0 is shown after the torch is switched on and index 1 after it is switched off, both
     * in the click handler and in onPause.
     */
    private int[] img = {R.mipmap.light_on2, R.mipmap.light_off2};

    private void setFlashOperation() {
        flushBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The icon follows the state before the switch: on becomes off and shows img[1],
                // off becomes on and shows img[0].
                if (remoteView.getLightStatus()) {
                    remoteView.switchLight();
                    flushBtn.setBackgroundResource(img[1]);
                } else {
                    remoteView.switchLight();
                    flushBtn.setBackgroundResource(img[0]);
                }
            }
        });
    }

    private void setRightTv() {

    }

    private void setBackOperation() {
        backBtn = (ImageView) findViewById(R.id.back_img);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if(requestCode == 11004){
                    // Same message as in onBackPressed, because this button calls finish directly
                    // and bypasses it.
                    LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, EventType.DELET_DEVICE_FRAGMENT_FOR_QRVIEW));

                }
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
        // Runs on every resume, so returning from the gallery picker posts
        // ADD_DEVICE_FRAGMENT_FOR_QRVIEW again; the outer check excludes the -1 default, but only
        // 11004 sends anything.
        if(requestCode!=-1){
            if(requestCode == 11004){
                LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, EventType.ADD_DEVICE_FRAGMENT_FOR_QRVIEW));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
        // The torch is turned off when the screen leaves the foreground, and the icon is reset to
        // the off image so it matches on return.
        if (remoteView.getLightStatus()) {
            remoteView.switchLight();
            flushBtn.setBackgroundResource(img[1]);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery pick is handled, so a cancelled pick does nothing; the
        // requestCode parameter shadows the field of the same name.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PHOTO) {
            Bitmap scanBitmap;
            try {
                scanBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
            } catch (IOException e) {
                e.printStackTrace();
                // An image that cannot be loaded ends handling silently, with no toast.
                return;
            }

            // Photo mode decodes a still image instead of camera frames; success takes the same
            // path as a live camera result.
            HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(DefinedActivity.this, scanBitmap,
                    new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create());
            if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("QRScanResult", hmsScans[0].getOriginalValue());
                intent.putExtras(bundle);
                DefinedActivity.this.setResult(RESULT_OK, intent);
                DefinedActivity.this.finish();
                return;
            }

            // An image that loads but cannot be decoded shows the failure toast and leaves the
            // scanner open.
            Toast.makeText(this, getString(R.string.identification_of_failure), Toast.LENGTH_SHORT).show();
        }
    }

}
