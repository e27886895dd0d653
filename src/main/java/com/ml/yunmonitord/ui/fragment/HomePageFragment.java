/*
 * Runs the home screen: a ViewPager of child fragments (device list, media files, alarms, an
 * optional position page, and the user page) with a bottom bar of tabs that tracks the current
 * page. initCreat checks for a logged-in user, registers with the live-data bus and wires the tab
 * clicks, then builds the pager after a delay. Taps on a tab move the pager, and page changes call
 * selectChange, which restyles the tabs and tells the chosen child to refresh. An alarm-count
 * badge is driven by an integer kept in shared preferences: opening the alarm tab zeroes it, and
 * the other tabs re-read it.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.HomePageAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.DeviceGroupInfo;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.CrashReportBuglyUtil;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.TipView;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseFragment {
    public static final String TAG = "HomePageFragment";

    ViewPager homepageLayoutVp;
    ConstraintLayout homepageLayoutDevice;
    ImageView homepageLayoutDeviceLabel;
    TextView homepageLayoutDeviceLabelTxt;
    ConstraintLayout homepageLayoutAlarm;
    ImageView homepageLayoutAlarmLabel;
    TextView homepageLayoutAlarmLabelTxt;
    TipView homepageLayoutAlarmLabelNum;
    ConstraintLayout homepageLayoutFile;
    ImageView homepageLayoutFileLabel;
    TextView homepageLayoutFileLabelTxt;
    ConstraintLayout homepageLayoutMy;
    ImageView homepageLayoutMyLabel;
    TextView homepageLayoutMyLabelTxt;
    ConstraintLayout homepageLayoutPosition;
    ImageView homepageLayoutPositionLabel;
    TextView homepageLayoutPositionLabelTxt;

    /**
     * Created in initViewPage and fed the child list in page order; the pager shows fragments in
     * that order.
     */
    private HomePageAdapter mHomePageAdapter;

    /**
     * The SELECT_ constants are tab indices, not raw page numbers: the user tab is always 4, and
     * the position tab is 3. Without the position page the pager has only four pages, so the
     * page-change listener maps page 3 to 4.
     */
    private DeviceListFragment2 mDeviceListFragment;
    private final int SELECT_DEVICE_LIST = 0;
    private MediaFileFragment mMediaFileFragment;
    private final int SELECT_MEDIA_FILE = 1;
    private AlarmFragment mAlarmFragment;
    private final int SELECT_ALARM_MSG = 2;
    private MyFragment mMyFragment;
    private final int SELECT_MY = 4;
    private PositionFragment mPositionFragment;
    private final int SELECT_POSITION = 3;

    /**
     * Filled once in initViewPage in page order: device, media, alarm, then position if present,
     * then the user page.
     */
    private List<BaseFragment> mChildFragmentList = new ArrayList<>();

    /**
     * Holds a tab index, so 4 means the user tab whether or not the position page exists.
     * onBackPressed and handleMessage read it to route calls to the current child.
     */
    int nowSelectIndex = 0;  //0设备列表 1媒体库 2警报消息记录  4 个人信息

    /**
     * Set when the alarm tab is selected. The next switch to another tab uses it to zero the
     * stored count, post an update to the badge, and clear it again.
     */
    private boolean ifChooseAlam=false;//刚点过警报界面

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homepage_layout;
    }


    @Override
    public void initCreat() {
        MyApplication.getMyApplication().changeTW_TR(false);
        // With no user info the screen is abandoned. A crash report is filed, and 300 ms later the
        // activity gets a TOKEN_ERROR_USERNULL message. The early return skips bus registration,
        // the click listeners and pager setup, so none of the child fragments exist on this path.
        if (UserInfoController.getInstance().getUserInfoBean() == null) {
            CrashReportBuglyUtil.crashReport("HomePageFragment=UserInfoController.getInstance().getUserInfoBean() == null");
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mActivity != null) {
                        ((HomeAcitivty) mActivity).handleMessage(Message.obtain(null, EventType.TOKEN_ERROR_USERNULL));
                    }

                }
            }, 300);
            return;
        }
        // Registered under TAG. The matching removal is in onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        homepageLayoutDevice.setOnClickListener(this);
        homepageLayoutAlarm.setOnClickListener(this);
        homepageLayoutFile.setOnClickListener(this);
        homepageLayoutMy.setOnClickListener(this);
        homepageLayoutPosition.setOnClickListener(this);

        // The position tab is shown only for one specific application id read from resources.
        // Every other build hides the tab and leaves the position page out of the pager.
        if (checkHasPosition()) {
            homepageLayoutPosition.setVisibility(View.VISIBLE);
        } else {
            homepageLayoutPosition.setVisibility(View.GONE);
        }


        //延时初始化
        new Handler().postDelayed(new Runnable() {
            // Pager setup is delayed by 500 ms. Until initViewPage runs, the child fragment fields
            // are null, and selectChange and allChildFragmentStateClear depend on them.
            public void run() {
                initViewPage();
            }
        }, 500);
        ((HomeAcitivty) mActivity).checkVersionForChangeState();//检查App是否需要更新

        // 准备更新警报数量
        int countNum = SharedPreferencesUtils.getSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "notice_num");
        // Shows the badge with the stored count when it is above zero, and hides it otherwise. A
        // missing key is treated however the preferences helper's default makes it.
        if (countNum > 0) {
            homepageLayoutAlarmLabelNum.setVisibility(View.VISIBLE);
            homepageLayoutAlarmLabelNum.setText(countNum);
        } else {
            homepageLayoutAlarmLabelNum.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters with the same TAG used in initCreat, so the bus no longer delivers to this
        // fragment once its view is gone.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    /**
     * Re-reads the string resource on every call. The result depends only on the build, so each
     * caller sees the same answer.
     */
    private boolean checkHasPosition() {
        String appId = mActivity.getResources().getString(R.string.application_id);
        if ("com.wst.VAA9".equals(appId)) {
            return true;
        }
        return false;
    }

    /**
     * The null check lets the delayed call do nothing if the view field has already been cleared.
     */
    private void initViewPage() {
        if (homepageLayoutVp != null) {
            // A limit of 4 keeps every page of a five-page pager alive next to the current one, so
            // switching tabs does not recreate child fragments.
            homepageLayoutVp.setOffscreenPageLimit(4);//缓存页数
            homepageLayoutVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // With the position page, page numbers equal tab indices. Without it, page 3
                    // is the user page, so the mapping below turns 3 into 4. For example,
                    // selecting page 3 in a four-page pager gives nowSelectIndex 4 and
                    // selectChange(4).
                    if (checkHasPosition()) {
                        nowSelectIndex = position;
                        selectChange(nowSelectIndex);
                    } else {
                        if (position >= 3) {
                            nowSelectIndex = 4;
                        } else {
                            nowSelectIndex = position;
                        }

                        selectChange(nowSelectIndex);
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // All five fragments are created every time, but the position fragment is added to the
            // pager only when the tab exists.
            mDeviceListFragment = new DeviceListFragment2();

            mMediaFileFragment = new MediaFileFragment();

            mAlarmFragment = new AlarmFragment();

            mMyFragment = new MyFragment();

            mPositionFragment = new PositionFragment();


            mChildFragmentList.add(mDeviceListFragment);
            mChildFragmentList.add(mMediaFileFragment);
            mChildFragmentList.add(mAlarmFragment);
            if (checkHasPosition()) {
                mChildFragmentList.add(mPositionFragment);
            }
            mChildFragmentList.add(mMyFragment);


            // The initial selection is applied explicitly with selectChange, because setting item
            // 0 on a fresh pager does not report a page change.
            nowSelectIndex = 0;
            mHomePageAdapter = new HomePageAdapter(getChildFragmentManager());
            mHomePageAdapter.setData(mChildFragmentList);
            homepageLayoutVp.setAdapter(mHomePageAdapter);
            homepageLayoutVp.setCurrentItem(nowSelectIndex);
            selectChange(nowSelectIndex);
        }

    }


    /**
     * Restyles the tab bar for a tab index and refreshes the matching child. Each branch sets the
     * chosen icon and text to the selected look and the rest to grey. The position tab is touched
     * only when it exists. Any index other than 0 to 4 only clears child state. The four non-alarm
     * branches share the badge logic below.
     */
    void selectChange(int type) {
        allChildFragmentStateClear();
        switch (type) {
            case SELECT_DEVICE_LIST:
                mDeviceListFragment.changeStatusColor();
                homepageLayoutDeviceLabel.setBackgroundResource(R.mipmap.icon_dev_tag_select);
                homepageLayoutFileLabel.setBackgroundResource(R.mipmap.media_label);
                homepageLayoutAlarmLabel.setBackgroundResource(R.mipmap.alarm_label);
                homepageLayoutMyLabel.setBackgroundResource(R.mipmap.my_label);
                homepageLayoutDeviceLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.base_blue));
                homepageLayoutFileLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                homepageLayoutAlarmLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                homepageLayoutMyLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));

                if (checkHasPosition()) {
                    homepageLayoutPositionLabel.setBackgroundResource(R.mipmap.position_label);
                    homepageLayoutPositionLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                }

                // This branch runs only on the first switch away from the alarm tab. The stored
                // count is zeroed and an update is posted through handleMessage while the flag is
                // still true, so the badge is hidden. Otherwise the badge is refreshed from the
                // stored count.
                if (ifChooseAlam) {
                    // 重置提示数字=0
                    SharedPreferencesUtils.setSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "notice_num", 0);
                    handleMessage(Message.obtain(null, EventType.UPDATE_MESSAGES_NUMBER));
                    ifChooseAlam = false;
                } else {
                    // 自动刷新提示条
                    int countNum = SharedPreferencesUtils.getSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "notice_num");
                    if (countNum > 0) {
                        homepageLayoutAlarmLabelNum.setVisibility(View.VISIBLE);
                        homepageLayoutAlarmLabelNum.setText(countNum);
                    } else {
                        homepageLayoutAlarmLabelNum.setVisibility(View.GONE);
                    }
                }
                break;
            case SELECT_MEDIA_FILE:
                mMediaFileFragment.changeStatusColor();
                // The media child is also asked to check for updates each time its tab is
                // selected.
                mMediaFileFragment.checkIsUpdata();

                homepageLayoutDeviceLabel.setBackgroundResource(R.mipmap.icon_dev_tag);
                homepageLayoutFileLabel.setBackgroundResource(R.mipmap.media_label_select);
                homepageLayoutAlarmLabel.setBackgroundResource(R.mipmap.alarm_label);
                homepageLayoutMyLabel.setBackgroundResource(R.mipmap.my_label);
                homepageLayoutDeviceLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                homepageLayoutFileLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.base_blue));
                homepageLayoutAlarmLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                homepageLayoutMyLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                if (checkHasPosition()) {
                    homepageLayoutPositionLabel.setBackgroundResource(R.mipmap.position_label);
                    homepageLayoutPositionLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                }

                if (ifChooseAlam) {
                    // 重置提示数字=0
                    SharedPreferencesUtils.setSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "notice_num", 0);
                    handleMessage(Message.obtain(null, EventType.UPDATE_MESSAGES_NUMBER));
                    ifChooseAlam = false;
                } else {
                    // 自动刷新提示条
                    int countNum = SharedPreferencesUtils.getSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "notice_num");
                    if (countNum > 0) {
                        homepageLayoutAlarmLabelNum.setVisibility(View.VISIBLE);
                        homepageLayoutAlarmLabelNum.setText(countNum);
                    } else {
                        homepageLayoutAlarmLabelNum.setVisibility(View.GONE);
                    }
                }
                break;

            case SELECT_ALARM_MSG:
                mAlarmFragment.changeStatusColor();
                // Selecting the alarm tab reloads its data, marks the alarm tab as just visited,
                // hides the badge and zeroes the stored count.
                mAlarmFragment.onRefresh();
                homepageLayoutDeviceLabel.setBackgroundResource(R.mipmap.icon_dev_tag);
                homepageLayoutFileLabel.setBackgroundResource(R.mipmap.media_label);
                homepageLayoutAlarmLabel.setBackgroundResource(R.mipmap.alarm_label_select);
                homepageLayoutMyLabel.setBackgroundResource(R.mipmap.my_label);
                homepageLayoutDeviceLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                homepageLayoutFileLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                homepageLayoutAlarmLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.base_blue));
                homepageLayoutMyLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                ifChooseAlam = true;
                homepageLayoutAlarmLabelNum.setVisibility(View.GONE);
                SharedPreferencesUtils.setSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "notice_num", 0);
                if (checkHasPosition()) {
                    homepageLayoutPositionLabel.setBackgroundResource(R.mipmap.position_label);
                    homepageLayoutPositionLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                }
                break;
            // Reached only when the pager has the position page. Without it, page 3 maps to index
            // 4 and never arrives here.
            case SELECT_POSITION:
                mPositionFragment.changeStatusColor();
                homepageLayoutDeviceLabel.setBackgroundResource(R.mipmap.icon_dev_tag);
                homepageLayoutFileLabel.setBackgroundResource(R.mipmap.media_label);
                homepageLayoutAlarmLabel.setBackgroundResource(R.mipmap.alarm_label);
                homepageLayoutMyLabel.setBackgroundResource(R.mipmap.my_label);

                homepageLayoutDeviceLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                homepageLayoutFileLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                homepageLayoutAlarmLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                homepageLayoutMyLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));

                if (checkHasPosition()) {
                    homepageLayoutPositionLabel.setBackgroundResource(R.mipmap.position_label_select);
                    homepageLayoutPositionLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.base_blue));
                }

                // Same reset-or-refresh logic as the other non-alarm branches.
                if (ifChooseAlam) {
                    // 重置提示数字--隐藏
                    SharedPreferencesUtils.setSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "notice_num", 0);
                    handleMessage(Message.obtain(null, EventType.UPDATE_MESSAGES_NUMBER));
                    ifChooseAlam = false;
                } else {
                    // 自动刷新提示条
                    int countNum = SharedPreferencesUtils.getSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "notice_num");
                    if (countNum > 0) {
                        homepageLayoutAlarmLabelNum.setVisibility(View.VISIBLE);
                        homepageLayoutAlarmLabelNum.setText(countNum);
                    } else {
                        homepageLayoutAlarmLabelNum.setVisibility(View.GONE);
                    }
                }
                break;

            case SELECT_MY:
                // The user tab is index 4 whether the pager has four or five pages.
                mMyFragment.changeStatusColor();
                homepageLayoutDeviceLabel.setBackgroundResource(R.mipmap.icon_dev_tag);
                homepageLayoutFileLabel.setBackgroundResource(R.mipmap.media_label);
                homepageLayoutAlarmLabel.setBackgroundResource(R.mipmap.alarm_label);

                homepageLayoutMyLabel.setBackgroundResource(R.mipmap.my_label_select);
                homepageLayoutDeviceLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                homepageLayoutFileLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                homepageLayoutAlarmLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                homepageLayoutMyLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.base_blue));
                if (checkHasPosition()) {
                    homepageLayoutPositionLabel.setBackgroundResource(R.mipmap.position_label);
                    homepageLayoutPositionLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                }


                if (ifChooseAlam) {
                    // 重置提示数字--隐藏
                    SharedPreferencesUtils.setSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "notice_num", 0);
                    handleMessage(Message.obtain(null, EventType.UPDATE_MESSAGES_NUMBER));
                    ifChooseAlam = false;
                } else {
                    // 自动刷新提示条
                    int countNum = SharedPreferencesUtils.getSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "notice_num");
                    if (countNum > 0) {
                        homepageLayoutAlarmLabelNum.setVisibility(View.VISIBLE);
                        homepageLayoutAlarmLabelNum.setText(countNum);
                    } else {
                        homepageLayoutAlarmLabelNum.setVisibility(View.GONE);
                    }
                }
                break;


        }
    }

    /**
     * Runs before every tab switch: it hides the soft keyboard and resets the display state of the
     * alarm and media children. It relies on initViewPage having created them.
     */
    void allChildFragmentStateClear() {
        Utils.HideKeyboard(mActivity);
        mAlarmFragment.setTypeShow();
        mMediaFileFragment.setTypeShow();
    }

    /**
     * Back presses go to the media or alarm child only while that tab is current. Every other tab
     * returns false, leaving the back press to the caller.
     */
    @Override
    public boolean onBackPressed() {
        if (nowSelectIndex == SELECT_MEDIA_FILE) {
            return mMediaFileFragment.onBackPressed();
        } else if (nowSelectIndex == SELECT_ALARM_MSG) {
            return mAlarmFragment.onBackPressed();
        }
        return false;
    }


    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
        // Taps only move the pager, and the page-change listener then runs selectChange. Tapping
        // the tab already shown does nothing.
        switch (v.getId()) {
            case R.id.homepage_layout_device:
                if (nowSelectIndex != SELECT_DEVICE_LIST) {
                    homepageLayoutVp.setCurrentItem(SELECT_DEVICE_LIST);
                }
                break;
            case R.id.homepage_layout_file:
                if (nowSelectIndex != SELECT_MEDIA_FILE) {
                    homepageLayoutVp.setCurrentItem(SELECT_MEDIA_FILE);
                }
                break;
            case R.id.homepage_layout_alarm:
                if (nowSelectIndex != SELECT_ALARM_MSG) {
                    homepageLayoutVp.setCurrentItem(SELECT_ALARM_MSG);
                }
                break;
            case R.id.homepage_layout_position:
                if (nowSelectIndex != SELECT_POSITION) {
                    homepageLayoutVp.setCurrentItem(SELECT_POSITION);
                }
                break;
            case R.id.homepage_layout_my:
                // Without the position page, item 4 is beyond the last page. ViewPager clamps it
                // to the last page, which is the user page, and the listener maps that page back
                // to 4.
                if (nowSelectIndex != SELECT_MY) {
                    homepageLayoutVp.setCurrentItem(SELECT_MY);
                }
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns false for every message, including those it acts on.
        switch (msg.what) {

            // Forwarded to the device list child only while that tab is current and the child has
            // been created.
            case 11004:
                if(nowSelectIndex==SELECT_DEVICE_LIST){
                    if(mDeviceListFragment!=null){
                        mDeviceListFragment.handleMessage(msg);
                    }

                }
                break;

            // Reloads alarm data only if the alarm tab is showing. On other tabs the reload
            // happens on the next selection of the alarm tab.
            case EventType.UPDATA_ALARM_MESSAGE_DATA://重新添加过消息 即重新刷新
                if (nowSelectIndex == SELECT_ALARM_MSG) {
                    mAlarmFragment.onRefresh();
                }
                break;

            // While the alarm tab is marked as just visited, the badge stays hidden and the count
            // is kept at zero. Otherwise the badge follows the stored count, shown only when it is
            // above zero.
            case EventType.UPDATE_MESSAGES_NUMBER:
                if (ifChooseAlam) {
                    homepageLayoutAlarmLabelNum.setVisibility(View.GONE);
                    SharedPreferencesUtils.setSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "notice_num", 0);
                } else {
                    int countNum = SharedPreferencesUtils.getSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "notice_num");
                    if (countNum > 0) {
                        homepageLayoutAlarmLabelNum.setVisibility(View.VISIBLE);
                        homepageLayoutAlarmLabelNum.setText(countNum);
                    } else {
                        homepageLayoutAlarmLabelNum.setVisibility(View.GONE);
                    }
                }
                break;

        }
        return false;
    }

    /**
     * Passes new group data to the device list only once that child is added, which also covers
     * calls made before the delayed pager setup.
     */
    public void refreshDeviceGroupList(DeviceGroupInfo deviceGroupInfo) {
        if (FragmentCheckUtil.fragmentIsAdd(mDeviceListFragment)) {
            mDeviceListFragment.refreshDeviceGroupList(deviceGroupInfo);
        }
    }
}
