/*
 * Shows one server notice, with its title, message and start time, under a title bar whose back
 * arrow leaves the screen. The notice is handed in through setData and read only in initCreat, so
 * it must be set before the view is created. With no notice, the three text views keep their
 * layout content.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.ServerNotifyBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.view.TitleView;

public class StationLetterDetailsFragment extends BaseFragment<StationLetterFragment> {

    public static final String TAG = "StationLetterDetailsFragment";


    TitleView mTitle;
    TextView mMsgTitle;
    TextView mMsgTime;
    TextView mMsgContext;

    ServerNotifyBean mPushMessageBean;




    @Override
    public int getLayoutId() {
        return R.layout.fragment_station_letter_details_layout;
    }

    @Override
    public boolean handleMessage(Message message) {

        return false;
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initCreat() {
        mTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.details_notice),this);
        mTitle.setLayoutBg(R.color.white);
        mTitle.setTitleColor(R.color.font_base_color);
        if(mPushMessageBean != null){
            mMsgTitle.setText(mPushMessageBean.getTitle());
            mMsgContext.setText(mPushMessageBean.getMessage());
            // beginTime is taken as seconds and scaled to milliseconds, so 12 becomes 12000. A
            // null or non-numeric value makes Long.parseLong throw NumberFormatException.
            mMsgTime.setText(TimeUtils.millisecondToTime(Long.parseLong(mPushMessageBean.beginTime)*1000));
        }

    }

    @Override
    public void leftClick() {
        super.leftClick();
        mActivity.onBackPressed();
    }

    public void setData(ServerNotifyBean pushMessageBean) {
        mPushMessageBean = pushMessageBean;
    }
}
