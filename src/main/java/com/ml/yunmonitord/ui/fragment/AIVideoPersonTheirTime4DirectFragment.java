package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.PersonLinkBean;

/**
 * Arming schedule of humanoid detection of an e-bike camera (LAN), opened by
 * AIVideoPerson4DirectFragment through the parent with the linkage that screen read.
 */
public class AIVideoPersonTheirTime4DirectFragment extends TheirTime4DirectFragment {
    PersonLinkBean.DataBean mLinkConfigParam;

    @Override
    int getTitleId() {
        return R.string.title_ai_video_person_their_time4_direct;
    }

    @Override
    void load() {
        mUserId = getMyParentFragment().getI8HDeviceInfo().getOperator();
        show(mLinkConfigParam);
    }

    public void setLinkConfigParam(PersonLinkBean.DataBean linkConfigParam) {
        mLinkConfigParam = linkConfigParam;
    }
}
