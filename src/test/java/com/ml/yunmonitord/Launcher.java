/*
 * Runs the app's start screens end to end. The StartActivity's privacy prompt is accepted, the
 * demo account is signed in, and the intent that sign-in starts is used to build HomeAcitivty.
 * print walks each screen's views depth-first for visible text, and screenshot draws the home
 * screen's decor view into a PNG file.
 */
package com.ml.yunmonitord;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static com.ml.yunmonitord.Screens.idle;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, with Robolectric as the Android host: builds StartActivity as Android would,
 * agrees to the privacy prompt, signs in with the account "demo", lands on the home screen,
 * prints what is on screen and saves a screenshot as target/home.png.
 * Run: mvn -B -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        System.out.println("== " + start.getClass().getSimpleName() + " (privacy prompt)");
        // The prompt is a DialogFragment found by its tag; its dialog holds the accept button.
        Dialog prompt = ((DialogFragment) start.getSupportFragmentManager().findFragmentByTag("PrivacyDialogFragment")).getDialog();
        print(prompt.getWindow().getDecorView());
        prompt.findViewById(R.id.privacy_dialog_sure).performClick();
        idle();
        System.out.println("== sign-in");
        print(start.getWindow().getDecorView());
        ((EditText) start.findViewById(R.id.start_account)).setText("demo");
        ((EditText) start.findViewById(R.id.start_password)).setText("demo1234");
        start.findViewById(R.id.start_login).performClick();
        idle();
        // Robolectric records started activities instead of launching them, so home is built from
        // this intent.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertNotNull("sign-in did not open the home screen", next);
        HomeAcitivty home = Robolectric.buildActivity(HomeAcitivty.class, next).setup().get();
        idle();
        System.out.println("== " + home.getClass().getSimpleName());
        print(home.getWindow().getDecorView());
        screenshot(home, new File("target/home.png"));
    }

    static void print(View view) {
        // Views that are not shown or wholly clipped are skipped together with all their children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                // Newlines are flattened so each text prints as one line.
                System.out.println("  " + text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a size of 0, so a root without layout still gets a 1 x 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the target folder if it is missing before the file is opened.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
