package com.ml.yunmonitord.lan;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.i8hsdk.I8H.I8HAPI;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.Singletons;
import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static com.ml.yunmonitord.Screens.layout;
import static com.ml.yunmonitord.Screens.waitFor;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * A signed-in user with one LAN device of the stand-in in the Devices tab, and the taps a user
 * makes on its card and on the screens it opens.
 */
class LanScreens {
    private ActivityController<HomeAcitivty> mHome;
    HomeAcitivty home;

    /**
     * Signs in a new user, adds the device on this port of 127.0.0.1 (as its admin unless told)
     * and shows the home screen once the device is logged in.
     */
    LanScreens(String port) {
        this(port, "admin", "admin123");
    }

    LanScreens(String port, String user, String password) {
        Singletons.reset();
        signIn();
        IPDirectConnectionController.getInstance().loginDevice("127.0.0.1", port, "Dev" + port, user, password);
        mHome = Robolectric.buildActivity(HomeAcitivty.class).setup();
        home = mHome.get();
        waitFor(() -> home.findViewById(R.id.i8h_device_rv) != null
                && IPDirectConnectionController.getInstance().getDeviceList().size() == 1
                && IPDirectConnectionController.getInstance().getDeviceList().get(0).getIsLogin() == 1);
    }

    void close() {
        mHome.pause().stop().destroy();
        signOut();
    }

    /**
     * Stores settings in the stand-in device on this port of 127.0.0.1 through the device SDK, as
     * its admin, before the app reaches it.
     */
    static void preset(int port, String command, String json) {
        long handle = I8HAPI.Login("127.0.0.1", port, "admin", "admin123", new byte[1024]);
        I8HAPI.TranData(handle, command, json.getBytes(), new byte[1024], new int[1]);
        I8HAPI.Logout(handle);
    }

    /**
     * Starts the app's LAN side with no devices and signs in a new user; answers the user's id.
     */
    static String signIn() {
        MyApplication.getMyApplication().init();
        IPDirectConnectionController.getInstance().clean();
        UserInfoController.getInstance().loginForPassword("lan" + System.nanoTime(), "pw123456");
        waitFor(() -> UserInfoController.getInstance().getUserInfoBean() != null);
        return UserInfoController.getInstance().getUserInfoBean().getUserId();
    }

    /**
     * Signs out. The LAN controller's task and login loops outlive a test and post their results
     * to the main looper, whose queue Robolectric drops between tests; so a test ends only once
     * they are done.
     */
    static void signOut() {
        UserInfoController.getInstance().logout();
        for (int i = 0; i < 10; i++) {
            waitFor(() -> true);
        }
    }

    static <T extends Fragment> T dialog(Fragment parent, String tag) {
        waitFor(() -> parent.getChildFragmentManager().findFragmentByTag(tag) != null);
        return (T) parent.getChildFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Taps a button of the device's card (settings, AI) and answers the screen it opened.
     */
    Fragment card(int button) {
        RecyclerView rv = home.findViewById(R.id.i8h_device_rv);
        layout(rv);
        tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(button));
        return home.getSupportFragmentManager().findFragmentById(R.id.home);
    }

    void back() {
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the row of this title in a list of the screen (DeviceSetAdapter's rows or a picker's).
     */
    static void row(Fragment screen, int list, String title) {
        RecyclerView rv = screen.getView().findViewById(list);
        layout(rv);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View item = rv.findViewHolderForAdapterPosition(i).itemView;
            TextView t = item.findViewById(R.id.item_device_set_title);
            t = t != null ? t : item.findViewById(R.id.item_channel_encode_tv);
            if (title.equals(t.getText().toString())) {
                tap(item);
                return;
            }
        }
        fail("no row " + title);
    }

    /**
     * The value shown in the row of this title, or null when there is no such row.
     */
    static String value(Fragment screen, int list, String title) {
        RecyclerView rv = screen.getView().findViewById(list);
        layout(rv);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View item = rv.findViewHolderForAdapterPosition(i).itemView;
            TextView t = item.findViewById(R.id.item_device_set_title);
            if (t != null && title.equals(t.getText().toString())) {
                return ((TextView) item.findViewById(R.id.item_device_set_value)).getText().toString();
            }
        }
        return null;
    }

    /**
     * The child screen of this class shown by parent, once its view is up.
     */
    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        waitFor(() -> parent.getChildFragmentManager().findFragmentByTag(type.getSimpleName()) != null);
        return type.cast(parent.getChildFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /**
     * Picks the entry of this text in the list dialog (ChannelEncodeSetDialogFragment, or the one
     * of this tag in the same layout) the screen shows.
     */
    static void pick(Fragment screen, String text) {
        pick(screen, "ChannelEncodeSetDialogFragment", text);
    }

    static void pick(Fragment screen, String tag, String text) {
        FragmentManager fm = screen.getChildFragmentManager();
        waitFor(() -> fm.findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) fm.findFragmentByTag(tag);
        RecyclerView rv = dialog.getDialog().findViewById(R.id.channel_encode_layout_rv);
        layout(rv);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View item = rv.findViewHolderForAdapterPosition(i).itemView;
            if (text.equals(((TextView) item.findViewById(R.id.item_channel_encode_tv)).getText().toString())) {
                tap(item);
                return;
            }
        }
        fail("no entry " + text);
    }

    /**
     * Taps the right-hand text of a TitleView (save).
     */
    static void save(View title) {
        tap(((ViewGroup) title).getChildAt(2));
    }

    /**
     * A tap long enough after the previous one not to count as a double tap; unlike Screens.tap,
     * the clock stops once what the tap posted has run (the tests wait for the device's answer).
     */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
