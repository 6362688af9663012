package com.taldalix.slsmart.Common.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.taldalix.slsmart.Common.Retrofit.ApiInterface;
import com.taldalix.slsmart.Common.Utility.Config;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the app's screens: the shared Retrofit client and the connection and permission checks.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * This request code comes back in onRequestPermissionsResult.
     */
    private static final int GPS_PERMISSION_CALLBACK_CONSTANT = 101;

    /**
     * Stores the address the cached client was built with, so a change can be detected.
     */
    private static String clientUrl;
    private static ApiInterface client;

    /**
     * Usable before any screen exists. Each call goes to the client for the current
     * Config.LITE_URL_DEFAULT, which is built anew when the developer option changes the address.
     */
    public static ApiInterface apiInterface = (ApiInterface) Proxy.newProxyInstance(
            ApiInterface.class.getClassLoader(), new Class<?>[]{ApiInterface.class},
            (proxy, method, args) -> {
                try {
                    // Every call is made against the client for the current address. A call that
                    // was already created keeps the address it started with.
                    return method.invoke(client(), args);
                } catch (InvocationTargetException e) {
                    // Rethrows the cause itself, so callers see the same exception a direct call
                    // would raise.
                    throw e.getCause();
                }
            });

    /**
     * Synchronized so that two threads cannot both build a client at the same moment.
     */
    private static synchronized ApiInterface client() {
        // A new client is built only when none exists yet or the address has changed.
        if (client == null || !Config.LITE_URL_DEFAULT.equals(clientUrl)) {
            clientUrl = Config.LITE_URL_DEFAULT;
            client = new Retrofit.Builder()
                    .baseUrl(clientUrl)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiInterface.class);
        }
        // Callbacks from enqueue run on the main thread, so they can touch views directly.
        return client;
    }

    public boolean checkInternetConnection() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is false when there is no connectivity service or no active network.
        return cm != null && cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected();
    }

    public void askgpspermissions() {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Only fine location is checked; when it is already granted, nothing is requested.
        if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, GPS_PERMISSION_CALLBACK_CONSTANT);
        }
    }
}
