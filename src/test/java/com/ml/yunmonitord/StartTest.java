/*
 * Drives the start screen and the home screen under Robolectric: the privacy prompt's agree,
 * decline and two links, sign-in with its empty-field check, the remembered sign-in that skips the
 * prompt, the alarm badge, the position page, a landscape change, and a Wi-Fi broadcast reaching
 * the message bus. Most tests reach home through agreedStart and then signInAt, and build
 * HomeAcitivty from the very intent the start screen fired. The main looper is paused, so clicks
 * are followed by idle() to let posted work and toasts run before the asserts.
 */
package com.ml.yunmonitord;

import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.PreferenceController;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.sql.DB;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.activity.StartActivity;
import com.ml.yunmonitord.ui.activity.WebActivity;
import com.ml.yunmonitord.ui.fragment.PositionFragment;
import com.ml.yunmonitord.ui.fragment.RegisterAgreementTextFragment;
import com.ml.yunmonitord.ui.fragment.UserInfoFragment;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.view.TipView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ml.yunmonitord.Screens.agreedStart;
import static com.ml.yunmonitord.Screens.idle;
import static com.ml.yunmonitord.Screens.signInAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Static fields outlive a test while the application is new each time, so the controllers, DB
     * and SDK singletons are dropped first; otherwise a signed-in user or other state from an
     * earlier test would carry into this one.
     */
    @Before
    public void setUp() {
        Singletons.reset();
    }

    /**
     * The prompt is found by its tag; a null answer means the start screen never showed it, which
     * the remembered-start check relies on.
     */
    private static DialogFragment prompt(StartActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PrivacyDialogFragment");
    }

    @Test
    public void firstStartAsksConsentAndAgreeRunsTheSetup() {
        // setup() takes the activity through create, start and resume before anything is asserted.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(prompt(activity).getDialog().isShowing());
        // The flag is cleared before agreeing, so the later assert proves that agreeing set it and
        // not an earlier test.
        MyApplication.mVideoRecordInitFlag = false;
        prompt(activity).getDialog().findViewById(R.id.privacy_dialog_sure).performClick();
        idle();
        // The first-time flag is read from the preferences named by that key; declineEndsTheApp
        // asserts the opposite value for the same key.
        assertTrue(PreferenceController.getFirstTime(PreferenceController.getSharedPreferences(" first_time0413")));
        assertTrue(IoTSmart.isInit() && MyApplication.mVideoRecordInitFlag);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start_login_ly).getVisibility());
        // sqlite_master lists the database's tables; containsAll lets extra tables exist, so only
        // these five have to be created by the setup.
        Cursor c = DB.getInstance().getDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
        List<String> tables = new ArrayList<>();
        while (c.moveToNext()) {
            tables.add(c.getString(0));
        }
        c.close();
        assertTrue(tables.containsAll(Arrays.asList("device_list_sort", "device_list_click_count",
                "aliyun_service", "i8h_device_info", "i8h_device_play_type")));
    }

    @Test
    public void declineEndsTheApp() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        prompt(activity).getDialog().findViewById(R.id.privacy_dialog_cancle).performClick();
        idle();
        // Declining must both finish the activity and leave the first-time flag unset, so a later
        // start asks again.
        assertTrue(activity.isFinishing());
        assertFalse(PreferenceController.getFirstTime(PreferenceController.getSharedPreferences(" first_time0413")));
    }

    @Test
    public void promptLinksOpenThePolicyAndTheAgreement() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        TextView log = prompt(activity).getDialog().findViewById(R.id.privacy_dialog_log);
        // Exactly two clickable spans are expected in the prompt text: the first opens the policy
        // page, the second the agreement text.
        ClickableSpan[] spans = ((Spanned) log.getText()).getSpans(0, log.getText().length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        spans[0].onClick(log);
        // getNextStartedActivity consumes the recorded intent, so a later call only sees
        // activities started after this one.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // A type extra of 0 and a URL beginning with the privacy agreement constant identify the
        // policy page; startsWith lets text follow the constant.
        assertEquals(0, web.getIntExtra("type", -1));
        assertTrue(web.getStringExtra("url").startsWith(StringConstantResource.USER_PRIVACY_AGREEMENT_URL));
        // The separate link button must open the very same URL as the first span.
        prompt(activity).getDialog().findViewById(R.id.privacy_dialog_to).performClick();
        assertEquals(web.getStringExtra("url"), shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        // The second span opens the agreement as a fragment inside this activity rather than a new
        // activity, so it is found by tag once idle() has run.
        spans[1].onClick(log);
        idle();
        RegisterAgreementTextFragment agreement = (RegisterAgreementTextFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(RegisterAgreementTextFragment.TAG);
        TextView text = agreement.getView().findViewById(R.id.register_agreement_context);
        assertTrue(text.getText().length() > 0);
        // Back removes the agreement fragment and the prompt is still showing, since consent has
        // not been given yet.
        activity.onBackPressed();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(RegisterAgreementTextFragment.TAG));
        assertTrue(prompt(activity).getDialog().isShowing());
    }

    @Test
    public void signInRefusesEmptyFieldsThenOpensHomeAndIsRemembered() {
        StartActivity activity = agreedStart();
        ((EditText) activity.findViewById(R.id.start_account)).setText("alice");
        // Only the account is filled, so the click must be refused with a toast and start no
        // activity.
        activity.findViewById(R.id.start_login).performClick();
        idle();
        // The toast is the password label joined directly to the can-not-empty text, with nothing
        // between them.
        assertEquals(activity.getString(R.string.login_password) + activity.getString(R.string.can_not_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((EditText) activity.findViewById(R.id.start_password)).setText("secret");
        activity.findViewById(R.id.start_login).performClick();
        idle();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeAcitivty.class.getName(), home.getComponent().getClassName());
        // Home is built from the intent the start screen fired, so any extras it carries reach
        // HomeAcitivty as they would in the app.
        HomeAcitivty homeAcitivty = Robolectric.buildActivity(HomeAcitivty.class, home).setup().get();
        idle();
        ViewPager pager = homeAcitivty.findViewById(R.id.homepage_layout_vp);
        assertEquals(4, pager.getAdapter().getCount());
        // a later start goes straight home
        Singletons.reset();
        // Singletons are dropped again but the stored preferences stay, which makes this a
        // relaunch: no prompt, and home is started without signing in.
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        assertNull(prompt(again));
        assertEquals(HomeAcitivty.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void alarmBadgeShowsTheStoredCountUntilTheAlarmTabIsOpened() {
        Intent next = signInAt(agreedStart(), "bob", "pw");
        // The count is stored after sign-in but before home is built, and the badge is expected to
        // show it as soon as home is set up.
        SharedPreferencesUtils.setSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "notice_num", 7);
        HomeAcitivty home = Robolectric.buildActivity(HomeAcitivty.class, next).setup().get();
        idle();
        TipView badge = home.findViewById(R.id.homepage_layout_alarm_label_num);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The number is the text of the badge's first child view.
        assertEquals("7", ((TextView) badge.getChildAt(0)).getText().toString());
        // Opening the alarm tab must hide the badge and also write the stored count back to 0.
        home.findViewById(R.id.homepage_layout_alarm).performClick();
        idle();
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(0, SharedPreferencesUtils.getSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "notice_num"));
    }

    @Test
    public void positionPageOpensAndLoads() {
        HomeAcitivty home = Robolectric.buildActivity(HomeAcitivty.class, signInAt(agreedStart(), "carol", "pw")).setup().get();
        home.addListFragment(new PositionFragment(), PositionFragment.TAG);
        idle();
        WebView web = home.findViewById(R.id.position_layout_webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://"));
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void landscapeKeepsTheHomeScreenAndTheScreenOverTheTabs() {
        // The controller is kept so a configuration change can be delivered to this same activity.
        ActivityController<HomeAcitivty> controller = Robolectric.buildActivity(HomeAcitivty.class, signInAt(agreedStart(), "dave", "pw")).setup();
        HomeAcitivty home = controller.get();
        home.addListFragment(new UserInfoFragment(), UserInfoFragment.TAG);
        idle();
        home.screenCrientation(true);
        // A copy of the current configuration with only the orientation changed is delivered.
        Configuration landscape = new Configuration(home.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        idle();
        // Robolectric recreates an activity on a configuration change it does not handle itself,
        // so assertSame shows home handled it, and the user info page must still be visible.
        assertSame(home, controller.get());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(UserInfoFragment.TAG).isVisible());
    }

    @Test
    public void wifiChangeReachesTheBus() {
        // Only the consent setup is needed here; the broadcast is sent after it has run.
        agreedStart();
        List<Message> got = new ArrayList<>();
        // got.add always returns true, so the callback reports each message as handled.
        Handler.Callback receiver = msg -> got.add(msg);
        LiveDataBusController.getInstance().addRegister("ConnectDeviceApFragment", receiver, null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        idle();
        // Exactly one message is expected for the one broadcast, carrying that what value.
        assertEquals(1, got.size());
        assertEquals(65705, got.get(0).what);
    }
}
