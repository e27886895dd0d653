/*
 * Binds I8HChannelInfoBean channels into items of one layout through BaseAdapter. The selected
 * channel gets red text, and the others get a default colour that the caller can set. Once
 * setChannelListInfoBean supplies a ChannelListInfoBean, the status entry at the same index
 * replaces the channel name shown and sets an online or offline tag in the UI language. Tapping an
 * unselected channel hands it and its position to the onClick listener, while tapping the selected
 * one shows a toast instead.
 */
package com.ml.yunmonitord.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.ChannelListInfoBean;
import com.ml.yunmonitord.model.I8HChannelInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.LanguageUtil;
import com.ml.yunmonitord.util.ToastUtils;

public class I8HMediaPlayChannelAdapter extends BaseAdapter<I8HChannelInfoBean, I8HMediaPlayChannelAdapter.onClick> {
    /**
     * Holds a colour resource id, not a colour value, because it is passed to
     * getResources().getColor. setTextColor must be given a resource id.
     */
    int defult=R.color.base_blue;
    /**
     * Entries are matched to channels by list index only. A null value or a shorter status list
     * leaves the channel's own name in place and sets no tag.
     */
    ChannelListInfoBean info;
    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, int position) {
       // Positions outside the list bind nothing.
       if (list!=null&&list.size()>position){
           I8HChannelInfoBean deviceInfoBean=list.get(position);
           LinearLayout layout=(LinearLayout) holder.getView(R.id.media_play_channel_item_layout);
           ImageView icon=(ImageView) holder.getView(R.id.media_play_channel_item_img);
           ImageView device_is_online=(ImageView) holder.getView(R.id.media_play_channel_item_online_img);
           TextView textView=(TextView) holder.getView(R.id.media_play_channel_item_name);
           textView.setText(deviceInfoBean.getChannelName());
           layout.setBackgroundResource(R.drawable.shape_item_bg_stroke_10);
           icon.setImageResource(R.mipmap.device_label_select);
           if (deviceInfoBean.isChannelSelect()){
               //选中
               textView.setTextColor(MyApplication. getInstance().getResources().getColor(R.color.red_base));
           }else {
               //未选中
               textView.setTextColor(MyApplication. getInstance().getResources().getColor(defult));
           }
           // Any exception while reading the status entry is caught and ignored, so the name and
           // tag set before it stay as they are.
           try {
               if (info!=null){
                   if (info.getChannelStatus()!=null&&info.getChannelStatus().size()>position){
                       ChannelListInfoBean.ChannelStatusBean channelStatusBean=info.getChannelStatus().get(position);
                       if (channelStatusBean!=null){
                           textView.setText(channelStatusBean.getChannelName());
                           // Only status 1 counts as online. The tag image follows the language
                           // rule: simplified Chinese gives the plain tag, other "zh" gives the
                           // _tw tag, and any other language gives the _en tag.
                           if (channelStatusBean.getStatus()==1){
                               //在线
                               if ("zh".equals(LanguageUtil.getLanguage())){
                                   if (LanguageUtil.getSimplifiedChinese()){
                                       device_is_online.setBackgroundResource(R.mipmap.icon_online_tag);
                                   }else {
                                       device_is_online.setBackgroundResource(R.mipmap.icon_online_tag_tw);
                                   }
                               }else {
                                   device_is_online.setBackgroundResource(R.mipmap.icon_online_tag_en);
                               }
                           }else {
                               if ("zh".equals(LanguageUtil.getLanguage())){
                                   if (LanguageUtil.getSimplifiedChinese()){
                                       device_is_online.setBackgroundResource(R.mipmap.icon_offline_tag);
                                   }else {
                                       device_is_online.setBackgroundResource(R.mipmap.icon_offline_tag_tw);
                                   }
                               }else {
                                   device_is_online.setBackgroundResource(R.mipmap.icon_offline_tag_en);
                               }
                           }
                       }
                   }
               }
           }catch (Exception e){

           }
           layout.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   if (listener!=null){
                       // A selected channel is treated as already open, so the toast is shown and
                       // the listener is not called. The item is read again from the list when the
                       // tap happens.
                       if (!deviceInfoBean.isChannelSelect()){
                           listener.onItemClick(list.get(position),position);
                       }else {
                           ToastUtils.getToastUtils().showToast(MyApplication. getInstance(),MyApplication. getInstance().getResources().getString(R.string.device_is_open));
                       }
                   }
               }
           });
       }
    }

    /**
     * This only stores the colour. Items already bound change only when they are bound again.
     */
    public void setTextColor(int defult){
        this.defult=defult;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.media_play_channel_item;
    }

    public interface onClick{
        public void onItemClick(I8HChannelInfoBean deviceInfoBean,int position);
    }

    /**
     * Rebinds every item so the new status names and tags show.
     */
    public void setChannelListInfoBean(ChannelListInfoBean info){
        this.info=info;
        notifyDataSetChanged();
    }

}
