/*
 * Hosts a replay screen that switches between a local-replay player (MediaPlayVideoFragment) and a
 * cloud-replay player (MediaPlayVideo4CloudFragment) inside one container, with cloud-management
 * overlays in a second container. initDevice must be called before initCreat. initCreat hands the
 * device data to both players, derives two permission flags from ownership or the device's share
 * rule, and mounts the first permitted player. Tab clicks go through changeLocalOrCloud, which
 * uses nowShowFragment to swap players and restyle the tabs. Cloud record requests go to the
 * presenter with the device id, and bus messages for loading dialogs, deletion and downloads are
 * passed on to whichever child fragments are added.
 */
package com.ml.yunmonitord.ui.fragment;

import android.content.pm.ActivityInfo;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.CloudFileBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.presenter.MediaPlayVideo4CloudFragmentPersenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ShareWeekAndContentUtils;
import com.ml.yunmonitord.util.EventType;

import java.util.ArrayList;
import java.util.List;

//本地and云回放 fragment
public class MediaPlayVideoFragment2 extends BasePresenterFragment<MediaPlayVideo4CloudFragmentPersenter> {
    public static final String TAG="MediaPlayVideoFragment2";
    @BindView(R.id.mediaplay_video_layout2_title)
    LinearLayout mTitleLayout;//标题
    @BindView(R.id.mediaplay_video_layout2_back)
    ImageView mBackView;
    @BindView(R.id.mediaplay_video_layout2_cloud_manage)
    ImageView mCloudManageView;
    @BindView(R.id.mediaplay_video_layout2_local)
    TextView mLocalReplay;
    @BindView(R.id.mediaplay_video_layout2_cloud)
    TextView mCloudReplay;



    /**
     * Whether local and cloud replay are allowed; reset and recomputed in initCreat, and checked
     * before a tab click switches players.
     */
    boolean hasLocalFlag = false;//权限
    boolean hasCloudFlag = false;



    /**
     * Device data set by initDevice; passed unchanged to both players in initCreat, and the device
     * id is read from mDeviceInfoBean for each presenter request.
     */
    DeviceInfoBean mDeviceInfoBean;
    ArrayList<DeviceInfoBean> deviceChildList;
    String selectIotID;

    /**
     * Both players are created in initCreat; only the one chosen by nowShowFragment is placed in
     * the main container at a time.
     */
    private MediaPlayVideoFragment mediaPlayVideoFragment;
    private MediaPlayVideo4CloudFragment mediaPlayVideo4CloudFragment;
    /**
     * Overlay fragments for the second container, each created lazily on first show and reused
     * afterwards.
     */
    CloudManageFragment mCloudManageFragment;
    CloudManageDeleteFragment mCloudManageDeleteFragment;
    CloudManageDownFragment mCloudManageDownFragment;
    /**
     * Values for nowShowFragment. It starts at the cloud value, so if neither permission is
     * granted no child is added and it stays there.
     */
    public final  int SHOW_MEDIAPLAYVIDEO4CLOUD=0;
    public final  int SHOW_MEDIAPLAYVIDEO=1;
    int nowShowFragment=SHOW_MEDIAPLAYVIDEO4CLOUD;

    /**
     * Must run before initCreat, which dereferences mDeviceInfoBean when checking ownership.
     */
    public void initDevice(DeviceInfoBean deviceInfoBean, ArrayList<DeviceInfoBean> deviceChildList,String selectIotID){
        this.mDeviceInfoBean=deviceInfoBean;
        this.deviceChildList=deviceChildList;
        this.selectIotID=selectIotID;
    }
    public DeviceInfoBean getDeviceInfoBean(){
        return  this.mDeviceInfoBean;
    }


    @Override
    public MediaPlayVideo4CloudFragmentPersenter creatPersenter() {
        return new MediaPlayVideo4CloudFragmentPersenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mediaplay_video_layout2;
    }

