/*
 * Binds a list of DeviceInfoBean entries to device cards in a RecyclerView and draws each card's
 * name, online state, cloud badge, 4G icon, play-mode icon and cover image. setList drops entries
 * whose group id is "group" and then refreshes the view. setShowModel picks one of two card
 * layouts: getItemViewType returns that one mode for every row, and onCreateViewHolder inflates
 * the big layout for 0 and the min layout for any other value. Every clickable view in a card goes
 * through one listener to the DeviceListAdapterOnclick set with setClickListener, which must tell
 * actions apart by the View it receives.
 */
package com.ml.yunmonitord.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePropertyBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.sql.DB;
import com.ml.yunmonitord.util.DeviceUtils;
import com.ml.yunmonitord.util.FileNameUtils;
import com.ml.yunmonitord.util.LanguageUtil;
import com.ml.yunmonitord.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.ViewHodler> {


    /**
     * Starts empty, so getItemCount returns 0 before setList is called; setList swaps in a new
     * filtered copy rather than the caller's list.
     */
    List<DeviceInfoBean> list = new ArrayList<>();
    /**
     * One layout mode shared by all rows: 0 inflates device_item_big, any other value inflates
     * device_item_min.
     */
    int showModel = 0;
    /**
     * May be null, and clicks are then ignored.
     */
    DeviceListAdapterOnclick mListener;

    /**
     * Keeps every entry except those whose group id equals exactly "group", and a null or empty
     * group id is kept. For example, ids null, "group" and "g1" keep the first and third. The
     * caller's list is not modified, and a null argument throws on size().
     */
    public void setList(List<DeviceInfoBean> list) {

        List<DeviceInfoBean> newlist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(list.get(i).getDeviceId4group()) || !list.get(i).getDeviceId4group().equals("group")) {
                newlist.add(list.get(i));
            }
        }

        this.list = newlist;
        // Redraws every row, which is also when a changed showModel takes effect.
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so the new mode shows only after rows are rebound, for example
     * through setList.
     */
    public void setShowModel(int showModel) {
        this.showModel = showModel;
    }

    public void setClickListener(DeviceListAdapterOnclick listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same type, so all holders use one layout until the mode changes
        // and rows are rebound.
        return showModel;
    }

    @NonNull
    @Override
    public ViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // i is the view type from getItemViewType, that is the current showModel.
        if (i == 0){
            // Inflated with the application context and left unattached, so RecyclerView adds the
            // view to the parent itself.
            View itemView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.device_item_big, viewGroup,false);
            return new ViewHodler(itemView);
        }else{
            View itemView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.device_item_min, viewGroup,false);
            return new ViewHodler(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHodler viewHodler, int i) {
        int position = i;

        // Guards against a position past the current list; the row then keeps whatever a recycled
        // holder showed before.
        if (list == null || list.size() <= position) {
            return;
        }

        DeviceInfoBean deviceInfoBean = list.get(position);

        if (deviceInfoBean == null){
            return;
        }

        String deviceName ;

        // The nickname is used when it is set; otherwise the name falls back to deviceName.
        if (TextUtils.isEmpty(deviceInfoBean.deviceNickName)){
            deviceName = deviceInfoBean.deviceName;
        }else {
            deviceName =  deviceInfoBean.deviceNickName;
        }
        viewHodler.deviceItemName.setText(deviceName);

        DevicePropertyBean propertyBean = deviceInfoBean.getmDevicePropertyBean();

        // Reset first because holders are reused: a card that showed the cloud icon for an earlier
        // device must not keep it. Only type 1 devices that Utils.isSupportCloud accepts show it.
        viewHodler.deviceItemYun.setVisibility(View.GONE);
        if (deviceInfoBean.getDeviceType() == 1) {
            if (Utils.isSupportCloud(deviceInfoBean)) {
                viewHodler.deviceItemYun.setVisibility(View.VISIBLE);
            } else {
                viewHodler.deviceItemYun.setVisibility(View.GONE);
            }
        }else {
            viewHodler.deviceItemYun.setVisibility(View.GONE);
        }

        // Same reset for the cloud-status row; when it is shown, its text comes from getCloud.
        viewHodler.deviceusecloudly.setVisibility(View.GONE);

        if (deviceInfoBean.getDeviceType() == 1) {
            if (Utils.isSupportCloud(deviceInfoBean)) {
                viewHodler.deviceusecloudly.setVisibility(View.VISIBLE);
                viewHodler.deviceusecloudTextView.setText(deviceInfoBean.getCloud());
            } else {
                viewHodler.deviceusecloudly.setVisibility(View.GONE);
            }
        }

        // AI entry stays hidden in both cases
        if ((propertyBean != null && propertyBean.getSmartAbilityList() != null && propertyBean.getSmartAbilityList().size() > 0)
                || DeviceUtils.getDeviceTypeForPk(deviceInfoBean) == DeviceUtils.DeviceTypeForPK.MINIONS) {
            viewHodler.deviceItemAi.setVisibility(View.GONE);
        } else {
            viewHodler.deviceItemAi.setVisibility(View.GONE);
        }

        // Status 1 is drawn as online with green bars and the play button shown. Any other status
        // is drawn as offline, with gray bars, the shade overlay shown and the play button hidden.
        if (deviceInfoBean.getStatus() == 1) {
            viewHodler.online1.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.online_green));
            viewHodler.online2.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.online_green));

            // The tag image depends on language: "zh" picks the plain or the _tw image by
            // getSimplifiedChinese, and every other language uses the _en image.
            if ("zh".equals(LanguageUtil.getLanguage())) {
                if (LanguageUtil.getSimplifiedChinese()) {
                    viewHodler.deviceIsOnline.setBackgroundResource(R.mipmap.icon_online_tag);
                }else {
                    viewHodler.deviceIsOnline.setBackgroundResource(R.mipmap.icon_online_tag_tw);
                }
                viewHodler.device_item_shade.setVisibility(View.GONE);
            }else {
                viewHodler.deviceIsOnline.setBackgroundResource(R.mipmap.icon_online_tag_en);
                viewHodler.device_item_shade.setVisibility(View.GONE);
            }

            // Type 1 gets the ipc icon and every other type gets the nvr icon; the offline branch
            // makes the same choice with offline images.
            viewHodler.deviceItemType.setImageResource(deviceInfoBean.getDeviceType() == 1 ? R.mipmap.icon_dev_type_ipc_online : R.mipmap.icon_dev_type_nvr_online);
            viewHodler.deviceItem4G.setBackgroundResource(R.mipmap.wallet_bule);

            viewHodler.deviceItemYun.setBackgroundResource(R.mipmap.device_set_yun_c);
            viewHodler.deviceItemShare.setBackgroundResource(R.mipmap.device_set_share_c);
            viewHodler.deviceItemEditName.setBackgroundResource(R.mipmap.device_set_edit_name_c);
            viewHodler.deviceItemAi.setBackgroundResource(R.mipmap.device_set_ai_c);


            // The play-mode icon is looked up from the database by device id on each bind: 1
            // selects v_mode and any other value selects h_mode.
            int playType = DB.getInstance().queryPlayTypeBySerial(deviceInfoBean.getDeviceId());

            if (playType == 1){
                viewHodler.deviceItemPlayType.setBackgroundResource(R.mipmap.v_mode);
            }else {
                viewHodler.deviceItemPlayType.setBackgroundResource(R.mipmap.h_mode);
            }
            viewHodler.deviceItemSet.setBackgroundResource(R.mipmap.device_set_set_c);
            viewHodler.device_play.setVisibility(View.VISIBLE);

        } else {
            // Offline cards use the gray bars and the non-_c icon set.
            viewHodler.online1.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.font_base_color_gray));
            viewHodler.online2.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.font_base_color_gray));

            if ("zh".equals(LanguageUtil.getLanguage())) {
                if (LanguageUtil.getSimplifiedChinese()) {
                    viewHodler.deviceIsOnline.setBackgroundResource(R.mipmap.icon_offline_tag);
                    viewHodler.deviceIsOnline2.setBackgroundResource(R.mipmap.icon_offline_tag);
                }else {
                    viewHodler.deviceIsOnline.setBackgroundResource(R.mipmap.icon_offline_tag_tw);
                    viewHodler.deviceIsOnline2.setBackgroundResource(R.mipmap.icon_offline_tag_tw);
                }

               // The shade covers the card only when the device is offline; the online branch
               // hides it again for reused holders.
               viewHodler.device_item_shade.setVisibility(View.VISIBLE);
            }else {
                viewHodler.deviceIsOnline.setBackgroundResource(R.mipmap.icon_offline_tag_en);
                viewHodler.deviceIsOnline2.setBackgroundResource(R.mipmap.icon_offline_tag_en);
               viewHodler.device_item_shade.setVisibility(View.VISIBLE);
            }

            viewHodler.deviceItemType.setImageResource(deviceInfoBean.getDeviceType() == 1 ? R.mipmap.icon_dev_type_ipc_offline : R.mipmap.icon_dev_type_nvr_offline);
            viewHodler.deviceItem4G.setBackgroundResource(R.mipmap.wallet);



            viewHodler.deviceItemYun.setBackgroundResource(R.mipmap.device_set_yun);
            viewHodler.deviceItemShare.setBackgroundResource(R.mipmap.device_set_share);
            viewHodler.deviceItemEditName.setBackgroundResource(R.mipmap.device_set_edit_name);
            viewHodler.deviceItemAi.setBackgroundResource(R.mipmap.device_set_ai2);

                   int  playType = DB.getInstance().queryPlayTypeBySerial(deviceInfoBean.getDeviceId());


            if (playType == 1){
                viewHodler.deviceItemPlayType.setBackgroundResource(R.mipmap.v_mode);
            }else {
                viewHodler.deviceItemPlayType.setBackgroundResource(R.mipmap.h_mode);
            }

            viewHodler.deviceItemSet.setBackgroundResource(R.mipmap.device_set_set);
            viewHodler.device_play.setVisibility(View.GONE);
        }

        // The 4G icon shows only when all of these hold: the application_id string equals the
        // literal, the device is type 1, the language maps to "CN", and the LTE config has a
        // non-empty CCID. Any failed check, including a null property bean or LTE config, hides
        // it.
        if (MyApplication.getInstance().getResources().getString(R.string.application_id).equals("com.ml.yunmonitord") &&//此处非BuildConfig.APPLICATION_ID
                deviceInfoBean.getDeviceType() == 1 && //IPC设备
                LanguageUtil.getLanguageToCN_EN().equals("CN") && //应用为中文环境
                propertyBean != null &&
                propertyBean.getmNetLteConfigBean() != null &&
                !TextUtils.isEmpty(propertyBean.getmNetLteConfigBean().getCCID())) { //ccid属性不为空可以用于4G设置

            viewHodler.deviceItem4G.setVisibility(View.VISIBLE);
        } else {
            viewHodler.deviceItem4G.setVisibility(View.GONE);
        }



        // Path of a stored screenshot cover for this device id; a null or empty result falls back
        // to the built-in cover.
        String imgPath = getFileImage(deviceInfoBean.getDeviceId());

        if (!TextUtils.isEmpty(imgPath)) {

            // With both caches skipped, the file is read again on every bind, so a screenshot
            // overwritten at the same path shows its new content. The type's built-in cover serves
            // as placeholder and as the image on load error.
            Glide.with(MyApplication.getInstance()).load(imgPath).apply(
                    RequestOptions.bitmapTransform(new CenterCrop())
                            .skipMemoryCache(true)

                            .diskCacheStrategy(DiskCacheStrategy.NONE)//不做硬盘缓存

                            .error(deviceInfoBean.getDeviceType() == 1 ? R.mipmap.ipc_cover : R.mipmap.nvr_cover)

                            .placeholder(deviceInfoBean.getDeviceType() == 1 ? R.mipmap.ipc_cover : R.mipmap.nvr_cover)
            ).into(viewHodler.deviceDeviceBg);

        } else {

            // With no screenshot, the built-in cover still goes through Glide, which also replaces
            // any image that a recycled holder still showed.
            Glide.with(MyApplication.getInstance()).load(deviceInfoBean.getDeviceType() == 1 ? R.mipmap.ipc_cover : R.mipmap.nvr_cover)
                    .apply(
                            RequestOptions.bitmapTransform(new CenterCrop())
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)//不做硬盘缓存
                                    .placeholder(deviceInfoBean.getDeviceType() == 1 ? R.mipmap.ipc_cover : R.mipmap.nvr_cover)
                    ).into(viewHodler.deviceDeviceBg);

        }

        // Listeners are rebound on every bind so that they capture this row's bean and position.
        initClick(viewHodler, deviceInfoBean, position);
    }

    /**
     * Looks up the cover file through FileNameUtils, keyed by the device id that onBindViewHolder
     * passes in.
     */
    public String getFileImage(String serial) {
        return FileNameUtils.containScreenShotCoverFileName(serial);
    }

    /**
     * One listener serves all ten clickable views. The receiver gets the bean and the position
     * captured at bind time, which can be stale if the list changes without a rebind.
     */
    private void initClick(ViewHodler viewHodler, DeviceInfoBean deviceInfoBean, int position) {

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.deviceListAdapterClick(deviceInfoBean, v, position);
                }
            }
        };


        viewHodler.rootView.setOnClickListener(onClickListener);
        viewHodler.deviceItemYun.setOnClickListener(onClickListener);
        viewHodler.deviceItem4G.setOnClickListener(onClickListener);
        viewHodler.deviceItemSet.setOnClickListener(onClickListener);
        viewHodler.deviceItemPlayType.setOnClickListener(onClickListener);
        viewHodler.deviceItemShare.setOnClickListener(onClickListener);
        viewHodler.deviceItemEditName.setOnClickListener(onClickListener);
        viewHodler.deviceItemAi.setOnClickListener(onClickListener);
        viewHodler.deviceDeviceBg.setOnClickListener(onClickListener);
        viewHodler.device_item_shade.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Called for any click in a card, with the bound bean, the clicked view and the row's
     * bind-time position.
     */
    public interface DeviceListAdapterOnclick {
        void deviceListAdapterClick(DeviceInfoBean deviceInfoBean, View v, int position);
    }

    /**
     * Returns the live filtered list, not a copy; changes made through it appear only after the
     * adapter is notified.
     */
    public List<DeviceInfoBean> getDataList() {
        return list;
    }

    /**
     * Caches the card's child views once per inflated layout. Both layouts are expected to contain
     * every id looked up here, because onBindViewHolder calls methods on each field without null
     * checks.
     */
    class ViewHodler extends RecyclerView.ViewHolder {

        View rootView;

        ImageView deviceDeviceBg;

        ImageView deviceItemYun;

        ImageView deviceItemShare;

        ImageView deviceItemEditName;

        ImageView deviceItemAi;

        ImageView deviceItemPlayType;

        ImageView deviceItemSet;

        ImageView deviceItem4G;

        TextView deviceItemName;

        ImageView deviceItemType;

        View online1;

        View online2;

        ImageView deviceIsOnline;

        ConstraintLayout device_item_shade;

        ImageView device_play;

        ImageView deviceIsOnline2;

        LinearLayout deviceusecloudly;

        TextView deviceusecloudTextView;

        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.device_item_root);

            deviceDeviceBg = itemView.findViewById(R.id.device_device_bg);

            deviceItemYun = itemView.findViewById(R.id.device_item_yun);

            deviceItemShare = itemView.findViewById(R.id.device_item_share);

            deviceItemEditName = itemView.findViewById(R.id.device_item_edit_name);

            deviceItemAi = itemView.findViewById(R.id.device_item_ai);

            deviceItemPlayType = itemView.findViewById(R.id.device_item_play_type);

            deviceItemSet = itemView.findViewById(R.id.device_item_set);

            deviceItem4G = itemView.findViewById(R.id.device_item_4g);

            deviceItemName = itemView.findViewById(R.id.device_item_name);

            deviceItemType = itemView.findViewById(R.id.device_item_type);

            online1 = itemView.findViewById(R.id.device_item_online1);

            online2 = itemView.findViewById(R.id.device_item_online2);

            deviceIsOnline = itemView.findViewById(R.id.device_is_online);

            device_item_shade = itemView.findViewById(R.id.device_item_shade);
            device_play = itemView.findViewById(R.id.device_play);

            deviceIsOnline2 = itemView.findViewById(R.id.device_is_online2);

            deviceusecloudly = itemView.findViewById(R.id.device_is_usecloud_ly);
            deviceusecloudTextView = itemView.findViewById(R.id.device_is_usecloud);
        }
    }
}
