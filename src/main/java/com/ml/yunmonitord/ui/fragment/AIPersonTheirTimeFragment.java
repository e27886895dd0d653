package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.util.EventType;

/**
 * Arming schedule of a cloud camera's person detection (linkage type 16), opened from
 * ChannelPersonsSetFragment: read 65795, saved 65796.
 */
public class AIPersonTheirTimeFragment extends LinkTimeFragment {

    public AIPersonTheirTimeFragment() {
        super(R.string.title_ai_person_their_time, EventType.GET_LINK_CONFIG, EventType.SET_LINK_CONFIG, 16);
    }

    @Override
    void load() {
        getMyParentFragment().getPersonLinkBean(false);
    }

    @Override
    void save(PersonLinkBean.DataBean link) {
        getMyParentFragment().setPersonLinkBean(link);
    }
}
