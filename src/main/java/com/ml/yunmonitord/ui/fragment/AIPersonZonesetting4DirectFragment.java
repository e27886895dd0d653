/*
 * Gives the shared zone editor person detection zones. load takes the channel and the person
 * settings from AIPersonSet4DirectFragment through its tag and shows that bean's supported region
 * count and zones. save writes the edited zones back into the bean and sends it whole, using the
 * operator handle from mI8HDeviceInfo. setI8HDeviceInfo must therefore be called before a save.
 */
package com.ml.yunmonitord.ui.fragment;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.PersonBean;
import com.ml.yunmonitord.util.EventType;

import java.util.List;

/**
 * Person detection zones of a LAN device, opened by AIPersonSet4DirectFragment through the
 * parent: the person settings of the channel that screen shows, saved with the zones (20502).
 */
public class AIPersonZonesetting4DirectFragment extends Zonesetting4DirectFragment {
    I8HDeviceInfo mI8HDeviceInfo;
    private int mChannel;
    private PersonBean.DataBean mPerson;

    @Override
    int getTitleId() {
        return R.string.title_ai_person_zonesetting4_direct;
    }

    @Override
    void load() {
        // The set screen must still be registered under its tag when this screen loads.
        AIPersonSet4DirectFragment set = (AIPersonSet4DirectFragment) getFragmentManager().findFragmentByTag(AIPersonSet4DirectFragment.TAG);
        mChannel = set.getChannel();
        mPerson = set.getPerson();
        // If the set screen holds no person settings, the editor is left empty.
        if (mPerson != null) {
            show(mPerson.getSupportRegionNum(), mPerson.getDetectParam());
        }
    }

    @Override
    void save(List<EbikeParam.DataBean.DetectParamBean> params) {
        // The editor produces the e-bike DetectParamBean list, and the person bean takes it as its
        // detect parameters. The other fields are sent unchanged.
        mPerson.setDetectParam(params);
        getMyParentFragment().setPersonCfg(mI8HDeviceInfo.getOperator(), mChannel, mPerson, EventType.I8H_AI_SET_PERSON_CFG);
    }

    @Override
    int getSaveCode() {
        return EventType.I8H_AI_SET_PERSON_CFG;
    }

    public void setI8HDeviceInfo(I8HDeviceInfo i8HDeviceInfo) {
        mI8HDeviceInfo = i8HDeviceInfo;
    }
}
