package com.taldalix.slsmart.Common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.sun.net.httpserver.HttpServer;
import com.taldalix.slsmart.Common.Utility.Config;
import com.taldalix.slsmart.Common.Utility.Utils;
import com.taldalix.slsmart.Common.session.SessionLite;
import com.taldalix.slsmart.Fragment.SuperAdminFr;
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
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    static {
        StubServer.url();
    }

    private static final List<String> ASHA_GRID = Arrays.asList("New Client", "Clients", "New Enquiry",
            "Enquiries", "New Order", "Orders", "ToDo", "Travel Log", "Attendance", "Leaves", "New Service",
            "Services", "Service PMS", "Service Report");
    private static final List<String> RAVI_GRID = Arrays.asList("Clients", "New Enquiry", "Enquiries", "ToDo",
            "Travel Log", "Attendance", "Leaves");

    @Before
    public void grantPermissionsAndResetDuty() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_PHONE_STATE);
        StubServer.current.checkIns.clear();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Signs in from the launcher and opens the home screen it starts, once its login has come back. */
    private static HomeActivity signIn(String user, String password) throws InterruptedException {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.id_login_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.id_login_password)).setText(password);
        login.findViewById(R.id.id_login_btn).performClick();
        waitUntil(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        waitUntil(() -> grid(home, R.id.id_recycler_view).getAdapter().getItemCount() > 0
                && grid(home, R.id.id_recycler_view_s).getAdapter() != null);
        return home;
    }

    private static RecyclerView grid(HomeActivity home, int id) {
        return home.findViewById(id);
    }

    private static void layout(HomeActivity home) {
        View decor = home.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }

    private static View tile(HomeActivity home, int id, int pos) {
        layout(home);
        return grid(home, id).findViewHolderForAdapterPosition(pos).itemView;
    }

    private static List<String> titles(HomeActivity home, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid(home, id).getAdapter().getItemCount(); i++) {
            out.add(((TextView) tile(home, id, i).findViewById(R.id.id_main_menu_txt)).getText().toString());
        }
        return out;
    }

    private static String summaryCount(HomeActivity home, String heading) {
        for (int i = 0; i < grid(home, R.id.id_recycler_view_s).getAdapter().getItemCount(); i++) {
            View v = tile(home, R.id.id_recycler_view_s, i);
            if (heading.equals(((TextView) v.findViewById(R.id.id_summary_heading_txt)).getText().toString())) {
                return ((TextView) v.findViewById(R.id.id_summary_count_txt)).getText().toString();
            }
        }
        return null;
    }

    private static ExpandableListAdapter drawer(HomeActivity home) {
        return ((ExpandableListView) home.findViewById(R.id.expandable_list_view)).getExpandableListAdapter();
    }

    private static List<String> groups(HomeActivity home) {
        List<String> out = new ArrayList<>();
        for (int g = 0; g < drawer(home).getGroupCount(); g++) {
            out.add((String) drawer(home).getGroup(g));
        }
        return out;
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v.isShown();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The started screen and its extras, as "Screen key=value ...". */
    private static String started(HomeActivity home) {
        Intent i = shadowOf(home).getNextStartedActivity();
        if (i == null) {
            return null;
        }
        assertNotNull(home.getPackageManager().resolveActivity(i, 0));
        StringBuilder sb = new StringBuilder(i.getComponent().getClassName().replaceAll(".*\\.", ""));
        Bundle extras = i.getExtras();
        if (extras != null) {
            for (String key : new java.util.TreeSet<>(extras.keySet())) {
                sb.append(' ').append(key).append('=').append(extras.get(key));
            }
        }
        return sb.toString();
    }

    @Test
    public void homeOpensWithTheLoginsDutyStateFlagsMenusAndDrawer() throws InterruptedException {
        HomeActivity home = signIn("asha@example.com", "asha123");

        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.chckinouticonid).isVisible());
        assertFalse(toolbar.getMenu().findItem(R.id.id_checkout_menu).isVisible());
        assertFalse(((Switch) toolbar.getMenu().findItem(R.id.dutyswitchmenuitemid).getActionView()).isChecked());
        assertEquals("Off duty", ((TextView) home.findViewById(R.id.dutyStatusTextView)).getText().toString());
        assertEquals("Welcome Asha Menon", ((TextView) home.findViewById(R.id.id_user_name)).getText().toString());
        SessionLite s = new SessionLite(home);
        assertEquals("3", s.getliteBranchid());
        assertEquals("3", s.getliteuserroleid());
        assertTrue(Utils.getInstance().isErrorLog());
        assertFalse(Utils.getInstance().isVOX_CALL());

        assertEquals(ASHA_GRID, titles(home, R.id.id_recycler_view));
        assertEquals(9, grid(home, R.id.id_recycler_view_m).getAdapter().getItemCount());
        assertEquals(Arrays.asList("Client", "Enquiry", "Order", "Calls", "Report", "Visit", "Service", "Settings",
                "Notifications"), groups(home));
        assertEquals("Stock", drawer(home).getChild(4, 3));
        ExpandableListView list = home.findViewById(R.id.expandable_list_view);
        assertEquals(9, list.getCount());
        list.expandGroup(0);
        layout(home);
        assertEquals(9 + 2, list.getChildCount());

        // the user switch is kept for the two admin names
        home.findViewById(R.id.onofflinearLayout).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.getSupportFragmentManager().findFragmentById(R.id.id_home_drawer_layout));
    }

    @Test
    public void menusAndDrawerFollowTheLoginsFlags() throws InterruptedException {
        HomeActivity home = signIn("ravi@example.com", "ravi123");

        assertEquals(RAVI_GRID, titles(home, R.id.id_recycler_view));
        assertEquals(Arrays.asList("Client", "Enquiry", "Report", "Visit", "Settings"), groups(home));
        assertEquals(5, ((ExpandableListView) home.findViewById(R.id.expandable_list_view)).getCount());
        assertEquals(1, drawer(home).getChildrenCount(0));
        assertEquals(1, drawer(home).getChildrenCount(2));
        assertFalse(Utils.getInstance().isErrorLog());
    }

    @Test
    public void summaryTilesFollowThePeriodButtons() throws InterruptedException {
        HomeActivity home = signIn("asha@example.com", "asha123");
        assertEquals("6", summaryCount(home, "Enquiries"));

        int[] buttons = {R.id.id_dwmq_day_btn, R.id.id_dwmq_week_btn, R.id.id_dwmq_month_btn, R.id.id_dwmq_quarter_btn};
        String[] enquiries = {"2", "4", "5", "6"};
        for (int i = 0; i < buttons.length; i++) {
            RecyclerView.Adapter<?> before = grid(home, R.id.id_recycler_view_s).getAdapter();
            home.findViewById(buttons[i]).performClick();
            waitUntil(() -> grid(home, R.id.id_recycler_view_s).getAdapter() != before);
            assertEquals(enquiries[i], summaryCount(home, "Enquiries"));
            assertEquals(home.getResources().getColor(R.color.white),
                    ((Button) home.findViewById(buttons[i])).getCurrentTextColor());
        }
        assertEquals("Total Payments", ((TextView) tile(home, R.id.id_recycler_view_s, 5)
                .findViewById(R.id.id_summary_heading_txt)).getText().toString());
    }

    @Test
    public void everyTileAndDrawerItemOpensItsScreenAndOfflineTilesSayWhy() throws InterruptedException {
        HomeActivity home = signIn("admin@vendor.example", "admin123");
        String today = new SimpleDateFormat("yyyy-M-dd", Locale.getDefault()).format(new Date());
        String[] grid = {
                "ClientEditActivity activity=main function= is_edit=false",
                "ClientsListActivity fromwhere=clientscard function=",
                "OrderEnquiryAddActivity Enquiryid=0 activity=enquiry function=",
                "OrderadvancedsearchActivity activity=enquirylist function=",
                "OrderEnquiryAddActivity Enquiryid=0 activity=order function=",
                "OrderadvancedsearchActivity activity=orderlist function=",
                "TodoDetActivity Clientid= function= pagename=main",
                "Travellogactivity fromdate=" + today + " fromwhere=main loggeduserid= todate=" + today,
                "AttendanceActivity function=",
                "AddleaveActivity",
                "ServiceActivity activities=2 activity=Homeactivity enquiryid=0 fromdate= servicetype= todate= userid=1",
                "ServiceListActivity activities=2 fromdate= todate= userid=1",
                "PMSListActivity activities=1 fromdate= listtype= todate= userid=",
                "UserReportActivity"};
        for (int i = 0; i < grid.length; i++) {
            tile(home, R.id.id_recycler_view, i).performClick();
            assertEquals(grid[i], started(home));
        }
        String[] quick = {grid[0], grid[2], grid[4], grid[1], grid[3], grid[5], grid[6], grid[7], grid[8]};
        for (int i = 0; i < quick.length; i++) {
            tile(home, R.id.id_recycler_view_m, i).performClick();
            assertEquals(quick[i], started(home));
        }

        String[] drawerItems = {grid[0], grid[1], grid[2], grid[3], grid[4], grid[5],
                "CallListUsersActivity activity=Call Report branch_id=3 company_id=12", "CallLogActivity",
                "OnlineCallListActivity", "ChartsMainActivity", "ReportActivity", "UserPerformanceReportActivity",
                "StockActivity activity=Stock", "VisitActivity", grid[10], "UserReportActivity", grid[11],
                grid[12], "Permissionactivity", "UserManagementActivity", "NotificationsActivity activity=Notifications",
                "NotificationbroadcastActivity"};
        ExpandableListView list = home.findViewById(R.id.expandable_list_view);
        int n = 0;
        for (int g = 0; g < drawer(home).getGroupCount(); g++) {
            for (int c = 0; c < drawer(home).getChildrenCount(g); c++) {
                drawer(home).getChildView(g, c, false, null, list).performClick();
                assertEquals(drawer(home).getChild(g, c).toString(), drawerItems[n++], started(home));
            }
        }
        assertEquals(drawerItems.length, n);

        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        tile(home, R.id.id_recycler_view, 0).performClick();
        tile(home, R.id.id_recycler_view_m, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(started(home));
        assertTrue(shows(home.getWindow().getDecorView(), "Please check your internet."));
    }

    @Test
    public void logoutAsksThenOpensTheLoginScreen() throws InterruptedException {
        HomeActivity home = signIn("asha@example.com", "asha123");
        home.findViewById(R.id.nav_header_logout_text_box).performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to logout ?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("LoginActivity", started(home));
        assertTrue(home.isFinishing());
        assertFalse(new SessionLite(home).getLogin());
    }

    @Test
    public void aUserOnDutyIsShownOnDutyAndCannotLogOut() throws InterruptedException {
        StubServer.current.checkIns.add(Map.of("user_id", "5", "check_type_id", "1"));
        HomeActivity home = signIn("asha@example.com", "asha123");

        assertEquals("On duty", ((TextView) home.findViewById(R.id.dutyStatusTextView)).getText().toString());
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertTrue(((Switch) toolbar.getMenu().findItem(R.id.dutyswitchmenuitemid).getActionView()).isChecked());
        home.findViewById(R.id.nav_header_logout_text_box).performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You can't logout when you are on duty", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(started(home));
        assertTrue(new SessionLite(home).getLogin());
    }

    @Test
    public void theDeveloperOptionsAddressIsTheOneTheNextCallUses() throws Exception {
        HomeActivity home = signIn("asha@example.com", "asha123");
        List<String> asked = new CopyOnWriteArrayList<>();
        HttpServer other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        other.createContext("/", ex -> {
            asked.add(ex.getRequestURI().getPath());
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        other.start();
        String address = Config.LITE_URL_DEFAULT;
        try {
            ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.devoptionsmenuid, 0);
            androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            EditText input = findEditText(dialog.getWindow().getDecorView());
            assertEquals(address, input.getText().toString());
            input.setText("http://127.0.0.1:" + other.getAddress().getPort() + "/");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            home.findViewById(R.id.id_dwmq_day_btn).performClick();
            waitUntil(() -> asked.contains("/getcounts/12/5/1"));
        } finally {
            Config.LITE_URL_DEFAULT = address;
            other.stop(0);
        }
    }

    private static EditText findEditText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = findEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    @Test
    public void errorsReachTheServerOnlyWhenTheLoginGrantsErrorLog() throws InterruptedException {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        HomeActivity asha = signIn("asha@example.com", "asha123");
        asha.onRequestPermissionsResult(HomeActivity.LOCATION_PERMISSION_CALLBACK_CONSTANT, perms, new int[]{0, -1});
        waitUntil(() -> logged("5"));
        assertEquals("LoginActivity", started(asha));

        new SessionLite(asha).setLogin(false);
        HomeActivity ravi = signIn("ravi@example.com", "ravi123");
        ravi.onRequestPermissionsResult(HomeActivity.LOCATION_PERMISSION_CALLBACK_CONSTANT, perms, new int[]{0, -1});
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(logged("7"));
    }

    private static boolean logged(String userId) {
        for (Map<String, Object> e : StubServer.current.errorLogs) {
            if ("HomeActivity PERMISSION_READ_STATE".equals(e.get("module")) && userId.equals(e.get("user_id"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theAdminsLongPressSwitchesHomeToThePickedUser() throws InterruptedException {
        HomeActivity home = signIn("admin@vendor.example", "admin123");
        home.findViewById(R.id.onofflinearLayout).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        SuperAdminFr fr = (SuperAdminFr) home.getSupportFragmentManager().findFragmentById(R.id.id_home_drawer_layout);
        ListView users = fr.getView().findViewById(R.id.id_super_admin_list);
        waitUntil(() -> users.getAdapter().getCount() == 3);
        assertEquals("Ravi Kumar", users.getAdapter().getItem(2));

        users.performItemClick(null, 2, 2);
        waitUntil(() -> grid(home, R.id.id_recycler_view).getAdapter().getItemCount() == RAVI_GRID.size());
        assertEquals(RAVI_GRID, titles(home, R.id.id_recycler_view));
        assertNull(home.getSupportFragmentManager().findFragmentById(R.id.id_home_drawer_layout));
    }

    @Test
    public void updateChecksFollowTheLoginAndTheDatabaseButPlayChangesNothing() throws InterruptedException {
        Map<String, Object> company = (Map<String, Object>) StubServer.current.data.get("company");
        com.google.firebase.database.DatabaseReference db = FirebaseDatabase.getInstance().getReference();
        company.put("todo_app_version_playstore", "239");
        company.put("todo_app_version_drive", "39");
        db.child("CID_NEW").setValue(12);
        db.child("UID_NEW").setValue(5);
        db.child("VER_NEW").setValue(300);
        db.child("MND_NEW").setValue(0);
        db.child("CAL_NEW").setValue(5);
        try {
            HomeActivity home = signIn("asha@example.com", "asha123");
            waitUntil(() -> Utils.getInstance().getCall_log_limit() == 5);

            assertEquals("Update available", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
            assertTrue(shows(home.getWindow().getDecorView(), "New Version Available"));
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(started(home)); // no About screen from the Play update check
        } finally {
            company.put("todo_app_version_playstore", "238");
            company.put("todo_app_version_drive", "38");
            db.setValue(null);
        }
    }
}
