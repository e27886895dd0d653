/*
 * Application subclass that, on creation, sets up the database, the toast context, storage paths,
 * the IoT SDK with a token-invalid listener, the app's singleton controllers, analytics and the
 * native video-record library. onCreate runs this setup only when
 * PreferenceController.getFirstTime returns true; otherwise init() performs the same steps later,
 * and isInit limits the sequence to one run per instance. The static mMyApplication and
 * mVideoRecordInitFlag let other code reach the instance and learn whether VideoRecordAPI.Init
 * returned 0. onTerminate releases the video-record library.
 */
package com.ml.yunmonitord.other;

import android.app.ActivityManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.AlarmController;
import com.ml.yunmonitord.controller.Card4GController;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.DownLoadController;
import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.PayController;
import com.ml.yunmonitord.controller.PreferenceController;
import com.ml.yunmonitord.controller.ShareController;
import com.ml.yunmonitord.controller.SystemController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.sql.DB;
import com.ml.yunmonitord.util.CrashReportBuglyUtil;
import com.ml.yunmonitord.util.FileAndroidQUtil;
import com.ml.yunmonitord.util.FileUtils;
import com.ml.yunmonitord.util.LanguageUtil;
import com.ml.yunmonitord.util.LogCatCollectUtil;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.util.EventType;
import com.p2p.cloudclientsdk.VideoRecordAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.util.List;

public class MyApplication extends AApplication {

    public static String TAG = "MyApplication";
    /**
     * Assigned to this in onCreate, so getApplicationContext returns null before onCreate runs.
     */
    Context mApplicationContext;
    private NetworkConnectChangedReceiver networkConnectChangedReceiver;
    private boolean creat = false;//application销毁后会再重新创建，防止application创建两次
    static MyApplication mMyApplication;
    /**
     * Set to true by onCreate's first-time branch or by init(); once true, init() returns at once.
     */
    private boolean isInit = false;

    @Override
    public Context getApplicationContext() {
        // Returns the stored field, not the framework's context.
        return this.mApplicationContext;
    }

    public static MyApplication getMyApplication() {
        return mMyApplication;
    }

