package com.ml.yunmonitord.lan;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.i8hsdk.I8H.I8HAPI;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.I8HDeviceListAdapter;
import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.sql.DB;
import com.ml.yunmonitord.sql.SQLOpenHelper;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.I8HDeviceFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.ml.yunmonitord.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Devices tab's LAN list against the LAN device stand-in (IPC 127.0.0.1:19001, NVR
 * 127.0.0.1:19002 and an e-bike camera, admin/admin123) and the app server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LanDevicesTest {
    /**
     * Serial numbers the devices report: IPC on port 19001 and NVR on port 19002.
     */
    private static final String IPC = "IPC1A2B3C4D5E6";
    private static final String NVR = "NVR6E5D4C3B2A1";
    /**
     * Set only by home, so tearDown destroys only an activity that was built.
     */
    private ActivityController<HomeAcitivty> mHome;
    private String mUserId;

    @Before
    public void setUp() {
        mUserId = LanScreens.signIn();
    }

    @After
    public void tearDown() {
        if (mHome != null) {
            mHome.pause().stop().destroy();
        }
        LanScreens.signOut();
    }

    @Test
    public void addByIpRefusesEmptyWrongPasswordAndAddedDevice() {
        HomeAcitivty home = home();
        home.findViewById(R.id.i8h_device_add).performClick();
        idle();
        // Sure with all fields empty: the toast joins the literal "IP address" with can_not_empty.
        tap(home, R.id.ip_connection_ip_sure);
        assertEquals("IP address" + home.getString(R.string.can_not_empty), ShadowToast.getTextOfLatestToast());
        fill(home, "127.0.0.1", "19001", "admin", "wrong");
        tap(home, R.id.ip_connection_ip_sure);
        // Login replies arrive off the main thread, so the toast is awaited rather than read at
        // once.
        waitFor(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        fill(home, "127.0.0.1", "19001", "admin", "admin123");
        tap(home, R.id.ip_connection_ip_sure);
        waitFor(() -> "Device added".equals(ShadowToast.getTextOfLatestToast()));
        // One entry with isLogin 1 means the device was added and logged in; the serial and the
        // SQLite row are checked after that.
        waitFor(() -> listed(home).size() == 1 && listed(home).get(0).getIsLogin() == 1);
        assertEquals(IPC, listed(home).get(0).getSerialNo());
        assertTrue(DB.getInstance().queryI8HDeviceInfoExist(mUserId, IPC));

        // Adding the same IP, port and account a second time must be refused with its own toast.
        home.findViewById(R.id.i8h_device_add).performClick();
        idle();
        fill(home, "127.0.0.1", "19001", "admin", "admin123");
        tap(home, R.id.ip_connection_ip_sure);
        waitFor(() -> "This device has already been added".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void listComesBackFromSqliteAndLogsInAfterRestart() {
        // The row is written before the activity is built, so the list can only come from SQLite;
        // the channel count 4 and NVR type asserted below are not among the inserted values.
        DB.getInstance().insterOrUpdataI8HDeviceInfo(mUserId, NVR, "127.0.0.1", 19002, "admin", "admin123", "Gate", 5);
        HomeAcitivty home = home();
        waitFor(() -> listed(home).size() == 1 && listed(home).get(0).getIsLogin() == 1);
        I8HDeviceInfo gate = listed(home).get(0);
        assertEquals("Gate", gate.getDeviceName());
        assertEquals(4, gate.getChanNum());
        assertEquals(I8HDeviceInfo.I8HDeviceType.NVR, gate.getDeviceType());
    }

    @Test
    public void updatingFromVersion4RebuildsTheLanTables() {
        Context context = RuntimeEnvironment.getApplication();
        // Builds a version 4 database whose device table has only id and serial columns.
        SQLiteDatabase old = context.openOrCreateDatabase("v4.db", 0, null);
        old.execSQL("CREATE TABLE " + SQLOpenHelper.I8H_DEVICE_INFO_TABLE_NAME + " (id INTEGER PRIMARY KEY, " + SQLOpenHelper.I8H_TYPE_DEVICE_INFO_SERIALNO + " VARCHAR)");
        old.setVersion(4);
        old.close();
        // Opening at DB.DB_VERSION runs the upgrade; insert returns -1 on failure, so both inserts
        // pass only if the upgrade made the device type column and the play type table.
        SQLiteDatabase db = new SQLOpenHelper(context, "v4.db", null, DB.DB_VERSION).getWritableDatabase();
        ContentValues device = new ContentValues();
        device.put(SQLOpenHelper.I8H_TYPE_DEVICE_INFO_DEVICETYPE, 5);
        assertNotEquals(-1, db.insert(SQLOpenHelper.I8H_DEVICE_INFO_TABLE_NAME, null, device));
        ContentValues play = new ContentValues();
        play.put(SQLOpenHelper.I8H_TYPE_DEVICE_SERIAL, NVR);
        assertNotEquals(-1, db.insert(SQLOpenHelper.I8H_DEVICE_PLAY_TYPE_TABLE_NAME, null, play));
        db.close();
    }

    @Test
    public void searchFindsTheDevicesAndAddsOne() {
        HomeAcitivty home = home();
        home.findViewById(R.id.i8h_device_search).performClick();
        idle();
        RecyclerView found = home.findViewById(R.id.ip_connection_search_rv);
        // Waits until search has found three devices.
        waitFor(() -> found.getAdapter().getItemCount() == 3);
        ((EditText) home.findViewById(R.id.ip_connection_search_user)).setText("admin");
        ((EditText) home.findViewById(R.id.ip_connection_search_password)).setText("admin123");
        // Measuring and laying out the list creates view holders, without which
        // findViewHolderForAdapterPosition returns null.
        found.measure(0, 0);
        found.layout(0, 0, 1000, 1000);
        // Only the NVR row's add button is tapped, using the user and password typed above.
        for (int i = 0; i < 3; i++) {
            View row = found.findViewHolderForAdapterPosition(i).itemView;
            if (NVR.equals(((TextView) row.findViewById(R.id.item_ip_connection_search_serial)).getText().toString())) {
                row.findViewById(R.id.item_ip_connection_search_add).performClick();
            }
        }
        waitFor(() -> listed(home).size() == 1 && listed(home).get(0).getIsLogin() == 1);
        assertEquals(NVR, listed(home).get(0).getSerialNo());
        // A device added from search with no name takes its serial as its name.
        assertEquals(NVR, listed(home).get(0).getDeviceName());
    }

    @Test
    public void renameAndDeleteKeepSqliteInStep() {
        HomeAcitivty home = home();
        IPDirectConnectionController controller = IPDirectConnectionController.getInstance();
        // Logs in through the controller with the name Door rather than the add dialog; the list
        // shows it once the reply arrives.
        controller.loginDevice("127.0.0.1", "19001", "Door", "admin", "admin123");
        waitFor(() -> listed(home).size() == 1);
        RecyclerView rv = home.findViewById(R.id.i8h_device_rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.device_item_edit_name).performClick();
        idle();
        // The rename dialog is a child of the LAN list fragment, found by tag through fragment.
        Dialog rename = ((DialogFragment) fragment(home).getChildFragmentManager().findFragmentByTag("DeviceNameEditDialogFragment")).getDialog();
        ((EditText) rename.findViewById(R.id.device_name_edit_edit_name)).setText("Porch");
        rename.findViewById(R.id.device_name_edit_sure).performClick();
        waitFor(() -> "Porch".equals(listed(home).get(0).getDeviceName()));
        assertEquals(home.getString(R.string.edit_device_nickname_success), ShadowToast.getTextOfLatestToast());
        // The new name must also be in the SQLite row for this user and serial.
        assertEquals("Porch", DB.getInstance().queryI8HDeviceInfo(mUserId).get(IPC).getDeviceName());

        // Delete goes through the controller; the list must empty and the SQLite row be gone.
        controller.deletI8hDeivce(controller.getDeviceInfo(IPC));
        waitFor(() -> listed(home).isEmpty());
        assertFalse(DB.getInstance().queryI8HDeviceInfoExist(mUserId, IPC));
    }

    @Test
    public void dispatcherRoutesWorkersAndDeviceAnswersWhatWasSet() {
        // Logs in directly with the SDK; the returned handle goes into each request below.
        long handle = I8HAPI.Login("127.0.0.1", 19001, "admin", "admin123", new byte[1024]);
        List<Message> got = new ArrayList<>();
        // Copies each message so its fields stay readable after the callback returns.
        Handler.Callback ebike = msg -> got.add(Message.obtain(msg));
        // Replies to these tasks are delivered to callbacks registered under
        // AIEbikeSet4DirectFragment.
        LiveDataBusController.getInstance().addRegister("AIEbikeSet4DirectFragment", ebike, null);
        IPDirectConnectionController controller = IPDirectConnectionController.getInstance();
        EbikeParam.DataBean data = new EbikeParam.DataBean();
        data.setEnable(1);
        // Three tasks on one handle: the first carries enable 1, and the third's reply must read
        // that value back; replies are expected in the order sent, the first two with arg1 0.
        controller.addTask(Message.obtain(null, 20496, request(handle, data)));
        controller.addTask(Message.obtain(null, 20576, request(handle, null)));
        controller.addTask(Message.obtain(null, 20495, request(handle, null)));
        waitFor(() -> got.size() == 3);
        // Removed before the asserts so a failing assert cannot leave the callback registered.
        LiveDataBusController.getInstance().removeRegister("AIEbikeSet4DirectFragment", ebike, null);
        assertEquals(20496, got.get(0).what);
        assertEquals(0, got.get(0).arg1);
        assertEquals(20576, got.get(1).what);
        assertEquals(0, got.get(1).arg1);
        assertEquals(20495, got.get(2).what);
        EbikeParam read = (EbikeParam) ((I8HReplayRequsetBean) got.get(2).obj).getResultData();
        assertEquals(Integer.valueOf(1), read.getData().getEnable());
    }

    /**
     * Channel 1 and time 1 on every request; the input data, which may be null, rides in the
     * result data field.
     */
    private static I8HReplayRequsetBean request(long handle, Object in) {
        I8HReplayRequsetBean bean = new I8HReplayRequsetBean();
        bean.setUserHandler(handle);
        bean.setChannel(1);
        bean.setTime(1);
        bean.setResultData(in);
        return bean;
    }

    private HomeAcitivty home() {
        // setup takes the activity through create, start and resume; the list view is awaited
        // because it appears only once the tab's fragments are added.
        mHome = Robolectric.buildActivity(HomeAcitivty.class).setup();
        waitFor(() -> mHome.get().findViewById(R.id.i8h_device_rv) != null);
        return mHome.get();
    }

    private static Fragment fragment(HomeAcitivty home) {
        // Searches each page under HomePageFragment for the LAN list fragment and fails the test
        // with an AssertionError if no page holds it.
        for (Fragment page : home.getSupportFragmentManager().findFragmentByTag("HomePageFragment").getChildFragmentManager().getFragments()) {
            Fragment f = page.getChildFragmentManager().findFragmentByTag(I8HDeviceFragment.TAG);
            if (f != null) {
                return f;
            }
        }
        throw new AssertionError("no LAN list");
    }

    private static List<I8HDeviceInfo> listed(HomeAcitivty home) {
        RecyclerView rv = home.findViewById(R.id.i8h_device_rv);
        // The adapter's data list, which the tests poll as the controller's replies update it.
        return ((I8HDeviceListAdapter) rv.getAdapter()).getDataList();
    }

    private static void fill(HomeAcitivty home, String ip, String port, String user, String password) {
        ((EditText) home.findViewById(R.id.ip_connection_ip_ip)).setText(ip);
        ((EditText) home.findViewById(R.id.ip_connection_ip_port)).setText(port);
        ((EditText) home.findViewById(R.id.ip_connection_ip_user)).setText(user);
        ((EditText) home.findViewById(R.id.ip_connection_ip_password)).setText(password);
    }

    /**
     * A tap long enough after the previous one not to count as a double tap.
     */
    private static void tap(HomeAcitivty home, int id) {
        // Moves the main looper's clock on 600 ms and runs what falls due, so the click after it
        // is not taken as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        home.findViewById(id).performClick();
    }

    private static void idle() {
        // Runs the main looper's pending tasks so the dialog or screen the last click opened is
        // shown.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
