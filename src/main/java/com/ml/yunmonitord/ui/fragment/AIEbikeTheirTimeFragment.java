package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.util.EventType;

/**
 * Arming schedule of a cloud camera's e-bike detection (linkage type 21), opened from
 * AIEbikeSetFragment: read 65801, saved 65808.
 */
public class AIEbikeTheirTimeFragment extends LinkTimeFragment {

    public AIEbikeTheirTimeFragment() {
        super(R.string.title_ai_ebike_their_time, EventType.GET_EBIKE_LINK_CONFIG, EventType.SET_EBIKE_LINK_CONFIG, 21);
    }

    @Override
    void load() {
        getMyParentFragment().getAIEbikeLinkBean();
    }

    @Override
    void save(PersonLinkBean.DataBean link) {
        getMyParentFragment().setAIEbikeLinkBean(link);
    }
}
