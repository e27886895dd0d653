/*
 * Shows a dialog listing string options in a vertical RecyclerView under a title, and reports the
 * tapped option to the fragment that hosts it. A caller sets the type code, title and list through
 * initData, and initCreat later binds them to the views. The type code is handed back unchanged,
 * so the host can tell which setting the choice belongs to. On a tap, onItemClick finds the host
 * by its concrete class and calls its editChange with the value plus the type code, the row
 * position or both, then closes the dialog. The two setPosition methods scroll the list to a row,
 * either directly or by matching an entry's trailing name.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.ChannelEncodeAdapter;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;

import java.util.List;

/**
 * Registered with its adapter as the ItemClick listener in initCreat, so row taps arrive in
 * onItemClick.
 */
public class ChannelEncodeSetDialogFragment extends BaseDialogFragment implements ChannelEncodeAdapter.ItemClick {
    public static final String TAG = "ChannelEncodeSetDialogFragment";
    /**
     * Filled in by ChannelEncodeSetDialogFragment_ViewBinding; null before binding and after
     * unbind, which is why the scroll methods check for null.
     */
    @BindView(R.id.channel_encode_layout_title)
    TextView channelEncodeLayoutTitle;
    @BindView(R.id.channel_encode_layout_rv)
    RecyclerView channelEncodeLayoutRv;
    /**
     * Created in initCreat; stays null until then.
     */
    private ChannelEncodeAdapter channelEncodeAdapter;
    /**
     * Code supplied by initData and passed back unchanged to hosts whose editChange takes it; it
     * has no effect on what the list shows.
     */
    private int mType;
    /**
     * The caller's list reference from initData, handed to the adapter in initCreat; it is not
     * copied here.
     */
    private List<String> list;
    /**
     * Shown in the title view by initCreat.
     */
    private String mTitle;

    @Override
    public int getLayoutId() {
        // The layout must contain both ids bound above, since the binder throws when either is
        // missing.
        return R.layout.channel_encode_set_dialog_layout;
    }

