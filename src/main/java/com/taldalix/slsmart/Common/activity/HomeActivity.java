/*
 * Runs the home screen shown after login: it fetches the user's rights from the server and turns
 * them into a navigation drawer and two shortcut grids that open other screens, shows a period
 * summary, and drives the start-duty, stop-duty and general check-in posts. onCreate asks for
 * location and call-log permissions, then builds the views, the location callback and the
 * stop-duty dialog. onCreateOptionsMenu creates the duty switch and starts getMobileUserLogin,
 * whose response feeds setGlobalVariables, the menus, the update prompts and the duty state. A
 * duty or check-in action sets check_type_id and either isStopDuty or isOnDutyRequested, then
 * calls findCurrentLocation. The GpsLocation callback either opens the stop dialog or calls
 * sendActivitySummary, and the server reply updates SessionLite and the switch. The coordinates,
 * strDistance and these flags are shared fields, so a second action started while one is pending
 * works on the same values.
 */
package com.taldalix.slsmart.Common.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.taldalix.slsmart.CallTracking.CallListUsersActivity;
import com.taldalix.slsmart.CallTracking.CallLogActivity;
import com.taldalix.slsmart.CallTracking.CallLogToDb;
import com.taldalix.slsmart.CallTracking.OnlineCallListActivity;
import com.taldalix.slsmart.Charts.Activities.ChartsMainActivity;
import com.taldalix.slsmart.Client.Activity.ClientEditActivity;
import com.taldalix.slsmart.Client.Activity.Client_checkedin_Activity;
import com.taldalix.slsmart.Client.Activity.ClientsListActivity;
import com.taldalix.slsmart.Common.Adapters.MainSummaryAdapter;
import com.taldalix.slsmart.Common.Model.DistanceResp;
import com.taldalix.slsmart.Common.Model.LogErrorBody;
import com.taldalix.slsmart.Common.Model.LoginResponse;
import com.taldalix.slsmart.Common.Model.MainMenuItems;
import com.taldalix.slsmart.Common.Model.MainSummary;
import com.taldalix.slsmart.Common.Model.MainSummaryResp;
import com.taldalix.slsmart.Common.Model.UpdateCheckInBody;
import com.taldalix.slsmart.Common.Model.UpdateCheckInResp;
import com.taldalix.slsmart.Common.Retrofit.ItemClickListner;
import com.taldalix.slsmart.Common.Retrofit.LocSuccessListener;
import com.taldalix.slsmart.Common.Utility.Config;
import com.taldalix.slsmart.Common.Utility.GpsLocation;
import com.taldalix.slsmart.Common.Utility.Utils;
import com.taldalix.slsmart.Common.adapter.ExpandableDrawerAdapter;
import com.taldalix.slsmart.Common.adapter.MainMenuAdapter;
import com.taldalix.slsmart.Common.db.DbHelper;
import com.taldalix.slsmart.Common.recyclerview.ClickListenerExpandableListView;
import com.taldalix.slsmart.Common.session.SessionLite;
import com.taldalix.slsmart.Dur.activity.UserPerformanceReportActivity;
import com.taldalix.slsmart.Fragment.EnquiryFr;
import com.taldalix.slsmart.Fragment.SuperAdminFr;
import com.taldalix.slsmart.Notification.activity.NotificationbroadcastActivity;
import com.taldalix.slsmart.Notification.activity.NotificationsActivity;
import com.taldalix.slsmart.R;
import com.taldalix.slsmart.Services.activity.PMSListActivity;
import com.taldalix.slsmart.Services.activity.ServiceActivity;
import com.taldalix.slsmart.Services.activity.ServiceListActivity;
import com.taldalix.slsmart.Services.activity.UserReportActivity;
import com.taldalix.slsmart.Visit.Activities.VisitActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends BaseActivity {
    /**
     * Request code whose result onRequestPermissionsResult inspects itself; results for
     * PERMISSION_READ_STATE and CALLTRACK_PERMISSION_CALLBACK_CONSTANT go to its default branch
     * and on to the superclass.
     */
    public static final int LOCATION_PERMISSION_CALLBACK_CONSTANT = 100;
    public static final int PERMISSION_READ_STATE = 570;
    public static final int CALLTRACK_PERMISSION_CALLBACK_CONSTANT = 562;
    private static final String TAG = HomeActivity.class.getSimpleName();
    private static final long MIN_TIME_BW_UPDATES = 60 * 1000;
    private static final long MIN_DISTANCE_CHANGE = 10;
    /**
     * menuPos codes. addMenu and addSMenu pick a title and icons by them, and both grid click
     * listeners switch on them to open a screen. Each code must stay distinct and be handled in
     * those switches for its tile to appear and work.
     */
    private static final int MENU_ADD_CLIENT = 0;
    private static final int MENU_ADD_ENQUIRY = 1;
    private static final int MENU_ADD_ORDER = 2;
    private static final int MENU_CLIENT_LIST = 3;
    private static final int MENU_ENQUIRY_LIST = 4;
    private static final int MENU_ORDER_LIST = 5;
    private static final int MENU_TODO_LIST = 6;
    private static final int MENU_TRAVEL_LOG = 7;
    private static final int MENU_ATTENDANCE = 8;
    private static final int MENU_LEAVES = 9;
    private static final int MENU_SERVICES = 10;
    private static final int MENU_PMS_LIST = 11;
    private static final int MENU_ADD_SERVICE = 12;
    private static final int MENU_SERVICE_REPORT = 13;
    private static final int RC_APP_UPDATE = 110;
    /**
     * Index 0 is coarse and index 1 is fine location. checkLocPermission, checkAppPermission and
     * onRequestPermissionsResult read by index, so reordering changes which denial sends the user
     * back to LoginActivity.
     */
    String[] permissionsRequired = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Index 0 is read call log and index 1 is phone state; askCalltrackingpermissions checks both
     * and requests them together.
     */
    String[] calllogpermisions = new String[]{Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_PHONE_STATE};
    private SwipeRefreshLayout swipe_main_page_id;
    private SessionLite sessionLite;
    private NavigationView navigationView;
    private AVLoadingIndicatorView mProgressBar;
    /**
     * Backs the two-column grid; initHomeMenu clears and refills it on every login response, so
     * its contents follow the rights in the latest LoginResponse.
     */
    private List<MainMenuItems> mainMenuItemList;
    private MainMenuAdapter mainMenuAdapter;
    /**
     * Backs the three-column quick grid, filled once in iniParams with nine fixed entries whatever
     * the user's rights.
     */
    private List<MainMenuItems> mainMenuSItemList;
    private MainMenuAdapter mainMenuSAdapter;
    /**
     * Looked up inside the action view created in onCreateOptionsMenu, so it is null until the
     * options menu exists; code that touches it earlier throws into its surrounding catch.
     */
    private Switch ondutySwitch;
    private TextView dutystatustext;
    /**
     * Check-in and check-out action items. The code keeps one of them visible: check-out when
     * SessionLite records a general or client check-in, check-in otherwise.
     */
    private MenuItem cMenuItem;
    private MenuItem cMenuCheckOut;
    //for expendable list view
    private List<String> expandableMainList;
    /**
     * Maps each drawer heading to its child labels. Keys must equal the strings in
     * expandableMainList, and child labels must equal the strings tested in
     * clickListenerExpandableListView, or a tap does nothing.
     */
    private HashMap<String, List<String>> expandableSubListMap;
    private List<String> clientSubList;
    private List<String> enquirySubList;
    private List<String> orderSubList;
    private List<String> callsSubList;
    private List<String> ReportSubList;
    private List<String> serviceSubList;
    private List<String> settingsSubList;
    private List<String> notificationSubList;
    private List<String> visitSubList;
    private ExpandableDrawerAdapter expandableDrawerAdapter;
    private ExpandableListView expandable_list_view;
    private ClickListenerExpandableListView clickListenerExpandableListView;
    private DrawerLayout drawer;
    private GpsLocation gpsLocation;
    /**
     * Decimal degrees as text, taken from the last non-zero GpsLocation fix, or "0.0" when
     * tracking is off; CalculationByDistance parses them and sendActivitySummary posts them as lat
     * and lng.
     */
    private String latitude;
    private String longitude;
    private String strLocation;
    /**
     * Type of the pending post: "1" start duty, "2" stop duty, "3" general check-in, as the
     * success branch of sendActivitySummary shows. It is set before a location request and read
     * again when the server answers.
     */
    private String check_type_id = "0";
    private String comments = "";
    // Actual Distace between 2 lat long using Bing api
    private String strDistance = "0";
    private TextView txtDistance;
    private TextView edtDistance;
    private TextView txtLocation;
    private TextView txtDateTime;
    private TextView txtPreviousLocation;
    private TextView txtNoInternet;
    private TextView txtDistanceEdit;
    private TextView txtlocation;
    private TextView txtaccuracy;
    /**
     * Built in iniParams as year, month and day with only the day padded to two digits: month
     * index 2 and day 5 give "-3-05" after the year. travellog passes it as both ends of the
     * range.
     */
    private String currentdate = "";
    /**
     * Each dialog is created at most once and reused; its buttons get fresh listeners each time it
     * is prepared.
     */
    private Dialog mAlertStartDialog;
    private Dialog mAlertStopDialog;
    private ImageView mImgNoDataFound;
    /**
     * Duty state last reported by the server or by a successful post. The cancel paths reset the
     * switch to it, so it is the value the UI falls back to.
     */
    private boolean isLogin = false;
    private boolean isOndutyClicked = false;
    private boolean gps_track = false;
    private boolean call_track = false;
    private boolean isButtonToggled = true;
    /**
     * Copied from LoginResponse.APP_UPDATE in setGlobalVariables; when true, an available store
     * update opens AboutUsActivity.
     */
    private boolean isAppUpdate = true;
    /**
     * Period code sent to getMainSummary: "4" quarter, "3" month, "2" week, "1" day, matching the
     * four period buttons. The quarter is the starting value.
     */
    private String strSummaryType = "4";
    // flag for GPS status
    private boolean isGPS = false;

    // flag for network status
    private boolean isNetwork = false;

    /**
     * True while a stop-duty fix is awaited. The location callback then fills and shows the stop
     * dialog instead of posting. The dialog's Yes and No clear it.
     */
    private boolean isStopDuty = false;
    /**
     * Blocks repeat taps on the stop dialog's Yes until the request made by sendActivitySummary
     * completes or fails.
     */
    private boolean isStopRequested = false;
    /**
     * Kept so appUpdateSpecific and onDestroy can remove this listener from the root; without it,
     * each login refresh would add another listener.
     */
    private ValueEventListener appUpdateListener;
    private boolean isDownloading = false;
    /**
     * Set when a start-duty or general check-in awaits a fix. The location callback posts only
     * while it is set, and sendActivitySummary clears it first.
     */
    private boolean isOnDutyRequested = false;
    /**
     * Guards against a second general check-in from this activity instance. Once
     * sendActivitySummary sets it, no code in this class clears it, so later attempts get a toast
     * and no request.
     */
    private boolean isChecked = false;
    private String bearing;
    private String speed;
    private String accuracy;
    private String Loggeduserid;
    private String actualaddress;

    private String fbToken;

    /**
     * 1 when the posted distance came from the server's getDistance, 0 when it is the local
     * figure. Each CalculationByDistance resets it, and the post sends it as the flag that tells
     * which figure was used.
     */
    private int bing_distance = 0;


    //App update
    private AppUpdateManager mAppUpdateManager;

    private InstallStateUpdatedListener listener;

    /**
     * Reads a per-permission flag from the "locationpermissionfirsttime" preferences; a permission
     * never recorded reads as true. checkAppPermission uses it to tell a first launch from one
     * where the system no longer prompts.
     */
    public static boolean isPermissionFirstTime(Context context, String permString) {
        return context
                .getSharedPreferences("locationpermissionfirsttime", Context.MODE_PRIVATE)
                .getBoolean(permString, true);
    }

    /**
     * Stores whether the permission is still being asked for the first time
     */
    public static void permissionFirstTime(Context context, String permString,
                                           boolean isFirstTime) {
        // apply writes to disk asynchronously, but the in-memory preferences hold the new value at
        // once, so a read right after returns it.
        context.getSharedPreferences("locationpermissionfirsttime", Context.MODE_PRIVATE).edit()
                .putBoolean(permString, isFirstTime).apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Order matters: iniParams creates sessionLite and the views, which initGpsLocation's
        // callback, initAlertStopDialog and getMobileDetails all use, so those must run after it.
        // A throw anywhere skips the remaining steps and is only logged.
        try {
            checkAppPermission();
            askCalltrackingpermissions();
            iniParams();
            initGpsLocation();
            initAlertStopDialog();
            initSuperAdmin();
            initSwipeOnRefresh();
            // Turns server error logging on before getMobileDetails, so its report is sent even
            // though the login response, which later sets ERROR_LOG, has not arrived.
            Utils.getInstance().setErrorLog(true);
            getMobileDetails();
            initCallLog();
        } catch (Exception ex) {
            errorLog("onCreate", ex.getMessage());
        }
    }

    /**
     * Copies the device call log into the local database on a plain background thread, so the
     * content-resolver query does not block the UI thread. Nothing waits for the thread, and
     * onDestroy deletes the local call details.
     */
    private void initCallLog() {
        int userId = sessionLite.getliteUserid();
        int companyId = sessionLite.getliteCompanyid();
        final CallLogToDb callLogToDb = new CallLogToDb(this);
        Thread thread = new Thread(new Runnable() {
            public void run() {
                callLogToDb.getCallDetailsToDb(getContentResolver());
            }
        });
        thread.start();
    }

    private void initSwipeOnRefresh() {
        // Swiping stops the library spinner at once and re-runs getMobileUserLogin, which shows
        // its own progress bar and rebuilds the menus from the fresh response.
        swipe_main_page_id.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                swipe_main_page_id.setRefreshing(false);
                mImgNoDataFound.setVisibility(View.GONE);
                getMobileUserLogin();
            }
        });
    }

    private void initSuperAdmin() {
        RelativeLayout rl = findViewById(R.id.onofflinearLayout);
        // Long-pressing the duty header opens SuperAdminFr over the drawer layout for two fixed
        // login names only. It goes on the back stack so Back removes it. The handler returns
        // false, so the long press is not reported as consumed.
        rl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (sessionLite.getliteloginusername().equals("admin@vendor.example") ||
                        sessionLite.getliteloginusername().equals("support@vendor.example")) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.id_home_drawer_layout,
                                    SuperAdminFr.newInstance("",""))
                            .addToBackStack(null)
                            .commit();
                }
                return false;
            }
        });
    }

    private void initGpsLocation() {
        gpsLocation = new GpsLocation(this);
        gpsLocation.requestLocation();
        // Runs for each fix GpsLocation reports; what it does depends on isStopDuty and
        // isOnDutyRequested, which the action that asked for the fix has set.
        gpsLocation.setLocSuccessListener(new LocSuccessListener() {
            @Override
            public void onSuccess(String lati, String longi, String place) {
                Log.e("lalo", "lati :" + lati + " - logi :" + longi);
                try {
                    // A fix at exactly 0,0 counts as no fix: the switch goes back to the last
                    // known duty state and nothing is posted.
                    if (Double.parseDouble(lati) == 0 && Double.parseDouble(longi) == 0) {
                        ondutySwitch.setChecked(isLogin);
                        isButtonToggled = false;
                    } else {
                        latitude = lati;
                        longitude = longi;
                        strLocation = place;

                        // Stop duty measures the distance from the stored check-in point, fills
                        // the dialog and shows it; the post waits for the dialog's Yes. If the
                        // stored coordinates do not parse, the exception skips show and is only
                        // logged. A fix that arrives with neither flag set only refreshes
                        // latitude, longitude and strLocation.
                        if (isStopDuty) {
                            txtLocation.setText(strLocation);
                            txtDistanceEdit.setText(CalculationByDistance());
                            txtDistance.setText(strDistance);
                            edtDistance.setVisibility(View.GONE);
                            txtDistance.setVisibility(View.VISIBLE);
                            txtPreviousLocation.setText(sessionLite.getCheckInLocation());
                            mAlertStopDialog.show();
                        } else if (isOnDutyRequested) {
                            sendActivitySummary();
                        } else {
                            Log.e("isOnDutyRequested", "!isOnDutyRequested ");
                        }
                    }
                } catch (Exception ex) {
                    Log.e("GpsLocation", "Error onSuccess " + ex.getMessage());

                }
            }
        });
    }

    private void getMobileDetails() {
        try {
            String date = null;
            Date c = Calendar.getInstance().getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            date = sdf.format(c);
            // Runs at most once per calendar day. The date is stored before anything is sent, so a
            // failed send still counts for that day.
            if (sessionLite.getAppOpenDate().equals(date)) return;
            sessionLite.setAppOpenDate(date);
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            int version = Build.VERSION.SDK_INT;
            String versionRelease = Build.VERSION.RELEASE;
            Log.e("MyActivity", "manufacturer " + manufacturer
                    + " \n model " + model
                    + " \n version " + version
                    + " \n versionRelease " + versionRelease
                    + " \n loli 21");
            // Sent through errorLog, so it reaches the server only while error logging is on.
            errorLog("getMobileDetails", "manufacturer " + manufacturer
                    + " model " + model
                    + " version " + version
                    + " versionRelease " + versionRelease);

            DbHelper db = new DbHelper(this);
            errorLog("getMobileDetails", "callLog pending List " + db.getCallDetailsL("8").size());

        } catch (Exception ex) {
            errorLog("getMobileDetails", ex.getMessage());
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

    }

    /**
     * Rebuilds the drawer headings in display order and maps each to its child list.
     * settingsSubList and ReportSubList get entries here without being cleared, but initNavMenu
     * clears and refills both right after this call, so repeated logins do not stack entries.
     * hideExpandableListViewHeading later prunes headings whose lists end up empty.
     */
    public void loadExpandableListData() {

        expandableMainList.clear();
        visitSubList.clear();

        expandableMainList.add("Client");
        expandableMainList.add("Enquiry");
        expandableMainList.add("Order");
        expandableMainList.add("Calls");
        expandableMainList.add("Report");
        expandableMainList.add("Visit");
        expandableMainList.add("Service");
        expandableMainList.add("Settings");
        expandableMainList.add("Notifications");

        visitSubList.add("Visit");

        settingsSubList.add("Permissions");

        ReportSubList.add("Charts");


        expandableSubListMap.put("Client", clientSubList);
        expandableSubListMap.put("Enquiry", enquirySubList);
        expandableSubListMap.put("Order", orderSubList);
        expandableSubListMap.put("Calls", callsSubList);
        expandableSubListMap.put("Report", ReportSubList);
        expandableSubListMap.put("Service", serviceSubList);
        expandableSubListMap.put("Settings", settingsSubList);
        expandableSubListMap.put("Notifications", notificationSubList);
        expandableSubListMap.put("Visit", visitSubList);

    }

    /**
     * Returns true only when both location permissions are held. Otherwise it starts the system
     * request, shows the askPermission dialog at the same time and returns false, so the caller
     * must wait for onRequestPermissionsResult.
     */
    public boolean checkLocPermission() {
        if (ContextCompat.checkSelfPermission(this, permissionsRequired[0]) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, permissionsRequired[1]) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, permissionsRequired, LOCATION_PERMISSION_CALLBACK_CONSTANT);
            askPermission();
        }
        return false;
    }

    /**
     * Requests the location permissions at launch without blocking.
     * shouldShowRequestPermissionRationale is false both before the first request and after the
     * user chose not to be asked again, so the stored first-time flag tells the two apart. The
     * system prompt is issued once, and later launches with no rationale request nothing.
     */
    public void checkAppPermission() {
        if (ContextCompat.checkSelfPermission(this, permissionsRequired[0]) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, permissionsRequired[1]) != PackageManager.PERMISSION_GRANTED) {
            // After an earlier denial, an explanation dialog is shown: Ok repeats the request, and
            // Cancel opens LoginActivity without finishing this screen.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[0]) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[1])) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Permissions Required");
                builder.setMessage("We need these permissions to continue,Please allow them");
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        ActivityCompat.requestPermissions(HomeActivity.this, permissionsRequired, LOCATION_PERMISSION_CALLBACK_CONSTANT);

                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                    }
                });
                builder.create().show();
            } else {
                if (isPermissionFirstTime(this, permissionsRequired[0])) {
                    ActivityCompat.requestPermissions(HomeActivity.this, permissionsRequired, LOCATION_PERMISSION_CALLBACK_CONSTANT);
                    permissionFirstTime(this, permissionsRequired[0], false);
                }
            }
        }
    }

    /**
     * Same explanation dialog as in checkAppPermission, used by checkLocPermission; Ok requests
     * again with the location request code.
     */
    private void askPermission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permissions Required");
        builder.setMessage("We need these permissions to continue,Please allow them");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                ActivityCompat.requestPermissions(HomeActivity.this, permissionsRequired, LOCATION_PERMISSION_CALLBACK_CONSTANT);

            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startActivity(new Intent(HomeActivity.this, LoginActivity.class));
            }
        });
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        // Deletes the local call details, stops location updates and detaches the listener from
        // the same root reference it was added to, so callbacks stop reaching a destroyed
        // activity.
        DbHelper db = new DbHelper(this);
        db.deleteCallDtlsL();

        gpsLocation.removeLocationUpdates();
        if (appUpdateListener != null) FirebaseDatabase.getInstance().getReference().removeEventListener(appUpdateListener);
        super.onDestroy();
    }

    /* dynamic menu click event */
    private void leaves() {
        startActivity(new Intent(this, AddleaveActivity.class));
    }

    private void upcomingEnq() {

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.id_home_drawer_layout,
                        new EnquiryFr())
                .addToBackStack(null)
                .commit();
    }

    /**
     * Opens the travel log for today only: from and to are both currentdate, and loggeduserid is
     * empty.
     */
    private void travellog() {
        Intent intent = new Intent(this, Travellogactivity.class);
        intent.putExtra("fromwhere", "main");
        intent.putExtra("fromdate", currentdate);
        intent.putExtra("todate", currentdate);
        intent.putExtra("loggeduserid", "");
        startActivity(intent);
    }

    private void toDoList() {
        Intent intent = new Intent(this, TodoDetActivity.class);
        intent.putExtra("pagename", "main");
        intent.putExtra("function", "");
        intent.putExtra("Clientid", "");
        startActivity(intent);
    }

    private void enquiryList() {
        Intent intent = new Intent(this, OrderadvancedsearchActivity.class);
        intent.putExtra("activity", "enquirylist");
        intent.putExtra("function", "");
        startActivity(intent);
    }

    private void orderList() {
        Intent intent = new Intent(this, OrderadvancedsearchActivity.class);
        intent.putExtra("activity", "orderlist");
        intent.putExtra("function", "");
        startActivity(intent);
    }

    private void attendance() {
        Intent intent = new Intent(this, AttendanceActivity.class);
        intent.putExtra("function", "");
        startActivity(intent);
    }

    private void addNewClient() {
        Intent intent = new Intent(this, ClientEditActivity.class);
        intent.putExtra("activity", "main");
        intent.putExtra("function", "");
        intent.putExtra("is_edit", false);
        startActivity(intent);
    }

    /**
     * newEnquiry and newOrder open the same screen and differ only in the shared order-selected
     * flag and the activity extra. The flag is set before the screen starts so it reads the right
     * value.
     */
    private void newEnquiry() {
        Utils.getInstance().setOrderSelected(false);
        Intent intent = new Intent(this, OrderEnquiryAddActivity.class);
        intent.putExtra("Enquiryid", "0");
        intent.putExtra("activity", "enquiry");
        intent.putExtra("function", "");
        startActivity(intent);
    }

    private void newOrder() {
        Utils.getInstance().setOrderSelected(true);
        Intent intent = new Intent(this, OrderEnquiryAddActivity.class);
        intent.putExtra("Enquiryid", "0");
        intent.putExtra("activity", "order");
        intent.putExtra("function", "");
        startActivity(intent);
    }

    private void clientList() {
        Intent intent = new Intent(this, ClientsListActivity.class);
        intent.putExtra("fromwhere", "clientscard");
        intent.putExtra("function", "");
        startActivity(intent);
    }

    private void callLog() {
        startActivity(new Intent(this, CallLogActivity.class));
    }

    private void onlineCallList() {
        startActivity(new Intent(this, OnlineCallListActivity.class));
    }

    private void stockList() {
        Intent intent = new Intent(this, StockActivity.class);
        intent.putExtra("activity", "Stock");
        startActivity(intent);
    }

    /**
     * Passes the company and branch ids from SessionLite as strings.
     */
    private void callReport() {
        Intent intent = new Intent(this, CallListUsersActivity.class);
        intent.putExtra("activity", "Call Report");
        intent.putExtra("company_id", String.valueOf(sessionLite.getliteCompanyid()));
        intent.putExtra("branch_id", String.valueOf(sessionLite.getliteBranchid()));
        startActivity(intent);
    }
    //Notificaitons
    private void notifications() {
        Intent intent = new Intent(this, NotificationsActivity.class);
        intent.putExtra("activity", "Notifications");
        startActivity(intent);
    }

    private void userManagement() {
        startActivity(new Intent(this, UserManagementActivity.class));
    }

    private void Report() {
        startActivity(new Intent(this, ReportActivity.class));
    }

    /**
     * Opens ServiceActivity with enquiryid "0", activities "2", an empty date range, an empty
     * service type and the logged-in user's id.
     */
    private void AddService() {
        Intent intent = new Intent(this, ServiceActivity.class);
        intent.putExtra("enquiryid", "0");
        intent.putExtra("activity", "Homeactivity");
        intent.putExtra("userid", String.valueOf(sessionLite.getliteUserid()));
        intent.putExtra("activities", "2");
        intent.putExtra("fromdate", "");
        intent.putExtra("todate", "");
        intent.putExtra("servicetype", "");
        startActivity(intent);
    }

    private void ServiceList() {
        Intent intent = new Intent(this, ServiceListActivity.class);
        intent.putExtra("userid", String.valueOf(sessionLite.getliteUserid()));
        intent.putExtra("activities", "2");
        intent.putExtra("fromdate", "");
        intent.putExtra("todate", "");
        startActivity(intent);
    }

    private void PMSList() {
        Intent intent = new Intent(this, PMSListActivity.class);
        intent.putExtra("activities", "1");
        intent.putExtra("fromdate", "");
        intent.putExtra("todate", "");
        intent.putExtra("userid", "");
        intent.putExtra("listtype", "");
        startActivity(intent);
    }

    private void UserReport() {
        startActivity(new Intent(this, UserReportActivity.class));
    }

    private void Permission() {
        startActivity(new Intent(this, Permissionactivity.class));
    }

    private void BroadcastNotification() {
        startActivity(new Intent(this, NotificationbroadcastActivity.class));
    }

    private void UserPerformanceReport() {
        startActivity(new Intent(this, UserPerformanceReportActivity.class));
    }

    /**
     * Builds an item for the three-column grid with a title and icon but no background drawable. A
     * code outside the nine cases handled here gives an item with only menuPos set.
     */
    private void addSMenu(int menuPos) {
        MainMenuItems mi = new MainMenuItems();
        mi.menuPos = menuPos;
        switch (menuPos) {
            case MENU_ADD_CLIENT:
                mi.link_title = "New Client";
                mi.img = AppCompatResources.getDrawable(this, R.drawable.ic_quick_client_24);
                break;
            case MENU_ADD_ENQUIRY:
                mi.link_title = "New Enquiry";
                mi.img = AppCompatResources.getDrawable(this, R.drawable.ic_enquiry_24dp);
                break;
            case MENU_ADD_ORDER:
                mi.link_title = "New Order";
                mi.img = AppCompatResources.getDrawable(this, R.drawable.ic_summary_black_40dp);
                break;
            case MENU_CLIENT_LIST:
                mi.link_title = "Clients";
                mi.img = AppCompatResources.getDrawable(this, R.drawable.clients_icon);
                break;
            case MENU_ENQUIRY_LIST:
                mi.link_title = "Enquiries";
                mi.img = AppCompatResources.getDrawable(this, R.drawable.enquiry_icon);
                break;
            case MENU_ORDER_LIST:
                mi.link_title = "Orders";
                mi.img = AppCompatResources.getDrawable(this, R.drawable.orders_icon);
                break;
            case MENU_TODO_LIST:
                mi.link_title = "ToDo";
                mi.img = AppCompatResources.getDrawable(this, R.drawable.todo_vector_icon);
                break;
            case MENU_TRAVEL_LOG:
                mi.link_title = "Travel Log";
                mi.img = AppCompatResources.getDrawable(this, R.drawable.travellog_vector_icon_white);
                break;
            case MENU_ATTENDANCE:
                mi.link_title = "Attendance";
                mi.img = AppCompatResources.getDrawable(this, R.drawable.attendance_vector_icon_white);
                break;
        }
        mainMenuSItemList.add(mi);
    }

    /**
     * Same as addSMenu, but for the two-column grid, with a coloured round background per entry,
     * and covering all fourteen menu codes. Items are appended, so call order decides grid order.
     */
    private void addMenu(int menuPos) {
        MainMenuItems mi = new MainMenuItems();
        mi.menuPos = menuPos;


        switch (menuPos) {
            case MENU_ADD_CLIENT:
                mi.link_title = "New Client";
                mi.bg = AppCompatResources.getDrawable(this, R.drawable.cerclebackgroundyellow);
                mi.img = AppCompatResources.getDrawable(this, R.drawable.ic_quick_client_24);
                break;
            case MENU_ADD_ENQUIRY:
                mi.link_title = "New Enquiry";
                mi.bg = AppCompatResources.getDrawable(this, R.drawable.cerclebackgroundgreen);
                mi.img = AppCompatResources.getDrawable(this, R.drawable.ic_enquiry_24dp);
                break;
            case MENU_ADD_ORDER:
                mi.link_title = "New Order";
                mi.bg = AppCompatResources.getDrawable(this, R.drawable.cerclebackgroundpurple);
                mi.img = AppCompatResources.getDrawable(this, R.drawable.ic_summary_black_40dp);
                break;
            case MENU_CLIENT_LIST:
                mi.link_title = "Clients";
                mi.bg = AppCompatResources.getDrawable(this, R.drawable.cerclebackgroundblue);
                mi.img = AppCompatResources.getDrawable(this, R.drawable.clients_icon);
                break;
            case MENU_ENQUIRY_LIST:
                mi.link_title = "Enquiries";
                mi.bg = AppCompatResources.getDrawable(this, R.drawable.cerclebackgroundyellow);
                mi.img = AppCompatResources.getDrawable(this, R.drawable.enquiry_icon);
                break;
            case MENU_ORDER_LIST:
                mi.link_title = "Orders";
                mi.bg = AppCompatResources.getDrawable(this, R.drawable.cerclebackgroundpurple);
                mi.img = AppCompatResources.getDrawable(this, R.drawable.orders_icon);
                break;
            case MENU_TODO_LIST:
                mi.link_title = "ToDo";
                mi.bg = AppCompatResources.getDrawable(this, R.drawable.shape_round_white);
                mi.img = AppCompatResources.getDrawable(this, R.drawable.logo_todo_tra);
                break;
            case MENU_TRAVEL_LOG:
                mi.link_title = "Travel Log";
                mi.bg = AppCompatResources.getDrawable(this, R.drawable.cerclebackgroundgreen);
                mi.img = AppCompatResources.getDrawable(this, R.drawable.travellog_vector_icon_white);
                break;
            case MENU_ATTENDANCE:
                mi.link_title = "Attendance";
                mi.bg = AppCompatResources.getDrawable(this, R.drawable.cerclebackgroundpink);
                mi.img = AppCompatResources.getDrawable(this, R.drawable.attendance_vector_icon_white);
                break;
            case MENU_LEAVES:
                mi.link_title = "Leaves";
                mi.bg = AppCompatResources.getDrawable(this, R.drawable.cerclebackgroundblue);
                mi.img = AppCompatResources.getDrawable(this, R.drawable.ic_pending_black_40dp);
                break;
            case MENU_SERVICES:
                mi.link_title = "Services";
                mi.bg = AppCompatResources.getDrawable(this, R.drawable.cerclebackgroundyellow);
                mi.img = AppCompatResources.getDrawable(this, R.drawable.ic_services);
                break;
            case MENU_PMS_LIST:
                mi.link_title = "Service PMS";
                mi.bg = AppCompatResources.getDrawable(this, R.drawable.cerclebackgroundgreen);
                mi.img = AppCompatResources.getDrawable(this, R.drawable.ic_pms_report);
                break;
            case MENU_ADD_SERVICE:
                mi.link_title = "New Service";
                mi.bg = AppCompatResources.getDrawable(this, R.drawable.cerclebackgroundpurple);
                mi.img = AppCompatResources.getDrawable(this, R.drawable.ic_new_service);
                break;
            case MENU_SERVICE_REPORT:
                mi.link_title = "Service Report";
                mi.bg = AppCompatResources.getDrawable(this, R.drawable.cerclebackgroundpink);
                mi.img = AppCompatResources.getDrawable(this, R.drawable.ic_service_report);
                break;
        }
        mainMenuItemList.add(mi);
    }

    /**
     * Finds the views, builds the drawer toggle and header, creates the drawer lists, wires the
     * period buttons and both grids, and loads the first summary. Any exception skips the rest and
     * logs only a fixed message, so views assigned after the failure stay null.
     */
    private void iniParams() {
        try {
            mProgressBar = findViewById(R.id.id_avi_progressbar);
            swipe_main_page_id = findViewById(R.id.swipe_main_page_id);
            expandable_list_view = findViewById(R.id.expandable_list_view);

            sessionLite = new SessionLite(this);
            mImgNoDataFound = findViewById(R.id.id_no_data_found_img);
            // getting toolbar
            drawer = findViewById(R.id.id_home_drawer_layout);
            Toolbar toolbar = findViewById(R.id.toolbar);

            setSupportActionBar(toolbar);

            // Links the drawer to the toolbar; syncState draws the toggle icon to match the
            // drawer's current state.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                    R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.addDrawerListener(toggle);
            toggle.syncState();

            navigationView = findViewById(R.id.nav_view);

            View headerLayout = navigationView.getHeaderView(0);

            TextView txtUserName = headerLayout.findViewById(R.id.txtFullName);
            TextView txtEmail = headerLayout.findViewById(R.id.txtEmail);
            //setting username and email to nav header
            TextView txtCompName = headerLayout.findViewById(R.id.id_nav_company_name);

            TextView nav_header_logout_text_box = headerLayout.findViewById(R.id.nav_header_logout_text_box);

            txtUserName.setText(sessionLite.getliteuserfullname());
            txtEmail.setText(sessionLite.getliteuseremail());
            txtCompName.setText(sessionLite.getliteCompanyName());
            txtNoInternet = findViewById(R.id.id_no_internet);
            // Starts the shared call log limit at 1; appUpdateSpecific may raise it from the
            // database value.
            Utils.getInstance().setCall_log_limit(1);

            txtDateTime = findViewById(R.id.id_date_time_txt);

            ImageView headerImg = headerLayout.findViewById(R.id.id_nav_header_img);

            if (Utils.getInstance().isStandaredApp()) {
                headerImg.setBackgroundResource(R.drawable.logo_smart);
            } else {
                headerImg.setBackgroundResource(R.drawable.logo_smart);
            }

            nav_header_logout_text_box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logOut();
                }
            });

            // The lists are created once here; later code clears and refills them in place, and
            // the drawer adapter holds these same instances.
            expandableMainList = new ArrayList<>();
            expandableSubListMap = new HashMap<>();
            clientSubList = new ArrayList<>();
            enquirySubList = new ArrayList<>();
            orderSubList = new ArrayList<>();
            callsSubList = new ArrayList<>();
            ReportSubList = new ArrayList<>();
            serviceSubList = new ArrayList<>();
            settingsSubList = new ArrayList<>();
            notificationSubList = new ArrayList<>();
            visitSubList = new ArrayList<>();

            // Dispatches drawer taps by the child label text, so each label added to a sub list
            // must match one of these strings exactly. A label with no match only closes the
            // drawer.
            clickListenerExpandableListView = new ClickListenerExpandableListView() {
                @Override
                public void onClick(View view, int mainListPosition, int subListPosition,
                                    String subItemName) {

                    if (subItemName.equals("Add Client")) {
                        addNewClient();
                    } else if (subItemName.equals("List Clients")) {
                        clientList();
                    } else if (subItemName.equals("Add Enquiry")) {
                        newEnquiry();
                    } else if (subItemName.equals("Add Order")) {
                        newOrder();
                    } else if (subItemName.equals("Call Log")) {
                        callLog();
                    } else if (subItemName.equals("List Enquiries")) {
                        enquiryList();
                    } else if (subItemName.equals("List Orders")) {
                        orderList();
                    } else if (subItemName.equals("Call List")) {
                        callReport();
                    }
                    else if(subItemName.equals("Online Call List")){
                        onlineCallList();
                    }
                    else if (subItemName.equals("Charts")) {
                        Intent intent = new Intent(HomeActivity.this,
                                ChartsMainActivity.class);
                        startActivity(intent);
                    } else if (subItemName.equals("Permissions")) {
                        Permission();
                    } else if (subItemName.equals("User Management")) {
                        userManagement();
                    } else if (subItemName.equals("Add Service")) {
                        AddService();
                    } else if (subItemName.equals("User Report")) {
                        Report();
                    } else if (subItemName.equals("User Performance Report")) {
                        UserPerformanceReport();
                    } else if (subItemName.equals("Service List")) {
                        ServiceList();
                    } else if (subItemName.equals("Service User Report")) {
                        UserReport();
                    }else if (subItemName.equals("Stock")) {
                        stockList();
                    }
                    else if(subItemName.equals("PMS List")){
                        PMSList();
                    }else if(subItemName.equals("Broadcast Notification")){
                        BroadcastNotification();
                    }else if(subItemName.equals("Notifications")){
                        notifications();
                    }else if(subItemName.equals("Visit")){
                        Intent intent = new Intent(HomeActivity.this,
                                VisitActivity.class);
                        startActivity(intent);
                    }

                    DrawerLayout mainLayout = findViewById(R.id.id_home_drawer_layout);
                    mainLayout.closeDrawer(Gravity.START);
                }
            };

            LinearLayout dwmqLayout = findViewById(R.id.id_dwmq_layout);
            dwmqLayout.setVisibility(View.VISIBLE);
            final Button btrDwmqQtr = findViewById(R.id.id_dwmq_quarter_btn);
            final Button btrDwmqMonth = findViewById(R.id.id_dwmq_month_btn);
            final Button btrDwmqWeek = findViewById(R.id.id_dwmq_week_btn);
            final Button btrDwmqDay = findViewById(R.id.id_dwmq_day_btn);

            // Each period button sets strSummaryType, reloads the summary and highlights itself;
            // the first argument to changeDwmqColor is the selected button.
            btrDwmqQtr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    strSummaryType = "4";
                    getMainSummary();
                    changeDwmqColor(btrDwmqQtr, btrDwmqMonth, btrDwmqWeek, btrDwmqDay);
                }
            });
            btrDwmqMonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    strSummaryType = "3";
                    getMainSummary();
                    changeDwmqColor(btrDwmqMonth, btrDwmqQtr, btrDwmqWeek, btrDwmqDay);
                }
            });
            btrDwmqWeek.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    strSummaryType = "2";
                    getMainSummary();
                    changeDwmqColor(btrDwmqWeek, btrDwmqQtr, btrDwmqMonth, btrDwmqDay);
                }
            });
            btrDwmqDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    strSummaryType = "1";
                    getMainSummary();
                    changeDwmqColor(btrDwmqDay, btrDwmqWeek, btrDwmqQtr, btrDwmqMonth);
                }
            });

            Loggeduserid = String.valueOf(sessionLite.getliteUserid());

            dutystatustext = findViewById(R.id.dutyStatusTextView);

            TextView usrNme = findViewById(R.id.id_user_name);
            usrNme.setText(usrNme.getText().toString() + sessionLite.getliteuserfullname());

            // Builds currentdate. Calendar months count from zero, so 1 is added; only the day is
            // padded.
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int date = c.get(Calendar.DAY_OF_MONTH);
            String strDate = String.valueOf(date);
            strDate = strDate.length() == 1 ? "0" + strDate : strDate;
            currentdate = String.valueOf(year) + "-" + String.valueOf(month + 1) + "-" + strDate;

            // Reset so that enableCallTrack fills the fresh Calls list once for this activity
            // instance, even if an earlier instance set the shared flag.
            Utils.getInstance().setCallServiceRegister(false);
            // The grids must be set up first, because addSMenu and the notify below use the
            // mainMenuSItemList and mainMenuSAdapter created there.
            initDynamicMenu();
            initSDynamicMenu();
            getMainSummary();
            addSMenu(MENU_ADD_CLIENT);
            addSMenu(MENU_ADD_ENQUIRY);
            addSMenu(MENU_ADD_ORDER);
            addSMenu(MENU_CLIENT_LIST);
            addSMenu(MENU_ENQUIRY_LIST);
            addSMenu(MENU_ORDER_LIST);
            addSMenu(MENU_TODO_LIST);
            addSMenu(MENU_TRAVEL_LOG);
            addSMenu(MENU_ATTENDANCE);
            mainMenuSAdapter.notifyDataSetChanged();

        } catch (Exception ex) {
            errorLog("iniParams", "else - ");
        }

    }

    /**
     * The selected button gets white text on the filled round shape and the other three get the
     * theme colour on the plain background, so one button looks selected.
     */
    private void changeDwmqColor(Button selected, Button other1, Button other2, Button other3) {
        selected.setTextColor(getResources().getColor(R.color.white));
        selected.setBackground(AppCompatResources.getDrawable(this, R.drawable.shape_round_crm));
        other1.setTextColor(getResources().getColor(R.color.crm));
        other1.setBackground(AppCompatResources.getDrawable(this, R.drawable.icon_background));
        other2.setTextColor(getResources().getColor(R.color.crm));
        other2.setBackground(AppCompatResources.getDrawable(this, R.drawable.icon_background));
        other3.setTextColor(getResources().getColor(R.color.crm));
        other3.setBackground(AppCompatResources.getDrawable(this, R.drawable.icon_background));
    }

    /**
     * Two-column grid over mainMenuItemList. A tap maps to its menuPos code because the adapter
     * position is the list index.
     */
    private void initDynamicMenu() {
        RecyclerView recyclerView = findViewById(R.id.id_recycler_view);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        mainMenuItemList = new ArrayList<>();
        mainMenuAdapter = new MainMenuAdapter(this, mainMenuItemList, 0);
        recyclerView.setAdapter(mainMenuAdapter);
        mainMenuAdapter.setItemClickListner(new ItemClickListner() {
            @Override
            public void onItemClick(View view, int pos) {

                // Each tap needs a connection; without one a snackbar is shown and nothing opens.
                if (!checkInternetConnection()) {
                    showSnackBar(drawer, "Please check your internet.");
                    return;
                }

                switch (mainMenuItemList.get(pos).menuPos) {
                    case MENU_ADD_CLIENT:
                        addNewClient();
                        break;
                    case MENU_ADD_ENQUIRY:
                        newEnquiry();
                        break;
                    case MENU_ADD_ORDER:
                        newOrder();
                        break;
                    case MENU_CLIENT_LIST:
                        clientList();
                        break;
                    case MENU_ENQUIRY_LIST:
                        enquiryList();
                        break;
                    case MENU_ORDER_LIST:
                        orderList();
                        break;
                    case MENU_TODO_LIST:
                        toDoList();
                        break;
                    case MENU_TRAVEL_LOG:
                        travellog();
                        break;
                    case MENU_ATTENDANCE:
                        attendance();
                        break;
                    case MENU_LEAVES:
                        leaves();
                        break;
                    case MENU_SERVICES:
                        ServiceList();
                        break;
                    case MENU_PMS_LIST:
                        PMSList();
                        break;
                    case MENU_ADD_SERVICE:
                        AddService();
                        break;
                    case MENU_SERVICE_REPORT:
                        UserReport();
                        break;
                }
            }
        });
    }

    /**
     * Three-column quick grid over mainMenuSItemList, with the same connection check and dispatch
     * as the main grid; the adapter's third argument is 1 here and 0 there.
     */
    private void initSDynamicMenu() {
        RecyclerView recyclerView = findViewById(R.id.id_recycler_view_m);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        mainMenuSItemList = new ArrayList<>();
        mainMenuSAdapter = new MainMenuAdapter(this, mainMenuSItemList, 1);
        recyclerView.setAdapter(mainMenuSAdapter);
        mainMenuSAdapter.setItemClickListner(new ItemClickListner() {
            @Override
            public void onItemClick(View view, int pos) {

                if (!checkInternetConnection()) {
                    showSnackBar(drawer, "Please check your internet.");
                    return;
                }

                switch (mainMenuSItemList.get(pos).menuPos) {
                    case MENU_ADD_CLIENT:
                        addNewClient();
                        break;
                    case MENU_ADD_ENQUIRY:
                        newEnquiry();
                        break;
                    case MENU_ADD_ORDER:
                        newOrder();
                        break;
                    case MENU_CLIENT_LIST:
                        clientList();
                        break;
                    case MENU_ENQUIRY_LIST:
                        enquiryList();
                        break;
                    case MENU_ORDER_LIST:
                        orderList();
                        break;
                    case MENU_TODO_LIST:
                        toDoList();
                        break;
                    case MENU_TRAVEL_LOG:
                        travellog();
                        break;
                    case MENU_ATTENDANCE:
                        attendance();
                        break;
                    case MENU_LEAVES:
                        leaves();
                        break;
                    case MENU_SERVICES:
                        ServiceList();
                        break;
                }
            }
        });
    }

    public void getFireBaseLogin() {
        fbToken = "";
    }

    //Mobile login
    private void getMobileUserLogin() {
        // Logs in again with the credentials stored in SessionLite and rebuilds the screen from
        // the first LoginResponse in the list. onCreateOptionsMenu and the swipe refresh call it.
        mProgressBar.setVisibility(View.VISIBLE);
        String username = sessionLite.getliteloginusername();
        String password = sessionLite.getliteloginpassword();
        Call<List<LoginResponse>> responseCall = BaseActivity.apiInterface.
                getMobileUserLoginTest(username, password, "ABY", "2.0.0");
        responseCall.enqueue(new Callback<List<LoginResponse>>() {
            @Override
            public void onResponse(Call<List<LoginResponse>> call, Response<List<LoginResponse>> response) {
                mProgressBar.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        if (response.body().size() > 0) {
                            LoginResponse lg = response.body().get(0);
                            // Order matters. setGlobalVariables sets gps_track, call_track and the
                            // shared flags the later steps read. initNavMenu creates the drawer
                            // adapter, and enableCallTrack fills the Calls list.
                            // hideExpandableListViewHeading runs last, so it prunes headings after
                            // all lists are filled and then notifies that adapter.
                            setGlobalVariables(lg);
                            initNavMenu(lg);
                            initHomeMenu(lg);
                            checkAppVersion(lg);
                            appUpdateSpecific();
                            initOnDutyOffDuty(lg);
                            enableCallTrack();
                            hideExpandableListViewHeading();
                        } else {
                            // An empty list, or any exception while applying the response, clears
                            // the session and returns to login; a non-2xx response only hides the
                            // progress bar.
                            errorLog("getMobileLoginAdvanced", "Response empty ");
                            goToLogin();
                        }
                    }
                } catch (Exception ex) {
                    errorLog("getMobileLoginAdvanced", "Exception - " + ex.getMessage());
                    goToLogin();
                }
            }

            @Override
            public void onFailure(Call<List<LoginResponse>> call, Throwable t) {
                // A transport failure leaves the menus as they were and shows the no-data image
                // until the next refresh.
                mImgNoDataFound.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                showSnackBar(drawer, "You are not Connected to server");
                errorLog("getMobileLoginAdvanced", "onFailure - " + t.getMessage());
            }
        });

    }

    /**
     * Adopts the server's duty state in the label, the session and the switch, and clears a
     * leftover general check-in when the user is off duty.
     */
    private void initOnDutyOffDuty(LoginResponse lg) {
        try {
            if (lg.on_off_duty) {
                dutystatustext.setText(R.string.on_duty_msg);
            } else {
                dutystatustext.setText(R.string.off_duty_msg);
            }
            isLogin = lg.on_off_duty;
            sessionLite.setDuty(isLogin);
            ondutySwitch.setChecked(isLogin);
            if (!isLogin && sessionLite.getGeneralcheckin()) {
                sessionLite.setgeneralcheckin(false);
            }
            isButtonToggled = false;
        } catch (Exception ex) {
            Log.e("initOnDutyOffDuty", ex.getMessage());
            errorLog("initOnDutyOffDuty", ex.getMessage());
        }
    }

    /**
     * Acts only when call_track came back true. The shared register flag keeps the Calls labels
     * from being added more than once per activity instance, so refreshes do not duplicate them.
     * Online Call List also needs the VOX_CALL flag that setGlobalVariables stored.
     */
    private void enableCallTrack() {
        try {
            if (call_track) {
                askCalltrackingpermissions();
                if (!Utils.getInstance().isCallServiceRegister()) {
                    Utils.getInstance().setCallServiceRegister(true);
                    callsSubList.add("Call List");
                    callsSubList.add("Call Log");
                    if (Utils.getInstance().isVOX_CALL()){
                        callsSubList.add("Online Call List");
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("enableCallTrack", ex.getMessage());
            errorLog("enableCallTrack", ex.getMessage());
        }
    }

    private void checkAppVersion(LoginResponse lg) {
        try {
            int version = Integer.parseInt(lg.todo_app_version_playstore);
            Log.e("TODO_APP_VERSIONP", lg.todo_app_version_playstore);
            Utils.getInstance().setTodoAppVersionPlayStore(version);
            if (238 < version) {
                showSnackBarNewVersion(drawer, "New Version Available");
            }
            int driveVersion = Integer.parseInt(lg.todo_app_version_drive);
            Log.e("TODO_APP_VERSION_DRIVE", lg.todo_app_version_drive);
            if (38 < driveVersion) {
                alertMessage("Update available",
                        "Update your app to the latest version", "Update");
            }
        } catch (Exception ex) {
            Log.e("checkAppVersion", "Exception - " + ex.getMessage());
            errorLog("checkAppVersion", ex.getMessage());
        }
    }

    private void initHomeMenu(LoginResponse lg) {
        try {

            clientSubList.clear();
            enquirySubList.clear();
            orderSubList.clear();
            mainMenuItemList.clear();

            Utils.getInstance().setNewClient(lg.add_client);
            //addClient
            if (lg.add_client)
                addMenu(MENU_ADD_CLIENT);

            if (lg.add_client)
                clientSubList.add("Add Client");

            //List client
            if (lg.vw_client)
                addMenu(MENU_CLIENT_LIST);

            if (lg.vw_client)
                clientSubList.add("List Clients");

            // Add enquiry
            Utils.getInstance().setNewEnquiry(lg.new_enquiry);
            if (lg.new_enquiry)
                addMenu(MENU_ADD_ENQUIRY);

            if (lg.new_enquiry)
                enquirySubList.add("Add Enquiry");

            // List enquiry
            Utils.getInstance().setViewEnquiry(lg.vw_enquiry);
            if (lg.vw_enquiry)
                addMenu(MENU_ENQUIRY_LIST);

            if (lg.vw_enquiry)
                enquirySubList.add("List Enquiries");

            // Add order
            Utils.getInstance().setNewOrder(lg.new_order);
            if (lg.new_order)
                addMenu(MENU_ADD_ORDER);

            if (lg.new_order)
                orderSubList.add("Add Order");

            // List order
            Utils.getInstance().setViewOrder(lg.vw_order);
            if (lg.vw_order)
                addMenu(MENU_ORDER_LIST);

            if (lg.vw_order)
                orderSubList.add("List Orders");

            // ToDo
            addMenu(MENU_TODO_LIST);

            // Travel log
            addMenu(MENU_TRAVEL_LOG);

            // Attendance
            addMenu(MENU_ATTENDANCE);

            addMenu(MENU_LEAVES);

            if (lg.vw_service) {
                //Add service
                addMenu(MENU_ADD_SERVICE);
                // service
                addMenu(MENU_SERVICES);
                //PMS
                addMenu(MENU_PMS_LIST);
                //Report
                addMenu(MENU_SERVICE_REPORT);
            }

            // The adapter holds mainMenuItemList itself, so a notify is enough to redraw.
            mainMenuAdapter.notifyDataSetChanged();

        } catch (Exception ex) {
            Log.e("initHomeMenu", ex.getMessage());
            errorLog("initHomeMenu", ex.getMessage());
        }
    }

    /**
     * Creates a new drawer adapter over the shared lists, then refills the settings, report,
     * notification and service lists from the response's flags. Every user gets Permissions and
     * Charts.
     */
    private void initNavMenu(LoginResponse lg) {
        try {
            loadExpandableListData();

            expandableDrawerAdapter = new ExpandableDrawerAdapter(expandableMainList,
                    expandableSubListMap, this, clickListenerExpandableListView);
            expandable_list_view.setDivider(getResources().getDrawable(R.color.white));
            expandable_list_view.setAdapter(expandableDrawerAdapter);

            settingsSubList.clear();
            notificationSubList.clear();

            settingsSubList.add("Permissions");

            ReportSubList.clear();
            ReportSubList.add("Charts");
            serviceSubList.clear();

            if (lg.view_user_manag_status) {
                settingsSubList.add("User Management");
            }
            // User Report and User Performance Report each need either the target module or the
            // report right.
            if (lg.target_module_status || lg.view_report) {
                ReportSubList.add("User Report");
            }
            if (lg.target_module_status || lg.view_report) {
                ReportSubList.add("User Performance Report");
            }
            // Notifications and Broadcast Notification are added together, and only when
            // notification_status is set.
            if(lg.notification_status){
                notificationSubList.add("Notifications");
                notificationSubList.add("Broadcast Notification");
            }

            if (lg.stock_status) {
                ReportSubList.add("Stock");
            }
            // The drawer's service labels use the same vw_service flag as the grid's service
            // entries in initHomeMenu.
            if (lg.vw_service) {
                serviceSubList.add("Add Service");
                serviceSubList.add("Service User Report");
                serviceSubList.add("Service List");
                serviceSubList.add("PMS List");
            }
        } catch (Exception ex) {
            Log.e("initNavMenu", ex.getMessage());
            errorLog("initNavMenu", ex.getMessage());
        }
    }

    /**
     * Copies the login flags into fields, SessionLite and the Utils singleton, which other screens
     * read. appAutoUpdate is called last because it depends on isAppUpdate being set first.
     */
    private void setGlobalVariables(LoginResponse lg) {
        try {
            sessionLite.setbusinessnatureid(lg.business_nature_id);
            gps_track = lg.gps_track;
            call_track = lg.call_track;
            Utils.getInstance().setVw_service_spare(lg.vw_service_spare);
            Utils.getInstance().setVOX_CALL(lg.VOX_CALL);
            Utils.getInstance().setGpsEnabled(lg.gps_track);
            Utils.getInstance().setCallTrack(lg.call_track);
            Utils.getInstance().setSubToDo(lg.sub_todo);
            Utils.getInstance().setViewClient(lg.vw_client);
            Utils.getInstance().setToDoGeneral(lg.TODO_TYPE_GENERAL);
            Utils.getInstance().setToDoTarget(lg.TODO_TYPE_TARGET);
            Utils.getInstance().setLeaveApprove(lg.LEAVE_APPROVE);
            Utils.getInstance().setErrorLog(lg.ERROR_LOG);
            Utils.getInstance().setLoginResponse(lg);
            sessionLite.setlitegeneratequotedescription(lg.GEN_QUOT_description);
            sessionLite.setlitegeneratequotestatus(lg.GEN_QUOT_status);
            sessionLite.setbusinessnatureid(lg.business_nature_id);
            sessionLite.setliteRegionid(lg.region_id);
            sessionLite.setliteregionname(lg.region_name);
            sessionLite.setliteBranchid(lg.branch_id);
            sessionLite.setliteuserroleid(lg.role);
            sessionLite.setMNDcheckinScreen(lg.MND_CHECKIN_SCREEN);
            Utils.getInstance().setProductCat(lg.ROLE_ITEM_CAT);

            Utils.getInstance().setEditClient(lg.edit_client);
            Utils.getInstance().setEditEnq(lg.edit_enquiry);
            Utils.getInstance().setEditOrder(lg.edit_order);
            Utils.getInstance().setCheckInDistance(lg.CHECKIN_OUT);
            Utils.getInstance().setClientRote(lg.CLIENT_ROUTE);
            isAppUpdate = lg.APP_UPDATE;
            appAutoUpdate();
        } catch (Exception ex) {
            Log.e("setGlobalVariables", ex.getMessage());
            errorLog("initNavMenu", ex.getMessage());
        }
    }

    /**
     * Clears login, general check-in and duty in the session before opening LoginActivity and
     * finishing, so the next launch does not resume as on duty.
     */
    private void goToLogin() {
        sessionLite.setLogin(false);
        sessionLite.setgeneralcheckin(false);
        sessionLite.setDuty(false);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * The dialog cannot be cancelled, so the user must press the button. It opens this package's
     * page in the store app, falls back to the web store page when no activity handles the market
     * scheme, and closes after either attempt.
     */
    private void alertMessage(String title, String msg, String pButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(pButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                String pckg = getPackageName();

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + pckg));
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + pckg)));
                }

                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Opens a fixed shared-file page in a viewer; the fallback opens the same address.
     */
    private void alertMessageToDoGDrive(String title, String msg, String pButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(pButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://drive.google.com/file/d/TODO_APP_FILE_ID/view?usp=sharing"));
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://drive.google.com/file/d/TODO_APP_FILE_ID/view?usp=sharing")));
                }

                dialog.dismiss();
            }


        });
        builder.create().show();
    }

    private void alertMessageLiteGDrive(String title, String msg, String pButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(pButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://drive.google.com/file/d/LITE_APP_FILE_ID/view?usp=sharing"));
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://drive.google.com/file/d/LITE_APP_FILE_ID/view?usp=sharing")));
                }

                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Returns true when GPS tracking is off or the GPS provider is enabled
     */
    public boolean checkGPSConnection() {
        if (!gps_track) return true;
        LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean isGpsProviderEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (isGpsProviderEnabled)
            return true;

        return false;
    }

    /**
     * Logout is refused while SessionLite records the user as on duty. Otherwise, after
     * confirmation, only the login flag is cleared before the screen finishes.
     */
    private void logOut() {
        if (!(sessionLite.getDuty())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Warning");
            builder.setMessage("Do you want to logout ?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sessionLite.setLogin(false);
                    startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                    finish();
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("You can't logout when you are on duty");
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Asks only for phone state and returns false right after requesting. The result arrives under
     * PERMISSION_READ_STATE, which onRequestPermissionsResult hands to the superclass.
     */
    private boolean checkCallTrackPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    PERMISSION_READ_STATE);
            return false;
        }
        return true;
    }

    /**
     * Posts a logout for the session's user and company, and ignores both the reply and any
     * failure.
     */
    private void getLogoutMethod() {
        String userid = String.valueOf(sessionLite.getliteUserid());
        String companyid = String.valueOf(sessionLite.getliteCompanyid());

        Call<Integer> responseCall = BaseActivity.apiInterface.getLogoutLIst(userid, companyid);
        responseCall.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                response.isSuccessful();
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
            }
        });

    }

    /**
     * Handles only the location request. A denied coarse permission is just logged; a denied fine
     * permission (index 1 in permissionsRequired) sends the user to LoginActivity and finishes
     * this screen.
     */
    @Override
    public void onRequestPermissionsResult(final int permsRequestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        switch (permsRequestCode) {

            case LOCATION_PERMISSION_CALLBACK_CONSTANT:
                //check if all permissions are granted
                if (grantResults.length > 0) {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        errorLog("LOCATION_PERMISSION_CALLBACK_CONSTANT", "permission denied");
                    }
                    if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                        errorLog("PERMISSION_READ_STATE", "permission denied");
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
        }
    }

    /**
     * Requests the call-log and phone-state permissions when either is missing. When a rationale
     * is due, it also shows a non-cancelable dialog whose ok requests them again.
     */
    public void askCalltrackingpermissions() {

        if (ContextCompat.checkSelfPermission(this, calllogpermisions[0]) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, calllogpermisions[1]) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, calllogpermisions[0])
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, calllogpermisions[1])) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle("Allow permissions");
                builder.setMessage("We need the following permissions to enable call tracking");
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(HomeActivity.this, calllogpermisions, CALLTRACK_PERMISSION_CALLBACK_CONSTANT);

                    }
                });
                builder.create().show();

            }
            // Issued whether or not the dialog was shown, so the system prompt appears at once and
            // the dialog's ok can start a second request.
            ActivityCompat.requestPermissions(this, calllogpermisions, CALLTRACK_PERMISSION_CALLBACK_CONSTANT);
        }
    }

    /**
     * Duty toggle for the fingerprint menu item. With a connection and no general check-in open,
     * it either stops duty (type "2", then a fix, then the stop dialog) or offers to start duty
     * (type "1" through alertStartDialog). Unlike the switch's touch handler, it does not block on
     * an open client check-in.
     */
    private void setOnDutyOffDuty() {
        if (!checkInternetConnection()) {
            showSnackBar(drawer, "Please check your internet.");
            ondutySwitch.setChecked(isLogin);
            isButtonToggled = false;
            return;
        }
        if (sessionLite.getGeneralcheckin()) {
            showSnackBar(drawer, "Please check out to continue ..");
            ondutySwitch.setChecked(isLogin);
            isButtonToggled = false;
            return;
        }

        if (isLogin) {
            check_type_id = "2";
            isStopDuty = true;
            findCurrentLocation();
        } else {
            check_type_id = "1";
            isStopDuty = false;
            alertStartDialog();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {

            int itemId = item.getItemId();
            if (itemId == R.id.id_finger_print) {
                setOnDutyOffDuty();
                return true;
            } else if (itemId == R.id.aboutusmenuid) {
                startActivity(new Intent(HomeActivity.this, AboutUsActivity.class));
                return true;
            } else if (itemId == R.id.devoptionsmenuid) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                builder.setTitle("Reset");

                // Lets the user edit Config.LITE_URL_DEFAULT; Change assigns the typed text to
                // that static field, and later readers in this process see the new value.
                final EditText input = new EditText(this);
                input.setText(Config.LITE_URL_DEFAULT);
                builder.setView(input);
                builder.setMessage("change the address");

                builder.setPositiveButton("Change", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Config.LITE_URL_DEFAULT = input.getText().toString();
                    }
                });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.create().show();
            } else if (itemId == R.id.chckinouticonid || itemId == R.id.id_checkout_menu) {
                // The check-in item needs a connection and, when gps_track is on, an enabled GPS
                // provider; being off duty blocks it.
                askgpspermissions();
                if (checkInternetConnection() && checkGPSConnection()) {
                    if (sessionLite.getDuty()) {
                        // With a general check-in open, confirming opens the checkout summary with
                        // type general and client id "0", then finishes this screen.
                        if (sessionLite.getGeneralcheckin()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setCancelable(false);
                            builder.setTitle("Check Out?");
                            builder.setMessage("Do you want to check-out?");
                            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(HomeActivity.this,
                                            Checkout_summary_Activity.class);
                                    intent.putExtra("checkouttype", "general");
                                    intent.putExtra("clientidiscoming", "0");
                                    startActivity(intent);
                                    finish();
                                }
                            });
                            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        } else if (sessionLite.getClientcheckedin()) {
                            // With a client check-in open, the tap goes straight to the checked-in
                            // client screen with that client's id and name.
                            Intent intent = new Intent(HomeActivity.this, Client_checkedin_Activity.class);
                            intent.putExtra("checkouttype", "client");
                            intent.putExtra("clientidiscoming", sessionLite.getCheckedinclientid());
                            intent.putExtra("clientnameiscoming", sessionLite.getCheckedinclientname());
                            intent.putExtra("clientnameiscoming", sessionLite.getCheckedinclientname());
                            intent.putExtra("function", "");
                            startActivity(intent);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setCancelable(true);
                            builder.setTitle("Check-In ?");
                            builder.setMessage("Please select the type of check-in");
                            builder.setPositiveButton("General", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // A general check-in posts type "3" after a location fix;
                                    // isChecked stops a second one from this instance.
                                    if (isChecked == true) {
                                        Toast.makeText(HomeActivity.this, "Already Checked-in(General)", Toast.LENGTH_SHORT).show();
                                    } else {
                                        isOnDutyRequested = true;
                                        check_type_id = "3";
                                        findCurrentLocation();
                                    }
                                    dialog.dismiss();
                                }
                            });
                            builder.setNegativeButton("Client", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (checkInternetConnection()) {
                                        Intent intent = new Intent(HomeActivity.this, ClientsListActivity.class);
                                        intent.putExtra("fromwhere", "checkinmenu");
                                        startActivity(intent);
                                    } else {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                                        builder.setTitle("Oops !");
                                        builder.setMessage("Please connect to the internet");
                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                    }

                                }
                            });
                            builder.create().show();
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle("Oops !");
                        builder.setMessage("You can't check in while you are off duty");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                } else {
                    Toast.makeText(this,
                            "Please enable GPS and Internet",
                            Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            errorLog("onOptionsItemSelected", ex.getMessage());
        }

        // Items other than the duty toggle and About reach this line and return the superclass
        // result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            // No check-in can be open while off duty, so both check-in flags are cleared before
            // the code picks which menu item to show.
            if (!(sessionLite.getDuty())) {
                sessionLite.setgeneralcheckin(false);
                sessionLite.setClientcheckedin(false);
            }
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.lite_main_menu, menu);

            cMenuItem = menu.findItem(R.id.chckinouticonid);
            cMenuCheckOut = menu.findItem(R.id.id_checkout_menu);

            if (sessionLite.getGeneralcheckin() || sessionLite.getClientcheckedin()) {
                cMenuItem.setVisible(false);
                cMenuCheckOut.setVisible(true);
            } else {
                cMenuItem.setVisible(true);
                cMenuCheckOut.setVisible(false);
            }
            // The login refresh starts here, so the rights are fetched again each time the options
            // menu is created.
            if (checkInternetConnection()) {
                getMobileUserLogin();
            } else {
                mImgNoDataFound.setVisibility(View.VISIBLE);
                showSnackBar(drawer, "Please check your internet");
            }

            menu.findItem(R.id.dutyswitchmenuitemid)
                    .setActionView(R.layout.layout_switch);

            // The switch exists only after setActionView, so this lookup must come after that
            // call.
            ondutySwitch = menu.findItem(R.id.dutyswitchmenuitemid)
                    .getActionView()
                    .findViewById(R.id.switchForActionBar);

            // On first creation isLogin is usually still false because the login response is
            // pending; initOnDutyOffDuty corrects the switch when it arrives.
            if (isLogin) {
                ondutySwitch.setChecked(true);
                dutystatustext.setText("On duty");
            } else if (!(sessionLite.getDuty())) {
                ondutySwitch.setChecked(false);
                dutystatustext.setText("Off Duty");
            }


            ondutySwitch.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A tap acts once, on its UP; the code sets the switch's state itself.
                    if (event.getAction() != MotionEvent.ACTION_UP) return true;
                    if (!checkInternetConnection()) {
                        showSnackBar(drawer, "Please check your internet.");
                        ondutySwitch.setChecked(isLogin);
                        isButtonToggled = false;
                        return false;
                    }
                    // Duty cannot be toggled while any check-in is open.
                    if (sessionLite.getGeneralcheckin() || sessionLite.getClientcheckedin()) {
                        showSnackBar(drawer, "Please check out to continue ..");
                        ondutySwitch.setChecked(isLogin);
                        isButtonToggled = false;
                        return false;
                    }

                    if (isLogin) {
                        check_type_id = "2";
                        isStopDuty = true;
                        findCurrentLocation();
                    } else {
                        check_type_id = "1";
                        isStopDuty = false;
                        alertStartDialog();
                    }

                    return false;
                }
            });

        } catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            errorLog("onCreateOptionsMenu", ex.getMessage());
        }

        return true;
    }

    /**
     * Shows the start-duty dialog and reuses one instance. Yes requests a fix with type "1", so
     * the location callback posts start duty; No dismisses the dialog and restores the switch.
     */
    public void alertStartDialog() {
        try {
            if (mAlertStartDialog == null) {
                mAlertStartDialog = new Dialog(this);
                mAlertStartDialog.requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
                mAlertStartDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                mAlertStartDialog.setContentView(R.layout.dlg_start_duty_msg);
            }
            TextView textView = mAlertStartDialog.findViewById(R.id.id_stop_duty_txt);
            textView.setText("Start Duty");
            TextView txtAlertMsg = mAlertStartDialog.findViewById(R.id.id_stop_duty_comments);
            txtAlertMsg.setVisibility(View.GONE);

            Button yesBut = mAlertStartDialog.findViewById(R.id.id_stop_duty_yes);
            yesBut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    check_type_id = "1";
                    isOnDutyRequested = true;
                    findCurrentLocation();
                    mAlertStartDialog.dismiss();
                }
            });

            Button noBut = mAlertStartDialog.findViewById(R.id.id_stop_duty_no);
            noBut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAlertStartDialog.dismiss();
                    ondutySwitch.setChecked(isLogin);
                    isButtonToggled = false;
                }
            });

            mAlertStartDialog.setCancelable(false);
            mAlertStartDialog.show();

        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
            errorLog("alertStartDialog", ex.getMessage());
        }

    }

    /**
     * With tracking on, the post waits for a fix; with tracking off, the coordinates become "0.0"
     * and the post goes out at once.
     */
    private void sendSummary() {
        if (gps_track) {
            findCurrentLocation();
        } else {
            latitude = "0.0";
            longitude = "0.0";
            sendActivitySummary();
        }
    }

    /**
     * Builds the stop duty dialog
     */
    public void initAlertStopDialog() {
        try {
            // Views and the edit and location listeners are bound only on the first build.
            // txtDistance, edtDistance, txtDistanceEdit, txtLocation and txtPreviousLocation are
            // kept in fields for the location callback, getApiDistance and sendActivitySummary.
            if (mAlertStopDialog == null) {

                mAlertStopDialog = new Dialog(this);
                mAlertStopDialog.requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
                mAlertStopDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                mAlertStopDialog.setContentView(R.layout.dlg_stop_duty_msg);

                txtDistance = mAlertStopDialog.findViewById(R.id.id_actual_distance_txt);
                edtDistance = mAlertStopDialog.findViewById(R.id.id_distance_txt);
                txtDistanceEdit = mAlertStopDialog.findViewById(R.id.id_actual_distance_edit_txt);
                txtLocation = mAlertStopDialog.findViewById(R.id.id_location_txt);

                RelativeLayout layoutLocation = mAlertStopDialog.findViewById(R.id.id_location_layout);
                layoutLocation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the location row requests a new fix. While isStopDuty is still
                        // true, a fix delivered to the callback refills and re-shows this dialog.
                        gpsLocation.getCurrentLocation();
                    }
                });
                ImageView distanceEdit = mAlertStopDialog.findViewById(R.id.id_distance_edit_img);
                txtPreviousLocation = mAlertStopDialog.findViewById(R.id.id_prev_location_txt);
                txtPreviousLocation.setText(sessionLite.getCheckInLocation());

                final RelativeLayout actualDistanceLayout = mAlertStopDialog.findViewById(R.id.id_actual_distance_layout);

                // Swaps the read-only distance for the editable field, prefilled with strDistance;
                // that field's text is posted as edited_distance.
                distanceEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        txtDistanceEdit.setVisibility(View.GONE);
                        actualDistanceLayout.setVisibility(View.VISIBLE);
                        edtDistance.setVisibility(View.VISIBLE);
                        edtDistance.setText(strDistance);
                        edtDistance.setSelectAllOnFocus(true);
                        edtDistance.setFocusable(true);
                    }
                });
            }

            final TextView txtAlertMsg = mAlertStopDialog.findViewById(R.id.id_stop_duty_comments);

            Button yesBut = mAlertStopDialog.findViewById(R.id.id_stop_duty_yes);
            yesBut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores repeat taps until the request finishes. The comment text is taken
                    // and cleared, then stop duty is posted.
                    if (isStopRequested) return;
                    isStopRequested = true;
                    isStopDuty = false;
                    comments = txtAlertMsg.getText().toString();
                    txtAlertMsg.setText("");
                    check_type_id = "2";
                    sendActivitySummary();
                    mAlertStopDialog.dismiss();
                }
            });
            Button noBut = mAlertStopDialog.findViewById(R.id.id_stop_duty_no);
            // No cancels stop duty: it clears the comment, drops isStopDuty and restores the
            // switch.
            noBut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txtAlertMsg.setText("");
                    mAlertStopDialog.dismiss();
                    isStopDuty = false;
                    ondutySwitch.setChecked(isLogin);
                    isButtonToggled = false;
                }
            });
            mAlertStopDialog.setCancelable(false);

        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
            errorLog("alertStopDialog", ex.getMessage());
        }

    }

    /**
     * Posts a duty or check-in record built from check_type_id, the shared coordinates and the
     * distances, then applies the result to SessionLite, the switch, the label and the menu items.
     */
    public void sendActivitySummary() {
        isOnDutyRequested = false;
        UpdateCheckInBody body = new UpdateCheckInBody();
        try {
            mProgressBar.setVisibility(View.VISIBLE);
            String date = null;
            Date c = Calendar.getInstance().getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            date = sdf.format(c);

            // The switch shows the last confirmed state until the server answers; the success
            // branch flips it.
            ondutySwitch.setChecked(isLogin);

            body.company_id = sessionLite.getliteCompanyid();
            body.client_id = "0";
            body.user_id = sessionLite.getliteUserid();
            body.visit_type_id = "0";
            body.system_date_time = "";
            body.visit_mode_id = "0";
            body.actual_date_time = date;
            body.comments = comments;
            body.check_type_id = check_type_id;
            body.lat = latitude;
            body.lng = longitude;
            body.status_id = 1;
            body.location = strLocation;
            body.checkinout_uid = "0";

            // On the first general check-in, an id is built from the user id followed by a
            // 14-digit yyyyMMddHHmmss stamp (user 12 gives "12" then the stamp) and stored in the
            // session. The distance from the stored check-in point is attached, or "0" when the
            // CHECKIN_OUT flag in Utils is set.
            if ((check_type_id.equals("3")) && (!isChecked)) {
                isChecked = true;
                String strCheckInUid = String.valueOf(sessionLite.getliteUserid()) +
                        new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(c);
                sessionLite.setCheckInUid(strCheckInUid);
                body.checkinout_uid = strCheckInUid;
                String checkInDistance = Utils.getInstance().isCheckInDistance() ? "0" : CalculationByDistance();
                body.extra_expense = checkInDistance;
                body.actual_distance = checkInDistance;
            } else if (isChecked && (check_type_id.equals("3"))) {
                // A repeat general check-in from this instance stops here without a request.
                Toast.makeText(this, "Already Checked-in", Toast.LENGTH_SHORT).show();
                mProgressBar.setVisibility(View.GONE);
                return;
            }
            // Start duty gets its own id of the same shape. Stop duty carries strDistance and the
            // text of the editable distance field.
            if (check_type_id.equals("1")) {
                String strOnDutyUid = String.valueOf(sessionLite.getliteUserid()) +
                        new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(c);
                sessionLite.setOnDutyUid(strOnDutyUid);
                body.checkinout_uid = strOnDutyUid;
            } else if (check_type_id.equals("2")) {
                body.extra_expense = strDistance;
                body.actual_distance = strDistance;
                body.edited_distance = edtDistance.getText().toString();
            }
            body.is_bing_distance = bing_distance;
        } catch (Exception ex) {
            // An exception while building the body is only logged; the request below is still sent
            // with whatever fields were filled.
            errorLog("sendActivitySummaryA", ex.getMessage());
        }

        Call<UpdateCheckInResp> responseCall = BaseActivity.apiInterface.updateCheckInAdvanced(body);
        responseCall.enqueue(new Callback<UpdateCheckInResp>() {
            @Override
            public void onResponse(Call<UpdateCheckInResp> call, Response<UpdateCheckInResp> response) {
                mProgressBar.setVisibility(View.GONE);
                // Cleared on any response so the stop dialog's Yes works again.
                isStopRequested = false;
                try {
                    if (response.isSuccessful()) {
                        UpdateCheckInResp chk = response.body();
                        // Only credencial "success" changes state. The branch reads check_type_id
                        // when the reply arrives, so that field must not change while a request is
                        // pending. Start duty stores the current fix as the check-in point that
                        // later distances are measured from.
                        if (chk.credencial.equals("success")) {
                            isButtonToggled = true;
                            if (check_type_id.equals("1")) {
                                showSnackBar(drawer, "You are now On duty ..");
                                sessionLite.setDuty(true);
                                dutystatustext.setText(R.string.on_duty_msg);
                                ondutySwitch.setChecked(true);
                                isLogin = true;
                                sessionLite.setCheckInLatitude(latitude);
                                sessionLite.setCheckInLongitude(longitude);
                                sessionLite.setCheckInLocation(strLocation);
                            } else if (check_type_id.equals("2")) {
                                showSnackBar(drawer, "You are now Off duty ..");
                                sessionLite.setDuty(false);
                                dutystatustext.setText("Off duty");
                                ondutySwitch.setChecked(false);
                                isLogin = false;
                                sessionLite.setOnDutyUid("0");
                                isStopRequested = false;
                            } else if (check_type_id.equals("3")) {
                                // A general check-in replaces the stored check-in point only when
                                // the CHECKIN_OUT flag is off.
                                sessionLite.setgeneralcheckin(true);
                                if (!(Utils.getInstance().isCheckInDistance())) {
                                    sessionLite.setCheckInLatitude(latitude);
                                    sessionLite.setCheckInLongitude(longitude);
                                    sessionLite.setCheckInLocation(strLocation);
                                }
                                showSnackBar(drawer, "Checked In (General)");
                            }
                            // After each successful post, the menu items follow the session's
                            // check-in flags.
                            if (sessionLite.getGeneralcheckin() || sessionLite.getClientcheckedin()) {
                                cMenuItem.setVisible(false);
                                cMenuCheckOut.setVisible(true);
                            } else {
                                cMenuItem.setVisible(true);
                                cMenuCheckOut.setVisible(false);
                            }
                            return;
                        }
                    }
                } catch (Exception ex) {
                    errorLog("sendActivitySummary", ex.getMessage());
                }
            }

            @Override
            public void onFailure(Call<UpdateCheckInResp> call, Throwable t) {
                // A failed request leaves the duty and check-in state unchanged and re-enables the
                // stop dialog's Yes.
                mProgressBar.setVisibility(View.GONE);
                isButtonToggled = false;
                isStopRequested = false;
                Log.e("updateCheckIn", "onFailure " + t.getMessage());
                errorLog("sendActivitySummary", "onFailure " + t.getMessage());
            }
        });
    }

    /**
     * Runs when tracking is on but the GPS provider is off. It restores the switch and offers the
     * location settings screen; nothing is posted, so the user must retry the action.
     */
    private void onGpsMsg() {
        ondutySwitch.setChecked(isLogin);
        isButtonToggled = false;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Location services are off!");
        alertDialog.setMessage("To chick in it is advised to turn on location services");
        alertDialog.setNegativeButton("No thanks",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        alertDialog.setPositiveButton("Turn on",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        Intent intent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        startActivityForResult(intent, 0);
                    }
                });
        alertDialog.create().show();
    }

    /**
     * Starts the location step for a pending action. With tracking off, it posts at once with
     * "0.0" coordinates, which for stop duty skips the stop dialog. Otherwise it requests a fix,
     * and the callback set in initGpsLocation continues. Every path returns true.
     */
    private boolean findCurrentLocation() {
        try {
            if (!gps_track) {
                latitude = "0.0";
                longitude = "0.0";
                sendActivitySummary();
                return true;
            }
            if (!checkGPSConnection()) {
                onGpsMsg();
            } else {
                gpsLocation.getCurrentLocation();
            }
        } catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            errorLog("findCurrentLocation", ex.getMessage());
        }
        return true;
    }

    /**
     * Great-circle distance in km from the stored check-in point to the current fix, rounded to
     * two decimals and also kept in strDistance. Check-in 0.0,1.0 and current 0.0,1.01 give a =
     * sin²(0.005°) ≈ 7.6e-9, c ≈ 1.745e-4 rad and 6371·c ≈ 1.112, formatted as "1.11". It then
     * starts getApiDistance, whose later reply may replace strDistance.
     */
    public String CalculationByDistance() {
        bing_distance = 0;
        strDistance = "0";
        double prevLat = Double.parseDouble(sessionLite.getCheckInLatitude());
        double prevLon = Double.parseDouble(sessionLite.getCheckInLongitude());

        // A stored point of exactly 0,0 means no check-in point and returns "0". The stored values
        // must parse as numbers, or parseDouble throws to the caller.
        if (prevLat == 0 && prevLon == 0) return strDistance;

        double currentLat = Double.parseDouble(latitude);
        double currentLon = Double.parseDouble(longitude);

        double deltaLat = Math.toRadians(currentLat - prevLat);
        double deltaLon = Math.toRadians(currentLon - prevLon);

        // Haversine formula, earth radius in km
        double a = Math.sin(deltaLat / 2) * Math.sin(deltaLat / 2) +
                Math.cos(Math.toRadians(prevLat)) * Math.cos(Math.toRadians(currentLat)) *
                        Math.sin(deltaLon / 2) * Math.sin(deltaLon / 2);

        double c = 2 * Math.asin(Math.sqrt(a));
        double valueResult = 6371 * c;
        double km = valueResult / 1;
        // Locale.US forces a dot separator so that parseDouble can read the text back. The round
        // trip turns a whole number such as "2" into "2.0".
        DecimalFormat newFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        strDistance = String.valueOf(Double.parseDouble(newFormat.format(km)));
        getApiDistance();
        return strDistance;
    }

    /**
     * Shows the message for 10 seconds, overriding LENGTH_LONG. The OK action does nothing of its
     * own, so tapping it only dismisses the bar.
     */
    private void showSnackBar(View view, String strMsg) {
        final Snackbar snackbar = Snackbar.make(view,
                strMsg,
                Snackbar.LENGTH_LONG);
        snackbar.setAction("OK", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        snackbar.setActionTextColor(Color.YELLOW);
        snackbar.setDuration(10000);
        snackbar.show();
    }

    /**
     * Red bar shown for 10 seconds; its Update action opens this package's web store page.
     */
    private void showSnackBarNewVersion(View view, String strMsg) {
        final Snackbar snackbar = Snackbar.make(view,
                strMsg,
                Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.ToDoRed));
        snackbar.setAction("Update", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.setDuration(10000);
        snackbar.show();
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();

            // When a client check-in is open and the session marks that screen as mandatory, this
            // activity hands over to the checked-in client screen and finishes. Otherwise it asks
            // for a fresh fix and shows the current time as dd-MM-yyyy hh:mm a.
            if (sessionLite.getClientcheckedin() && sessionLite.getMNDcheckinScreen()) {
                Intent intent = new Intent(HomeActivity.this, Client_checkedin_Activity.class);
                intent.putExtra("checkouttype", "client");
                intent.putExtra("clientidiscoming", sessionLite.getCheckedinclientid());
                intent.putExtra("clientnameiscoming", sessionLite.getCheckedinclientname());
                intent.putExtra("clientnameiscoming", sessionLite.getCheckedinclientname());
                intent.putExtra("function", "");
                startActivity(intent);
                finish();
            } else {
                gpsLocation.requestLocation();
                SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault());
                String dStr = df.format(Calendar.getInstance().getTime());
                txtDateTime.setText(dStr);
            }

            if (!sessionLite.getGeneralcheckin() && !sessionLite.getClientcheckedin()) {
                // The menu items are null until onCreateOptionsMenu has run, hence the checks.
                if (cMenuItem != null)
                    cMenuItem.setVisible(true);
                if (cMenuCheckOut != null)
                    cMenuCheckOut.setVisible(false);
            } else {
                if (cMenuItem != null)
                    cMenuItem.setVisible(false);
                if (cMenuCheckOut != null)
                    cMenuCheckOut.setVisible(true);
            }
        } catch (Exception ex) {
            errorLog("onResume", ex.getMessage());
        }
    }

    /**
     * Same sequence as getMobileUserLogin but for the user id passed in, and without
     * appUpdateSpecific and hideExpandableListViewHeading, so this path does not prune empty
     * drawer headings.
     */
    public void getSuMobileUserLogin(String strUserId) {
        mProgressBar.setVisibility(View.VISIBLE);
        Call<List<LoginResponse>> responseCall = apiInterface.getSuMobileUserLogin(strUserId);
        responseCall.enqueue(new Callback<List<LoginResponse>>() {
            @Override
            public void onResponse(Call<List<LoginResponse>> call, Response<List<LoginResponse>> response) {
                mProgressBar.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        if ((response.body().size()) > 0) {
                            LoginResponse res = response.body().get(0);
                            setGlobalVariables(res);
                            initNavMenu(res);
                            initHomeMenu(res);
                            checkAppVersion(res);
                            initOnDutyOffDuty(res);
                            enableCallTrack();
                        } else {
                            Log.e("getSuMobileUserLogin", "else - ");
                            goToLogin();
                        }
                    }
                } catch (Exception ex) {
                    Log.e("getSuMobileUserLogin", ex.getMessage());
                    goToLogin();
                }
            }

            @Override
            public void onFailure(Call<List<LoginResponse>> call, Throwable t) {
                Log.e(TAG, "getSuMobileUserLogin " + t.getMessage());
                mImgNoDataFound.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                showSnackBar(drawer, "You are not Connected to server");
            }
        });


    }

    // region Error Loging
    private void errorLog(String strModule, String strMsg) {
        // Sends a log record only while the shared error-log flag is on, with fixed suffixes added
        // to the username. The reply is only logged locally, and a failure is just logged.
        if (!Utils.getInstance().isErrorLog()) return;
        LogErrorBody lgb = new LogErrorBody();
        lgb.company = sessionLite.getliteCompanyName();
        lgb.username = sessionLite.getliteuserfullname() + " - 238 - 2.0.0";
        lgb.module = TAG + " " + strModule;
        lgb.message = strMsg;
        lgb.company_id = String.valueOf(sessionLite.getliteCompanyid());
        lgb.user_id = String.valueOf(sessionLite.getliteUserid());
        Call<JsonElement> responseCall = null;
        responseCall = apiInterface.logError(lgb);
        responseCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                Log.e(TAG, "errorLog " + new Gson().toJson(lgb));
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e(TAG, "errorLog onFailure " + t.getMessage());
            }
        });
    }
    // endregion

    // region In App Update

    /**
     * Checks Play for an available update and opens the about screen when one is found
     */
    private void appAutoUpdate() {
        try {
            // Clears the shared version-changed flag first so it reflects only this check; the
            // store query is asynchronous and sets the flag when an update is available.
            Utils.getInstance().setVersionChanged(false);
            mAppUpdateManager = AppUpdateManagerFactory.create(this);

            mAppUpdateManager.getAppUpdateInfo()
                    .addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                        @Override
                        public void onSuccess(AppUpdateInfo appUpdateInfo) {
                            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                                try {
                                    Utils.getInstance().setVersionChanged(true);
                                    if (isAppUpdate) {
                                        Intent intent = new Intent(HomeActivity.this, AboutUsActivity.class);
                                        startActivity(intent);
                                    }

                                    if (!(isDownloading)) {
                                        isDownloading = true;
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, "checkForAppUpdateAvailability:" + e.getMessage());
                                }
                            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                                // An update that has already been downloaded is installed through
                                // completeUpdate.
                                mAppUpdateManager.completeUpdate();
                                Log.e(TAG, "checkForAppUpdateAvailability: DOWNLOADED");
                            }
                        }
                    });

        } catch (Exception ex) {
            errorLog("appAutoUpdate", "Exception " + ex.getMessage());
        }
    }

    //endregion

    private void getApiDistance() {
        // Asks the server for the distance between the stored check-in point and the current fix.
        // A non-null body overwrites strDistance and both dialog labels and sets the source flag
        // to 1; a failure keeps the local figure. If the stop dialog's Yes is tapped before the
        // reply arrives, the post carries the local figure.
        try {
            String oldlat = sessionLite.getCheckInLatitude();
            String oldlng = sessionLite.getCheckInLongitude();
            String newlat = latitude;
            String newlng = longitude;
            Call<DistanceResp> responseCall = apiInterface.getDistance(oldlat, oldlng,
                    newlat, newlng);
            responseCall.enqueue(new Callback<DistanceResp>() {
                @Override
                public void onResponse(Call<DistanceResp> call, Response<DistanceResp> response) {
                    if (response.isSuccessful()) {
                        DistanceResp resp = response.body();
                        if (resp != null) {
                            strDistance = resp.distance;
                            txtDistanceEdit.setText(strDistance);
                            txtDistance.setText(strDistance);
                            bing_distance = 1;
                        }
                    }
                }

                @Override
                public void onFailure(Call<DistanceResp> call, Throwable t) {
                    Log.e(TAG, "getApiDistance " + t.getMessage());
                }
            });
        } catch (Exception ex) {
            Log.e(TAG, "getApiDistance " + ex.getMessage());
        }
    }

    public void hideExpandableListViewHeading() {

        // Removes each heading whose list is empty; removing by value does nothing when the
        // heading is already gone. Visit is not checked because its list holds Visit. This must
        // run after initNavMenu and enableCallTrack have filled the lists.
        if (clientSubList.size() == 0) {
            expandableMainList.remove("Client");
        }
        if (enquirySubList.size() == 0) {
            expandableMainList.remove("Enquiry");
        }
        if (orderSubList.size() == 0) {
            expandableMainList.remove("Order");
        }
        if (callsSubList.size() == 0) {
            expandableMainList.remove("Calls");
        }
        if (ReportSubList.size() == 0) {
            expandableMainList.remove("Report");
        }
        if (serviceSubList.size() == 0) {
            expandableMainList.remove("Service");
        }
        if (settingsSubList.size() == 0) {
            expandableMainList.remove("Settings");
        }
        if (notificationSubList.size() == 0) {
            expandableMainList.remove("Notifications");
        }
        expandableDrawerAdapter.notifyDataSetChanged();

    }

    /**
     * Shape read from the database root by field name. Boxed Long fields stay null for missing
     * children, and the comparisons with int in appUpdateSpecific then throw on unboxing into that
     * method's catch.
     */
    public static class AppVal {
        public Long CAL_NEW;
        public Long CID_NEW;
        public Long MND_NEW;
        public Long UID_NEW;
        public Long VER_NEW;
    }

    private void appUpdateSpecific() {
        try {
            int UserId = sessionLite.getliteUserid();
            int CompanyId = sessionLite.getliteCompanyid();

            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
            // For one hard-coded company and user pair, writes fixed values to the five root
            // children that the listener below reads.
            if (CompanyId == 6 && UserId == 463) {
                databaseReference.child("CID_NEW").setValue(6);
                databaseReference.child("UID_NEW").setValue(463);
                databaseReference.child("VER_NEW").setValue(214);
                databaseReference.child("MND_NEW").setValue(0);
                databaseReference.child("CAL_NEW").setValue(5);
            }
            // Removes any earlier listener before adding a new one, so repeated logins keep a
            // single listener on the root.
            if (appUpdateListener != null) databaseReference.removeEventListener(appUpdateListener);
            appUpdateListener = databaseReference.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    try {
                        AppVal appval = dataSnapshot.getValue(AppVal.class);

                        if (appval==null) return;

                        Log.e("CID_NEW", "" + appval.CID_NEW);
                        Log.e("UID_NEW", "" + appval.UID_NEW);
                        Log.e("MND_NEW", "" + appval.MND_NEW);
                        Log.e("VER_NEW", "" + appval.VER_NEW);
                        Log.e("CAL_NEW", "" + appval.CAL_NEW);

                        Log.e("CompanyId", "" + CompanyId);
                        Log.e("UserId", "" + UserId);

                        // The call log limit takes CAL_NEW only when both ids match this user and
                        // CAL_NEW is above 1; otherwise the limit goes back to 1.
                        if (appval.UID_NEW == UserId && appval.CID_NEW == CompanyId && appval.CAL_NEW>1) {

                            Utils.getInstance().setCall_log_limit(appval.CAL_NEW.intValue());
                        }else{
                            Utils.getInstance().setCall_log_limit(1);
                        }

                        // Values at or below 238 stop here. Above that, a positive UID_NEW targets
                        // one user of one company, and otherwise a positive CID_NEW targets a
                        // whole company. MND_NEW above 0 gives the non-cancelable dialog, anything
                        // else the snackbar. VER_NEW 239, UID_NEW 0, CID_NEW equal to this company
                        // and MND_NEW 1 show the dialog.
                        if (238 >= appval.VER_NEW) return;

                        if (appval.UID_NEW > 0) {
                            if (appval.UID_NEW == UserId && appval.CID_NEW == CompanyId) {

                                if (appval.MND_NEW > 0) {
                                    alertMessage("Update available",
                                            "Update your app to the latest version", "Update");
                                } else {
                                    showSnackBarNewVersion(drawer, "New Version Available");
                                }
                            }
                        } else if (appval.CID_NEW > 0 && appval.CID_NEW == CompanyId) {

                            if (appval.MND_NEW > 0) {
                                alertMessage("Update available",
                                        "Update your app to the latest version", "Update");
                            } else {
                                showSnackBarNewVersion(drawer, "New Version Available");
                            }
                        }
                    } catch (Exception ex) {
                        Log.e("Exception", ex.getMessage());
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    Log.e("onCancelled", databaseError.getMessage());
                }
            });
        } catch (Exception ex) {
            Log.e("Exception", ex.getMessage());
        }
    }

    /**
     * Fetches totals for the selected period and builds six tiles from the first element of each
     * list in the reply: Orders, Pending, Closed, New Clients, Enquiries and Total Payments. Each
     * reply gets a new adapter; a failure leaves the previous tiles in place.
     */
    private void getMainSummary() {
        String companyId = String.valueOf(sessionLite.getliteCompanyid());
        String userId = String.valueOf(sessionLite.getliteUserid());
        Log.e("getMainSummary", companyId + " - " + userId + " - " + strSummaryType);
        Call<MainSummaryResp> responseCall = BaseActivity.apiInterface.getMainSummary(companyId, userId, strSummaryType);
        responseCall.enqueue(new Callback<MainSummaryResp>() {
            @Override
            public void onResponse(Call<MainSummaryResp> call, Response<MainSummaryResp> response) {
                if(response.isSuccessful()){
                    MainSummaryResp summaryResp = response.body();
                    List<MainSummary> list = new ArrayList<>();

                    MainSummary mainSummaryO = new MainSummary();
                    mainSummaryO.HEADING = "Orders";
                    mainSummaryO.COUNT = summaryResp.count.get(0).open;
                    mainSummaryO.AMOUNT = summaryResp.count.get(0).open_sum;
                    list.add(mainSummaryO);

                    MainSummary mainSummaryP = new MainSummary();
                    mainSummaryP.HEADING = "Pending";
                    mainSummaryP.COUNT = summaryResp.pending_enqs.get(0).pending;
                    mainSummaryP.AMOUNT = summaryResp.pending_enqs.get(0).pending_sum;
                    list.add(mainSummaryP);

                    MainSummary mainSummaryC = new MainSummary();
                    mainSummaryC.HEADING = "Closed";
                    mainSummaryC.COUNT = summaryResp.closed_order.get(0).order_closed;
                    mainSummaryC.AMOUNT = summaryResp.closed_order.get(0).closed_order_count;
                    list.add(mainSummaryC);

                    MainSummary mainSummaryNC = new MainSummary();
                    mainSummaryNC.HEADING = "New Clients";
                    mainSummaryNC.COUNT = summaryResp.news_clents.get(0).client_new;
                    mainSummaryNC.AMOUNT = summaryResp.news_clents.get(0).news_clents_count;
                    list.add(mainSummaryNC);

                    MainSummary mainSummaryE = new MainSummary();
                    mainSummaryE.HEADING = "Enquiries";
                    mainSummaryE.COUNT = summaryResp.news_order.get(0).order_new;
                    mainSummaryE.AMOUNT = summaryResp.news_order.get(0).news_order_count;
                    list.add(mainSummaryE);

                    MainSummary mainSummaryTP = new MainSummary();
                    mainSummaryTP.HEADING = "Total Payments";
                    mainSummaryTP.COUNT = summaryResp.payment_collected.get(0).payment_count;
                    mainSummaryTP.AMOUNT = summaryResp.payment_collected.get(0).paid_amount;
                    list.add(mainSummaryTP);

                    MainSummaryAdapter ad = new MainSummaryAdapter(HomeActivity.this, list);

                    RecyclerView recyclerView = findViewById(R.id.id_recycler_view_s);
                    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(HomeActivity.this, 3);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setAdapter(ad);
                } else {
                    Log.i("onRespondse: ", "Not succ");
                }
            }

            @Override
            public void onFailure(Call<MainSummaryResp> call, Throwable t) {

            }
        });
    }
}
