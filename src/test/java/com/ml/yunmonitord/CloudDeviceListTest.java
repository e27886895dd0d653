/*
 * Drives the home screen's cloud device list through its views under Robolectric, plus direct
 * DeviceListController calls, with accounts set up by the Screens helpers signIn, bind and serial.
 * Each built activity controller goes into mControllers in start order, so index 0 is the home
 * screen and index 1 the scan screen from openScan; tearDown destroys them all. Adding by picture
 * runs home, then the scan screen, then the picture picker, with each result handed back by hand.
 * ShadowImagesMedia lets the picked PNG be decoded for real. command wraps one TransControlv2
 * request and returns a copy of the reply Message.
 */
package com.ml.yunmonitord;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.cloud.CloudDevices;
import com.aliyun.iot.aep.sdk.cloud.IoTCloud;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ml.yunmonitord.adapter.DeviceListAdapter;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.ui.activity.DefinedActivity;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.AddDeviceFragment;
import com.ml.yunmonitord.ui.fragment.AliyunDeviceListFragment;
import com.ml.yunmonitord.ui.fragment.DeviceGroupChannelFragment;
import com.ml.yunmonitord.ui.fragment.DeviceListFragment2;
import com.ml.yunmonitord.ui.fragment.HomePageFragment;
import com.ml.yunmonitord.util.EventType;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import static com.ml.yunmonitord.Screens.bind;
import static com.ml.yunmonitord.Screens.idle;
import static com.ml.yunmonitord.Screens.serial;
import static com.ml.yunmonitord.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Devices tab's cloud list against the cloud stand-in: adding by QR picture and by typed
 * serial number, search and sort, rename, delete, device commands, groups and share rights.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CloudDeviceListTest.ShadowImagesMedia.class)
