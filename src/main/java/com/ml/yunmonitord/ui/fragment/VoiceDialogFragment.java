/*
 * Shows a list dialog of alarm sounds. initData supplies the sounds before the view is created.
 * onViewCreated turns each sound into its title in list order, so an adapter position indexes
 * straight back into mList. A click picks the sound at that position and sends it to whichever of
 * six known parent types hosts the dialog. Any other parent gets no callback, yet the dialog still
 * closes.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.ChannelEncodeAdapter;
import com.ml.yunmonitord.model.AlarmVoiceBean;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an alarm sound from a list; the chosen sound goes back to the parent's editChange2 and
 * the dialog closes.
 */
public class VoiceDialogFragment extends BaseDialogFragment implements ChannelEncodeAdapter.ItemClick {
    /**
     * Starts empty, so without initData the list shows no rows instead of failing.
     */
    private List<AlarmVoiceBean> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.channel_encode_set_dialog_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because DialogFragment styles apply only before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.LoadWindowEditDialogStyle);
    }

    @Override
    public int[] getDialogWH() {
        // Width, then height, in pixels from dimension resources.
        return new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.encode_set_dialog_fragment_w),
                mActivity.getResources().getDimensionPixelSize(R.dimen.dp_315)};
    }

    public void initData(List<AlarmVoiceBean> list) {
        // Keeps the caller's list itself rather than a copy, so later changes to it affect which
        // sound a click returns; a null list makes onViewCreated throw.
        mList = list;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.channel_encode_layout_title)).setText(R.string.k_alarm_sound);
        RecyclerView rv = view.findViewById(R.id.channel_encode_layout_rv);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        ChannelEncodeAdapter adapter = new ChannelEncodeAdapter();
        // Titles keep the order of mList; for example, position 2 maps back to mList.get(2), the
        // third sound.
        List<String> titles = new ArrayList<>();
        for (AlarmVoiceBean bean : mList) {
            titles.add(bean.getTitle());
        }
        adapter.setData(titles);
        adapter.setListener(this);
        rv.setAdapter(adapter);
    }

    @Override
    public void onItemClick(String var, int position) {
        // The position must lie within mList; the title text passed in is ignored.
        AlarmVoiceBean bean = mList.get(position);
        Fragment parent = getParentFragment();
        // The first type that matches receives the sound.
        if (parent instanceof AIVideoHideFragment) {
            ((AIVideoHideFragment) parent).editChange2(bean);
        } else if (parent instanceof AIVideoHide4DirectFragment) {
            ((AIVideoHide4DirectFragment) parent).editChange2(bean);
        } else if (parent instanceof DeviceMaskDetectFragment) {
            ((DeviceMaskDetectFragment) parent).editChange2(bean);
        } else if (parent instanceof ChannelPersonsSetFragment) {
            ((ChannelPersonsSetFragment) parent).editChange2(bean);
        } else if (parent instanceof AIVideoPersonFragment) {
            ((AIVideoPersonFragment) parent).editChange2(bean);
        } else if (parent instanceof AIEbikeSetFragment) {
            ((AIEbikeSetFragment) parent).editChange2(bean);
        }
        // Closes after every pick, whether or not a parent took the sound.
        dismissAllowingStateLoss();
    }
}
