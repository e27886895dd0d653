package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.util.EventType;

/**
 * Arming schedule of e-bike detection (linkage type 21) on the channel of a cloud recorder that
 * AIEbikeSet4NVRFragment shows (setChannel): read 65801, saved 65808.
 */
public class AIEbikeTheirTime4NVRFragment extends LinkTimeFragment {
    private int mChannel = 1;

    public AIEbikeTheirTime4NVRFragment() {
        super(R.string.title_ai_ebike_their_time4_nvr, EventType.GET_EBIKE_LINK_CONFIG, EventType.SET_EBIKE_LINK_CONFIG, 21);
    }

    public void setChannel(int channel) {
        mChannel = channel;
    }

    @Override
    void load() {
        getMyParentFragment().getNVREbikeLinkBean(mChannel);
    }

    @Override
    void save(PersonLinkBean.DataBean link) {
        getMyParentFragment().setNVREbikeLinkBean(link, mChannel);
    }
}
