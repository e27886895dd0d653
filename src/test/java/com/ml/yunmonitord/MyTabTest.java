/*
 * Exercises the My tab and the forgot-password flow from the start screen. Each test starts from
 * reset singletons and signs in through signIn, which returns the user's bean. home() builds
 * HomeAcitivty, switches to the My tab and checks the nickname shown. From there the tests tap
 * through fragments, type into fields and confirm with the title's right button. Results are
 * checked in views and toasts, by logging in again, or in shared preferences.
 */
package com.ml.yunmonitord;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.cloud.IoTCloud;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.activity.StartActivity;
import com.ml.yunmonitord.ui.fragment.ExplainDailogFragment;
import com.ml.yunmonitord.ui.fragment.ForgetPasswordFragment;
import com.ml.yunmonitord.ui.fragment.LocatSetFragment;
import com.ml.yunmonitord.ui.fragment.StationLetterFragment;
import com.ml.yunmonitord.ui.fragment.UserInfoFragment;
import com.ml.yunmonitord.util.SharedPreferencesUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.ml.yunmonitord.Screens.agreedStart;
import static com.ml.yunmonitord.Screens.bind;
import static com.ml.yunmonitord.Screens.idle;
import static com.ml.yunmonitord.Screens.serial;
import static com.ml.yunmonitord.Screens.signIn;
import static com.ml.yunmonitord.Screens.titleRight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The My tab against the cloud stand-in: account, forgot password, local settings, system
 * notices, shared users and the explain dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @Before
    public void setUp() {
        // Clears controller state so that no user or device carries over from an earlier test.
        Singletons.reset();
    }

    @Test
    public void accountChangesNicknameAndPassword() {
        HomeAcitivty home = home(signIn("pw123456"));
        home.findViewById(R.id.my_user).performClick();
        idle();
        UserInfoFragment info = (UserInfoFragment) home.getSupportFragmentManager().findFragmentByTag(UserInfoFragment.TAG);
        View screen = info.getView();
        screen.findViewById(R.id.user_info_nickname_ly).performClick();
        idle();
        ((EditText) screen.findViewById(R.id.edit_user_nickname)).setText("   ");
        titleRight(screen.findViewById(R.id.title));
        // A nickname of spaces only is refused with the please_enter_a_new_nickname toast.
        assertEquals(home.getString(R.string.please_enter_a_new_nickname), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edit_user_nickname)).setText("Ann Lee");
        titleRight(screen.findViewById(R.id.title));
        // Spaces are removed from the saved nickname, and both the info screen and the My header
        // show the new value. The edit field is gone once the editor has closed.
        assertEquals("AnnLee", ((TextView) screen.findViewById(R.id.user_info_nickname)).getText().toString());
        assertEquals("AnnLee", ((TextView) home.findViewById(R.id.my_nickname)).getText().toString());
        assertNull(screen.findViewById(R.id.edit_user_nickname));

        screen.findViewById(R.id.user_info_password).performClick();
        idle();
        ((EditText) screen.findViewById(R.id.edit_user_newpassword)).setText("newpass1");
        ((EditText) screen.findViewById(R.id.edit_user_sure_newpassword)).setText("newpass2");
        titleRight(screen.findViewById(R.id.title));
        // The mismatch is reported first; the next attempt has matching new passwords but a wrong
        // old one, and gets password_error.
        assertEquals(home.getString(R.string.new_password_not_match), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edit_user_sure_newpassword)).setText("newpass1");
        ((EditText) screen.findViewById(R.id.edit_user_oldpassword)).setText("wrong123");
        titleRight(screen.findViewById(R.id.title));
        assertEquals(home.getString(R.string.password_error), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edit_user_oldpassword)).setText("pw123456");
        titleRight(screen.findViewById(R.id.title));
        assertEquals(home.getString(R.string.SET_SUCCESS), ShadowToast.getTextOfLatestToast());

        String account = UserInfoController.getInstance().getUserInfoBean().getAccount();
        UserInfoController.getInstance().logout();
        UserInfoController.getInstance().loginForPassword(account, "pw123456");
        idle();
        // A login with the old password leaves no user bean, while the new one loads the account
        // with the changed nickname. This shows that both changes were stored on the account.
        assertNull(UserInfoController.getInstance().getUserInfoBean());
        UserInfoController.getInstance().loginForPassword(account, "newpass1");
        idle();
        assertEquals("AnnLee", UserInfoController.getInstance().getUserInfoBean().getUserNick());
    }

    @Test
    public void avatarSheetReportsTheAlbumChoice() {
        HomeAcitivty home = home(signIn("pw123456"));
        // Permissions are granted up front so that the sheet goes straight to starting the
        // intents.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.my_user).performClick();
        idle();
        home.findViewById(R.id.user_info_avatar_ly).performClick();
        idle();
        home.findViewById(R.id.photo_album).performClick();
        idle();
        assertEquals(Intent.ACTION_PICK, shadowOf(home).getNextStartedActivityForResult().intent.getAction());
        // The album choice starts ACTION_PICK for a result and closes the sheet, so the sheet is
        // reopened for the camera choice.
        assertNull(home.findViewById(R.id.photo_album));
        home.findViewById(R.id.user_info_avatar_ly).performClick();
        idle();
        home.findViewById(R.id.take_picture).performClick();
        idle();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(home).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void forgotPasswordResetsWithTheSentCode() {
        // The account name is read from the returned bean before logout clears the current user.
        String account = signIn("oldpass1").getAccount();
        UserInfoController.getInstance().logout();
        StartActivity start = agreedStart();
        start.findViewById(R.id.start_forget_password).performClick();
        idle();
        assertNotNull(start.getSupportFragmentManager().findFragmentByTag(ForgetPasswordFragment.TAG));
        ((EditText) start.findViewById(R.id.forget_password_layout_username)).setText(account);
        start.findViewById(R.id.forget_password_layout_get_verification_code).performClick();
        idle();
        assertEquals(start.getString(R.string.i_verification_code_sent), ShadowToast.getTextOfLatestToast());
        // Reads the code the account service issued for this account.
        String code = IoTCloud.getInstance().accounts().sentCode(account);
        EditText password = start.findViewById(R.id.forget_password_layout_password);
        password.setText("newpass1");
        // The password is hidden by default, and the show toggle removes the password
        // transformation.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        start.findViewById(R.id.forget_password_layout_show_password).performClick();
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        ((EditText) start.findViewById(R.id.forget_password_layout_verification_code)).setText(code.equals("000000") ? "000001" : "000000");
        start.findViewById(R.id.forget_password_layout_register).performClick();
        idle();
        assertEquals(start.getString(R.string.i_verification_code_error), ShadowToast.getTextOfLatestToast());
        ((EditText) start.findViewById(R.id.forget_password_layout_verification_code)).setText(code);
        start.findViewById(R.id.forget_password_layout_register).performClick();
        idle();
        // A correct code closes the forgot-password screen, and the new password then logs in.
        assertNull(start.getSupportFragmentManager().findFragmentByTag(ForgetPasswordFragment.TAG));
        UserInfoController.getInstance().loginForPassword(account, "newpass1");
        idle();
        assertEquals(account, UserInfoController.getInstance().getUserInfoBean().getAccount());
    }

    @Test
    public void systemNoticesNewestFirstOpenTheirDetails() throws Exception {
        // Both notices are published before sign-in with different times; the list must show New,
        // the later one, first.
        IoTCloud.getInstance().server().publishNotice("Old", "old text", 1600000000L);
        IoTCloud.getInstance().server().publishNotice("New", "new text", 1700000000L);
        HomeAcitivty home = home(signIn("pw123456"));
        home.findViewById(R.id.my_station_letter).performClick();
        idle();
        RecyclerView list = home.findViewById(R.id.station_letter_rv);
        assertEquals(View.GONE, home.findViewById(R.id.station_letter_no_data).getVisibility());
        // Measuring and laying out the list creates the children that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(Arrays.asList("New", "Old"), Arrays.asList(
                ((TextView) list.getChildAt(0).findViewById(R.id.item_station_letter_title)).getText().toString(),
                ((TextView) list.getChildAt(1).findViewById(R.id.item_station_letter_title)).getText().toString()));
        list.getChildAt(0).performClick();
        idle();
        assertEquals("new text", ((TextView) home.findViewById(R.id.msg_context)).getText().toString());
        home.onBackPressed();
        idle();
        // Back removes the detail view but keeps the notice list fragment.
        assertNull(home.findViewById(R.id.msg_context));
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(StationLetterFragment.TAG));
    }

    @Test
    public void sharedUsersAreListedAndRemoved() throws Exception {
        // The guest signs in first and the owner last, so the owner is current when the device is
        // bound and shared with the guest.
        UserInfoBean guest = signIn("pw123456");
        UserInfoBean owner = signIn("pw123456");
        String serial = serial("CAM");
        bind(serial);
        IoTCloud.getInstance().devices().share(owner.getUserId(), serial, guest.getUserId(), 5, new JSONObject());
        HomeAcitivty home = home(owner);
        home.findViewById(R.id.homepage_layout_device).performClick();
        idle();
        RecyclerView cards = home.findViewById(R.id.devicelist_layout_device_list);
        // Exact size specs let the card list bind row 0 so its share button exists.
        cards.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 600, 800);
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.device_item_share).performClick();
        idle();
        RecyclerView list = home.findViewById(R.id.delet_share_user_layout_rv);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(guest.getAccount(), ((TextView) list.getChildAt(0).findViewById(R.id.item_share_user_account)).getText().toString());
        list.getChildAt(0).findViewById(R.id.item_share_user_delete).performClick();
        idle();
        assertEquals(home.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        // Deleting the guest empties the shared-user list and shows the delete_success toast.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void explainDialogShowsTitleAndLinesUntilOk() {
        HomeAcitivty home = home(signIn("pw123456"));
        ExplainDailogFragment dialog = new ExplainDailogFragment();
        // initData must run before show so that the title and the two lines are bound when the
        // view is created.
        dialog.initData("Title", Arrays.asList("line 1", "line 2"));
        dialog.show(home.getSupportFragmentManager(), ExplainDailogFragment.TAG);
        idle();
        View view = dialog.getDialog().getWindow().getDecorView();
        assertEquals("Title", ((TextView) view.findViewById(R.id.explain_dialog_layout_title)).getText().toString());
        assertEquals(2, ((RecyclerView) view.findViewById(R.id.explain_dialog_layout_rv)).getAdapter().getItemCount());
        view.findViewById(R.id.explain_dialog_layout_sure).performClick();
        idle();
        // OK dismisses the dialog, so it is no longer added.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void localSettingsAreKeptAndShownAgain() {
        HomeAcitivty home = home(signIn("pw123456"));
        home.findViewById(R.id.my_locat_set).performClick();
        idle();
        RecyclerView list = home.findViewById(R.id.locat_set_layout_rl);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        LocatSetFragment screen = (LocatSetFragment) home.getSupportFragmentManager().findFragmentByTag(LocatSetFragment.TAG);
        // The encoding choice dialog lives in LocatSetFragment's child manager.
        DialogFragment dialog = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag("ChannelEncodeSetDialogFragment");
        RecyclerView choices = dialog.getDialog().findViewById(R.id.channel_encode_layout_rv);
        choices.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        choices.layout(0, 0, 600, 800);
        choices.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        // The list is laid out again after the dialog closes so that row 3 is bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 800);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        // Leaving and reopening the screen builds a fresh list, so the values shown come from
        // storage.
        home.onBackPressed();
        idle();
        home.findViewById(R.id.my_locat_set).performClick();
        idle();
        list = home.findViewById(R.id.locat_set_layout_rl);
        // Row 0 should show the third choice picked above.
        assertEquals(home.getResources().getStringArray(R.array.message_advance_second)[2],
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_device_set_value)).getText().toString());
        // The read defaults to true, so the test only passes if soft_decod was stored as false.
        assertFalse(SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(StringConstantResource.SHAREDPREFERENCES_NAME, "soft_decod"));
    }

    /**
     * The home screen of the signed-in user, on the My tab.
     */
    private static HomeAcitivty home(UserInfoBean user) {
        // setup() runs the full activity lifecycle before the My tab is opened. The nickname check
        // shows that the given user is the one signed in.
        HomeAcitivty home = Robolectric.buildActivity(HomeAcitivty.class).setup().get();
        idle();
        home.findViewById(R.id.homepage_layout_my).performClick();
        idle();
        assertEquals(user.getUserNick(), ((TextView) home.findViewById(R.id.my_nickname)).getText().toString());
        return home;
    }
}
