package com.taldalix.slsmart.Common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldalix.slsmart.Common.Utility.Config;
import com.taldalix.slsmart.Common.Utility.Utils;
import com.taldalix.slsmart.Common.session.SessionLite;
import com.taldalix.slsmart.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Going on and off duty and the general check-in, from HomeActivity against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class DutyCheckInTest {

    static {
        // Runs once when the class loads, before setUp or any activity is built, so every request
        // in these tests goes to the server replacement.
        StubServer.url();
    }

    private SessionLite session;
    private HomeActivity home;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions and an enabled GPS provider are set up front, so the location
        // dialog takes the fix that fixAndContinue feeds in.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Cleared every time so a location left by an earlier test in the same process does not
        // carry into this one.
        Utils.getInstance().setGlobalLocation(null);
        session = new SessionLite(app);
        // The stored check-in point below is what going off duty measures from; tests that go on
        // duty blank parts of it to prove they are overwritten.
        session.setliteCompanyid(12);
        session.setLogin(true);
        session.setgeneralcheckin(false);
        session.setCheckInLatitude("9.97");
        session.setCheckInLongitude("76.287");
        session.setCheckInLocation("MG Road, Ernakulam");
        // Every test starts as user 5; oneTapOnTheSwitchSendsOneRequest switches to user 7 before
        // opening home.
        signIn(5, "asha@example.com", "asha123");
    }

    private void signIn(int userId, String user, String password) {
        session.setliteUserid(userId);
        session.setliteloginusername(user);
        session.setliteloginpassword(password);
    }

    /** The server's duty state for the user (its last type 1 or 2), and the home screen after its login. */
    private void openHome(boolean onDuty) {
        Map<String, Object> c = new HashMap<>();
        c.put("user_id", session.getliteUserid());
        // The row is added before the activity is built, so the login that home performs already
        // reads this state: "1" on duty, "2" off.
        c.put("check_type_id", onDuty ? "1" : "2");
        StubServer.current.checkIns.add(c);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String status = home.getString(onDuty ? R.string.on_duty_msg : R.string.off_duty_msg);
        RecyclerView grid = home.findViewById(R.id.id_recycler_view); // filled by the login's answer
        // Waits for both the grid and the status text, because the status is set from the login's
        // answer and an earlier check would see the layout's default.
        waitFor(() -> grid.getAdapter().getItemCount() > 0 && status.contentEquals(text(home, R.id.dutyStatusTextView)));
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Rethrown as an AssertionError so callers need no throws clause and the test still
            // fails.
            throw new AssertionError(e);
        }
    }

    /**
     * Polls for up to 10 s and fails with "timed out" instead of hanging.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the main looper each round so callbacks posted by network threads are delivered
            // before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            pause(20);
        }
    }

    private static CharSequence text(Object parent, int id) {
        // Only a Dialog or an Activity may be passed; anything else fails with ClassCastException.
        View v = parent instanceof Dialog ? ((Dialog) parent).findViewById(id) : ((android.app.Activity) parent).findViewById(id);
        // The id must name a TextView or a subclass such as EditText.
        return ((TextView) v).getText();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One tap on the toolbar's duty switch: down, a small move, up. */
    private void tapSwitch() {
        Switch sw = home.findViewById(R.id.switchForActionBar);
        // All three events share one time and the point (5,5), so the move does not travel and the
        // switch sees a tap, not a drag.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            sw.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, 5, 0));
        }
        // Idles so whatever the tap posts, such as a dialog, exists before the caller looks for
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Feeds a GPS fix to the location dialog, waits for its address and presses Continue. */
    private void fixAndContinue(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5);
        // Stamped with the current wall and elapsed clocks so the fix's age reads as zero.
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(home.getSystemService(LocationManager.class)).simulateLocation(l);
        // Taken after simulateLocation: the latest dialog is still the location finder opened by
        // the previous step.
        Dialog finder = ShadowDialog.getLatestDialog();
        // The address counts as ready once it contains a comma, as every address these tests
        // expect does.
        waitFor(() -> text(finder, R.id.txtlocationresultid).toString().contains(","));
        click(finder, R.id.btncontinueid);
    }

    private List<Map<String, Object>> checkIns() {
        return StubServer.current.checkIns;
    }

    private String snackbar() {
        TextView t = home.findViewById(com.google.android.material.R.id.snackbar_text);
        // Null until a snackbar has been shown, so callers compare with the literal's equals.
        return t == null ? null : t.getText().toString();
    }

    @Test
    public void goingOnDutyWithTheSwitchSendsTypeOneAndStoresThePoint() {
        // Blanks the stored location and longitude so the final asserts prove that going on duty
        // writes the new point.
        session.setCheckInLocation("");
        session.setCheckInLongitude("0");
        openHome(false);
        // Counted after openHome, which adds its own duty-state row, so the new request lands at
        // index before.
        int before = checkIns().size();

        tapSwitch();
        // Going on duty asks first and takes the fix afterwards; going off takes the fix first.
        Dialog start = ShadowDialog.getLatestDialog();
        assertEquals("Start Duty", text(start, R.id.id_stop_duty_txt).toString());
        click(start, R.id.id_stop_duty_yes);
        fixAndContinue(9.9700, 76.2870);
        waitFor(() -> "You are now On duty ..".equals(snackbar()));

        assertEquals(before + 1, checkIns().size());
        Map<String, Object> sent = checkIns().get(before);
        assertEquals("1", sent.get("check_type_id"));
        // The fix 9.9700 goes out as "9.97", without trailing zeros.
        assertEquals("9.97", sent.get("lat"));
        // The uid begins with the user id, 5 here.
        assertTrue(((String) sent.get("checkinout_uid")).startsWith("5"));
        assertEquals(home.getString(R.string.on_duty_msg), text(home, R.id.dutyStatusTextView).toString());
        assertTrue(session.getDuty());
        assertTrue(((Switch) home.findViewById(R.id.switchForActionBar)).isChecked());
        // The stored longitude is likewise "76.287" for 76.2870.
        assertEquals("76.287", session.getCheckInLongitude());
        assertEquals("MG Road, Ernakulam", session.getCheckInLocation());
    }

    @Test
    public void goingOffDutySendsTheDistanceFromTheStoredPointAndTheComments() {
        openHome(true);
        int before = checkIns().size();

        tapSwitch();
        // Off duty, the fix comes before the stop dialog, which then shows the new and the
        // previous place.
        fixAndContinue(10.0159, 76.3419);
        Dialog stop = ShadowDialog.getLatestDialog();
        assertTrue(stop.isShowing());
        assertEquals("Kakkanad, Kochi", text(stop, R.id.id_location_txt).toString());
        assertEquals("MG Road, Ernakulam", text(stop, R.id.id_prev_location_txt).toString());
        // The actual distance fills in after the dialog is shown, so it is awaited rather than
        // read at once.
        waitFor(() -> "7.89".contentEquals(text(stop, R.id.id_actual_distance_edit_txt)));
        // The edit image copies the actual distance into the editable field; both values are sent,
        // separately.
        click(stop, R.id.id_distance_edit_img);
        EditText edited = stop.findViewById(R.id.id_distance_txt);
        assertEquals("7.89", edited.getText().toString());
        edited.setText("9.5");
        ((EditText) stop.findViewById(R.id.id_stop_duty_comments)).setText("Back at the office");
        click(stop, R.id.id_stop_duty_yes);
        waitFor(() -> "You are now Off duty ..".equals(snackbar()));

        assertEquals(before + 1, checkIns().size());
        Map<String, Object> sent = checkIns().get(before);
        assertEquals("2", sent.get("check_type_id"));
        assertEquals("7.89", sent.get("actual_distance"));
        assertEquals("9.5", sent.get("edited_distance"));
        assertEquals("Back at the office", sent.get("comments"));
        // A Long, not a String, as the server replacement stores it.
        assertEquals(1L, sent.get("is_bing_distance"));
        assertEquals("Off duty", text(home, R.id.dutyStatusTextView).toString());
        assertFalse(session.getDuty());
    }

    @Test
    public void aStopThatFailsCanBeAskedAgain() {
        openHome(true);
        int before = checkIns().size();
        // Saved so the finally block restores the base address even if the wait fails; a leaked
        // address would break every later request in the process.
        String address = Config.LITE_URL_DEFAULT;
        tapSwitch();
        fixAndContinue(10.0159, 76.3419);
        // Set only after the location step, so just the stop request itself fails.
        Config.LITE_URL_DEFAULT = "http://127.0.0.1:1/"; // nothing listens: the request fails
        try {
            click(ShadowDialog.getLatestDialog(), R.id.id_stop_duty_yes);
            // The progress bar going away is the sign that the failed request has finished.
            waitFor(() -> home.findViewById(R.id.id_avi_progressbar).getVisibility() == View.GONE);
        } finally {
            Config.LITE_URL_DEFAULT = address;
        }

        // The same steps must show the stop dialog again and succeed this time.
        tapSwitch();
        fixAndContinue(10.0159, 76.3419);
        click(ShadowDialog.getLatestDialog(), R.id.id_stop_duty_yes);
        waitFor(() -> "You are now Off duty ..".equals(snackbar()));
        // The row at index before is type 2, so the failed attempt recorded nothing.
        assertEquals("2", checkIns().get(before).get("check_type_id"));
    }

    @Test
    public void aDeclinedStopLeavesTheGeneralCheckInItsOwn() {
        openHome(true);
        int before = checkIns().size();
        tapSwitch();
        fixAndContinue(10.0159, 76.3419);
        // The stop is declined after its fix was already taken.
        click(ShadowDialog.getLatestDialog(), R.id.id_stop_duty_no);

        // The general check-in must run its own location step and send type 3 rather than reuse
        // the declined stop.
        shadowOf(home).clickMenuItem(R.id.chckinouticonid);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // General
        shadowOf(Looper.getMainLooper()).idle();
        fixAndContinue(9.9670, 76.3190);
        waitFor(() -> "Checked In (General)".equals(snackbar()));
        assertEquals("3", checkIns().get(before).get("check_type_id"));
    }

    @Test
    public void oneTapOnTheSwitchSendsOneRequest() {
        signIn(7, "ravi@example.com", "ravi123"); // no gps_track: the request goes out at once
        openHome(true);
        int before = checkIns().size();

        tapSwitch();
        waitFor(() -> "You are now Off duty ..".equals(snackbar()));
        // Leaves time for a second request from the same tap to arrive before counting; exactly
        // one may be recorded.
        pause(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before + 1, checkIns().size());
        assertEquals("2", checkIns().get(before).get("check_type_id"));
        // With no location step the latitude goes out as "0.0".
        assertEquals("0.0", checkIns().get(before).get("lat"));
    }

    @Test
    public void generalCheckInThenTheRefusals() {
        openHome(true);
        int before = checkIns().size();

        // The check-in menu works only on duty, hence openHome(true).
        shadowOf(home).clickMenuItem(R.id.chckinouticonid);
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Check-In ?", shadowOf(choice).getTitle().toString());
        choice.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // General
        shadowOf(Looper.getMainLooper()).idle();
        fixAndContinue(9.9670, 76.3190);
        waitFor(() -> "Checked In (General)".equals(snackbar()));
        Map<String, Object> sent = checkIns().get(before);
        assertEquals("3", sent.get("check_type_id"));
        // The distance from the stored check-in point to this fix.
        assertEquals("3.52", sent.get("actual_distance"));
        assertTrue(session.getGeneralcheckin());
        // A general check-in replaces the stored check-in location.
        assertEquals("Vyttila, Kochi", session.getCheckInLocation());

        tapSwitch();
        // While a general check-in is open, the duty switch is refused with this message.
        assertEquals("Please check out to continue ..", snackbar());
        home.sendActivitySummary(); // the same check-in again
        // A repeated check-in is refused locally: toast shown, progress bar hidden, nothing sent.
        assertEquals("Already Checked-in", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, home.findViewById(R.id.id_avi_progressbar).getVisibility());
        // Gives any stray request time to arrive before the count is checked.
        pause(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, checkIns().size());

        shadowOf(home).clickMenuItem(R.id.id_checkout_menu);
        AlertDialog checkOut = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Check Out?", shadowOf(checkOut).getTitle().toString());
        checkOut.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Checkout_summary_Activity.class.getName(), next.getComponent().getClassName());
        // The checkout hands over to the summary screen as type "general" and closes home.
        assertEquals("general", next.getStringExtra("checkouttype"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void checkInIsRefusedOffDuty() {
        openHome(false);
        int before = checkIns().size();

        shadowOf(home).clickMenuItem(R.id.chckinouticonid);
        assertEquals("You can't check in while you are off duty",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        shadowOf(home).clickMenuItem(R.id.id_finger_print); // the menu's way on duty, declined
        Dialog start = ShadowDialog.getLatestDialog();
        assertEquals("Start Duty", text(start, R.id.id_stop_duty_txt).toString());
        click(start, R.id.id_stop_duty_no);
        // Declining leaves the switch off and sends nothing.
        assertFalse(((Switch) home.findViewById(R.id.switchForActionBar)).isChecked());
        assertEquals(before, checkIns().size());
    }
}
