/*
 * Shows a list of I8HDeviceInfo records as RecyclerView cards, using a big or a small card layout
 * picked by one display mode shared by the whole adapter. Each card is styled by login state,
 * device type, the stored play type and the UI language. setList swaps the data and refreshes the
 * list, while setShowModel only stores the mode. onBindViewHolder sets the icons and loads a cover
 * image with Glide, using a screenshot file if one exists and a built-in cover if not. initClick
 * then sends taps on several child views to one registered callback, passing the device, the
 * tapped View and the position.
 */
package com.ml.yunmonitord.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.sql.DB;
import com.ml.yunmonitord.util.DeviceUtils;
import com.ml.yunmonitord.util.FileNameUtils;
import com.ml.yunmonitord.util.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

public class I8HDeviceListAdapter extends RecyclerView.Adapter<I8HDeviceListAdapter.ViewHodler> {
    /**
     * Starts empty, so getItemCount returns 0 before setList is called. setList stores the
     * caller's list reference, and that may be null, which is why getItemCount and
     * onBindViewHolder both check for null.
     */
    List<I8HDeviceInfo> list=new ArrayList<>();
    /**
     * Any value other than 0 leads onCreateViewHolder to the small layout.
     */
    int showModel=0;//展示模式，0:大图，1：小图

    public void setList(List<I8HDeviceInfo> list){
        this.list=list;
        notifyDataSetChanged();
    }

    /**
     * This does not notify the adapter, so cards already shown keep their layout until the caller
     * refreshes the adapter.
     */
    public void setShowModel(int showModel) {
        this.showModel = showModel;
    }

    DeviceListAdapterOnclick mListener;
    public void setClickListener(DeviceListAdapterOnclick onClickListener){
        this.mListener=onClickListener;
    }