public class CloudDeviceListTest {
    /**
     * Reads a picked picture as the platform does (Robolectric's own shadow hands back a blank
     * stand-in bitmap).
     */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowImagesMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // Try-with-resources closes the stream after decoding. decodeStream returns null for
            // bytes that are not an image.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    @After
    public void tearDown() {
        // Destroys in the order built, home first.
        for (ActivityController<?> controller : mControllers) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void qrPictureAddsDevice() throws Exception {
        signIn();
        HomeAcitivty home = home();
        ShadowActivity.IntentForResult scan = openScan(home);
        // The scan screen must be started for result with request code 11004. receiveResult below
        // reuses this request's intent to route the result.
        assertEquals(11004, scan.requestCode);
        assertNotNull("the add page opens under the scan", home.getSupportFragmentManager().findFragmentByTag(AddDeviceFragment.TAG));
        // Index 1 is the scan screen that openScan built after home.
        DefinedActivity defined = (DefinedActivity) mControllers.get(1).get();
        String serial = serial("CAM");
        pickPicture(defined, qr(serial));
        // A decoded code makes the scan screen finish with a result.
        assertTrue(defined.isFinishing());
        // The test hands the scan screen's result intent to home itself, as Robolectric does not
        // pass results between separately built activities.
        shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(defined).getResultIntent());
        idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag(AddDeviceFragment.TAG));
        // The new card's name is "IPC_" plus the serial's last six characters; for a serial ending
        // in 4F2A91 that is "IPC_4F2A91".
        assertTrue(texts(home.getWindow().getDecorView()).contains("IPC_" + serial.substring(serial.length() - 6)));
        assertTrue(texts(home.getWindow().getDecorView()).contains("1 devices"));
    }

    @Test
    public void pictureWithoutCodeIsNotIdentified() throws Exception {
        signIn();
        HomeAcitivty home = home();
        openScan(home);
        DefinedActivity defined = (DefinedActivity) mControllers.get(1).get();
        // A plain white 200 x 200 picture, which holds no code.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        pickPicture(defined, blank);
        // An unread picture keeps the scan screen open and only shows the failure toast.
        assertFalse(defined.isFinishing());
        assertEquals(defined.getString(R.string.identification_of_failure), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typedSerialIsBoundOnlyWhenFree() {
        // Bound under the first sign-in, so after the second signIn the add page is expected to
        // report it as bound by someone else.
        String foreign = serial("CAM");
        signIn();
        bind(foreign);
        signIn();
        HomeAcitivty home = home();
        openScan(home);
        DefinedActivity defined = (DefinedActivity) mControllers.get(1).get();
        // The manual-entry button closes the scan screen and leaves the add page open on home.
        defined.findViewById(R.id.btn_manual_sn).performClick();
        idle();
        assertTrue(defined.isFinishing());
        Fragment add = home.getSupportFragmentManager().findFragmentByTag(AddDeviceFragment.TAG);
        EditText box = add.getView().findViewById(R.id.add_device_serial);
        // The cases run in order in the same box: a malformed entry, the serial already bound,
        // then a free one. The success case comes last because success closes the add page, as the
        // assertion after the loop checks.
        String[][] cases = {{"ab!", home.getString(R.string.device_serial_invalid)},
                {foreign, home.getString(R.string.device_bound_by_other)},
                {serial("NVR"), home.getString(R.string.add_device_success)}};
        for (String[] c : cases) {
            box.setText(c[0]);
            add.getView().findViewById(R.id.add_device_sure).performClick();
            idle();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        assertNull(home.getSupportFragmentManager().findFragmentByTag(AddDeviceFragment.TAG));
        assertTrue(texts(home.getWindow().getDecorView()).contains("1 devices"));
    }

    @Test
    public void searchFiltersAndSortTurns() {
        signIn();
        String nvr = serial("NVR");
        // Bound in the order CAM, NVR, CAM; before any sort the adapter is expected to hold the
        // NVR at index 2.
        bind(serial("CAM"));
        bind(nvr);
        bind(serial("CAM"));
        HomeAcitivty home = home();
        DeviceListAdapter adapter = (DeviceListAdapter) ((RecyclerView) home.findViewById(R.id.devicelist_layout_device_list)).getAdapter();
        assertEquals(3, adapter.getDataList().size());
        assertEquals(nvr, adapter.getDataList().get(2).getDeviceId());
        EditText search = home.findViewById(R.id.devicelist_layout_search_content);
        // The search text is expected to match only the NVR device, and the counter follows the
        // filtered list.
        search.setText("nvr_");
        idle();
        assertEquals(1, adapter.getDataList().size());
        assertEquals("1 devices", ((TextView) home.findViewById(R.id.devicelist_layout_device_num)).getText().toString());
        // Clear, sort and show-mode are tapped in this order. Afterwards all three devices are
        // back, the NVR is first and position 0 uses view type 1.
        home.findViewById(R.id.devicelist_layout_clear).performClick();
        home.findViewById(R.id.devicelist_layout_device_sort_ly).performClick();
        home.findViewById(R.id.devicelist_layout_device_show_mode).performClick();
        idle();
        assertEquals(3, adapter.getDataList().size());
        assertEquals(nvr, adapter.getDataList().get(0).getDeviceId());
        assertEquals(1, adapter.getItemViewType(0));
    }

    @Test
    public void renamedDeviceShowsNewName() {
        signIn();
        String serial = serial("CAM");
        bind(serial);
        HomeAcitivty home = home();
        RecyclerView cards = home.findViewById(R.id.devicelist_layout_device_list);
        // The RecyclerView needs a measure and layout pass before it creates view holders; without
        // it findViewHolderForAdapterPosition returns null.
        cards.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 600, 800);
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.device_item_edit_name).performClick();
        idle();
        Dialog dialog = ((DialogFragment) cloudList(home).getChildFragmentManager().findFragmentByTag("DeviceNameEditDialogFragment")).getDialog();
        EditText name = dialog.findViewById(R.id.device_name_edit_edit_name);
        // A blank name is refused with a toast and the dialog stays open, so the same dialog and
        // box are reused for the valid name.
        name.setText("  ");
        dialog.findViewById(R.id.device_name_edit_sure).performClick();
        assertEquals(home.getString(R.string.device_name_cannot_empty), ShadowToast.getTextOfLatestToast());
        idle();
        name.setText("Front door");
        dialog.findViewById(R.id.device_name_edit_sure).performClick();
        idle();
        assertEquals(home.getString(R.string.edit_device_nickname_success), ShadowToast.getTextOfLatestToast());
        assertTrue(texts(home.getWindow().getDecorView()).contains("Front door"));
    }

    @Test
    public void deletedDeviceLeavesListAndAccount() {
        signIn();
        String serial = serial("CAM");
        bind(serial);
        HomeAcitivty home = home();
        Message[] reply = new Message[1];
        // The callback copies the reply with Message.obtain because it is read after the callback
        // returns. The assignment is never null, so the lambda returns true.
        DeviceListController.getInstance().deleteDevice(serial, msg -> (reply[0] = Message.obtain(msg)) != null);
        idle();
        assertEquals(EventType.UNBIND_ACCOUNT_DEVICE, reply[0].what);
        assertEquals(0, reply[0].arg1);
        assertTrue(texts(home.getWindow().getDecorView()).contains("0 devices"));
        // After the unbind, a command on that serial is answered with CODE_NO_DEVICE in arg2.
        assertEquals(CloudDevices.CODE_NO_DEVICE, command(65799, serial, "frmEBikeCfg", 0, 1, "{}").arg2);
        signIn();
        // After signing in again the serial is free to bind, with arg1 0.
        assertEquals(0, bind(serial).arg1);
    }

    @Test
    public void deviceCommandsKeepSettingsPerChannel() {
        signIn();
        String nvr = serial("NVR");
        bind(nvr);
        // Enable 1 is sent on channel 2 with flag 65800 and Type 1. The reads that follow, with
        // flag 65799 and Type 0, expect channel 2 at 1 and channel 1 still at 0.
        assertEquals(0, command(65800, nvr, "frmEBikeCfg", 1, 2, "{\"Enable\":1}").arg1);
        assertEquals(1, (int) ((EbikeParam) command(65799, nvr, "frmEBikeCfg", 0, 2, "{}").obj).getData().getEnable());
        assertEquals(0, (int) ((EbikeParam) command(65799, nvr, "frmEBikeCfg", 0, 1, "{}").obj).getData().getEnable());
        signIn();
        // After signing in again, the same read is expected to fail with arg1 1 and arg2
        // CODE_NO_DEVICE.
        Message refused = command(65799, nvr, "frmEBikeCfg", 0, 2, "{}");
        assertEquals(1, refused.arg1);
        assertEquals(CloudDevices.CODE_NO_DEVICE, refused.arg2);
    }

    @Test
    public void groupIsAddedOnceByName() {
        signIn();
        bind(serial("CAM"));
        bind(serial("NVR"));
        HomeAcitivty home = home();
        // Opens the groups tab before the group add button is tapped.
        home.findViewById(R.id.devicelist_layout_group_tag).performClick();
        idle();
        // Both rounds pick the same channels and the same name "Hall"; only the first round is
        // expected to succeed.
        for (int round = 0; round < 2; round++) {
            home.findViewById(R.id.devicelist_layout_group_add_ly).performClick();
            idle();
            DeviceGroupChannelFragment picker = (DeviceGroupChannelFragment) home.getSupportFragmentManager().findFragmentByTag(DeviceGroupChannelFragment.TAG);
            ListView channels = picker.getView().findViewById(R.id.group_ch_lv);
            for (int row = 0; row < 2; row++) {
                // Each row view is built straight from the adapter and its first channel tapped,
                // for both devices.
                View item = channels.getAdapter().getView(row, null, channels);
                ((ViewGroup) item.findViewById(R.id.item_device_group_lv_channels)).getChildAt(0).performClick();
            }
            picker.getView().findViewById(R.id.group_ch_title_next).performClick();
            idle();
            DialogFragment name = (DialogFragment) picker.getChildFragmentManager().findFragmentByTag("SureCancleEditDialogFragment");
            ((EditText) name.getView().findViewById(R.id.sure_cancle_edit_dialog_edit)).setText("Hall");
            name.getView().findViewById(R.id.sure_cancle_edit_dialog_sure).performClick();
            idle();
            // The first round closes the picker with the device_group_string17 toast and lists
            // "Hall". The second round's toast is checked after the loop.
            if (round == 0) {
                assertEquals(home.getString(R.string.device_group_string17), ShadowToast.getTextOfLatestToast());
                assertNull(home.getSupportFragmentManager().findFragmentByTag(DeviceGroupChannelFragment.TAG));
                assertTrue(texts(home.findViewById(R.id.devicelist_layout_group_list)).contains("Hall"));
            }
        }
        assertEquals(home.getString(R.string.device_group_string19), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharedDeviceCarriesItsRights() throws Exception {
        UserInfoBean owner = signIn();
        String serial = serial("CAM");
        bind(serial);
        UserInfoBean guest = signIn();
        // The owner shares the serial with the guest with power 5 and a rule whose time runs from
        // 08:00 to 18:00.
        IoTCloud.getInstance().devices().share(owner.getUserId(), serial, guest.getUserId(), 5,
                new JSONObject("{\"week\":127,\"time\":[{\"start\":\"08:00\",\"end\":\"18:00\"}]}"));
        // Refreshes the list so getDeviceInfoBean can find the shared device.
        DeviceListController.getInstance().notifyUpdataDeviceList();
        idle();
        DeviceInfoBean shared = DeviceListController.getInstance().getDeviceInfoBean(serial);
        // A shared device reports owned 0, and getShareRule carries the power and time rule given
        // to share.
        assertEquals(0, shared.getOwned());
        assertEquals(5, DeviceListController.getInstance().getShareRule(shared).power);
        assertEquals("18:00", DeviceListController.getInstance().getShareRule(shared).rule.time.get(0).end);
    }

    private static Message command(int flag, String deviceId, String cmd, int type, int ch, String data) {
        Message[] reply = new Message[1];
        try {
            // The inner request is serialised to a string and placed under Payload in the outer
            // object, e.g. {"Type":0,"Dev":1,"Ch":1,"Data":{}} for a plain read.
            JSONObject request = new JSONObject().put("Type", type).put("Dev", 1).put("Ch", ch).put("Data", new JSONObject(data));
            DeviceListController.getInstance().aliyunService(flag, deviceId, "TransControlv2",
                    new JSONObject().put("Command", cmd).put("Payload", request.toString()), msg -> (reply[0] = Message.obtain(msg)) != null);
        } catch (Exception e) {
            // JSON exceptions are turned into an AssertionError, so tests calling command need no
            // throws clause.
            throw new AssertionError(e);
        }
        idle();
        // Null if no reply arrived by then.
        return reply[0];
    }

    private HomeAcitivty home() {
        // setup() takes the activity through create, start and resume. Recording the controller
        // lets tearDown destroy it.
        ActivityController<HomeAcitivty> controller = Robolectric.buildActivity(HomeAcitivty.class).setup();
        mControllers.add(controller);
        idle();
        return controller.get();
    }

    /**
     * Taps the add button and starts the scan screen it asks for.
     */
    private ShadowActivity.IntentForResult openScan(HomeAcitivty home) {
        home.findViewById(R.id.device_list2_add).performClick();
        // The add tap starts the scan screen for result. Building it from that intent gives it the
        // same extras.
        ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        mControllers.add(Robolectric.buildActivity(DefinedActivity.class, scan.intent).setup());
        idle();
        return scan;
    }

    private static void pickPicture(DefinedActivity defined, Bitmap picture) {
        defined.findViewById(R.id.img_btn).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(defined).getNextStartedActivityForResult();
        // nanoTime gives each call its own URI, so a fresh stream is registered each time.
        Uri uri = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The PNG bytes are registered on the shadow resolver, which is what ShadowImagesMedia's
        // openInputStream reads.
        shadowOf(defined.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Delivers the picker's RESULT_OK with the picture's URI as data.
        shadowOf(defined).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    private static Bitmap qr(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int[] pixels = new int[240 * 240];
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                // Row-major order: pixel (x 5, y 2) goes to index 2 * 240 + 5 = 485. Set modules
                // are black on white.
                pixels[y * 240 + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888);
    }

    private static AliyunDeviceListFragment cloudList(HomeAcitivty home) {
        // The cloud list sits two levels down: the home page's DeviceListFragment2 child, then
        // that child's AliyunDeviceListFragment. Returns null if no such child exists.
        Fragment page = home.getSupportFragmentManager().findFragmentByTag(HomePageFragment.TAG);
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof DeviceListFragment2) {
                return (AliyunDeviceListFragment) f.getChildFragmentManager().findFragmentByTag(AliyunDeviceListFragment.TAG);
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only TextViews that are shown count, EditTexts and buttons included. Children of a
        // hidden group are still walked, but isShown is then false for each, so they are skipped.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
