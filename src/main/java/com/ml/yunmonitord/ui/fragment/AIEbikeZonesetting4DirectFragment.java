/*
 * Fills the zone editor inherited from Zonesetting4DirectFragment with the e-bike settings that
 * AIEbikeSet4DirectFragment already holds, without reading them from the device again. On save,
 * the edited zone list is written back into that settings object, and the whole object is sent for
 * the same channel. getSaveCode tells the editor which reply code belongs to its save.
 */
package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.util.EventType;

import java.util.List;

/**
 * E-bike detection zones of a LAN device, opened by AIEbikeSet4DirectFragment through the parent:
 * the e-bike settings of the channel that screen shows, saved with the zones (20496).
 */
public class AIEbikeZonesetting4DirectFragment extends Zonesetting4DirectFragment {
    I8HDeviceInfo mI8HDeviceInfo;
    long mUserId;
    private int mChannel;
    private EbikeParam.DataBean mEbike;

    @Override
    int getTitleId() {
        return R.string.title_ai_ebike_zonesetting4_direct;
    }

    @Override
    void load() {
        // The set screen is found by its fragment tag, so it must still be in the fragment manager
        // when this screen loads.
        AIEbikeSet4DirectFragment set = (AIEbikeSet4DirectFragment) getFragmentManager().findFragmentByTag(AIEbikeSet4DirectFragment.TAG);
        mChannel = set.getChannel();
        mEbike = set.getEbike();
        // If the set screen holds no settings yet, nothing is shown and the editor stays empty.
        if (mEbike != null) {
            show(mEbike.getSupportRegionNum(), mEbike.getDetectParam());
        }
    }

    @Override
    void save(List<EbikeParam.DataBean.DetectParamBean> params) {
        // The edited zones replace the whole detect parameter list. Every other field goes out
        // exactly as it was read.
        mEbike.setDetectParam(params);
        getMyParentFragment().setEbikeCfg(mUserId, mChannel, mEbike, EventType.I8H_AI_SET_EBIKE_CFG);
    }

    @Override
    int getSaveCode() {
        return EventType.I8H_AI_SET_EBIKE_CFG;
    }

    public void setI8HDeviceInfo(I8HDeviceInfo i8HDeviceInfo) {
        mI8HDeviceInfo = i8HDeviceInfo;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }
}
