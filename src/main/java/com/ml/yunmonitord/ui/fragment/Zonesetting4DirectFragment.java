package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.PointParam;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.MyDrawView;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Detection zones of a LAN device's smart detection (e-bike, person, humanoid), opened by
 * DeviceAI4DirectFragment over the detection's settings: the zones of those settings (DetectParam,
 * zone n is entry n-1, its outline a CounterPoint) on the drawing surface; a zone is picked in a
 * list of 1 to SupportRegionNum (CESDF → editChange), drawn anew or cleared. Save puts the drawn
 * zones into the settings (keeping each zone's other keys and its number: a zone left empty below
 * a drawn one is an entry without points), sends them and shows the outcome
 * (the screen's save code). Each screen listens on its own class name.
 */
abstract class Zonesetting4DirectFragment extends BaseFragment<DeviceAI4DirectFragment> {
    private MyDrawView mDrawView;
    private TextView mZoneView;
    private int mZone = 1;
    private int mRegionNum;
    private List<EbikeParam.DataBean.DetectParamBean> mParams;
    private final ListChooser mChooser = new ListChooser();

    abstract int getTitleId();

    /**
     * Asks for the settings or takes them from the detection's screen; they come to show.
     */
    abstract void load();

    /**
     * Sends the settings with these zones; the reply comes as getSaveCode().
     */
    abstract void save(List<EbikeParam.DataBean.DetectParamBean> params);

    abstract int getSaveCode();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zonesetting4_direct_layout;
    }

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(getClass().getSimpleName(), this, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.zonesetting4_direct_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        title.initTitleView(R.mipmap.arrow_left, getString(getTitleId()), getString(R.string.d_save), this);
        mDrawView = view.findViewById(R.id.zonesetting4_direct_drawview);
        mZoneView = view.findViewById(R.id.zonesetting4_direct_zone);
        for (int id : new int[]{R.id.zonesetting4_direct_zone_ly, R.id.zonesetting4_direct_draw, R.id.zonesetting4_direct_clear}) {
            view.findViewById(id).setOnClickListener(this);
        }
        mZone = 1;
        mZoneView.setText("1");
        mParams = null;
        load();
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(getClass().getSimpleName(), this, null);
        super.onDestroyView();
    }

    void show(Integer regionNum, List<EbikeParam.DataBean.DetectParamBean> params) {
        mRegionNum = regionNum == null ? 1 : regionNum;
        mParams = params == null ? new ArrayList<>() : params;
        Map<Integer, List<PointParam>> zones = new HashMap<>();
        for (int i = 0; i < mParams.size(); i++) {
            zones.put(i + 1, PointParam.fromCounterPoint(mParams.get(i).getCounterPoint()));
        }
        mDrawView.setZones(zones);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == getSaveCode()) {
            ((HomeAcitivty) mActivity).cancleLoadDialog(msg.what);
            boolean ok = msg.arg1 == 0 && !Boolean.FALSE.equals(((I8HReplayRequsetBean) msg.obj).getResultData());
            ToastUtils.getToastUtils().showToast(mActivity, getString(ok ? R.string.SET_SUCCESS : R.string.set_failed));
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (mParams == null) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
        } else if (v.getId() == R.id.zonesetting4_direct_draw) {
            mDrawView.drawZone(mZone);
        } else if (v.getId() == R.id.zonesetting4_direct_clear) {
            mDrawView.clearZone(mZone);
        } else {
            List<String> zones = new ArrayList<>();
            for (int i = 1; i <= mRegionNum; i++) {
                zones.add(String.valueOf(i));
            }
            mChooser.show(this, v.getId(), getString(R.string.p2_zone), zones);
        }
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void rigthClick() {
        if (mParams == null) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
            return;
        }
        List<List<List<Integer>>> outlines = mDrawView.getCounterPoints();
        List<EbikeParam.DataBean.DetectParamBean> params = new ArrayList<>();
        for (int n = 1; n <= outlines.size(); n++) {
            EbikeParam.DataBean.DetectParamBean param = n <= mParams.size() ? mParams.get(n - 1) : new EbikeParam.DataBean.DetectParamBean();
            param.setCounterPoint(outlines.get(n - 1));
            params.add(param);
        }
        mDrawView.drawZone(0);
        mParams = params;
        save(params);
    }

    /**
     * The zone picked, "2".
     */
    public void editChange(String value, int position) {
        mDrawView.drawZone(0);
        mZone = position + 1;
        mZoneView.setText(value);
    }
}