    @Override
    public void initCreat() {
        // Registers under TAG so bus messages reach handleMessage; the registration is removed
        // again in onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG,this,null);
        changeStatusColor();
        hasLocalFlag = false;//权限
        hasCloudFlag = false;
        mBackView.setOnClickListener(this);
        mCloudManageView.setOnClickListener(this);
        mLocalReplay.setOnClickListener(this);
        mCloudReplay.setOnClickListener(this);

        mediaPlayVideo4CloudFragment=new MediaPlayVideo4CloudFragment();
        mediaPlayVideo4CloudFragment.initDevice(mDeviceInfoBean,deviceChildList,selectIotID);
        mediaPlayVideo4CloudFragment.setFromCloudFlag(true);
        mediaPlayVideoFragment=new MediaPlayVideoFragment();
        mediaPlayVideoFragment.initDevice(mDeviceInfoBean,deviceChildList,selectIotID);
        mediaPlayVideoFragment.setFromCloudFlag(true);

        // Owned devices (getOwned()==1) get both permissions; otherwise a share rule must exist
        // and the helper must return a negative value for its power field. A null share rule
        // grants nothing.
        ShareRuleHasPowerBean shareRuleHasPowerBean= DeviceListController.getInstance().getShareRule(mDeviceInfoBean);
        if(mDeviceInfoBean.getOwned()==1 ||(shareRuleHasPowerBean!=null && ShareWeekAndContentUtils.hasRecord(shareRuleHasPowerBean.power)<0)){
            hasLocalFlag = true;
        }
        if(mDeviceInfoBean.getOwned()==1 ||(shareRuleHasPowerBean!=null && ShareWeekAndContentUtils.hasCloudReplay(shareRuleHasPowerBean.power)<0)){
            hasCloudFlag = true;
        }
        // Tabs without permission are greyed with white text; their clicks are ignored in
        // onSingleClick.
        if(!hasLocalFlag) {
            mLocalReplay.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_tag_left_gray));
            mLocalReplay.setTextColor(mActivity.getResources().getColor(R.color.white));
        }
        if(!hasCloudFlag){
            mCloudReplay.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_tag_right_gray));
            mCloudReplay.setTextColor(mActivity.getResources().getColor(R.color.white));
        }



        // Local replay is preferred whenever it is allowed; cloud is shown first only when local
        // is denied, and then the cloud tab is highlighted and the manage button shown.
        if(hasLocalFlag && hasCloudFlag){
            nowShowFragment=SHOW_MEDIAPLAYVIDEO;

            addChild(mediaPlayVideoFragment);
        }else if(hasLocalFlag && !hasCloudFlag){
            nowShowFragment=SHOW_MEDIAPLAYVIDEO;
            addChild(mediaPlayVideoFragment);
        }else if(!hasLocalFlag && hasCloudFlag){
            nowShowFragment=SHOW_MEDIAPLAYVIDEO4CLOUD;
            addChild(mediaPlayVideo4CloudFragment);
            mCloudReplay.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_tag_right_wh));
            mCloudReplay.setTextColor(mActivity.getResources().getColor(R.color.base_blue));
            mCloudManageView.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Replaces the main container's content with target unless it is already added, so a repeated
     * tab click does not rebuild the player. Only the local player gets a tag; the cloud player
     * gets an empty one.
     */
    void addChild(BaseFragment target){
        if(!FragmentCheckUtil.fragmentIsAdd(target)){
            replaceFragment(target,R.id.mediaplay_video_layout2_fr,target instanceof MediaPlayVideoFragment?"MediaPlayVideoFragment":"");
        }

    }

    //销毁
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from the bus first, then sends OPEN_VIDEO to the MediaPlayFragment target.
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
        LiveDataBusController.getInstance().sendBusMessage("MediaPlayFragment", Message.obtain(null,EventType.OPEN_VIDEO));
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // This local shadows the field of the same name and holds whatever overlay is in the
        // second container.
        Fragment mCloudManageFragment=getFragment(R.id.mediaplay_video_layout2_fr2);//全屏情况下管理列表
        // In portrait, back closes an open overlay and consumes the event, or returns false so the
        // caller handles it. In landscape, back asks each added player to leave full screen and
        // always consumes the event.
        if(mActivity.getRequestedOrientation()== ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){//是竖屏
            if(mCloudManageFragment!=null ) {//管理列表已显示
                removeFragment(R.id.mediaplay_video_layout2_fr2);
                return  true;
            }else{
                return false;
            }
        }else{//是横屏 退出全屏
            if(FragmentCheckUtil.fragmentIsAdd(mediaPlayVideoFragment)){
                mediaPlayVideoFragment.fullScreenChange(false);
            }
            if(FragmentCheckUtil.fragmentIsAdd(mediaPlayVideo4CloudFragment)){
                mediaPlayVideo4CloudFragment.fullScreenChange(false);
            }
            return true;
        }
    }

    /**
     * true shows the title bar; false hides it with GONE so it takes no layout space.
     */
    public void showTitle(boolean flag) {//全屏或非全屏 显示标题
        if(flag){
            mTitleLayout.setVisibility(View.VISIBLE);
        }else{
            mTitleLayout.setVisibility(View.GONE);
        }
    }





    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.mediaplay_video_layout2_back:
                // Calls the activity's back handling only when flagLeftClick() returns false.
                if(!flagLeftClick()){
                    mActivity.onBackPressed();
                }
                break;
            case R.id.mediaplay_video_layout2_cloud_manage:
                showCloudManage();
                break;
            case R.id.mediaplay_video_layout2_local:
                if(hasLocalFlag){
                    changeLocalOrCloud(false);
                }
                break;
            case R.id.mediaplay_video_layout2_cloud:
                if(hasCloudFlag){
                    changeLocalOrCloud(true);
                }
                break;
        }
    }



    /*类型 false 本地回放 true 云回放
     */
    private void changeLocalOrCloud(boolean type){
        // Each branch acts only when the other player is showing: it records the new choice,
        // mounts that player and restyles both tabs so the selected one has the white shape and
        // blue text. The manage button is visible only for cloud replay.
        if(type){//云回放
            if(nowShowFragment==SHOW_MEDIAPLAYVIDEO){
                nowShowFragment=SHOW_MEDIAPLAYVIDEO4CLOUD;

                addChild(mediaPlayVideo4CloudFragment);

                mLocalReplay.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_tag_left_bl));
                mLocalReplay.setTextColor(mActivity.getResources().getColor(R.color.white));

                mCloudReplay.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_tag_right_wh));
                mCloudReplay.setTextColor(mActivity.getResources().getColor(R.color.base_blue));
                mCloudManageView.setVisibility(View.VISIBLE);
            }
        }else{
            if(nowShowFragment==SHOW_MEDIAPLAYVIDEO4CLOUD){
                nowShowFragment=SHOW_MEDIAPLAYVIDEO;

                addChild(mediaPlayVideoFragment);
                mLocalReplay.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_tag_left_wh));
                mLocalReplay.setTextColor(mActivity.getResources().getColor(R.color.base_blue));

                mCloudReplay.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_tag_right_bl));
                mCloudReplay.setTextColor(mActivity.getResources().getColor(R.color.white));
                mCloudManageView.setVisibility(View.INVISIBLE);
            }
        }


    }

    @Override
    public boolean handleMessage(Message msg) {
        // Always returns false. The loading cases cast mActivity to HomeAcitivty and pass arg1 as
        // the dialog's type.
        switch (msg.what){
            case EventType.SHOW_LOADING_VIEW:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data),msg.arg1);
                break;
            case EventType.DISMISS_LOADING_VIEW:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case EventType.CLOUD_DELETE_FILE://云存储录像列表
                // Only arg1==0 is acted on: the delete overlay, if added, gets a new message with
                // what and obj, and the cloud player, if added, reloads its day.
                if(msg.arg1==0) {
                    if(FragmentCheckUtil.fragmentIsAdd(mCloudManageDeleteFragment)){
                        mCloudManageDeleteFragment.handleMessage(Message.obtain(null,msg.what,msg.obj));
                    }
                    if(FragmentCheckUtil.fragmentIsAdd(mediaPlayVideo4CloudFragment)){
                        mediaPlayVideo4CloudFragment.loadDay();
                    }
                }
                break;
            case EventType.CLOUD_DOWN_FILE: // 下载云录像
                // Forwards what, arg1, arg2 and obj unchanged, and only when the download overlay
                // is added.
                if(FragmentCheckUtil.fragmentIsAdd(mCloudManageDownFragment)){
                    mCloudManageDownFragment.handleMessage(Message.obtain(null,msg.what,msg.arg1,msg.arg2,msg.obj));
                }

                break;
        }
        return false;
    }

    public void changeStatusColor() {
        // Skipped while mActivity is null.
        if(mActivity!=null) {
            ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        }
    }
    /**
     * Adds the overlay to the second container unless it is already added, so repeated taps do not
     * stack copies; onBackPressed removes it in portrait.
     */
    public void showCloudManage(){
        if(mCloudManageFragment==null) {
            mCloudManageFragment = new CloudManageFragment();
        }
        if(!FragmentCheckUtil.fragmentIsAdd(mCloudManageFragment))
            addFragment(mCloudManageFragment,R.id.mediaplay_video_layout2_fr2,"CloudManageFragment");
    }
    public void showCloudManageDelete(){
        if(mCloudManageDeleteFragment==null) {
            mCloudManageDeleteFragment = new CloudManageDeleteFragment();
        }
        if(!FragmentCheckUtil.fragmentIsAdd(mCloudManageDeleteFragment))
            addFragment(mCloudManageDeleteFragment,R.id.mediaplay_video_layout2_fr2,"CloudManageDeleteFragment");
    }
    /**
     * Each request method passes the device id to the presenter and does nothing when mPersenter
     * is null.
     */
    public void getCloudRecordList(String startTime,String endTime,int page){
        if(mPersenter!=null){
            mPersenter.getCloudRecordList(mDeviceInfoBean.getDeviceId(),startTime,endTime,page);
        }
    }
    public void getMoreCloudRecordList(String startTime,String endTime,int page){
        if(mPersenter!=null){
            mPersenter.getMoreCloudRecordList(mDeviceInfoBean.getDeviceId(),startTime,endTime,page);
        }

    }
    public List<CloudFileBean> getList() {
        return mPersenter.getList();
    }
    public void deleteCloudRecordList(List<String> sources){//云录像
        if(mPersenter!=null){
            mPersenter.deleteCloudRecordList(mDeviceInfoBean.getDeviceId(),sources);
        }
    }
    public void showCloudManageDownFragment(){
        if(mCloudManageDownFragment==null) {
            mCloudManageDownFragment = new CloudManageDownFragment();
        }
        if(!FragmentCheckUtil.fragmentIsAdd(mCloudManageDownFragment))
            addFragment(mCloudManageDownFragment,R.id.mediaplay_video_layout2_fr2,"CloudManageDownFragment");
    }
    public void downCloudRecord(String cloudrecordid){
        if(mPersenter!=null){
            mPersenter.downCloudRecord(mDeviceInfoBean.getDeviceId(),cloudrecordid);
        }

    }
    /**
     * Routes through handleMessage with currentType as arg1. For example, showProgressBar(3) ends
     * in creatLoadDialog(loading text, 3), and dissProgressBar(3) ends in cancleLoadDialog(3).
     */
    public void showProgressBar(int currentType){
        handleMessage(Message.obtain(null,EventType.SHOW_LOADING_VIEW,currentType,0));
    }
    public void dissProgressBar(int currentType){
        handleMessage(Message.obtain(null,EventType.DISMISS_LOADING_VIEW,currentType,0));
    }
}