    /**
     * Every position reports the same type, so all cards share one layout at a time. After the
     * mode changes and the list is refreshed, holders of the old type are not reused for the new
     * type.
     */
    @Override
    public int getItemViewType(int position) {
        return showModel;
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 0 inflates the big card, and every other value inflates the small card.
        if (viewType==0){
            View view= LayoutInflater.from(MyApplication. getInstance()).inflate(R.layout.i8h_device_item_big,parent,false);
            return new ViewHodler(view);
        }else {
            View view= LayoutInflater.from(MyApplication. getInstance()).inflate(R.layout.i8h_device_item_min,parent,false);
            return new ViewHodler(view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {
        // A position outside the list leaves the holder showing whatever it was last bound to.
        if (list!=null&&list.size()>position){
            I8HDeviceInfo deviceInfoBean=list.get(position);
            if (deviceInfoBean!=null){
                holder.deviceItemName.setText(deviceInfoBean.getDeviceName());
                // Only 1 counts as logged in (online). Any other value takes the offline branch,
                // which shows the shade, hides the play icon and uses the grey action icons.
                if (deviceInfoBean.getIsLogin()==1){
                    //在线
                    if (deviceInfoBean.getDeviceType()== I8HDeviceInfo.I8HDeviceType.IPC){
                        holder.deviceItemType.setImageResource(R.mipmap.icon_dev_type_ipc_online);
                    }else {
                        holder.deviceItemType.setImageResource(R.mipmap.icon_dev_type_nvr_online);
                    }
                    holder.deviceItemEditName.setBackgroundResource(R.mipmap.device_set_edit_name_c);
                    holder.deviceItemAi.setBackgroundResource(R.mipmap.device_set_ai_c);
                    holder.deviceItemSet.setBackgroundResource(R.mipmap.device_set_set_c);
                    holder.device_play.setVisibility(View.VISIBLE);
                    // The play-type icon appears only for devices that DeviceUtils.isLadderControl
                    // accepts. The database is queried on every bind: a stored value of 2 for the
                    // serial shows v_mode, and any other value shows h_mode.
                    if (DeviceUtils.isLadderControl(deviceInfoBean)){
                        holder.deviceItemPlayType.setVisibility(View.VISIBLE);
                        if (DB.getInstance().queryPlayTypeBySerial(deviceInfoBean.getSerialNo())==2){
                            holder.deviceItemPlayType.setBackgroundResource(R.mipmap.v_mode);
                        }else {
                            holder.deviceItemPlayType.setBackgroundResource(R.mipmap.h_mode);
                        }
                    }else {
                        holder.deviceItemPlayType.setVisibility(View.GONE);
                    }
                    // Language "zh" with simplified Chinese gives the plain tag, "zh" otherwise
                    // gives the _tw tag, and every other language gives the _en tag.
                    if ("zh".equals(LanguageUtil.getLanguage())){
                        if (LanguageUtil.getSimplifiedChinese()){
                            holder.deviceIsOnline.setBackgroundResource(R.mipmap.icon_online_tag);
                        }else {
                            holder.deviceIsOnline.setBackgroundResource(R.mipmap.icon_online_tag_tw);
                        }
                    }else {
                        holder.deviceIsOnline.setBackgroundResource(R.mipmap.icon_online_tag_en);
                    }
                    // deviceIsOnline2 is only set in the offline branch, because the online card
                    // hides the shade.
                    holder.device_item_shade.setVisibility(View.GONE);
                }else {
                    //离线
                    if ("zh".equals(LanguageUtil.getLanguage())){
                        if (LanguageUtil.getSimplifiedChinese()){
                            holder.deviceIsOnline.setBackgroundResource(R.mipmap.icon_offline_tag);
                            holder.deviceIsOnline2.setBackgroundResource(R.mipmap.icon_offline_tag);
                        }else {
                            holder.deviceIsOnline.setBackgroundResource(R.mipmap.icon_offline_tag_tw);
                            holder.deviceIsOnline2.setBackgroundResource(R.mipmap.icon_offline_tag_tw);
                        }
                    }else {
                        holder.deviceIsOnline.setBackgroundResource(R.mipmap.icon_offline_tag_en);
                        holder.deviceIsOnline2.setBackgroundResource(R.mipmap.icon_offline_tag_en);
                    }
                    holder.device_item_shade.setVisibility(View.VISIBLE);
                    if (DeviceUtils.isLadderControl(deviceInfoBean)){
                        holder.deviceItemPlayType.setVisibility(View.VISIBLE);
                        if (DB.getInstance().queryPlayTypeBySerial(deviceInfoBean.getSerialNo())==2){
                            holder.deviceItemPlayType.setBackgroundResource(R.mipmap.v_mode);
                        }else {
                            holder.deviceItemPlayType.setBackgroundResource(R.mipmap.h_mode);
                        }
                    }else {
                        holder.deviceItemPlayType.setVisibility(View.GONE);
                    }
                    holder.device_play.setVisibility(View.GONE);
                    if (deviceInfoBean.getDeviceType()== I8HDeviceInfo.I8HDeviceType.IPC){
                        holder.deviceItemType.setImageResource(R.mipmap.icon_dev_type_ipc_offline);
                    }else {
                        holder.deviceItemType.setImageResource(R.mipmap.icon_dev_type_nvr_offline);
                    }
                    holder.deviceItemEditName.setBackgroundResource(R.mipmap.device_set_edit_name);
                    holder.deviceItemAi.setBackgroundResource(R.mipmap.device_set_ai2);
                    holder.deviceItemSet.setBackgroundResource(R.mipmap.device_set_set);
                }
                // A null or empty path (TextUtils.isEmpty accepts both) means no screenshot cover
                // is stored, so the else branch loads the built-in cover.
                String filePath=getFileImage(deviceInfoBean.getSerialNo());
                if (!TextUtils.isEmpty(filePath)){
                    // Glide's memory cache and disk cache are both skipped, so the screenshot file
                    // is decoded again on each bind, and a file rewritten at the same path shows
                    // its new content. The type cover is used while the file loads and when it
                    // fails.
                    Glide.with(MyApplication. getInstance())
                            .load(filePath)
                            .apply(RequestOptions.bitmapTransform(new CenterCrop())
                            .skipMemoryCache(true).
                            diskCacheStrategy(DiskCacheStrategy.NONE)
                            .error(deviceInfoBean.getDeviceType()== I8HDeviceInfo.I8HDeviceType.IPC?R.mipmap.ipc_cover:R.mipmap.nvr_cover)
                            .placeholder(deviceInfoBean.getDeviceType()== I8HDeviceInfo.I8HDeviceType.IPC?R.mipmap.ipc_cover:R.mipmap.nvr_cover)
                    ).into(holder.deviceDeviceBg);
                }else {
                    // Without a screenshot, IPC devices get ipc_cover and every other type gets
                    // nvr_cover.
                    Glide.with(MyApplication. getInstance())
                            .load(deviceInfoBean.getDeviceType()== I8HDeviceInfo.I8HDeviceType.IPC?R.mipmap.ipc_cover:R.mipmap.nvr_cover)
                            .apply(RequestOptions.bitmapTransform(new CenterCrop())
                            .skipMemoryCache(true).
                            diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(deviceInfoBean.getDeviceType()== I8HDeviceInfo.I8HDeviceType.IPC?R.mipmap.ipc_cover:R.mipmap.nvr_cover)
                    ).into(holder.deviceDeviceBg);
                }
                // Listeners are set again on every bind so that the captured device and position
                // belong to the item now shown in this recycled holder.
                initClick(holder,deviceInfoBean,position);
            }
        }
    }

    /**
     * Wraps FileNameUtils.containScreenShotCoverFileName and returns whatever it gives for the
     * serial.
     */
    public String getFileImage(String serialNumber){
        return FileNameUtils.containScreenShotCoverFileName(serialNumber);
    }

    /**
     * One listener instance is shared by seven views. The callback gets the tapped View and must
     * use it to tell, for example, the settings icon from a tap on the card itself. The position
     * is the one given at bind time.
     */
    private void initClick(ViewHodler holder,I8HDeviceInfo deviceInfoBean,int position){
        View.OnClickListener onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps do nothing.
                if (mListener!=null){
                    mListener.deviceListAdapterClick(deviceInfoBean,v,position);
                }
            }
        };
        holder.rootView.setOnClickListener(onClickListener);
        holder.deviceItemSet.setOnClickListener(onClickListener);
        holder.deviceItemPlayType.setOnClickListener(onClickListener);
        holder.deviceItemEditName.setOnClickListener(onClickListener);
        holder.deviceItemAi.setOnClickListener(onClickListener);
        holder.deviceDeviceBg.setOnClickListener(onClickListener);
        holder.device_item_shade.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return list==null?0:list.size();
    }

    /**
     * onBindViewHolder uses every field here without a null check, so both item layouts are
     * expected to contain all of these ids.
     */
    class ViewHodler extends RecyclerView.ViewHolder{
        View rootView;
        ImageView deviceDeviceBg;
        ImageView deviceItemEditName;
        ImageView deviceItemPlayType;
        ImageView deviceItemAi;
        ImageView deviceItemSet;
        TextView deviceItemName;
        ImageView deviceItemType;
        ImageView deviceIsOnline;
        ConstraintLayout device_item_shade;
        ImageView device_play;
        ImageView deviceIsOnline2;
        public ViewHodler(View itemView) {
            super(itemView);
            rootView=itemView.findViewById(R.id.device_item_root);
            deviceDeviceBg=itemView.findViewById(R.id.device_device_bg);
            deviceItemEditName=itemView.findViewById(R.id.device_item_edit_name);
            deviceItemPlayType=itemView.findViewById(R.id.device_item_play_type);
            deviceItemAi=itemView.findViewById(R.id.device_item_ai);
            deviceItemSet=itemView.findViewById(R.id.device_item_set);
            deviceItemName=itemView.findViewById(R.id.device_item_name);
            deviceItemType=itemView.findViewById(R.id.device_item_type);
            deviceIsOnline=itemView.findViewById(R.id.device_is_online);
            device_item_shade= itemView.findViewById(R.id.device_item_shade);
            device_play=itemView.findViewById(R.id.device_play);
            deviceIsOnline2=itemView.findViewById(R.id.device_is_online2);
        }
    }

    /**
     * Receives the device bound to the tapped card, the exact View tapped and the adapter position
     * from the last bind.
     */
    public interface DeviceListAdapterOnclick{
        public void deviceListAdapterClick(I8HDeviceInfo deviceInfoBean, View view, int position);
    }

    /**
     * Returns the adapter's own list reference. Any change made through it shows on screen only
     * after the adapter is notified.
     */
    public List<I8HDeviceInfo> getDataList(){
        return list;
    }
}
