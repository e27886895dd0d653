package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.util.EventType;

/**
 * Arming schedule of person detection (linkage type 16) on the channel of a cloud recorder that
 * AIPersonSet4NVRFragment shows (setChannel): read 65795, saved 65796.
 */
public class AIPersonTheirTime4NVRFragment extends LinkTimeFragment {
    private int mChannel = 1;

    public AIPersonTheirTime4NVRFragment() {
        super(R.string.title_ai_person_their_time4_nvr, EventType.GET_LINK_CONFIG, EventType.SET_LINK_CONFIG, 16);
    }

    public void setChannel(int channel) {
        mChannel = channel;
    }

    @Override
    void load() {
        getMyParentFragment().getNVRPersonLinkBean(mChannel);
    }

    @Override
    void save(PersonLinkBean.DataBean link) {
        getMyParentFragment().setNVRPersonLinkBean(link, mChannel);
    }
}
