package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.util.EventType;

/**
 * Arming schedule of e-bike detection of a LAN device, opened by AIEbikeSet4DirectFragment
 * through the parent, for the channel that screen shows.
 */
public class AIEbikeTheirTime4DirectFragment extends TheirTime4DirectFragment {

    @Override
    int getTitleId() {
        return R.string.title_ai_ebike_their_time4_direct;
    }

    @Override
    void load() {
        mChannel = ((AIEbikeSet4DirectFragment) getFragmentManager().findFragmentByTag(AIEbikeSet4DirectFragment.TAG)).getChannel();
        getMyParentFragment().getDetectLinkPara(mUserId, mChannel, EventType.I8H_AI_GET_LINK_PARA, AIEbikeSet4DirectFragment.LINK_EBIKE);
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }
}
