/*
 * Finds the device position from several sources and shows it in a dialog with an accuracy line,
 * an address and a map marker. Fixes come from two LocationManager listeners (network and GPS),
 * the fused provider's last location and a LocationHelper fused request. Every fix goes through
 * getAddress, which stores lat and log, picks the address text and calls showLocationDialog; that
 * method refreshes the texts and asks the MapView for the map, so onMapReady moves the marker. The
 * isLocRequested flag stops requestLocation from registering listeners twice. Continue passes lat,
 * log and strAddress to the LocSuccessListener once per getCurrentLocation cycle, which
 * isContinueClicked enforces.
 */
package com.taldalix.slsmart.Common.Utility;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonElement;
import com.taldalix.slsmart.Common.Model.DistanceResp;
import com.taldalix.slsmart.Common.Model.LogErrorBody;
import com.taldalix.slsmart.Common.Retrofit.LocSuccess;
import com.taldalix.slsmart.Common.Retrofit.LocSuccessListener;
import com.taldalix.slsmart.Common.activity.BaseActivity;
import com.taldalix.slsmart.Common.session.SessionLite;
import com.taldalix.slsmart.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GpsLocation implements OnMapReadyCallback {

    /**
     * Used for system services, permission checks, the dialog, the geocoder and session data, so
     * it must be a context that can show a dialog, such as an activity.
     */
    private Context mCtx;
    /**
     * Passed to requestLocationUpdates as the minimum distance in metres.
     */
    private static final long MIN_DISTANCE_CHANGE = 10;
    /**
     * Minimum time in milliseconds for requestLocationUpdates; zero leaves only the 10 m distance
     * filter to throttle fixes.
     */
    private static final long MIN_TIME_BW_UPDATES = 0;
    private static final int MIN_DECIMAL = 3;
    private static final String TAG = "GpsLocation";

    private Dialog locationDialog;
    private TextView txtAccuracy;
    private TextView txtLocation;
    /**
     * True while requestLocation's registration is pending; a fix from either listener clears it,
     * and so does removeLocationUpdates.
     */
    private boolean isLocRequested = false;

    private FusedLocationProviderClient client;
    private AVLoadingIndicatorView avlProgress;
    private Button btnContinue;
    /**
     * Latitude and longitude of the latest fix. getCurrentLocation and getAddress set them before
     * the dialog is shown, and Continue reports them as strings through String.valueOf.
     */
    private Double lat, log;

    private boolean isAddressFound = false;
    /**
     * Set on the first Continue click so later clicks do not call the listener again, and it makes
     * showLocationDialog return early; getCurrentLocation resets it.
     */
    private boolean isContinueClicked = false;
    private Button btnRetry;
    /**
     * Text shown in the dialog and passed on Continue: a geocoded address line, a mock or unknown
     * marker with coordinates, or the server reply; null before any of these.
     */
    private String strAddress;
    private Button btnLocationMgr;
    private LocationListener locationListener;
    private LocationListener locationListenerN;
    private LocationManager mLocationManager;
    private LocSuccessListener locSuccessListener;

    public GpsLocation(Context mCtx) {
        this.mCtx = mCtx;
        client = LocationServices.getFusedLocationProviderClient(mCtx);

        // Both init calls must come before requestLocation, which uses mLocationManager, the
        // listeners and avlProgress.
        iniLocationManager();
        initLocationDialog();
        // Starts listening at once when permission exists, so a fix can reach the shared global
        // location before getCurrentLocation is called.
        requestLocation();

    }

    /**
     * Builds the network and GPS listeners, which handle a fix the same way and each remove
     * themselves after one fix; requestLocation registers them.
     */
    public void iniLocationManager() {

        mLocationManager = (LocationManager) mCtx.getSystemService(Context.LOCATION_SERVICE);

        //network provider
        locationListenerN = new LocationListener() {

            @Override
            public void onLocationChanged(Location location) {

                // Clearing the flag lets the next requestLocation register the listeners again,
                // and the location button, dimmed on click, is restored.
                isLocRequested = false;
                btnLocationMgr.setAlpha(1f);
                if (location != null) {
                    DecimalFormat decimalFormat = new DecimalFormat();
                    decimalFormat.setMaximumFractionDigits(MIN_DECIMAL);
                    lat = location.getLatitude();
                    log = location.getLongitude();
                    // Only a visible dialog is refreshed; otherwise the fix is just stored as the
                    // global location for a later getCurrentLocation.
                    if (locationDialog.isShowing()) {
                        getAddress(location);
                    }
                    Utils.getInstance().setGlobalLocation(location);
                    Log.e("iniLocationManager", "onLocationChanged latitude - " + lat + " longitude - " + log);
                    // Removes only this listener, so each registration yields one network fix
                    // while the GPS listener may still be waiting.
                    mLocationManager.removeUpdates(locationListenerN);
                } else {
                    Log.e("iniLocationManager", "Location Null");
                }
                avlProgress.setVisibility(View.GONE);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {

            }

            @Override
            public void onProviderDisabled(String provider) {

            }
        };

        locationListener = new LocationListener() {

            @Override
            public void onLocationChanged(Location location) {

                isLocRequested = false;
                btnLocationMgr.setAlpha(1f);
                if (location != null) {
                    DecimalFormat decimalFormat = new DecimalFormat();
                    decimalFormat.setMaximumFractionDigits(MIN_DECIMAL);
                    lat = location.getLatitude();
                    log = location.getLongitude();
                    if (locationDialog.isShowing()) {
                        getAddress(location);
                    }
                    Utils.getInstance().setGlobalLocation(location);
                    Log.e("iniLocationManager", "onLocationChanged latitude - " + lat + " longitude - " + log);
                    mLocationManager.removeUpdates(locationListener);
                } else {
                    Log.e("iniLocationManager", "Location Null");
                }
                avlProgress.setVisibility(View.GONE);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {

                Log.e("iniLocationManager", "onProviderEnabled");
                // When a provider is turned on, requestLocation registers the listeners unless a
                // request is still pending.
                requestLocation();
                startLocationUpdates();
            }

            @Override
            public void onProviderDisabled(String provider) {
                Log.e("iniLocationManager", "onProviderDisabled");
                stopLocationUpdates();
            }
        };
    }

    /**
     * Receives latitude, longitude and address text from Continue or from "Continue without
     * Location".
     */
    public void setLocSuccessListener(LocSuccessListener locSuccessListener) {
        this.locSuccessListener = locSuccessListener;
    }

    private void initLocationDialog() {

        // Built once per instance and reused; later getCurrentLocation calls show the same dialog
        // again.
        locationDialog = new Dialog(mCtx);
        locationDialog.setContentView(R.layout.dlg_location_finder);
        // Not cancelable, so back or an outside tap cannot close it; only Continue dismisses it.
        locationDialog.setCancelable(false);

        avlProgress = locationDialog.findViewById(R.id.id_avi_progressbar);
        avlProgress.setVisibility(View.GONE);
        btnRetry = locationDialog.findViewById(R.id.btnretryid);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dims the location button, which stays dim until a LocationManager listener
                // fires, and starts a new fused request whose fix goes through getAddress.
                btnLocationMgr.setAlpha(0.1f);
                getLocationHelper();
            }
        });

        btnContinue = locationDialog.findViewById(R.id.btncontinueid);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismisses on every click, but passes the result on only for the first click
                // after getCurrentLocation.
                locationDialog.dismiss();
                if (!isContinueClicked) {
                    isContinueClicked = true;
                    if (locSuccessListener != null) {
                        locSuccessListener.onSuccess(String.valueOf(lat), String.valueOf(log), strAddress);
                    }
                }
            }
        });

        btnLocationMgr = locationDialog.findViewById(R.id.id_location_listener);
        btnLocationMgr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dimmed alpha is the feedback; requestLocation does nothing while a request
                // is pending, so repeated taps do not register twice.
                btnLocationMgr.setAlpha(0.1f);
                requestLocation();
            }
        });

        txtAccuracy = locationDialog.findViewById(R.id.txtgpsaccuracyid);
        txtLocation = locationDialog.findViewById(R.id.txtlocationresultid);
    }

    /**
     * Opens the dialog and gathers a fresh fix. Without fine or coarse permission it returns
     * without showing anything.
     */
    public void getCurrentLocation() {

        isAddressFound = false;
        isContinueClicked = false;
        if (ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Zeroed so the map and Continue have numbers before a fix; a cached fix replaces them at
        // once in getAddress.
        lat = 0.0;
        log = 0.0;

        try {

            // A cached fix fills the dialog with an address at once; otherwise the dialog opens
            // empty and waits.
            if (Utils.getInstance().getGlobalLocation() != null) {
                getAddress(Utils.getInstance().getGlobalLocation());
            } else {
                showLocationDialog("");
            }
            // Both the fused helper and the LocationManager listeners run, and each fix they
            // deliver updates the dialog through getAddress.
            getLocationHelper();
            requestLocation();

        } catch (Exception e) {

            // On any exception the dialog is opened anyway and the last known GPS fix is tried.
            showLocationDialog("");
            getLocationFromProvider();
            errorLog("getCurrentLocation", " Exception " + e.getMessage());
        }

    }

    private void getLocationFromProvider() {

        errorLog("getLocationFromProvider", "getLocationFromProvider");

        if (ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(mCtx, "NO PERMISSION GRANTED", Toast.LENGTH_LONG).show();
            return;
        }
        // May be null when GPS has no cached fix; the dialog then keeps its earlier text.
        Location location = mLocationManager.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);

        if (location != null) {
            getAddress(location);
        }

    }

    /**
     * Reads the fused provider's last known location. Type 0 also geocodes and refreshes the
     * dialog; any other type only stores the fix globally.
     */
    public void getGoogleLocation(final int type) {

        client.flushLocations();

        if (ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        Task<Location> task = client.getLastLocation();

        task.addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {

                btnRetry.setAlpha(1f);
                if (location != null) {

                    if (type == 0) {
                        getAddress(location);
                    }
                    Utils.getInstance().setGlobalLocation(location);

                }

                // Runs whether or not a location came back, so the LocationManager listeners still
                // look for a new fix.
                requestLocation();
                avlProgress.setVisibility(View.GONE);
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

                // Only a failed task shows the alert; a null location does not.
                onFailureAlert();
            }
        });

    }

    private void onFailureAlert() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
        builder.setTitle("GPS not Available");

        builder.setCancelable(false);
        builder.setMessage("Couldn't fetch the location due to poor signal strength !");
        builder.setPositiveButton("Try again", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Restarts the whole flow and resets isContinueClicked; the requestLocation after
                // it is skipped when getCurrentLocation has already registered the listeners.
                getCurrentLocation();
                requestLocation();
            }
        });

        builder.setNegativeButton("Continue without Location", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reports 0.0, 0.0 with whatever strAddress last held, possibly null, and does not
                // check isContinueClicked.
                lat = 0.0;
                log = 0.0;
                if (locSuccessListener != null) {
                    locSuccessListener.onSuccess(String.valueOf(lat), String.valueOf(log), strAddress);
                }
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void showLocationDialog(String strAccuracy) {

        try {
            // Once Continue has been used, later fixes or server replies must not reopen the
            // dialog.
            if (isContinueClicked) {
                return;
            }
            txtAccuracy.setText(strAccuracy);
            txtLocation.setText(strAddress);

            if (locationDialog != null) {
                if (!locationDialog.isShowing()) {
                    locationDialog.show();
                } else {
                    locationDialog.invalidateOptionsMenu();
                }
                // Full width and wrap-content height are applied again on each refresh, after
                // show.
                locationDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                MapView mapView = locationDialog.findViewById(R.id.schedule_map);
                // The MapView needs its lifecycle calls before getMapAsync; this runs on every
                // refresh, and each refresh redraws the marker through onMapReady.
                mapView.onCreate(locationDialog.onSaveInstanceState());
                mapView.onResume();
                mapView.getMapAsync(this);
            }
        } catch (Exception e) {
            Log.e("showLocationDialog", e.getMessage());
            errorLog("showLocationDialog", " Exception " + e.getMessage());
        }

    }

    private void getLocationHelper() {

        // A new helper on each call; it stops itself after its first batch, so each retry yields
        // one batch of fixes.
        final LocationHelper helper = new LocationHelper(mCtx);
        helper.startLocationUpdates();
        // The listener is set after start. The fused callback is delivered on this thread's
        // looper, so it arrives after this method returns.
        helper.setLocSuccessListener(new LocSuccess() {
            @Override
            public void onSuccess(Location l) {
                getAddress(l);
                // Also registers the LocationManager listeners if none are pending.
                requestLocation();
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        try {
            LatLng location = new LatLng(lat, log);
            // Each refresh asks for the map again, so the marker of the earlier fix goes first.
            googleMap.clear();
            googleMap.addMarker(new MarkerOptions().position(location).title("Marker"));
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(location));
            googleMap.getUiSettings().setZoomControlsEnabled(true);
            // Zoom level 15 is animated after the camera jumps to the marker.
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(15));
        } catch (Exception exce) {
        }
    }

    /**
     * Removes both the GPS and the network listener, so a later requestLocation registers them
     * again.
     */
    public void removeLocationUpdates() {
        mLocationManager.removeUpdates(locationListener);
        mLocationManager.removeUpdates(locationListenerN);
        isLocRequested = false;
    }

    /**
     * Handles every fix: stores the coordinates, builds the accuracy line, picks the address text
     * and refreshes the dialog.
     */
    private void getAddress(Location location) {

        try {

            lat = 0.0;
            log = 0.0;

            lat = location.getLatitude();
            log = location.getLongitude();

            // For example, an accuracy of 12.5 gives "Accuracy  : 12.5 m"; getAccuracy is in
            // metres.
            String strAccuracy = "Accuracy  : " + location.getAccuracy() + " m";
            boolean isMockSettingsON = isMockLocationOn(location, mCtx);
            Log.e("isMockSettingsON", "getAddress " + isMockSettingsON);

            // A mock fix is not geocoded; its coordinates are shown and also sent to the error
            // log.
            if (isMockSettingsON) {
                strAddress = "Mock Location. lat " + lat + " log " + log;
                errorLog("Mock Location", "lat " + lat + "log " + log);
            } else if (!isMockSettingsON) {
                Geocoder geocoder = new Geocoder(mCtx, Locale.getDefault());
                // Up to five results are requested, but only the first address line is used.
                List<Address> addresses = geocoder.getFromLocation(lat, log, 5);
                if (addresses.size() > 0) {
                    String state = String.valueOf(addresses.get(0).getAdminArea()).trim();
                    isAddressFound = true;
                    strAddress = String.valueOf(addresses.get(0).getAddressLine(0)).trim();

                } else {
                    // The server lookup is asynchronous, so its reply later overwrites the Unknown
                    // text set below and refreshes the dialog.
                    getApiLocation();
                    Log.e("getAddress", "addresses.size 0 ");
                    errorLog("getAddress addresses.size 0 ", "lat " + lat + " log " + log);
                    strAddress = "Unknown Location. lat " + lat + " log " + log;
                }

            }

            // Reached only when nothing threw. The catch path below does not refresh the dialog
            // and waits for the server reply instead.
            showLocationDialog(strAccuracy);

        } catch (Exception e) {

            // A geocoder failure, such as an IOException from the platform service, takes the same
            // server fallback.
            getApiLocation();
            strAddress = "Unknown Location. lat " + lat + " log " + log;
            errorLog("getAddress", "Exception " + e.getMessage());
        }
    }

    /**
     * Address only, with no dialog. If the geocoder fails or finds nothing, it returns "Unknown
     * Location" with the coordinates, as getAddress does.
     */
    public String getOnlyAddress(Location location) {

        try {

            // Uses the same lat, log and strAddress as the dialog flow, so a later Continue
            // reports this location.
            lat = 0.0;
            log = 0.0;

            try {

                lat = location.getLatitude();
                log = location.getLongitude();
                Geocoder geocoder = new Geocoder(mCtx, Locale.getDefault());
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 5);
                // An empty result throws IndexOutOfBoundsException here, which the outer catch
                // turns into the Unknown text; a null location gives "Unknown Location. lat 0.0
                // log 0.0".
                strAddress = String.valueOf(addresses.get(0).getAddressLine(0)).trim();
                return strAddress;

            } catch (IOException e) {
                Log.e("getAddress", "IOException " + e.getMessage());
            }

        } catch (Exception e) {
            Log.e("getAddress", "Exception " + e.getMessage());
        }

        strAddress = "Unknown Location. lat " + lat + " log " + log;
        return strAddress;
    }

    /**
     * On API 18 and later each fix carries its own mock flag; earlier releases offer only the
     * global setting, where "0" means off.
     */
    public static boolean isMockLocationOn(Location location, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            return location.isFromMockProvider();
        else {
            String mockLocation = "0";
            try {
                mockLocation = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return !mockLocation.equals("0");
        }
    }

    public void startLocationUpdates() {
    }

    public void stopLocationUpdates() {
    }

    public void settingRequest() {
    }

    private void initGoogleApi() {
    }


    /**
     * Registers the network then the GPS listener with a 0 ms, 10 m filter and shows the spinner.
     * It returns early while a request is pending or when permission is missing.
     */
    public void requestLocation() {

        // Hidden first so that neither early return leaves a spinner running.
        avlProgress.setVisibility(View.GONE);
        if (isLocRequested) {
            return;
        }

        if (ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.e("requestLocation", "!PERMISSION_GRANTED");
            return;
        }

        mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE, locationListenerN);
        mLocationManager.requestLocationUpdates(android.location.LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE, locationListener);

        isLocRequested = true;
        avlProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Sends a log entry to the server only when Utils has error logging switched on. The call is
     * not awaited, and its reply or failure is only written to logcat.
     */
    private void errorLog(String strModule, String strMsg) {
        try {

            final SessionLite lite = new SessionLite(mCtx);
            boolean isErrorLog = Utils.getInstance().isErrorLog();
            if (!isErrorLog) {
                return;
            }
            LogErrorBody body = new LogErrorBody();
            // Company and user fields come from the stored session, so the entry can be traced to
            // a user.
            body.company = lite.getliteCompanyName();
            body.username = lite.getliteuserfullname() + " - 238 - 2.0.0";
            body.module = TAG + " " + strModule;
            body.message = strMsg;
            body.company_id = String.valueOf(lite.getliteCompanyid());
            body.user_id = String.valueOf(lite.getliteUserid());
            BaseActivity.apiInterface.logError(body).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    Log.e(TAG, "errorLog onResponse");
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    Log.e(TAG, "errorLog onFailure " + t.getMessage());

                }
            });
        } catch (Exception e) {
            Log.e(TAG, "errorLog Exception " + e.getMessage());
        }
    }

    /**
     * Asks the server for an address for the current lat and log. A successful non-null reply
     * replaces strAddress and refreshes the dialog; failures are only logged.
     */
    private void getApiLocation() {

        try {

            String strLatitude = String.valueOf(lat);
            String strLongitude = String.valueOf(log);

            BaseActivity.apiInterface.getBingLocation(strLatitude, strLongitude).enqueue(new Callback<DistanceResp>() {
                @Override
                public void onResponse(Call<DistanceResp> call, Response<DistanceResp> response) {

                    try {
                        if (response.isSuccessful()) {
                            DistanceResp resp = response.body();
                            if (resp != null) {
                                strAddress = resp.location;
                                // Passing "" clears the accuracy line shown earlier.
                                showLocationDialog("");
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "getApiLocation " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<DistanceResp> call, Throwable t) {
                    Log.e(TAG, "getApiLocation " + t.getMessage());
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "getApiDistance " + e.getMessage());
        }
    }

}
