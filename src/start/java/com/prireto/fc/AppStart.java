/*
 * Drives a full cold start under Robolectric on a 360x640dp xhdpi configuration. It optionally
 * saves credentials, then opens the splash, then whichever screen the splash starts, loading that
 * screen from the started intent's class name. Waiting is done by draining the main looper around
 * a real one-second pause, which gives server replies on other threads time to be delivered. The
 * visible texts are then printed depth-first and the window is drawn into a bitmap, which NATIVE
 * graphics mode renders for real.
 */
package com.prireto.fc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prireto.fc.activity.SplashActivity;
import com.prireto.fc.common.utils.MD5Utils;
import com.prireto.fc.utils.ShareUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: runs the app in Robolectric as a phone would, against the server stand-in. With
 * -Dphone and -Dpassword it first stores that account (the password's digest), as an earlier
 * log-in would. It prints the texts of the screen the splash leads to and saves
 * target/start-screen.png. It asserts nothing.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        String phone = System.getProperty("phone");
        String password = System.getProperty("password");
        // Both properties must be non-empty; with only one of them set, nothing is stored here.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
            ShareUtil.getInstance().save("login_account", phone);
            // Stores the MD5 digest rather than the plain password, the same form the account
            // tests expect under login_password.
            ShareUtil.getInstance().save("login_password", MD5Utils.getMD5Str(password));
        }
        Activity splash = open(SplashActivity.class, new Intent(app(), SplashActivity.class));
        Intent next = nextStarted(splash);
        // The class is loaded by name, so whichever screen the splash chooses can be opened
        // without naming it here.
        Activity screen = open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        // With an always-true condition, waitFor only drains the main looper once. The sleep
        // between the two drains lets replies from other threads arrive before the second drain
        // delivers them.
        waitFor(() -> true);
        Thread.sleep(1000);
        waitFor(() -> true);
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        printTexts(root);
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if the target folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start-screen.png");
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels and typed text are printed;
        // empty texts are skipped.
        if (view instanceof TextView && !TextUtils.isEmpty(((TextView) view).getText())) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