    @Override
    public int[] getDialogWH() {
        // Width then height, each a dimension resource converted to whole pixels; it reads
        // mActivity, so that field must be set before this is called.
        return new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.encode_set_dialog_fragment_w),
                mActivity.getResources().getDimensionPixelSize(R.dimen.dp_315)};
    }

    /***
     * @param type     类型
     * @param title    标题
     * @param datalist
     */
    public void initData(int type, String title, List<String> datalist) {
        // Only stores the values, and initCreat reads them to fill the views, so calling this
        // after initCreat does not change what is shown.
        mType = type;
        list = datalist;
        mTitle = title;

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // Whatever scroll state was restored, the list is reset to its first row; the null check
        // skips this when the views are not bound.
        super.onViewStateRestored(savedInstanceState);
        if (channelEncodeLayoutRv != null)
            channelEncodeLayoutRv.scrollToPosition(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because DialogFragment applies it when it builds the
        // dialog, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.LoadWindowEditDialogStyle);

    }

    @Override
    public void initCreat() {
        // A tap outside closes the dialog without reporting any choice; getDialog() must return
        // the dialog here or this line throws.
        getDialog().setCanceledOnTouchOutside(true);
        // Vertical linear layout: one option per row, top to bottom.
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        channelEncodeLayoutRv.setLayoutManager(manager);
        channelEncodeAdapter = new ChannelEncodeAdapter();
        channelEncodeLayoutRv.setAdapter(channelEncodeAdapter);
        // The adapter is attached before its data is set; if initData was never called, a null
        // list is passed straight through.
        channelEncodeAdapter.setData(list);
        // Registers this fragment so row taps reach onItemClick.
        channelEncodeAdapter.setListener(this);
        channelEncodeLayoutTitle.setText(mTitle);
    }

    /**
     * Scrolls just far enough for that row to be visible, for example row 5 of a 20-row list; does
     * nothing before the RecyclerView is bound or after unbind.
     */
    public void setPosition(int position) {
        if (channelEncodeLayoutRv != null)
            channelEncodeLayoutRv.scrollToPosition(position);
    }

    /**
     * Shows the first entry "index   name" that names name, as setPosition(int) does; none when no
     * entry does.
     */
    public void setPosition(List<String> entries, String name) {
        // Linear scan in which the first match wins. Example: with entries ["0   Main", "1   Sub"]
        // and name "Sub", index 0 fails, "1   Sub" ends with "   Sub", so setPosition(1) runs and
        // the method returns. The three-space prefix stops name "ub" from matching "1   Sub".
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).endsWith("   " + name)) {
                setPosition(i);
                return;
            }
        }
        // Reached only when no entry matched, an empty list included, and it passes -1 on to
        // scrollToPosition.
        setPosition(-1);
    }

    @Override
    public void onItemClick(String var, int position) {
        // The host is taken from getParentFragment, so a tap is reported only when the dialog was
        // shown through that fragment's child fragment manager.
        Fragment parentFragment = getParentFragment();
        // Branches are tried in order and only the first matching class is called. Hosts differ in
        // which arguments their editChange takes: the value with the type code, the value with the
        // row position, or all three. A parent of none of these classes, or no parent at all,
        // receives nothing, but the dialog still closes below.
        if (parentFragment instanceof ChannelEncodeSetFragment) {
            ((ChannelEncodeSetFragment) parentFragment).editChange(var, mType);
        } else if (parentFragment instanceof ChannelEncodeSetNVRFragment) {
            ((ChannelEncodeSetNVRFragment) parentFragment).editChange(var, mType);
        } else if (parentFragment instanceof ChannelVideoSetNVRFragment) {
            ((ChannelVideoSetNVRFragment) parentFragment).editChange(var, mType);
        } else if (parentFragment instanceof ChannelChildInfoNVRFragment) {
            ((ChannelChildInfoNVRFragment) parentFragment).editChange(var, mType);
        } else if (parentFragment instanceof ChannelVideoSetFragment) {
            ((ChannelVideoSetFragment) parentFragment).editChange(var, mType);
        } else if (parentFragment instanceof LocatSetFragment) {
            ((LocatSetFragment) parentFragment).editChange(var, mType, position);
        } else if (parentFragment instanceof AIPersonLinkConfigFragment) {
            ((AIPersonLinkConfigFragment) parentFragment).editChange(var, mType, position);
        } else if (parentFragment instanceof AIPersonZonesettingFragment) {
            ((AIPersonZonesettingFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIPersonTheirTimeFragment) {
            ((AIPersonTheirTimeFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIEbikeSetFragment) {
            ((AIEbikeSetFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIEbikeTheirTimeFragment) {
            ((AIEbikeTheirTimeFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIEbikeZonesettingFragment) {
            ((AIEbikeZonesettingFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIPersonSet4NVRFragment) {
            ((AIPersonSet4NVRFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIPersonZonesetting4NVRFragment) {
            ((AIPersonZonesetting4NVRFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIPersonTheirTime4NVRFragment) {
            ((AIPersonTheirTime4NVRFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIEbikeSet4NVRFragment) {
            ((AIEbikeSet4NVRFragment) parentFragment).editChange(var, mType, position);
        } else if (parentFragment instanceof AIEbikeZonesetting4NVRFragment) {
            ((AIEbikeZonesetting4NVRFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIEbikeTheirTime4NVRFragment) {
            ((AIEbikeTheirTime4NVRFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIFaceLibConfigFragment) {
            ((AIFaceLibConfigFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIFaceLibAddFragment) {
            ((AIFaceLibAddFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIFaceLibAlterFragment) {
            ((AIFaceLibAlterFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIFaceLibInfo2Fragment) {
            ((AIFaceLibInfo2Fragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIFaceLibUploadFragment) {
            ((AIFaceLibUploadFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIFaceLibConfig4HVRFragment) {
            ((AIFaceLibConfig4HVRFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIFaceLibAdd4HVRFragment) {
            ((AIFaceLibAdd4HVRFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIFaceLibAlter4HVRFragment) {
            ((AIFaceLibAlter4HVRFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIFaceLibUpload4HVRFragment) {
            ((AIFaceLibUpload4HVRFragment) parentFragment).editChange(var, mType, position);
        } else if (parentFragment instanceof AIFaceLibInfo4HVRFragment) {
            ((AIFaceLibInfo4HVRFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIFaceLibInfo2Detail4HVRFragment) {
            ((AIFaceLibInfo2Detail4HVRFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIVoiceTimeFragment) {
            ((AIVoiceTimeFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIEbikeSet4DirectFragment) {
            ((AIEbikeSet4DirectFragment) parentFragment).editChange(var, mType, position);
        } else if (parentFragment instanceof AIEbikeTheirTime4DirectFragment) {
            ((AIEbikeTheirTime4DirectFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIEbikeZonesetting4DirectFragment) {
            ((AIEbikeZonesetting4DirectFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIPersonSet4DirectFragment) {
            ((AIPersonSet4DirectFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIPersonTheirTime4DirectFragment) {
            ((AIPersonTheirTime4DirectFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIPersonZonesetting4DirectFragment) {
            ((AIPersonZonesetting4DirectFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof NetWorkInfo4DirectFragment) {
            ((NetWorkInfo4DirectFragment) parentFragment).editChange(var, mType, position);
        } else if (parentFragment instanceof DeviceNetworkInfo4DirectFragment) {
            ((DeviceNetworkInfo4DirectFragment) parentFragment).editChange(var, mType, position);
        } else if (parentFragment instanceof DeviceTimeSet4DirectFragment) {
            ((DeviceTimeSet4DirectFragment) parentFragment).editChange(var, mType);
        } else if (parentFragment instanceof AIVoiceTime4DirectFragment) {
            ((AIVoiceTime4DirectFragment) parentFragment).editChange(var, mType);
        } else if (parentFragment instanceof ChannelEncodeSet4DirectFragment) {
            ((ChannelEncodeSet4DirectFragment) parentFragment).editChange(var, mType);
        } else if (parentFragment instanceof ChannelVideoSet4DirectFragment) {
            ((ChannelVideoSet4DirectFragment) parentFragment).editChange(var, mType);
        } else if (parentFragment instanceof ChannelChildInfoNVR4DirectFragment) {
            ((ChannelChildInfoNVR4DirectFragment) parentFragment).editChange(var, mType);
        } else if (parentFragment instanceof NetWorkInfoFragment) {
            ((NetWorkInfoFragment) parentFragment).editChange(var, mType, position);
        } else if (parentFragment instanceof DevicePushSetFragment2) {
            ((DevicePushSetFragment2) parentFragment).editChange(var, mType);
        } else if (parentFragment instanceof DeviceTimeAndDstSetFragment) {
            ((DeviceTimeAndDstSetFragment) parentFragment).editChange(var, mType);
        } else if (parentFragment instanceof MotionDetectionFragment) {
            ((MotionDetectionFragment) parentFragment).editChange(var, mType);
        } else if (parentFragment instanceof MotionDetectionFragment2) {
            ((MotionDetectionFragment2) parentFragment).editChange(var, mType);
        } else if (parentFragment instanceof MotionDetectionTimeFragment) {
            ((MotionDetectionTimeFragment) parentFragment).editChange(var, mType);
        } else if (parentFragment instanceof OSDConfigFragment) {
            ((OSDConfigFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AlarmConfigRecordFragment) {
            ((AlarmConfigRecordFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof SoundConfiguration4NVRFragment) {
            ((SoundConfiguration4NVRFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIVideohideTheirTimeFragment) {
            ((AIVideohideTheirTimeFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIVideoPersonTheirTimeFragment) {
            ((AIVideoPersonTheirTimeFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIVideoPersonZonesettingFragment) {
            ((AIVideoPersonZonesettingFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIVideohideTheirTime4DirectFragment) {
            ((AIVideohideTheirTime4DirectFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIVideoPersonTheirTime4DirectFragment) {
            ((AIVideoPersonTheirTime4DirectFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof AIVideoPersonZonesetting4DirectFragment) {
            ((AIVideoPersonZonesetting4DirectFragment) parentFragment).editChange(var, position);
        } else if (parentFragment instanceof DeviceFloorNameSetFragment) {
            ((DeviceFloorNameSetFragment) parentFragment).editChange(var, mType);
        } else if (parentFragment instanceof DeviceMaxDistanceSetFragment) {
            ((DeviceMaxDistanceSetFragment) parentFragment).editChange(var, mType);
        } else if (parentFragment instanceof AIVideoHideFragment) {
            ((AIVideoHideFragment) parentFragment).editChange(var, mType, position);
        } else if (parentFragment instanceof DeviceMaskDetectFragment) {
            ((DeviceMaskDetectFragment) parentFragment).editChange(var, mType, position);
        } else if (parentFragment instanceof AIVideoHide4DirectFragment) {
            ((AIVideoHide4DirectFragment) parentFragment).editChange(var, mType, position);
        } else if (parentFragment instanceof AliyunDeviceListFragment) {
            ((AliyunDeviceListFragment) parentFragment).editChange(var, mType, position);
        } else if (parentFragment instanceof AIFloorName4DirectFragment) {
            ((AIFloorName4DirectFragment) parentFragment).editChange(var, mType);
        } else if (parentFragment instanceof AIElevatorStatus4DirectFragment) {
            ((AIElevatorStatus4DirectFragment) parentFragment).editChange(var, mType);
        }

        // Runs after every tap, whether or not a host handled it; the state-loss variant avoids
        // the exception a plain dismiss throws once the host's state has been saved.
        dismissAllowingStateLoss();

    }

    /**
     * Empty: the dialog handles no view clicks of its own, only list taps through onItemClick.
     */
    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public void onFastClick(View view) {

    }
}
