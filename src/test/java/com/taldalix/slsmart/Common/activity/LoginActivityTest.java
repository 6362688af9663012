package com.taldalix.slsmart.Common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.taldalix.slsmart.Common.Utility.Config;
import com.taldalix.slsmart.Common.session.SessionLite;
import com.taldalix.slsmart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    static {
        // Runs when the class loads, so StubServer is set up before any sign-in request.
        StubServer.url();
    }

    private static LoginActivity signIn(String user, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.id_login_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.id_login_password)).setText(password);
        login.findViewById(R.id.id_login_btn).performClick();
        return login;
    }

    /**
     * Unlike the other helpers, this one never fails on timeout; each caller asserts what it
     * waited for.
     */
    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void theLauncherIsTheSignInScreen() {
        // The launcher intent is limited to this app's own package, so only its own launcher entry
        // can resolve.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo.name);
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        assertTrue(login.findViewById(R.id.id_login_password) instanceof EditText);
        assertTrue(login.findViewById(R.id.id_login_btn).isShown());
    }

    @Test
    public void aSeededUserReachesHomeWithTheSessionStored() throws InterruptedException {
        LoginActivity login = signIn("asha@example.com", "asha123");
        // The screen finishes only after the login reply is handled, so waiting on isFinishing
        // covers the network round trip.
        waitUntil(login::isFinishing);

        assertEquals(HomeActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        SessionLite s = new SessionLite(login);
        assertTrue(s.getLogin());
        assertEquals(5, s.getliteUserid());
        assertEquals(12, s.getliteCompanyid());
        assertEquals("Asha Menon", s.getliteuserfullname());
        assertEquals("asha@example.com", s.getliteuseremail());
        assertEquals("Malabar Building Supplies", s.getliteCompanyName());
        assertEquals("asha@example.com", s.getliteloginusername());
        assertEquals("asha123", s.getliteloginpassword());
    }

    @Test
    public void thePasswordTravelsInTheBodyNotTheAddress() throws Exception {
        List<String> asked = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, and the server listens on loopback only.
        HttpServer other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        other.createContext("/", ex -> {
            asked.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " "
                    + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A -1 length sends no body. Only the request is recorded, so the sign-in fails after
            // it is captured.
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        other.start();
        String address = Config.LITE_URL_DEFAULT;
        // Restored in finally, so later tests reach the stub server again even if sign-in throws.
        Config.LITE_URL_DEFAULT = "http://127.0.0.1:" + other.getAddress().getPort() + "/";
        try {
            signIn("asha@example.com", "asha123");
            waitUntil(() -> !asked.isEmpty());
        } finally {
            Config.LITE_URL_DEFAULT = address;
            other.stop(0);
        }
        String request = asked.get(0);
        // The space right after the path means the address has no query string, so the password
        // cannot be in it.
        assertTrue(request, request.startsWith("POST /getMobileLoginAdvanced "));
        // The password sits in the form body, near its end.
        assertTrue(request, request.endsWith("&Password=asha123&Token=ABY&Version=2.0.0"));
    }

    @Test
    public void aWrongPasswordIsRefusedWithAMessage() throws InterruptedException {
        LoginActivity login = signIn("asha@example.com", "wrong");
        waitUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Invalid user name or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(new SessionLite(login).getLogin());
    }

    @Test
    public void anEmptyFieldIsRefusedBeforeAnyCall() {
        // The password is empty and the user name is filled, which is enough to refuse.
        LoginActivity login = signIn("asha@example.com", "");

        // the message comes at once, without the main looper running any reply
        assertEquals("Please enter user name and password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aStoredLoginGoesStraightToHome() {
        // Only the login flag is stored. Starting the screen is then enough to finish it and go
        // on, with no form filled.
        new SessionLite(RuntimeEnvironment.getApplication()).setLogin(true);
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);

        assertTrue(login.isFinishing());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
