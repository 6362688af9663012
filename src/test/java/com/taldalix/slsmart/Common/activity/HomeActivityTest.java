package com.taldalix.slsmart.Common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.sun.net.httpserver.HttpServer;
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

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubserver.StubServer;

/** The home screen's jobs, from the sign-in screen against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    static {
        // Runs once when the class loads, before any activity is built, so every request goes to
        // the server replacement.
        StubServer.url();
    }

    private static final List<String> RAVI_GRID = Arrays.asList("Clients", "New Enquiry", "Enquiries", "ToDo",
            "Travel Log", "Attendance", "Leaves");

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_PHONE_STATE);
        // The check-in list is shared between tests; clearing it stops an on-duty row added by one
        // test from changing the next one's login.
        StubServer.current.checkIns.clear();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before idling, so one already true returns without running the
        // looper.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Signs in on the launcher and opens the home screen it starts, once Home's own login has come back. */
    private static HomeActivity signIn(String user, String password) throws InterruptedException {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.id_login_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.id_login_password)).setText(password);
        login.findViewById(R.id.id_login_btn).performClick();
        // The sign-in screen finishes only after its request returns; the intent it started is
        // read afterwards.
        waitUntil(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        // Home is built from the exact intent the sign-in screen started, so its extras reach
        // home.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // The main grid must have tiles and the summary grid an adapter before the test may start.
        waitUntil(() -> grid(home, R.id.id_recycler_view).getAdapter().getItemCount() > 0
                && grid(home, R.id.id_recycler_view_s).getAdapter() != null);
        return home;
    }

    private static RecyclerView grid(HomeActivity home, int id) {
        return home.findViewById(id);
    }

    private static View tile(HomeActivity home, int id, int pos) {
        View decor = home.getWindow().getDecorView();
        // Lays out the whole window at 480x800 on every call so visible positions have view
        // holders; a position off screen returns null and fails here.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        return grid(home, id).findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The texts of each tile of a grid, joined by "/". */
    private static List<String> tiles(HomeActivity home, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid(home, id).getAdapter().getItemCount(); i++) {
            List<String> texts = new ArrayList<>();
            // The predicate adds each text and returns false, so find walks the whole tree; texts
            // come in depth-first order.
            find(tile(home, id, i), v -> v instanceof TextView && texts.add(((TextView) v).getText().toString()) && false);
            out.add(String.join("/", texts));
        }
        return out;
    }

    private static ExpandableListAdapter drawer(HomeActivity home) {
        return ((ExpandableListView) home.findViewById(R.id.expandable_list_view)).getExpandableListAdapter();
    }

    /** The rows the drawer list shows. */
    private static List<Object> rows(HomeActivity home) {
        ExpandableListView list = home.findViewById(R.id.expandable_list_view);
        List<Object> out = new ArrayList<>();
        // getCount counts only visible rows, so children of collapsed groups are left out until
        // expanded.
        for (int i = 0; i < list.getCount(); i++) {
            out.add(list.getItemAtPosition(i));
        }
        return out;
    }

    private static View find(View v, Predicate<View> p) {
        if (p.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), p);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean shows(HomeActivity home, String text) {
        return find(home.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                && text.equals(((TextView) v).getText().toString())) != null;
    }

    /** The screen started next and its extras, as "Screen key=value ...", or null. */
    private static String started(HomeActivity home) throws ClassNotFoundException {
        Intent i = shadowOf(home).getNextStartedActivity();
        if (i == null) {
            return null;
        }
        // The intent must resolve to an activity declared in the manifest.
        assertNotNull(home.getPackageManager().resolveActivity(i, 0));
        // Each started screen is also built and set up, so one that fails on creation fails the
        // test here.
        Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup();
        // Keeps only the class name after the last dot.
        StringBuilder sb = new StringBuilder(i.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // Extras are sorted by key so the string is stable; no extras gives just the name.
        for (String key : i.getExtras() == null ? new TreeSet<String>() : new TreeSet<>(i.getExtras().keySet())) {
            sb.append(' ').append(key).append('=').append(i.getExtras().get(key));
        }
        return sb.toString();
    }

    private static AlertDialog clickYes() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void homeShowsTheLoginsDutyStateFlagsMenusAndDrawer() throws Exception {
        HomeActivity home = signIn("asha@example.com", "asha123");

        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.chckinouticonid).isVisible());
        assertFalse(toolbar.getMenu().findItem(R.id.id_checkout_menu).isVisible());
        assertFalse(((Switch) toolbar.getMenu().findItem(R.id.dutyswitchmenuitemid).getActionView()).isChecked());
        assertTrue(shows(home, "Off duty"));
        assertTrue(shows(home, "Welcome Asha Menon"));
        // The branch id comes from this login's answer.
        assertEquals("3", new SessionLite(home).getliteBranchid());
        assertTrue(Utils.getInstance().isErrorLog());
        assertEquals(Arrays.asList("New Client", "Clients", "New Enquiry", "Enquiries", "New Order", "Orders", "ToDo",
                "Travel Log", "Attendance", "Leaves", "New Service", "Services", "Service PMS", "Service Report"),
                tiles(home, R.id.id_recycler_view));
        assertEquals(9, grid(home, R.id.id_recycler_view_m).getAdapter().getItemCount());
        assertEquals(Arrays.asList("Client", "Enquiry", "Order", "Calls", "Report", "Visit", "Service", "Settings",
                "Notifications"), rows(home));
        ((ExpandableListView) home.findViewById(R.id.expandable_list_view)).expandGroup(4);
        // Group 4 is expanded, so its five children follow it at rows 5 to 9.
        assertEquals(Arrays.asList("Report", "Charts", "User Report", "User Performance Report", "Stock", "Visit"),
                rows(home).subList(4, 10));

        // only the two admin names get the user switch
        home.findViewById(R.id.onofflinearLayout).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No fragment means the long press opened no user list for this login.
        assertNull(home.getSupportFragmentManager().findFragmentById(R.id.id_home_drawer_layout));
    }

    @Test
    public void theGridAndDrawerFollowTheLoginsFlags() throws Exception {
        HomeActivity home = signIn("ravi@example.com", "ravi123");

        assertEquals(RAVI_GRID, tiles(home, R.id.id_recycler_view));
        assertEquals(Arrays.asList("Client", "Enquiry", "Report", "Visit", "Settings"), rows(home));
        assertEquals(1, drawer(home).getChildrenCount(2)); // Charts only
        assertFalse(Utils.getInstance().isErrorLog());
    }

    @Test
    public void summaryTilesFollowThePeriodButtons() throws Exception {
        HomeActivity home = signIn("asha@example.com", "asha123");
        // Tile 4 is Enquiries; the default period shows 6.
        assertTrue(tiles(home, R.id.id_recycler_view_s).get(4).startsWith("Enquiries/6/"));

        int[] buttons = {R.id.id_dwmq_day_btn, R.id.id_dwmq_week_btn, R.id.id_dwmq_month_btn};
        String[] enquiries = {"Enquiries/2/", "Enquiries/4/", "Enquiries/5/"};
        for (int i = 0; i < buttons.length; i++) {
            RecyclerView.Adapter<?> before = grid(home, R.id.id_recycler_view_s).getAdapter();
            home.findViewById(buttons[i]).performClick();
            // Each period button installs a new adapter, so the wait compares identity with the
            // previous one.
            waitUntil(() -> grid(home, R.id.id_recycler_view_s).getAdapter() != before);
            assertTrue(tiles(home, R.id.id_recycler_view_s).get(4).startsWith(enquiries[i]));
        }
    }

    @Test
    public void everyTileAndDrawerItemOpensItsScreenButOfflineTilesSaySo() throws Exception {
        HomeActivity home = signIn("admin@vendor.example", "admin123");
        // Month without a leading zero, day with one, as the travel log receives them.
        String today = new SimpleDateFormat("yyyy-M-dd").format(new Date());
        String[] grid = {"ClientEditActivity activity=main function= is_edit=false",
                "ClientsListActivity fromwhere=clientscard function=",
                "OrderEnquiryAddActivity Enquiryid=0 activity=enquiry function=",
                "OrderadvancedsearchActivity activity=enquirylist function=",
                "OrderEnquiryAddActivity Enquiryid=0 activity=order function=",
                "OrderadvancedsearchActivity activity=orderlist function=",
                "TodoDetActivity Clientid= function= pagename=main",
                "Travellogactivity fromdate=" + today + " fromwhere=main loggeduserid= todate=" + today,
                "AttendanceActivity function=", "AddleaveActivity",
                "ServiceActivity activities=2 activity=Homeactivity enquiryid=0 fromdate= servicetype= todate= userid=1",
                "ServiceListActivity activities=2 fromdate= todate= userid=1",
                "PMSListActivity activities=1 fromdate= listtype= todate= userid=", "UserReportActivity"};
        // The quick grid opens the same screens as the main grid, in its own order.
        String[] quick = {grid[0], grid[2], grid[4], grid[1], grid[3], grid[5], grid[6], grid[7], grid[8]};
        // Listed in drawer order: by group, then by child.
        String[] drawerItems = {grid[0], grid[1], grid[2], grid[3], grid[4], grid[5],
                "CallListUsersActivity activity=Call Report branch_id=3 company_id=12", "CallLogActivity",
                "OnlineCallListActivity", "ChartsMainActivity", "ReportActivity", "UserPerformanceReportActivity",
                "StockActivity activity=Stock", "VisitActivity", grid[10], grid[13], grid[11], grid[12],
                "Permissionactivity", "UserManagementActivity", "NotificationsActivity activity=Notifications",
                "NotificationbroadcastActivity"};
        for (int i = 0; i < grid.length; i++) {
            tile(home, R.id.id_recycler_view, i).performClick();
            assertEquals(grid[i], started(home));
        }
        for (int i = 0; i < quick.length; i++) {
            tile(home, R.id.id_recycler_view_m, i).performClick();
            assertEquals(quick[i], started(home));
        }
        ExpandableListView list = home.findViewById(R.id.expandable_list_view);
        int n = 0;
        for (int g = 0; g < drawer(home).getGroupCount(); g++) {
            for (int c = 0; c < drawer(home).getChildrenCount(g); c++) {
                // getChildView builds a fresh row outside the list, and its click is performed on
                // that row directly.
                drawer(home).getChildView(g, c, false, null, list).performClick();
                assertEquals(drawerItems[n++], started(home));
            }
        }
        // Every drawer entry has to be matched; adding or removing one breaks this count.
        assertEquals(drawerItems.length, n);

        // A null active network reads as offline: neither grid's first tile starts a screen, and a
        // message shows.
        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tile(home, R.id.id_recycler_view, 0).performClick();
        tile(home, R.id.id_recycler_view_m, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(started(home));
        assertTrue(shows(home, "Please check your internet."));
    }

    @Test
    public void logoutAsksThenOpensTheSignInScreen() throws Exception {
        HomeActivity home = signIn("asha@example.com", "asha123");
        home.findViewById(R.id.nav_header_logout_text_box).performClick();

        // clickYes returns the dialog after pressing its positive button, so its message can still
        // be read.
        assertEquals("Do you want to logout ?", shadowOf(clickYes()).getMessage().toString());
        assertEquals("LoginActivity", started(home));
        assertTrue(home.isFinishing());
        assertFalse(new SessionLite(home).getLogin());
    }

    @Test
    public void aUserOnDutyIsShownOnDutyAndCannotLogOut() throws Exception {
        // Added before signing in so that user 5's login already reports on duty.
        StubServer.current.checkIns.add(Map.of("user_id", "5", "check_type_id", "1"));
        HomeActivity home = signIn("asha@example.com", "asha123");
        assertTrue(shows(home, "On duty"));
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertTrue(((Switch) toolbar.getMenu().findItem(R.id.dutyswitchmenuitemid).getActionView()).isChecked());

        home.findViewById(R.id.nav_header_logout_text_box).performClick();
        assertEquals("You can't logout when you are on duty", shadowOf(clickYes()).getMessage().toString());
        assertNull(started(home));
        // Pressing yes on the refusal leaves the session signed in.
        assertTrue(new SessionLite(home).getLogin());
    }

    @Test
    public void theDeveloperOptionsAddressIsTheOneTheNextCallUses() throws Exception {
        HomeActivity home = signIn("asha@example.com", "asha123");
        List<String> asked = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port on loopback.
        HttpServer other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        other.createContext("/", ex -> {
            asked.add(ex.getRequestURI().getPath());
            // A 404 with no body; only the recorded path matters.
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        other.start();
        String address = Config.LITE_URL_DEFAULT;
        try {
            ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.devoptionsmenuid, 0);
            Dialog dialog = ShadowDialog.getLatestDialog();
            EditText input = (EditText) find(dialog.getWindow().getDecorView(), v -> v instanceof EditText);
            // The dialog is prefilled with the current base address.
            assertEquals(address, input.getText().toString());
            input.setText("http://127.0.0.1:" + other.getAddress().getPort() + "/");
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            home.findViewById(R.id.id_dwmq_day_btn).performClick();
            // The day button's request must reach the new address; its path carries company 12,
            // user 5 and period 1.
            waitUntil(() -> asked.contains("/getcounts/12/5/1"));
        } finally {
            Config.LITE_URL_DEFAULT = address;
            other.stop(0);
        }
    }

    @Test
    public void withErrorLogGrantedErrorsReachTheServer() throws Exception {
        HomeActivity asha = signIn("asha@example.com", "asha123");
        // Coarse granted and fine denied; the test expects an error log for user 5 and a return to
        // the sign-in screen.
        asha.onRequestPermissionsResult(HomeActivity.LOCATION_PERMISSION_CALLBACK_CONSTANT, new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        waitUntil(() -> StubServer.current.errorLogs.stream().anyMatch(e -> "5".equals(e.get("user_id"))
                && "HomeActivity PERMISSION_READ_STATE".equals(e.get("module"))));
        assertEquals("LoginActivity", started(asha));
    }

    @Test
    public void theAdminsLongPressSwitchesHomeToThePickedUser() throws Exception {
        HomeActivity home = signIn("admin@vendor.example", "admin123");
        home.findViewById(R.id.onofflinearLayout).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView users = home.getSupportFragmentManager().findFragmentById(R.id.id_home_drawer_layout).getView()
                .findViewById(R.id.id_super_admin_list);
        // The user list loads asynchronously; three entries are expected.
        waitUntil(() -> users.getAdapter().getCount() == 3);
        assertEquals("Ravi Kumar", users.getAdapter().getItem(2));

        // Picking the third user reloads home with that user's grid and removes the list fragment.
        users.performItemClick(null, 2, 2);
        waitUntil(() -> grid(home, R.id.id_recycler_view).getAdapter().getItemCount() == RAVI_GRID.size());
        assertEquals(RAVI_GRID, tiles(home, R.id.id_recycler_view));
        assertNull(home.getSupportFragmentManager().findFragmentById(R.id.id_home_drawer_layout));
    }

    /** The "Update available" dialogs that home has shown. */
    private static long updateDialogs(HomeActivity home) {
        // Only dialogs whose context wraps this home are counted, since the shown-dialog list also
        // holds those from earlier screens in the test.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog
                && ((ContextWrapper) d.getContext()).getBaseContext() == home
                && "Update available".contentEquals(shadowOf((AlertDialog) d).getTitle())).count();
    }

    @Test
    public void aReloadedLoginKeepsOneUpdateListener() throws Exception {
        DatabaseReference db = FirebaseDatabase.getInstance().getReference();
        // CID_NEW and UID_NEW match company 12 and user 5 of this login.
        Map<String, Integer> values = Map.of("CID_NEW", 12, "UID_NEW", 5, "VER_NEW", 300, "MND_NEW", 1, "CAL_NEW", 5);
        values.forEach((key, value) -> db.child(key).setValue(value));
        try {
            HomeActivity home = signIn("asha@example.com", "asha123");
            waitUntil(() -> updateDialogs(home) == 1);
            home.invalidateOptionsMenu(); // the menu loads the login again, and its listener reads the values
            waitUntil(() -> updateDialogs(home) == 2);

            db.child("VER_NEW").setValue(301);
            // Gives a second listener time to react before counting; exactly one new dialog means
            // only one listener is attached.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(3, updateDialogs(home));
        } finally {
            // Removed in finally so that later sign-ins find no values and show no update dialog.
            values.keySet().forEach(key -> db.child(key).setValue(null));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void updateChecksFollowTheLoginAndTheDatabaseButPlayChangesNothing() throws Exception {
        Map<String, Object> company = (Map<String, Object>) StubServer.current.data.get("company");
        DatabaseReference db = FirebaseDatabase.getInstance().getReference();
        // Raised for this test only; the finally block restores the values the other tests expect.
        company.put("todo_app_version_playstore", "239");
        company.put("todo_app_version_drive", "39");
        Map<String, Integer> values = Map.of("CID_NEW", 12, "UID_NEW", 5, "VER_NEW", 300, "MND_NEW", 0, "CAL_NEW", 5);
        values.forEach((key, value) -> db.child(key).setValue(value));
        try {
            HomeActivity home = signIn("asha@example.com", "asha123");
            // The call-log limit taking CAL_NEW's 5 shows the database values have been read.
            waitUntil(() -> Utils.getInstance().getCall_log_limit() == 5);

            assertEquals("Update available", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
            assertTrue(shows(home, "New Version Available"));
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(started(home)); // no About screen from the Play update check
        } finally {
            company.put("todo_app_version_playstore", "238");
            company.put("todo_app_version_drive", "38");
            values.keySet().forEach(key -> db.child(key).setValue(null));
        }
    }
}
