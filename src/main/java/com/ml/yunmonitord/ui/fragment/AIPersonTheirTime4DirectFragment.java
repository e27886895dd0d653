package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.util.EventType;

/**
 * Arming schedule of person detection of a LAN device, opened by AIPersonSet4DirectFragment
 * through the parent, for the channel that screen shows.
 */
public class AIPersonTheirTime4DirectFragment extends TheirTime4DirectFragment {

    @Override
    int getTitleId() {
        return R.string.title_ai_person_their_time4_direct;
    }

    @Override
    void load() {
        mChannel = ((AIPersonSet4DirectFragment) getFragmentManager().findFragmentByTag(AIPersonSet4DirectFragment.TAG)).getChannel();
        getMyParentFragment().getDetectLinkPara(mUserId, mChannel, EventType.I8H_AI_GET_LINK_PARA, AIPersonSet4DirectFragment.LINK_PERSON);
    }

    public void setI8HDeviceInfo(I8HDeviceInfo i8HDeviceInfo) {
        mUserId = i8HDeviceInfo.getOperator();
    }
}
