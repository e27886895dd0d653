package com.ml.yunmonitord.cloud;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.Singletons;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.DeviceSetFragment2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A cloud device's settings, reached as a user does: the Devices tab, the card's settings button,
 * the settings hub (DeviceSetFragment2) and the screens it opens, against the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudSettingsTest {
    private ActivityController<HomeAcitivty> mHome;

    @Before
    public void setUp() {
        Singletons.reset();
    }

    @After
    public void tearDown() {
        if (mHome != null) {
            mHome.pause().stop().destroy();
        }
    }

    @Test
    public void timeZoneAndDaylightSavingAreSavedAndShownAgain() {
        HomeAcitivty home = openSettings("CAM");
        tap(home, R.id.device_set_layout2_timeset);
        tapRow(home, R.id.device_set_layout_rl, 0);
        pick(home, "UTC-05:00");
        tapRow(home, R.id.device_set_layout_rl2, 0);
        tapRow(home, R.id.device_set_layout_rl2, 1);
        tapRow(home, R.id.media_play_channel_layout_recyeler, 3);
        tap(home, R.id.device_set_layout_delet_device);
        assertTrue(home.findViewById(R.id.device_set_layout_rl) == null);
        tap(home, R.id.device_set_layout2_timeset);
        assertTrue(texts(home.findViewById(R.id.device_set_layout_rl)).contains("UTC-05:00"));
        List<String> dst = texts(home.findViewById(R.id.device_set_layout_rl2));
        assertTrue(dst.toString(), dst.contains(home.getString(R.string.f_on)) && dst.contains("120"));
    }

    private HomeAcitivty openSettings(String prefix) {
        UserInfoController.getInstance().loginForPassword("f" + System.nanoTime(), "pw123456");
        idle();
        String serial = prefix + Long.toString(System.nanoTime(), 36).toUpperCase();
        DeviceListController.getInstance().bindDevice(serial, msg -> true);
        idle();
        mHome = Robolectric.buildActivity(HomeAcitivty.class).setup();
        idle();
        HomeAcitivty home = mHome.get();
        RecyclerView cards = home.findViewById(R.id.devicelist_layout_device_list);
        layout(cards);
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.device_item_set).performClick();
        idle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(DeviceSetFragment2.TAG) instanceof DeviceSetFragment2);
        return home;
    }

    private static void tap(HomeAcitivty home, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        home.findViewById(id).performClick();
        idle();
    }

    private static void tapRow(HomeAcitivty home, int list, int row) {
        RecyclerView rv = home.findViewById(list);
        layout(rv);
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
    }

    /**
     * Picks a choice in the list dialog that is open.
     */
    private static void pick(HomeAcitivty home, String choice) {
        for (Fragment f : all(home.getSupportFragmentManager().getFragments())) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                RecyclerView rv = ((DialogFragment) f).getDialog().findViewById(R.id.channel_encode_layout_rv);
                if (rv != null) {
                    layout(rv);
                    for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                        rv.scrollToPosition(i);
                        layout(rv);
                        View item = rv.findViewHolderForAdapterPosition(i).itemView;
                        if (texts(item).contains(choice)) {
                            item.performClick();
                            idle();
                            return;
                        }
                    }
                }
            }
        }
        throw new AssertionError("no choice " + choice);
    }

    private static List<Fragment> all(List<Fragment> fragments) {
        List<Fragment> list = new ArrayList<>();
        for (Fragment f : fragments) {
            list.add(f);
            list.addAll(all(f.getChildFragmentManager().getFragments()));
        }
        return list;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static void idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
        looper.idleFor(Duration.ofSeconds(1));
    }
}
