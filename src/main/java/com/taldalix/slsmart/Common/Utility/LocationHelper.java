/*
 * Gets one batch of high-accuracy fixes from the fused location provider. The constructor builds
 * the request and the callback. startLocationUpdates registers them when fine or coarse permission
 * is granted. The callback passes each non-null fix to the LocSuccess listener and the shared
 * global location, then removes updates, so each start yields at most one batch.
 */
package com.taldalix.slsmart.Common.Utility;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.taldalix.slsmart.Common.Retrofit.LocSuccess;

public class LocationHelper {

    private Context mCtx;
    private FusedLocationProviderClient client;
    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;
    private LocSuccess locSuccessListener;

    public LocationHelper(Context mCtx) {
        this.mCtx = mCtx;
        client = LocationServices.getFusedLocationProviderClient(mCtx);

        //initializling location request and callback
        settingRequest();
    }

    /**
     * Read when a batch arrives, so it may be set just after startLocationUpdates.
     */
    public void setLocSuccessListener(LocSuccess locSuccessListener) {
        this.locSuccessListener = locSuccessListener;
    }

    public void startLocationUpdates() {

        // With neither permission granted nothing is registered and no callback ever fires.
        if (ContextCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Callbacks are delivered on the calling thread's looper, so call this from a thread
            // that has one, such as the main thread.
            client.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
        }
    }

    public void stopLocationUpdates() {
        client.removeLocationUpdates(mLocationCallback);
    }

    public void settingRequest() {

        mLocationRequest = LocationRequest.create();
        // Preferred interval of 10000 ms (10 s) between fixes, but updates may arrive as often as
        // every 5 s.
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(false);

        SettingsClient mSettingsClient = LocationServices.getSettingsClient(mCtx);
        mSettingsClient.checkLocationSettings(builder.build()).addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
            }
        });

        mLocationCallback = new LocationCallback() {

            @Override
            public void onLocationResult(LocationResult locationResult) {

                Log.e("settingRequest", "mLocationCallback " + locationResult.getLocations().size());
                // A batch may hold several fixes; the listener runs once per non-null fix, so
                // three fixes cause three getAddress calls in GpsLocation.
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        Log.e("settingRequest", "mLocationCallback " + location.getLatitude() + " - " + location.getLongitude());
                        if (locSuccessListener != null) {
                            locSuccessListener.onSuccess(location);
                        }
                        Utils.getInstance().setGlobalLocation(location);
                    }
                }
                // Removes updates after the first batch; call startLocationUpdates again for
                // another.
                stopLocationUpdates();
            }
        };

    }

}
