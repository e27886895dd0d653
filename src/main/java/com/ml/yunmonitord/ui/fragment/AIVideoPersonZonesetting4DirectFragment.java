/*
 * Supplies Zonesetting4DirectFragment with humanoid settings. load reads them, and handleMessage
 * shows their region count and zones. save puts the edited zones back into the same object and
 * writes it; getSaveCode names the reply code of that write.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.VideoPersonBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.EventType;

import java.util.List;

/**
 * Humanoid detection zones of an e-bike camera (LAN), opened by AIVideoPerson4DirectFragment
 * through the parent: it reads the humanoid settings (1048851) and saves them with the zones
 * (1048852).
 */
public class AIVideoPersonZonesetting4DirectFragment extends Zonesetting4DirectFragment {
    private VideoPersonBean.DataDTO mData;

    @Override
    int getTitleId() {
        return R.string.title_ai_video_person_zonesetting4_direct;
    }

    @Override
    void load() {
        getMyParentFragment().getVideoPersonBean(1, 1);
    }

    @Override
    void save(List<EbikeParam.DataBean.DetectParamBean> params) {
        // Needs a successful read first, since mData is null otherwise. The other settings go back
        // as they were read.
        mData.setDetectParam(params);
        getMyParentFragment().setVideoPersonBean(mData, 1, 1);
    }

    @Override
    int getSaveCode() {
        return EventType.SET_VIDEO_PERSON;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == EventType.GET_VIDEO_PERSON) {
            ((HomeAcitivty) mActivity).cancleLoadDialog(msg.what);
            // Result data is read only when arg1 is 0; otherwise mData becomes null and nothing is
            // shown.
            VideoPersonBean bean = msg.arg1 == 0 ? (VideoPersonBean) ((I8HReplayRequsetBean) msg.obj).getResultData() : null;
            mData = bean == null ? null : bean.getData();
            if (mData != null) {
                show(mData.getSupportRegionNum(), mData.getDetectParam());
            }
        }
        // Every message is also passed to the base.
        return super.handleMessage(msg);
    }
}
