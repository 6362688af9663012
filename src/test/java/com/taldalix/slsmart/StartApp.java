package com.taldalix.slsmart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.taldalix.slsmart.Common.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The start command (README): starts the server replacement, opens the launcher, types the user name
 * and password given as -Dlogin and -Dpassword, signs in and saves a PNG of each screen it reaches
 * under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    static {
        // Runs when the class loads, before LoginActivity is built: it starts the stub server if
        // none runs yet and prints its address.
        System.out.println("server: " + StubServer.url());
    }

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        save(screen, "1-login");
        ((EditText) screen.findViewById(R.id.id_login_user_name)).setText(System.getProperty("login", ""));
        ((EditText) screen.findViewById(R.id.id_login_password)).setText(System.getProperty("password", ""));
        screen.findViewById(R.id.id_login_btn).performClick();
        Intent next = null;
        // Polls for the activity that sign-in starts: up to 100 rounds of settle, each sleeping
        // 100 ms, so about 10 s.
        for (int i = 0; i < 100 && next == null; i++) {
            settle();
            next = shadowOf(screen).getNextStartedActivity();
        }
        save(screen, "2-after-sign-in");
        // No started activity means sign-in failed or took longer than the polling allowed.
        if (next == null) {
            System.out.println("signed in: no (see target/screens/2-after-sign-in.png)");
            return;
        }
        // Builds the activity named by the intent and hands it that intent.
        Activity home = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Allows about 2 s for the home screen to load.
        for (int i = 0; i < 20; i++) {
            settle();
        }
        save(home, "3-home");
        System.out.println("signed in: yes, " + home.getClass().getSimpleName());
    }

    private static void settle() throws InterruptedException {
        // Runs queued main-thread work, waits 100 ms for other threads to post results, then runs
        // those too.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException for a zero width or height, so the window
        // must already have been laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screens/" + name + ".png");
    }
}
