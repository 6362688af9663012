package com.taldalix.slsmart.Fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.taldalix.slsmart.Client.Activity.ClientViewActivity;
import com.taldalix.slsmart.Common.session.SessionLite;
import com.taldalix.slsmart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class Map_Clients_FragmentTest {

    static {
        // Runs when the class loads, so StubServer is set up before the fragment asks for clients.
        StubServer.url();
    }

    // Play services never hand over a map here: the test gives onMapReady a GoogleMap over a fake delegate
    // that keeps the markers added (their options) and the marker click listener.
    private final List<String> titles = new ArrayList<>();
    private final List<Object> markers = new ArrayList<>();
    private Object clicks;
    private Map_Clients_Fragment fragment;

    /**
     * A marker proxy is built with its options. Methods returning LatLng give its position, and
     * zzk gives the snippet. Every other String method gives the title.
     */
    private Object fake(Class<?> type, MarkerOptions marker) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            Class<?> r = m.getReturnType();
            if (m.getName().equals("addMarker")) {
                titles.add(((MarkerOptions) args[0]).getTitle());
                markers.add(fake(r, (MarkerOptions) args[0]));
                return markers.get(markers.size() - 1);
            }
            if (m.getName().equals("clear")) { titles.clear(); markers.clear(); }
            if (m.getName().equals("setOnMarkerClickListener")) clicks = args[0];
            if (marker != null && r == LatLng.class) return marker.getPosition();
            if (marker != null && r == String.class) return m.getName().equals("zzk") ? marker.getSnippet() : marker.getTitle();
            // Interface results get their own proxy so chained calls never meet null, and
            // primitives get zero or false.
            return r == boolean.class ? false : r == int.class ? 0 : r == float.class ? 0f : r.isInterface() ? fake(r, null) : null;
        });
    }

    private AppCompatActivity open() throws Exception {
        for (Class<?> factory : new Class<?>[]{CameraUpdateFactory.class, BitmapDescriptorFactory.class}) {
            for (Method init : factory.getMethods()) {
                // Each factory's one-argument zza gets a fake delegate before the fragment builds
                // camera updates or marker icons.
                if (init.getName().equals("zza") && init.getParameterCount() == 1) init.invoke(null, fake(init.getParameterTypes()[0], null));
            }
        }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new SessionLite(host).setliteCompanyid(12);
        Bundle args = new Bundle();
        args.putString("latitude", "9.9700");   // MG Road, Ernakulam
        args.putString("longitude", "76.2870");
        fragment = new Map_Clients_Fragment();
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void aFilterTappedBeforeTheMapIsReadyLeavesTheMarkersToTheMap() throws Exception {
        open();
        fragment.getView().findViewById(R.id.filter_text_view).performClick();
        // The filter is tapped while the map is still missing, so the five clients load with
        // nowhere to draw them.
        await(() -> fragment.clientViewRespList.size() == 5);

        fragment.onMapReady(new GoogleMap((IGoogleMapDelegate) fake(IGoogleMapDelegate.class, null)));
        // Your Location is added after the clients, so it is the last title.
        await(() -> titles.size() == 7);   // the geocoder finds no address for the user's point
        assertEquals("Your Location", titles.get(6));
    }

    @Test
    public void marksTheClientsWithinTheRadiusAndAMarkerOpensTheClient() throws Exception {
        AppCompatActivity host = open();
        // The sleep and idle give any early load time to run. The asserts below then show it drew
        // nothing before onMapReady.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();   // nothing is loaded before the map is ready

        fragment.onMapReady(new GoogleMap((IGoogleMapDelegate) fake(IGoogleMapDelegate.class, null)));
        load(7);
        assertEquals("Aluva", titles.get(3));
        assertEquals("Your Location", titles.get(6));

        fragment.getView().findViewById(R.id.filter_text_view).performClick();
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.distance_set_btn).getVisibility());
        load(6);
        ((SeekBar) fragment.getView().findViewById(R.id.distance_picker_seek_bar)).setProgress(5);
        fragment.getView().findViewById(R.id.distance_set_btn).performClick();
        load(4);
        assertEquals(List.of("Fort Kochi", "Vyttila, Kochi", "Kaloor, Kochi", "Your Location"), titles);

        // The listener's method is found by reflection as the one whose single parameter takes the
        // fake marker. setAccessible allows a listener class that is not public.
        for (Method click : clicks.getClass().getMethods()) {
            if (click.getParameterCount() == 1 && click.getParameterTypes()[0].isInstance(markers.get(0))) {
                click.setAccessible(true);
                click.invoke(clicks, markers.get(0));
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView distance = dialog.findViewById(R.id.id_client_distance);
        await(() -> distance.getVisibility() == View.VISIBLE);
        assertEquals("Sea Breeze Hotel", ((TextView) dialog.findViewById(R.id.id_client_name)).getText().toString());
        // Distance from the user's point 9.9700, 76.2870 to the client at 9.965, 76.243, the point
        // in the directions link below.
        assertEquals("Distance 4.85 KM", distance.getText().toString());

        dialog.findViewById(R.id.id_client_view_btn).performClick();
        Intent view = shadowOf(host).getNextStartedActivity();
        assertEquals(ClientViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals("103", view.getStringExtra("client_id"));
        assertEquals("Sea Breeze Hotel", view.getStringExtra("client_name"));
        dialog.findViewById(R.id.id_direction_btn).performClick();
        // The destination is written with six decimals.
        assertEquals("http://maps.google.com/maps?daddr=9.965000,76.243000 (Where the party is at)",
                shadowOf(host).getNextStartedActivity().getDataString());
    }

    /** The geocoder the fragment made for this load finds the user's point; then the markers come. */
    private void load(int markerCount) throws InterruptedException {
        Address here = new Address(Locale.getDefault());
        here.setAddressLine(0, "MG Road, Ernakulam");
        // Each load makes its own geocoder, so the answer is set on the current one before waiting
        // for the markers.
        shadowOf(fragment.geocoder).setFromLocation(Collections.singletonList(here));
        await(() -> titles.size() == markerCount);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Like its twin in the other tests, this never fails on timeout; callers assert
        // afterwards.
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