    /**
     * Listens for five Wi-Fi and connectivity actions and keeps the receiver in a field; called
     * from initController, so it runs once per setup.
     */
    private void registerNetworkConnectChangeReceiver() {

        IntentFilter filter = new IntentFilter();
        /**WIFI连接状态变化*/
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        /**WIFI是否打开或关闭，WifiManager.EXTRA_WIFI_STATE*/
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        /**如果设备的网络连接改变了，或者改变了正在连接网络就会发出广播,ConnectivityManager.EXTRA_NETWORK_INFO,ConnectivityManager.EXTRA_NETWORK_TYPE*/
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        /**连接状态，成功，失败*/
        filter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
        /**Wi-Fi 连接状态改变*/
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        networkConnectChangedReceiver = new NetworkConnectChangedReceiver();
        registerReceiver(networkConnectChangedReceiver, filter);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A second onCreate on the same instance stops here, after the superclass has run, so no
        // setup step repeats.
        if (creat) return;
        creat = true;
        mApplicationContext = this;
        mMyApplication = this;
        // The heavy setup runs here only when getFirstTime returns true; otherwise it waits for a
        // call to init().
        if (PreferenceController.getFirstTime(PreferenceController.getSharedPreferences(" first_time0413"))) {
            isInit = true;
            DB.getInstance();
            ToastUtils.getToastUtils().addContext(this);
            FileUtils.getFileStoragePath();
            initAliyunSDK();//阿里云
            initController();
            initUmeng();
            if (Build.VERSION.SDK_INT >= 29) {
                //Android10及以上：移动原目录文件到私有目录新文件夹
                try {
                    // The old folder sits under the external storage root; migration runs only if
                    // it exists, and any exception is swallowed so startup continues.
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + StringConstantResource.LOCAL_FILE_ADDRESS);
                    if (file.exists()) {
                        FileAndroidQUtil.migrationFile();
                    }
                } catch (Exception e) {
                }
            }
            // Reset first, so the flag is true only when this Init call returns 0.
            mVideoRecordInitFlag = false;
            Log.e("wy","VideoRecordAPI 1111");
            int insInit = VideoRecordAPI.Init(FileUtils.getFileStoragePath(), FileUtils.getFileStoragePath4Direct());
            if (insInit == 0) {
                Log.e("wy","VideoRecordAPI cssssssssssssssssssss");
                mVideoRecordInitFlag = true;
            }
            Log.e("wy","VideoRecordAPI 2222===="+insInit);
        }
    }

    /**
     * Each call lists file descriptors through Utils.listFd and posts message 0 to h after 5000
     * ms; h calls logFD again, so once started the loop repeats every 5 seconds.
     */
    private void logFD() {
        Utils.listFd();
        h.sendEmptyMessageDelayed(0, 5000);
    }

    /**
     * With no Looper argument, this Handler binds to the looper of the thread that constructs the
     * application object.
     */
    Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            logFD();
        }
    };

    private Thread thread;
    boolean flag = false;

    private void initUmeng() {
        UMConfigure.init(this, "YOUR_UMENG_APPKEY"
                , getInstance().getResources().getString(R.string.app_name), 1, null);
        // AUTO page mode lets the analytics SDK record page views itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Each getInstance call creates that singleton now. Afterwards the method registers the
     * network receiver, starts log capture if enabled, and stores the region flag through
     * Utils.setIsChina.
     */
    private void initController() {
        DB.getInstance();
        DeviceListController.getInstance();
        UserInfoController.getInstance();
        SystemController.getInstance();
        AlarmController.getInstance();
        DownLoadController.getInstance();
        ShareController.getInstance();
        Card4GController.getInstance();
        PayController.getInstance();
        IPDirectConnectionController.getInstance();
        registerNetworkConnectChangeReceiver();//wifi状态广播注册
        logcatInit();
        Utils.setIsChina(mApplicationContext);
    }

    //初始化本地日志
    private void logcatInit() {
        // Log capture starts only when the "logcat" boolean preference is true; any exception is
        // ignored so startup goes on.
        try {
            if (SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "logcat")) {
                LogCatCollectUtil.getInstance().startLogCatCollect();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs the same steps as onCreate's first-time branch for the case where that branch was
     * skipped; the database singleton is reached through initController here.
     */
    public void init() {
        if (isInit) {
            return;
        }
        isInit = true;
        ToastUtils.getToastUtils().addContext(this);
        FileUtils.getFileStoragePath();
        initAliyunSDK();
        initController();
        initUmeng();
        if (Build.VERSION.SDK_INT >= 29) {
            //Android10及以上：移动原目录文件到私有目录新文件夹
            try {
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + StringConstantResource.LOCAL_FILE_ADDRESS);
                if (file.exists()) {
                    FileAndroidQUtil.migrationFile();
                }
            } catch (Exception e) {
            }
        }
        mVideoRecordInitFlag = false;
        int insInit = VideoRecordAPI.Init(FileUtils.getFileStoragePath(), FileUtils.getFileStoragePath4Direct());
        if (insInit == 0) {
            mVideoRecordInitFlag = true;
        }
    }

    /**
     * Scans the running processes for the given pid and returns its name, or null when the list is
     * null or no entry matches.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * Static, so any class can check whether the native recorder started before using it.
     */
    public static boolean mVideoRecordInitFlag = false;

    private void initAliyunSDK() {
        IoTSmart.InitConfig config = new IoTSmart.InitConfig()
                .setProductEnv("production") // 线上环境
                .setRegionType(0)
                .setDebug(true);// Debug模式打开
        // The cast holds because mApplicationContext is this application.
        IoTSmart.init(((AApplication) this.mApplicationContext),config);
        IoTSmart.setProductScope("product_scope_all");
        IoTSmart.setLanguage(LanguageUtil.getLanguageToAliyun(LanguageUtil.getLanguage()));
        // Push credentials come from string resources and are set on config only when
        // UPDATA_FOR_GOOGLE is false.
        if (!StringConstantResource.UPDATA_FOR_GOOGLE) {
            // 推送配置
            IoTSmart.PushConfig pushConfig = new IoTSmart.PushConfig();
            // fcm必选 google fcm
            pushConfig.fcmApplicationId = getResources().getString(R.string.FCM_APPLICATIONID);
            pushConfig.fcmSendId = getResources().getString(R.string.FCM_SENDID);
            // 小米必选 小米开放平台上申请
            pushConfig.xiaomiAppId = getResources().getString(R.string.XIAOMI_APPID);
            pushConfig.xiaomiAppkey = getResources().getString(R.string.XIAOMI_APPKEY);
            //OPPO必选 oppo开放平台上申请
            pushConfig.oppoAppKey = getResources().getString(R.string.OPPO_APPKEY);
            pushConfig.oppoAppSecret = getResources().getString(R.string.OPPOAPP_SECRET);
            config.setPushConfig(pushConfig);
        }
        //初始化时需要设置IoTToken无效监听器。
        IoTCredentialManageImpl.getInstance(((AApplication) this.mApplicationContext)).setIotTokenInvalidListener(() -> {
            Log.e(TAG, "onIoTTokenInvalid");
            // token 无效：提示用户并通知首页
            if (UserInfoController.getInstance().getUserInfoBean() != null) {
                CrashReportBuglyUtil.crashReport("onIoTTokenInvalid");
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        //用户失效就不再退出，有需要退出的地方就在需要的地方退出
                        ToastUtils.getToastUtils().showToast(getInstance(), getInstance().getString(R.string.aliyun_401_error));
                    }
                });
                // The key "HomeAcitivty" must match, spelling included, the key the receiving
                // screen registered with.
                LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty", Message.obtain(null, EventType.TOKEN_ERROR));
            }
        });
    }

    /**
     * 语言设置繁体
     *
     * @param TW_TR 是繁体中文使用国区还是使用国际
     */
    public void changeTW_TR(boolean TW_TR) {
        // Acts only when the mapped language is "zh-TW": for example, TW_TR true sets the SDK to
        // "zh-CN" and false keeps "zh-TW"; other languages are left as they are.
        if ("zh-TW".equals(LanguageUtil.getLanguageToAliyun(LanguageUtil.getLanguage()))) {
            if (TW_TR) {//是繁体中文使用国区还是使用国际
                IoTSmart.setLanguage("zh-CN");
            } else {
                IoTSmart.setLanguage("zh-TW");
            }
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Frees the native recorder that onCreate or init set up.
        VideoRecordAPI.Uninit();
    }

    public void startThread() {
        // The flag makes this a one-shot: it turns true even when thread is null, so later calls
        // never start a thread, and a thread is never started twice.
        if (!flag) {
            flag = true;
            if (thread != null) {
                thread.start();
            }
        }
    }
}
