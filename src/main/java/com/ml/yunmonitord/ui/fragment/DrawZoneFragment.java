/*
 * Lets the user redraw or clear one detection zone on a drawing view and hand the outlines back to
 * the subclass. onViewCreated builds the title bar and seeds the drawing view from getZones()
 * before any button can act. The draw and clear buttons work on zone 1 only. The title's right
 * action passes the view's current zones to putZones and then goes back. The left action goes back
 * only when flagLeftClick returns false.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.PointParam;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.MyDrawView;
import com.ml.yunmonitord.view.TitleView;

import java.util.List;
import java.util.Map;

/**
 * Base of the cloud detection zone screens opened by DeviceSetFragment2 over a detection's
 * settings: the zones on the drawing surface, zone 1 drawn anew or cleared; OK hands the drawn
 * zones (zone number → outline) to putZones and closes the screen, the detection's screen saves.
 */
abstract class DrawZoneFragment extends BaseFragment<DeviceSetFragment2> {
    /**
     * Holds every outline shown, including ones loaded through getZones() that the user never
     * touches, so putZones receives all of them.
     */
    private MyDrawView mDrawView;

    abstract int getTitleId();

    abstract Map<Integer, List<PointParam>> getZones();

    abstract void putZones(Map<Integer, List<PointParam>> zones);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mask_detect_zonesetting_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.mask_detect_zonesetting_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        // Passing this as the listener routes the title's arrow and confirm taps to leftClick and
        // rigthClick below.
        title.initTitleView(R.mipmap.arrow_left, getString(getTitleId()), getString(R.string.sure), this);
        mDrawView = view.findViewById(R.id.mask_detect_zonesetting_drawview);
        // Existing zones must be in the view before drawing starts, so a redraw replaces zone 1
        // instead of starting from an empty surface.
        mDrawView.setZones(getZones());
        view.findViewById(R.id.mask_detect_zonesetting_draw).setOnClickListener(this);
        view.findViewById(R.id.mask_detect_zonesetting_clear).setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.mask_detect_zonesetting_draw) {
            // The zone number is fixed at 1, so this screen never creates or edits any other zone
            // that getZones() may have supplied.
            mDrawView.drawZone(1);
        } else if (v.getId() == R.id.mask_detect_zonesetting_clear) {
            mDrawView.clearZone(1);
        }
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        // super.leftClick runs in both cases, whether or not this screen went back.
        super.leftClick();
    }

    @Override
    public void rigthClick() {
        // The zones are read from the live view before onBackPressed leaves the screen.
        putZones(mDrawView.getZones());
        mActivity.onBackPressed();
    }
}
