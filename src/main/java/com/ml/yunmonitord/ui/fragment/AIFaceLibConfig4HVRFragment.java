/*
 * Lists a device's face libraries by reading the entry for its device id in DeviceAIFragment's
 * static map; it sends no request of its own. onViewCreated builds the title and the list, then
 * calls refresh once. refresh is public, so it can be called again to redraw after the map
 * changes. The add button opens the add screen through the parent, and the back arrow returns
 * through the activity.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.FaceLibBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Face library settings of a device, opened by DeviceAIFragment: the device's libraries as last
 * read (name and type), and the button that opens AIFaceLibAdd4HVRFragment.
 */
public class AIFaceLibConfig4HVRFragment extends BaseFragment<DeviceAIFragment> {
    private ListView mListView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_face_lib_config4_hvr_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleView title = view.findViewById(R.id.ai_face_lib_config4_hvr_title);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        title.initTitleView(R.mipmap.arrow_left, getString(R.string.title_ai_face_lib_config4_hvr), this);
        mListView = view.findViewById(R.id.ai_face_lib_config4_hvr_lv);
        view.findViewById(R.id.ai_face_lib_config4_hvr_add).setOnClickListener(this);
        refresh();
    }

    /**
     * Lists the libraries kept for the device.
     */
    public void refresh() {
        List<String> rows = new ArrayList<>();
        // A device with no entry in the map gets an empty list instead of an error.
        FaceLibBean libs = DeviceAIFragment.mFaceLibListMap.get(getMyParentFragment().getDeviceInfoBean().getDeviceId());
        // The null check sits in the loop condition, so a missing entry skips the loop and an
        // empty adapter is still set.
        for (int i = 0; libs != null && i < libs.getEngineItems().size(); i++) {
            FaceLibBean.EngineItemsBean lib = libs.getEngineItems().get(i);
            // Types 1 and 2 have their own labels, and any other value gets a third label. For
            // example, a type-2 library named A shows as A followed by the type-2 label in
            // parentheses.
            int type = lib.getType() == 1 ? R.string.face_lib_string12 : lib.getType() == 2 ? R.string.face_lib_string13 : R.string.face_lib_string38;
            rows.add(lib.getName() + " (" + getString(type) + ")");
        }
        // Each call sets a new adapter, replacing all earlier rows.
        mListView.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.ai_face_lib_config4_hvr_add) {
            getMyParentFragment().creatFaceLibAdd4HVRFragment();
        }
    }

    @Override
    public void leftClick() {
        // flagLeftClick is checked first, and back navigation happens only when it returns false.
        // The base leftClick runs in both cases.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    public void editChange(String value, int position) {
    }
}
